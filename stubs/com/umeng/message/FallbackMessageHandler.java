// Stand-in for the Umeng push SDK's fallback message handler: logs a message the primary handler could not take.
package com.umeng.message;

import android.content.Context;
import android.util.Log;

import com.umeng.message.entity.PushMessage;

public class FallbackMessageHandler implements MessageHandler {
    @Override
    public void handleMessage(Context context, PushMessage message) {
        Log.w("FallbackMessageHandler", "unhandled push message " + message.msgId);
    }
}
