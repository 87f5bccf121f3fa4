/*
 * Dialog button listener that closes the host activity it was given.
 */
package com.calrotec.makeup.activity;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * {@link DialogInterface.OnClickListener}
 * that finishes the given activity.
 *
 */
final class FinishOnClickListener implements DialogInterface.OnClickListener {
    
    final MakeupCameraActivity activity;
    private final Activity dialogHost;

    FinishOnClickListener(MakeupCameraActivity activity, Activity hostActivity) {
        this.activity = activity;
        dialogHost = hostActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The which argument is ignored, so every button closes the host.
        dialogHost.finish();
    }
}
