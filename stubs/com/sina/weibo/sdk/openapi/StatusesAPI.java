/*
 * Stand-in for the Sina Weibo SDK (2.x) statuses API: upload posts a picture status for the test
 * user and answers the status, its id derived from the text and picture size.
 */
package com.sina.weibo.sdk.openapi;

import android.graphics.Bitmap;

import com.sina.weibo.sdk.TestUser;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

import org.json.JSONException;
import org.json.JSONObject;

public class StatusesAPI extends AbsOpenAPI {
	public StatusesAPI(Oauth2AccessToken accessToken) {
		super(accessToken);
	}

	/**
	 * lat and lon are ignored here, unlike the SDK, which sends them.
	 */
	public void upload(String content, Bitmap bitmap, String lat, String lon, RequestListener listener) {
		if (!checkToken(listener)) {
			return;
		}
		if (bitmap == null) {
			deliver(listener, null, new WeiboException("{\"error\":\"miss required parameter (pic)\",\"error_code\":10016}"));
			return;
		}
		try {
			String id = Integer.toUnsignedString((content + bitmap.getWidth() + "x" + bitmap.getHeight()).hashCode());
			JSONObject user = new JSONObject().put("id", TestUser.UID).put("screen_name", TestUser.NAME);
			deliver(listener, new JSONObject().put("id", id).put("text", content).put("user", user).toString(), null);
		} catch (JSONException e) {
			deliver(listener, null, new WeiboException(e.toString()));
		}
	}
}
