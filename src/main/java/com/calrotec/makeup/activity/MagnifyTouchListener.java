package com.calrotec.makeup.activity;

import com.calrotec.makeup.view.photoview.OnCorrectListener;

/**
 * Drives the magnifier: a press magnifies only on a landmark, while a drag always magnifies.
 */
final class MagnifyTouchListener implements OnCorrectListener {

    final MakeupBeautifyActivity activity;
    MagnifyTouchListener(MakeupBeautifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPress(float x, float y, boolean isAppliedMode) {
        if (isAppliedMode) {
            activity.magnifyingView.magnifyRegion(x, y);
        }
    }

    @Override
    public void onMove(float x, float y) {
        activity.magnifyingView.magnifyRegion(x, y);
    }

    @Override
    public void onRelease() {
        activity.magnifyingView.stopMagnifying();
    }
    
}
