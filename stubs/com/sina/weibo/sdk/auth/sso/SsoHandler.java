/*
 * Stand-in for the Sina Weibo SDK (2.x) SSO login: authorize signs in the test user at once and
 * hands the listener, on the main looper, the values the Weibo client answers with (access_token,
 * expires_in in seconds, uid, userName).
 */
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.TestUser;
import com.sina.weibo.sdk.auth.WeiboAuth;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

public class SsoHandler {
	/**
	 * Fixed at 604800 s (7 days) here; the SDK returns Weibo's answer.
	 */
	private static final long EXPIRES_IN = 7 * 24 * 3600;

	public SsoHandler(Activity activity, WeiboAuth weiboAuth) {
	}

	public void authorize(final WeiboAuthListener listener) {
		final Bundle values = new Bundle();
		values.putString("access_token", "2.00" + Long.toHexString(System.currentTimeMillis()) + TestUser.UID);
		values.putString("expires_in", String.valueOf(EXPIRES_IN));
		values.putString("uid", String.valueOf(TestUser.UID));
		values.putString("userName", TestUser.NAME);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onComplete(values);
			}
		});
	}

	/** The login answers at once, so no Weibo client result is ever pending here. */
	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
	}
}
