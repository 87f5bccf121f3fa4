package com.calrotec.makeup.activity;

import com.calrotec.makeup.view.photoview.OnCorrectListener;

/**
 * Drives the magnifier: a move only magnifies in applied mode, while start always magnifies.
 */
final class MagnifyTouchListener implements OnCorrectListener {

    final MakeupBeautifyActivity activity;
    MagnifyTouchListener(MakeupBeautifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMagnifyMove(float x, float y, boolean isAppliedMode) {
        if (isAppliedMode) {
            activity.magnifyingView.magnifyRegion(x, y);
        }
    }

    @Override
    public void onMagnifyStart(float x, float y) {
        activity.magnifyingView.magnifyRegion(x, y);
    }

    @Override
    public void onMagnifyEnd() {
        activity.magnifyingView.stopMagnifying();
    }
    
}
