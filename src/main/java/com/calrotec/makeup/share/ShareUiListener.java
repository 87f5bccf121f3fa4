/*
 * Turns IUiListener callbacks into messages for a CallbackHandler built with this listener.
 * Completion is sent as what 0 with the response in obj, an error as what 1 with the UiError, and
 * a cancel as what 2. The handler is created when this object is, so handling runs on the
 * constructing thread's looper, and that thread must have one. Nothing is sent while cancelled is
 * true.
 */
package com.calrotec.makeup.share;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class ShareUiListener implements IUiListener {
    private boolean cancelled;
    private Handler handler = new CallbackHandler(this);
    private Context context;

    public ShareUiListener(Context context) {
        this.context = context;
    }

    @Override
    public void onCancel() {
        if(!cancelled){
            Message msgCancel = handler.obtainMessage();
            msgCancel.what = 2;
            handler.sendMessage(msgCancel);
        }
    }

    @Override
    public void onComplete(Object response) {
        if(!cancelled){
            Message successMsg = handler.obtainMessage();
            successMsg.what = 0;
            successMsg.obj = response;
            handler.sendMessage(successMsg);
        }
    }

    @Override
    public void onError(UiError error) {
        if(!cancelled){
            Message msgError = handler.obtainMessage();
            msgError.what = 1;
            msgError.obj = error;
            handler.sendMessage(msgError);
        }
    }
}
