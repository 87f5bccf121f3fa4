package com.calrotec.makeup.share;

import android.view.View;

import com.calrotec.lib.ThrottleGate;

/**
 * Click listener for the cancel button on the auth login screen.
 */
final class CancelLoginClickListener implements View.OnClickListener {
    /**
     * Cancels the running login task and closes the login screen.
     */
    final ShareLoginActivity activity;

    CancelLoginClickListener(ShareLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (!ThrottleGate.tryAcquire()) {
            // cancel(true) may interrupt the task; the task's own onCancelled then runs.
            this.activity.loginTask.cancel(true);
            this.activity.finish();
        }
    }
}
