/*
 * Makes the camera activity's thumbnail view visible when the watched animation starts, so the
 * thumbnail is on screen for the whole animation.
 */
package com.calrotec.makeup.activity;

import android.view.View;
import android.view.animation.Animation;

import com.calrotec.lib.AnimationListenerAdapter;

/**
 * {@link AnimationListenerAdapter} that shows the thumbnail view when the animation starts.
 *
 */
final class CameraAnimationStartListener extends AnimationListenerAdapter {
    final MakeupCameraActivity activity;

    CameraAnimationStartListener(MakeupCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        activity.thumbnailView.setVisibility(View.VISIBLE);
    }
}
