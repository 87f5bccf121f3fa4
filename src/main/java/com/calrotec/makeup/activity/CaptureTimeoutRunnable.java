package com.calrotec.makeup.activity;

/**
 * {@link Runnable} that cancels the auto focus
 * and takes the picture.
 *
 */
final class RetryFocusRunnable implements Runnable {
    final MakeupCameraActivity activity;

    private RetryFocusRunnable(MakeupCameraActivity activity) {
        this.activity = activity;
    }

    RetryFocusRunnable(MakeupCameraActivity activity, byte ignored) {
        this(activity);
    }

    @Override
    public final void run() {
        // Auto focus is cancelled before capture, so the picture is taken without waiting any
        // longer for focus.
        activity.cancelAutoFocus();
        activity.takePicture();
    }
}
