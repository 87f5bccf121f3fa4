/*
 * Stand-in for the Sina Weibo SDK (2.x): the app's login settings (app key, redirect URL, scope).
 * The stand-in's SSO login signs in the test user whatever they are.
 */
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class WeiboAuth {
	public WeiboAuth(Context context, String appKey, String redirectUrl, String scope) {
	}
}
