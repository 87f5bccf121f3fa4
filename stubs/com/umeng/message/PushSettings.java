// Stand-in for the Umeng push SDK's settings: switches and ids kept in the ConfigStore on this device,
// counts read from the local MessageDatabase.
package com.umeng.message;

import android.app.ActivityManager;
import android.content.Context;

import com.umeng.message.store.ConfigStore;

public final class PushSettings {
    private static PushSettings instance;
    private final Context context;
    private final ConfigStore store;

    private PushSettings(Context context) {
        this.context = context;
        this.store = ConfigStore.getInstance(context);
    }

    public static synchronized PushSettings getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.context != appContext) {
            instance = new PushSettings(appContext);
        }
        return instance;
    }

    public boolean isPushEnabled() {
        return store.getBoolean("push_enabled", false);
    }

    public boolean isMessageEnabled() {
        return store.getBoolean("message_enabled", false);
    }

    public boolean isServiceRunning() {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo info : am.getRunningServices(Integer.MAX_VALUE)) {
            if (PushUrls.serviceClassName.equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public String getDeviceToken() {
        return store.getString("device_token");
    }

    public String getUmengDeviceId() {
        return store.getString("umeng_device_id");
    }

    public String getAppKey() {
        return store.getString("app_key");
    }

    public int getMessageCount() {
        return MessageDatabase.getInstance(context).count(MessageDatabase.MESSAGE_TABLE, null);
    }

    public int getNotificationCount() {
        return MessageDatabase.getInstance(context).count(MessageDatabase.MESSAGE_TABLE, "MsgType=?", "notification");
    }

    public int getLogCount() {
        return MessageDatabase.getInstance(context).count(MessageDatabase.ACTION_TABLE, null);
    }

    // Messages with no action recorded on them yet.
    public int getUnreadCount() {
        return MessageDatabase.getInstance(context).count(MessageDatabase.MESSAGE_TABLE,
                "MsgId NOT IN (SELECT MsgId FROM " + MessageDatabase.ACTION_TABLE + ")");
    }
}
