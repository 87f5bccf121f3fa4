/*
 * Passes single taps on the camera screen to the focus manager, but only while the activity is
 * running and the camera is ready.
 */
package com.calrotec.makeup.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.calrotec.lib.Logger;

/**
 * {@link GestureDetector.SimpleOnGestureListener}
 * that initiates the auto focus and auto exposure.
 *
 */
final class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
    final MakeupCameraActivity activity;

    TapGestureListener(MakeupCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        // Taps are ignored while the camera state is 3, 4, 0 or 2.
        if (!activity.paused && activity.cameraDevice != null && activity.focusManager != null
            && activity.cameraState != 3
            && activity.cameraState != 4
            &&  activity.cameraState != 0
            &&  activity.cameraState != 2) {
            Logger.debug("MakeupCameraActivity", "onSingleTapUp");
            // Tap coordinates are truncated to whole pixels; returning true consumes the tap,
            // while false lets it through when paused, without a camera or focus manager, or in an
            // excluded state.
            activity.focusManager.onSingleTapUp(
                    (int) e.getX(), (int) e.getY());
            return true;
        }

        return false;
    }
}
