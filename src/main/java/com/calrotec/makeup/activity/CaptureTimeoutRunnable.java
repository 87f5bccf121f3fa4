package com.calrotec.makeup.activity;

/**
 * {@link Runnable} that cancels the auto focus
 * and takes the picture.
 *
 */
final class CaptureTimeoutRunnable implements Runnable {
    /**
     * Held strongly, so a posted runnable keeps the activity alive until it runs or is dropped.
     */
    final MakeupCameraActivity activity;

    CaptureTimeoutRunnable(MakeupCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Auto focus is cancelled before capture, so the picture is taken without waiting any
        // longer for focus.
        activity.cancelAutoFocus();
        activity.takePicture();
    }
}
