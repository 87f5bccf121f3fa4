// Stand-in for the Umeng push SDK's config store: its values kept in the app's SharedPreferences.
package com.umeng.message.store;

import android.content.Context;
import android.content.SharedPreferences;

public final class ConfigStore {
    private static ConfigStore instance;
    private final Context context;
    private final SharedPreferences prefs;

    private ConfigStore(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences("umeng_message_config", Context.MODE_PRIVATE);
    }

    public static synchronized ConfigStore getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.context != appContext) {
            instance = new ConfigStore(appContext);
        }
        return instance;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public String getString(String key) {
        return prefs.getString(key, null);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
