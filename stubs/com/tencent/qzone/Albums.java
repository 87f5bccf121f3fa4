/*
 * Stand-in for the Tencent Open SDK QZone album API, for the signed-in test user, who has one
 * album (id derived from the open id). listAlbum answers {ret 0, albumnum, album:[{albumid, name}]};
 * uploadPicture reads the picture's size and answers {ret 0, albumid, lloc, width, height}, lloc
 * derived from the path and description. A missing or expired token answers ret 100016, an unknown
 * album ret -1; a missing picture file is reported through onError. Answers arrive on the main looper.
 */
package com.tencent.qzone;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Albums {
	private final QQToken token;
	private final Handler handler = new Handler(Looper.getMainLooper());

	public Albums(Context context, QQToken token) {
		this.token = token;
	}

	public void listAlbum(IUiListener listener) {
		try {
			if (!token.isSessionValid()) {
				deliver(listener, tokenError(), null);
				return;
			}
			JSONArray albums = new JSONArray().put(new JSONObject().put("albumid", albumId()).put("name", "Test User"));
			deliver(listener, new JSONObject().put("ret", 0).put("albumnum", albums.length()).put("album", albums), null);
		} catch (JSONException e) {
			deliver(listener, null, new UiError(-4, e.getMessage(), null));
		}
	}

	public void uploadPicture(String path, String description, String albumId, String x, String y, IUiListener listener) {
		try {
			if (!token.isSessionValid()) {
				deliver(listener, tokenError(), null);
				return;
			}
			if (path == null || !new File(path).isFile()) {
				deliver(listener, null, new UiError(-5, "picture file not found", path));
				return;
			}
			if (!TextUtils.isEmpty(albumId) && !albumId.equals(albumId())) {
				deliver(listener, new JSONObject().put("ret", -1).put("msg", "album not found"), null);
				return;
			}
			BitmapFactory.Options bounds = new BitmapFactory.Options();
			bounds.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(path, bounds);
			String lloc = Integer.toUnsignedString((path + description).hashCode());
			deliver(listener, new JSONObject().put("ret", 0).put("albumid", albumId()).put("lloc", lloc)
					.put("width", bounds.outWidth).put("height", bounds.outHeight), null);
		} catch (JSONException e) {
			deliver(listener, null, new UiError(-4, e.getMessage(), null));
		}
	}

	private String albumId() {
		String openId = token.getOpenId();
		return "V" + openId.substring(openId.length() - 12);
	}

	private static JSONObject tokenError() throws JSONException {
		return new JSONObject().put("ret", 100016).put("msg", "access token check failed");
	}

	private void deliver(final IUiListener listener, final JSONObject response, final UiError error) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (error != null) {
					listener.onError(error);
				} else {
					listener.onComplete(response);
				}
			}
		});
	}
}
