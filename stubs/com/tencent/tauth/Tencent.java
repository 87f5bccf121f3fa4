/*
 * Stand-in for the Tencent Open SDK (QQ / QZone) entry point: login and reAuth sign in the one
 * test user at once (open id derived from the app id), fill the QQToken and answer the listener on
 * the main looper with {ret 0, openid, access_token, expires_in}.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
	private static final String EXPIRES_IN = String.valueOf(90 * 24 * 3600);

	private final QQToken token;
	private final Handler handler = new Handler(Looper.getMainLooper());

	private Tencent(String appId) {
		token = new QQToken(appId);
	}

	public static Tencent createInstance(String appId, Context context) {
		return new Tencent(appId);
	}

	public int login(Activity activity, String scope, IUiListener listener) {
		signIn(listener);
		return 0;
	}

	public int reAuth(Activity activity, String scope, IUiListener listener) {
		signIn(listener);
		return 0;
	}

	public boolean isSessionValid() {
		return token.isSessionValid();
	}

	public QQToken getQQToken() {
		return token;
	}

	private void signIn(final IUiListener listener) {
		final String openId = String.format("%032X", (token.getAppId() + "test_user").hashCode() & 0xffffffffL);
		final String accessToken = Long.toHexString(System.currentTimeMillis()).toUpperCase() + openId.substring(16);
		handler.post(new Runnable() {
			@Override
			public void run() {
				token.setOpenId(openId);
				token.setAccessToken(accessToken, EXPIRES_IN);
				try {
					listener.onComplete(new JSONObject().put("ret", 0).put("openid", openId)
							.put("access_token", accessToken).put("expires_in", EXPIRES_IN));
				} catch (JSONException e) {
					listener.onError(new UiError(-4, e.getMessage(), null));
				}
			}
		});
	}
}
