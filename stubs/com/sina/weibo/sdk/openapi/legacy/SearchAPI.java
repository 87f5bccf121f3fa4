/*
 * Stand-in for the Sina Weibo SDK (2.x) legacy search API: atUsers answers the @-suggestions for a
 * keyword as a JSON array of {uid, nickname}: the test user when the nickname holds the keyword
 * (ignoring case) and count allows one.
 */
package com.sina.weibo.sdk.openapi.legacy;

import com.sina.weibo.sdk.TestUser;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.openapi.AbsOpenAPI;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchAPI extends AbsOpenAPI {
	public SearchAPI(Oauth2AccessToken accessToken) {
		super(accessToken);
	}

	/**
	 * type and range are ignored here; the SDK sends them.
	 */
	public void atUsers(String q, int count, int type, int range, RequestListener listener) {
		if (!checkToken(listener)) {
			return;
		}
		JSONArray users = new JSONArray();
		try {
			if (count > 0 && q != null
					&& TestUser.NAME.toLowerCase(Locale.ROOT).contains(q.toLowerCase(Locale.ROOT))) {
				users.put(new JSONObject().put("uid", TestUser.UID).put("nickname", TestUser.NAME));
			}
		} catch (JSONException e) {
			deliver(listener, null, new WeiboException(e.toString()));
			return;
		}
		deliver(listener, users.toString(), null);
	}
}
