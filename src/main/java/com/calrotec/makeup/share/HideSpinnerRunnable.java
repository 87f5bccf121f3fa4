/*
 * Hides the send screen's category spinner and removes it from layout. TopicsCallback posts this
 * runnable to the UI thread when no topics arrive.
 */
package com.calrotec.makeup.share;

import android.view.View;

final class HideSpinnerRunnable implements Runnable {
    final SendMsgActivity activity;

    HideSpinnerRunnable(SendMsgActivity sendMsgActivity) {
        activity = sendMsgActivity;
    }

    @Override
    public final void run() {
        activity.categorySpinner.setVisibility(View.GONE);
    }
}
