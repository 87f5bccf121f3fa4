package com.calrotec.makeup.share;

import android.content.DialogInterface;

/**
 * Called when the progress dialog is dismissed to close the activity.
 */
final class FinishOnDismissListener implements DialogInterface.OnDismissListener {
    /**
     * The owning handler, used to reach the activity to finish.
     */
    final ShareStatusHandler owner;

    FinishOnDismissListener(ShareStatusHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        this.owner.activity.finish();
    }
}
