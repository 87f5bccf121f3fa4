package com.calrotec.makeup.activity;

/**
 * {@link Runnable} that cancels the auto focus
 * and reports it as not focused.
 *
 */
final class ResetFocusRunnable implements Runnable {
    final MakeupCameraActivity activity;

    private ResetFocusRunnable(MakeupCameraActivity activity) {
        this.activity = activity;
    }

    ResetFocusRunnable(MakeupCameraActivity activity, byte ignored) {
        this(activity);
    }

    @Override
    public final void run() {
        // This reports focus as failed, matching the path of a timed-out focus.
        activity.cancelAutoFocus();
        MakeupCameraActivity.onAutoFocusFinished(activity, false);
    }
}
