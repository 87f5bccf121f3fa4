/*
 * Shares photos to Facebook through the SDK's process-wide active Session. The constructor reopens
 * a session from a cached token, authorize opens one for publishing, and FacebookSessionCallback
 * then fetches the user name and asks for publish permission. doUpload posts the image
 * asynchronously, so upload results arrive through statusCallback and login results through
 * loginCallback, both inherited from ShareProvider.
 */
package com.calrotec.makeup.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import com.calrotec.makeup.R;
import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.Session;
import com.facebook.SessionState;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Arrays;
import java.util.List;

public final class FacebookShare extends ShareProvider {

	private static final List<String> PUBLISH_PERMISSIONS = Arrays
			.asList("publish_actions");
	SharedPreferences prefs;

	private Context context;
	private Session.StatusCallback sessionCallback = new FacebookSessionCallback(this);
	Session.NewPermissionsRequest permissionRequest;

	public FacebookShare(Context context) {
		this.context = context;
		permissionRequest = new Session.NewPermissionsRequest((Activity) this.context,
				PUBLISH_PERMISSIONS);
		// A session is created only when none is active; CREATED_TOKEN_LOADED means a token was
		// cached, so the session is reopened at once with publish permission.
		if (Session.getActiveSession() == null) {
			Session session = new Session(this.context);
			Session.setActiveSession(session);
			if (session.getState().equals(SessionState.CREATED_TOKEN_LOADED)) {
				Session.OpenRequest request = new Session.OpenRequest((Activity) this.context);
				request.setCallback(sessionCallback).setPermissions(
						PUBLISH_PERMISSIONS);
				session.openForPublish(request);
			}
		}
		// prefs is assigned after the session may already be opening, which is why the callbacks
		// test it for null before use.
		prefs = this.context.getSharedPreferences("facebookshare", Context.MODE_PRIVATE);
	}

	/** 请求当前用户信息 */
	static void requestUserInfo(FacebookShare share) {
		Session session = Session.getActiveSession();
		// Only an opened active session is queried; the reply goes to FacebookUserCallback, which
		// stores the name and reports the login.
		if (session != null && session.isOpened()) {
			Request.newMeRequest(session,
					new FacebookUserCallback(share, session)).executeAsync();
		}
	}

	final static boolean hasPublishPermission() {
		Session session = Session.getActiveSession();
		return session != null && session.getPermissions().contains("publish_actions");
	}

	@Override
	public final int authorize() {
		Activity activity = (Activity) this.context;
		Session.OpenRequest request = new Session.OpenRequest(activity).setCallback(sessionCallback);
		request.setPermissions(PUBLISH_PERMISSIONS);
		Session session = Session.getActiveSession();
		// A session that is neither opened nor closed is opened in place; an opened or closed one
		// is replaced by a fresh active session first.
		if (!session.isOpened() && !session.isClosed()) {
			session.openForPublish(request);
		} else {
			session = new Session(activity);
			Session.setActiveSession(session);
			session.openForPublish(request);
		}
		// Returns 4 at once; the login result comes later through the session callback.
		return 4;
	}

	@Override
	public final int doUpload(File file, String text) {
		name = "Facebook";
		Session session = Session.getActiveSession();
		if (session != null) {
			// Without publish permission, the permission request is issued and the method falls
			// through to report -1, so no upload is sent on this call.
			if (hasPublishPermission()) {
				try {
					if (hasPublishPermission()) {
						Session currentSession = Session.getActiveSession();
						FacebookPublishCallback callback = new FacebookPublishCallback(this);
						ParcelFileDescriptor picture = ParcelFileDescriptor.open(file,
								ParcelFileDescriptor.MODE_READ_ONLY);
						Bundle params = new Bundle(2);
						params.putParcelable("picture", picture);
						params.putString("caption", text);
						new Request(currentSession, "me/photos", params,
								HttpMethod.POST, callback).executeAsync();
					}
					// Returns 4 once the POST to me/photos is queued; its outcome arrives later
					// through FacebookPublishCallback.
					return 4;
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
			} else {
				session.requestNewPublishPermissions(new Session.NewPermissionsRequest(
						(Activity) context, PUBLISH_PERMISSIONS));
			}
		}
		// 权限或图片存在问题
		if (statusCallback != null) {
			// Reached with no session, no publish permission, or a file that cannot be opened.
			statusCallback.onStatus(-1, 0);
		}
		return -1;
	}

	@Override
	public final void attachContext(Context context) {
		this.context = context;
	}

	@Override
	public final void onActivityResult(Context context, int requestCode,
			int resultCode, Intent data) {
		Session.getActiveSession().onActivityResult((Activity)context, requestCode, resultCode, data);
	}

	@Override
	public final void release() {
		this.context = null;
	}

	@Override
	public final Boolean isLoggedIn() {
		Session session = Session.getActiveSession();
		return session != null && session.isOpened() ? true : false;
	}

	@Override
	public final String getName() {
		return context.getString(R.string.share_facebook);
	}
}
