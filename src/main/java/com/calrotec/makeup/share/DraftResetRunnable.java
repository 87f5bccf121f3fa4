package com.calrotec.makeup.share;

/**
 * Clears the draft and closes the progress dialog after a successful share. It is posted so that
 * the dismiss listener set right after resetAfterShare is in place when the dialog closes.
 */
final class DraftResetRunnable implements Runnable {
    final SendMsgActivity activity;

    DraftResetRunnable(SendMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Both calls touch views, so this must be posted to the UI thread.
        activity.contentInput.setText("");
        activity.showProgress(false);
    }
}
