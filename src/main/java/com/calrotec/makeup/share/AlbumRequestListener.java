/*
 * Turns the JSON reply of a request, named by requestType, into Handler messages for a
 * SendMsgActivity. onComplete reads the integer "ret" field and branches on requestType: a
 * list_album reply is kept on the activity as topicJson before being signalled, while add_album
 * and upload_pic replies are forwarded as text. When none of those apply and ret is 100030 with
 * reAuthOnExpire set, a ReAuthRunnable is queued on the activity's UI thread.
 */
package com.calrotec.makeup.share;

import android.app.Activity;
import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

final class AlbumRequestListener extends ShareUiListener {
    final SendMsgActivity activity;
    String requestType = "all";
    private Boolean reAuthOnExpire = false;
    private Activity hostActivity;

    public AlbumRequestListener(SendMsgActivity sendMsgActivity, String requestType, boolean reAuth, Activity activity) {
        super(activity);
        this.activity = sendMsgActivity;
        this.requestType = requestType;
        this.reAuthOnExpire = reAuth;
        this.hostActivity = activity;
    }

    @Override
    public final void onComplete(Object response) {
        try {
            // A reply without an int "ret" throws JSONException, which the empty catch below
            // absorbs, so no message is sent.
            JSONObject json = (JSONObject) response;
            int ret = json.getInt("ret");
            // Only a successful list_album result is stored and posted to the handler as message
            // 1; add_album and upload_pic results go to it as messages 3 and 4.
            if (ret == 0 && this.requestType.equals("list_album")) {
                // topicJson is stored before sendMessage so it is already set when the handler
                // processes what 1.
                this.activity.topicJson = json;
                Message message = new Message();
                message.what = 1;
                this.activity.handler.sendMessage(message);
            } else if (this.requestType.equals("add_album")) {
                Message message = new Message();
                message.what = 3;

                message.obj = response.toString();
                this.activity.handler.sendMessage(message);
            } else if (this.requestType.equals("upload_pic")) {
                Message message = new Message();
                message.what = 4;
                message.obj = response.toString();
                this.activity.handler.sendMessage(message);
            } else if (ret == 100030 && this.reAuthOnExpire.booleanValue()) {
                this.activity.runOnUiThread(new ReAuthRunnable(this, this.activity));
            }
        } catch (JSONException e) {
        }
    }
}
