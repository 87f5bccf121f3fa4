// Stand-in for the Umeng push SDK's PushMessage: a message's id and type, read from its JSON body.
package com.umeng.message.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class PushMessage {
    public final String msgId;
    public final String msgType;

    public PushMessage(JSONObject json) throws JSONException {
        this.msgId = json.getString("msgId");
        this.msgType = json.getString("msgType");
    }
}
