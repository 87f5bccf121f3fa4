/*
 * Contract for processing one received push message with a context.
 */
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.PushMessage;

public interface MessageHandler {
    void handleMessage(Context context, PushMessage message);
}
