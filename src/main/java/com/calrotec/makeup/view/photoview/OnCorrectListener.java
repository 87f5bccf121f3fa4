package com.calrotec.makeup.view.photoview;

/**
 * Follows a landmark drag on a {@link CorrectPhotoView}, in the view's coordinates.
 */
public interface OnCorrectListener {

    /** A press; hit tells whether it landed on a landmark that can be dragged. */
    void onPress(float x, float y, boolean hit);

    /** The dragged landmark's new position. */
    void onMove(float x, float y);

    /** The press has ended. */
    void onRelease();
}
