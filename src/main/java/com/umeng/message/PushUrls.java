/*
 * Builds the push service endpoint URLs once, when the class is loaded, from the scheme and the
 * API host. It also fixes the intent service class name and a request timeout.
 */
package com.umeng.message;

public final class PushUrls {
    private static String scheme = "https";
    private static String host = "msg.umengcloud.com";
    private static String apiHost = "msg.umengcloud.com/v2";

    public static String pushLogsUrl;
    public static String registerUrl;
    public static String aliasUrl;
    public static String aliasDeleteUrl;
    public static String launchUrl;
    public static String tagUrl;

    public static final String serviceClassName;
    static long timeoutMillis;

    static {
        // The base ends with a slash, so each endpoint appends a bare path segment, and
        // aliasDeleteUrl extends aliasUrl.
        String baseUrl = scheme + "://" + apiHost + "/";

        pushLogsUrl = baseUrl + "push_logs";
        registerUrl = baseUrl + "register";
        aliasUrl = baseUrl + "alias";
        aliasDeleteUrl = aliasUrl + "/delete";
        launchUrl = baseUrl + "launch";
        tagUrl = baseUrl + "tag";

        serviceClassName = UmengIntentService.class.getName();
        // 5 * 60 * 1000 = 300000 milliseconds, which is five minutes.
        timeoutMillis = 5 * 60 * 1000L;
    }
}
