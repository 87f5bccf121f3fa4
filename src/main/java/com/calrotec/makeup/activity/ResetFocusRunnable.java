package com.calrotec.makeup.activity;

/**
 * {@link Runnable} that cancels the auto focus
 * and reports it as not focused.
 *
 */
final class ResetFocusRunnable implements Runnable {
    final MakeupCameraActivity activity;

    ResetFocusRunnable(MakeupCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // This reports focus as failed, matching the path of a timed-out focus.
        activity.cancelAutoFocus();
        MakeupCameraActivity.onAutoFocusFinished(activity, false);
    }
}
