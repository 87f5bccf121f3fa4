// Stand-in for the Umeng common SDK's logger (obfuscated class com.umeng.a.a.b): writes to the Android log.
package com.umeng.a.a;

import android.util.Log;

public class b {
    public static void b(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
