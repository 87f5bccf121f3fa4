// Stand-in for the Umeng push SDK's default message handler: stores each message in the MessageDatabase.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.PushMessage;

public class DefaultMessageHandler implements MessageHandler {
    @Override
    public void handleMessage(Context context, PushMessage message) {
        MessageDatabase.getInstance(context).insertMessageRecord(message.msgId, message.msgType);
    }
}
