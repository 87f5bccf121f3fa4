package com.calrotec.makeup.view.photoview;

import android.view.View;

/**
 * Told of a single tap on the photo, in the view's coordinates.
 */
public interface OnViewTapListener {

    void onViewTap(View view, float x, float y);
}
