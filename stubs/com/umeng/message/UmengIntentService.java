// Stand-in for the Umeng push SDK's intent service: a message delivered in the intent's "body" extra
// (JSON) goes to PushAgent's primary handler, or to the secondary one if the primary fails.
package com.umeng.message;

import android.app.IntentService;
import android.content.Intent;

import com.umeng.message.entity.PushMessage;

import org.json.JSONObject;

public class UmengIntentService extends IntentService {
    public UmengIntentService() {
        super("UmengIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        PushMessage message;
        try {
            message = new PushMessage(new JSONObject(intent.getStringExtra("body")));
        } catch (Exception e) {
            com.umeng.a.a.b.b("UmengIntentService", e.getMessage());
            return;
        }
        PushAgent agent = PushAgent.getInstance(this);
        try {
            agent.getPrimaryHandler().handleMessage(this, message);
        } catch (Exception e) {
            agent.getSecondaryHandler().handleMessage(this, message);
        }
    }
}
