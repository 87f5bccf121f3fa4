package com.calrotec.makeup.share;

import android.app.Activity;

/**
 * Runnable to trigger re-authentication.
 */
final class ReAuthRunnable implements Runnable {
    /**
     * Runs re-authentication for the request type of the listener that saw the expired session.
     */
    final AlbumRequestListener request;
    private final Activity activity;

    ReAuthRunnable(AlbumRequestListener request, Activity activity) {
        this.request = request;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The static Tencent instance on QZoneShare performs the call.
        QZoneShare.tencent.reAuth(this.activity, request.requestType, new ShareUiListener(this.request.activity));
    }
}
