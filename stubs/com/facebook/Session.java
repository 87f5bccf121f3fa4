/*
 * Stand-in for the Facebook SDK (3.x) Session: one test user signs in at once and grants the
 * permissions asked for. An opened session's permissions are kept in the "com.facebook.session"
 * preferences, so a later Session(Context) finds the cached token (CREATED_TOKEN_LOADED), as the
 * SDK's token cache does. Status callbacks are posted to the main looper.
 */
package com.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Session {
	private static final String KEY_PERMISSIONS = "permissions";
	private static Session activeSession;

	private final SharedPreferences cache;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<StatusCallback> callbacks = new ArrayList<StatusCallback>();
	private final List<String> permissions = new ArrayList<String>();
	private SessionState state = SessionState.CREATED;

	public interface StatusCallback {
		void call(Session session, SessionState state, Exception exception);
	}

	public static final class OpenRequest {
		StatusCallback callback;
		List<String> permissions = Collections.emptyList();

		/**
		 * The activity is ignored here; the SDK uses it to start its login activity.
		 */
		public OpenRequest(Activity activity) {
		}

		public final OpenRequest setCallback(StatusCallback callback) {
			this.callback = callback;
			return this;
		}

		public final OpenRequest setPermissions(List<String> permissions) {
			this.permissions = permissions;
			return this;
		}
	}

	public static final class NewPermissionsRequest {
		final List<String> permissions;

		public NewPermissionsRequest(Activity activity, List<String> permissions) {
			this.permissions = permissions;
		}
	}

	public Session(Context context) {
		cache = context.getSharedPreferences("com.facebook.session", Context.MODE_PRIVATE);
		Set<String> cached = cache.getStringSet(KEY_PERMISSIONS, null);
		if (cached != null) {
			permissions.addAll(cached);
			state = SessionState.CREATED_TOKEN_LOADED;
		}
	}

	public static Session getActiveSession() {
		return activeSession;
	}

	public static void setActiveSession(Session session) {
		activeSession = session;
	}

	public final SessionState getState() {
		return state;
	}

	public final boolean isOpened() {
		return state == SessionState.OPENED || state == SessionState.OPENED_TOKEN_UPDATED;
	}

	public final boolean isClosed() {
		return state == SessionState.CLOSED || state == SessionState.CLOSED_LOGIN_FAILED;
	}

	public final List<String> getPermissions() {
		return Collections.unmodifiableList(new ArrayList<String>(permissions));
	}

	/** The test user signs in and grants the requested permissions; the session opens. */
	public final void openForPublish(OpenRequest request) {
		if (state != SessionState.CREATED && state != SessionState.CREATED_TOKEN_LOADED) {
			throw new UnsupportedOperationException("Session: an attempt was made to open a session that is already open or closed.");
		}
		if (request.callback != null && !callbacks.contains(request.callback)) {
			callbacks.add(request.callback);
		}
		grant(request.permissions, SessionState.OPENED);
	}

	/** The test user grants the new permissions; the session reports OPENED_TOKEN_UPDATED. */
	public final void requestNewPublishPermissions(NewPermissionsRequest request) {
		if (!isOpened()) {
			throw new UnsupportedOperationException("Session: an attempt was made to request new permissions for a session that is not currently open.");
		}
		grant(request.permissions, SessionState.OPENED_TOKEN_UPDATED);
	}

	/** Sign-in answers at once, so no login activity result is ever pending here. */
	public final boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		return false;
	}

	private void grant(List<String> requested, final SessionState newState) {
		for (String permission : requested) {
			if (!permissions.contains(permission)) {
				permissions.add(permission);
			}
		}
		state = newState;
		cache.edit().putStringSet(KEY_PERMISSIONS, new HashSet<String>(permissions)).commit();
		for (final StatusCallback callback : new ArrayList<StatusCallback>(callbacks)) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					callback.call(Session.this, newState, null);
				}
			});
		}
	}
}
