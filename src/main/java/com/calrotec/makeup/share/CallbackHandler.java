/*
 * Handler holding a ShareUiListener; built with the no-argument Handler constructor, so it binds
 * to the constructing thread's looper.
 */
package com.calrotec.makeup.share;

import android.os.Handler;
import android.os.Message;

final class CallbackHandler extends Handler {
    final ShareUiListener callback;

    CallbackHandler(ShareUiListener callback) {
        this.callback = callback;
    }

    @Override
    public final void handleMessage(Message message) {
        int what = message.what;
    }
}
