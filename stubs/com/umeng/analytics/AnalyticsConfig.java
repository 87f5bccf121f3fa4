// Stand-in for the Umeng analytics SDK's AnalyticsConfig (not on Maven Central): accepts the call, sends nothing.
package com.umeng.analytics;

public class AnalyticsConfig {
    public static void enableEncrypt(boolean enable) {
    }
}
