/*
 * Stand-in for the Sina Weibo SDK (2.x) users API: show answers the test user's profile for the
 * test user's uid, and "User does not exists!" for any other.
 */
package com.sina.weibo.sdk.openapi;

import com.sina.weibo.sdk.TestUser;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

import org.json.JSONException;
import org.json.JSONObject;

public class UsersAPI extends AbsOpenAPI {
	public UsersAPI(Oauth2AccessToken accessToken) {
		super(accessToken);
	}

	public void show(long uid, RequestListener listener) {
		if (!checkToken(listener)) {
			return;
		}
		if (uid != TestUser.UID) {
			deliver(listener, null, new WeiboException("{\"error\":\"User does not exists!\",\"error_code\":20003}"));
			return;
		}
		try {
			deliver(listener, new JSONObject().put("id", uid).put("idstr", String.valueOf(uid))
					.put("screen_name", TestUser.NAME).put("name", TestUser.NAME).toString(), null);
		} catch (JSONException e) {
			deliver(listener, null, new WeiboException(e.toString()));
		}
	}
}
