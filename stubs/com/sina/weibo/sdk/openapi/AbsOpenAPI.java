/*
 * Stand-in for the Sina Weibo SDK (2.x): base of the open API classes. A request with a missing or
 * expired token answers the "invalid_access_token" error; answers reach the listener on the main
 * looper.
 */
package com.sina.weibo.sdk.openapi;

import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

public abstract class AbsOpenAPI {
	protected final Oauth2AccessToken accessToken;
	private final Handler handler = new Handler(Looper.getMainLooper());

	protected AbsOpenAPI(Oauth2AccessToken accessToken) {
		this.accessToken = accessToken;
	}

	/** Answers the token error and returns false when the token is not valid. */
	protected final boolean checkToken(RequestListener listener) {
		if (accessToken != null && accessToken.isSessionValid()) {
			return true;
		}
		deliver(listener, null, new WeiboException("{\"error\":\"invalid_access_token\",\"error_code\":21332}"));
		return false;
	}

	protected final void deliver(final RequestListener listener, final String response, final WeiboException error) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (error != null) {
					listener.onWeiboException(error);
				} else {
					listener.onComplete(response);
				}
			}
		});
	}
}
