/*
 * Stand-in for the Facebook SDK (3.x) Request: a Graph API request answered for the one signed-in
 * test user. "me" (GET) answers the user; "me/photos" (POST) reads the "picture" file and answers
 * a photo id derived from its bytes and caption. A request needs an open session, and a photo
 * post the "publish_actions" permission. executeAsync delivers the answer on the main looper.
 */
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;

import com.facebook.model.GraphUser;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.CRC32;

import org.json.JSONException;
import org.json.JSONObject;

public class Request {
	static final String TEST_USER_ID = "100000000000001";
	static final String TEST_USER_NAME = "Test User";

	private final Session session;
	private final String graphPath;
	private final Bundle parameters;
	private final HttpMethod httpMethod;
	private final Callback callback;

	public interface Callback {
		void onCompleted(Response response);
	}

	public interface GraphUserCallback {
		void onCompleted(GraphUser user, Response response);
	}

	public Request(Session session, String graphPath, Bundle parameters, HttpMethod httpMethod, Callback callback) {
		this.session = session;
		this.graphPath = graphPath;
		this.parameters = parameters != null ? parameters : new Bundle();
		this.httpMethod = httpMethod != null ? httpMethod : HttpMethod.GET;
		this.callback = callback;
	}

	public static Request newMeRequest(Session session, final GraphUserCallback callback) {
		return new Request(session, "me", null, HttpMethod.GET, new Callback() {
			@Override
			public void onCompleted(Response response) {
				if (callback == null) {
					return;
				}
				GraphUser user = null;
				if (response.body != null) {
					final String name = response.body.optString("name", null);
					user = new GraphUser() {
						@Override
						public String getName() {
							return name;
						}
					};
				}
				callback.onCompleted(user, response);
			}
		});
	}

	/**
	 * Returns nothing and runs the answer on the main looper, unlike the SDK's executeAsync, which
	 * returns a RequestAsyncTask and runs the request in the background.
	 */
	public final void executeAsync() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				Response response = answer();
				if (callback != null) {
					callback.onCompleted(response);
				}
			}
		});
	}

	/**
	 * Answers locally with fixed test data instead of calling the Graph API over the network as
	 * the SDK does. Any path other than GET "me" and POST "me/photos" gets an error.
	 */
	private Response answer() {
		if (session == null || !session.isOpened()) {
			return error("Session provided to a Request in un-opened state.");
		}
		try {
			if ("me".equals(graphPath) && httpMethod == HttpMethod.GET) {
				return new Response(new JSONObject().put("id", TEST_USER_ID).put("name", TEST_USER_NAME), null);
			}
			if ("me/photos".equals(graphPath) && httpMethod == HttpMethod.POST) {
				if (!session.getPermissions().contains("publish_actions")) {
					return error("(#200) Permissions error");
				}
				Object picture = parameters.getParcelable("picture");
				if (!(picture instanceof ParcelFileDescriptor)) {
					return error("(#324) Requires upload file");
				}
				CRC32 crc = new CRC32();
				InputStream in = new ParcelFileDescriptor.AutoCloseInputStream((ParcelFileDescriptor) picture);
				try {
					byte[] buffer = new byte[8192];
					for (int n; (n = in.read(buffer)) > 0;) {
						crc.update(buffer, 0, n);
					}
				} finally {
					in.close();
				}
				String caption = parameters.getString("caption");
				if (caption != null) {
					crc.update(caption.getBytes("UTF-8"));
				}
				String id = Long.toString(crc.getValue());
				return new Response(new JSONObject().put("id", id).put("post_id", TEST_USER_ID + "_" + id), null);
			}
		} catch (IOException e) {
			return error(e.toString());
		} catch (JSONException e) {
			return error(e.toString());
		}
		return error("Unsupported " + httpMethod + " request to " + graphPath);
	}

	private static Response error(String message) {
		return new Response(null, new FacebookRequestError(message));
	}
}
