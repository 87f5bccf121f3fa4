// Stand-in for the Umeng common SDK's device-info helper (obfuscated class com.umeng.a.a.a): the ids
// PushAgent falls back on, read from this device; nothing is sent.
package com.umeng.a.a;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.UUID;

public class a {
    // Device token fallback: the device's ANDROID_ID.
    public static String h(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    // Umeng device id fallback: a random id made once and kept in the app's preferences.
    public static String l(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("umeng_common", Context.MODE_PRIVATE);
        String id = prefs.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("device_id", id).apply();
        }
        return id;
    }
}
