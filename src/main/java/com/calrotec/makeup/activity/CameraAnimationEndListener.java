package com.calrotec.makeup.activity;

import android.view.View;
import android.view.animation.Animation;

import com.calrotec.lib.AnimationListenerAdapter;
import com.calrotec.makeup.utils.BitmapUtils;

/**
 * {@link AnimationListenerAdapter} that hides the thumbnail view and releases the
 * thumbnail when the animation ends.
 *
 */
final class CameraAnimationEndListener extends AnimationListenerAdapter {
    final MakeupCameraActivity activity;

    CameraAnimationEndListener(MakeupCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        activity.thumbnailView.setVisibility(View.GONE);
        // The drawable is cleared before the bitmap is recycled, so the view no longer references
        // a recycled bitmap.
        activity.thumbnailImage.setImageDrawable(null);
        BitmapUtils.recycleBitmap(activity.thumbnail);
    }
}
