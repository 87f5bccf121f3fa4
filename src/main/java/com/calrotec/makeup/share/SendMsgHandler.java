/*
 * Handles messages on the thread that created it. For message 1 it has QZoneShare parse the
 * activity's topicJson, and the cast requires shareProvider to be a QZoneShare. Other message
 * codes are ignored.
 */
package com.calrotec.makeup.share;

import android.os.Handler;
import android.os.Message;

final class SendMsgHandler extends Handler {
    final SendMsgActivity activity;


    SendMsgHandler(SendMsgActivity sendMsgActivity) {
        activity = sendMsgActivity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                ((QZoneShare) activity.shareProvider).parseTopics(activity.topicJson);
                break;
        }
    }
}
