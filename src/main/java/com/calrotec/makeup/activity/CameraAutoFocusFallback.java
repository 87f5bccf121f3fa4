/*
 * Takes the picture once auto focus reports back, whether or not focus succeeded, after removing
 * the pending capture timeout so it cannot also take a picture.
 */
package com.calrotec.makeup.activity;

import android.hardware.Camera;

/**
 * {@link Camera.AutoFocusCallback} that takes
 * the photo once auto focus has finished.
 *
 */
final class CameraAutoFocusFallback implements Camera.AutoFocusCallback {
    final MakeupCameraActivity activity;

    CameraAutoFocusFallback(MakeupCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAutoFocus(boolean success, Camera camera) {
        activity.messageHandler.removeCallbacks(activity.captureTimeoutTask);

        // If the first capture throws, it is tried once more; an exception from that second
        // attempt is not caught here.
        try {
            activity.takePicture();
        } catch (Exception e) {
            e.printStackTrace();
            activity.takePicture();
        }
    }
}
