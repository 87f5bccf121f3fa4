/*
 * Reacts to state changes of the owning FacebookShare's session. On OPENED it requests the user's
 * profile when no name is stored yet, and asks for publish permission when it is missing. A failed
 * login reports -1 to the login callback, and OPENED_TOKEN_UPDATED is ignored.
 */
package com.calrotec.makeup.share;

import com.facebook.Session;
import com.facebook.SessionState;

final class FacebookSessionCallback implements Session.StatusCallback {
	final FacebookShare owner;
	FacebookSessionCallback(FacebookShare owner) {
		this.owner = owner;
	}
	@Override
	public final void call(Session session, SessionState state, Exception e) {
		if (state == SessionState.OPENED) {
			if (owner.prefs != null && owner.prefs.getString("name", "").equals("")) {
				FacebookShare.requestUserInfo(owner);
			}
			if (!FacebookShare.hasPublishPermission()) {
				session.requestNewPublishPermissions(owner.permissionRequest);
			}
		} else if (state == SessionState.OPENED_TOKEN_UPDATED) {

		} else if (state == SessionState.CLOSED_LOGIN_FAILED) {
			if (owner.loginCallback != null) {
				owner.loginCallback.onLoginFinish(-1);
			}
		}
	}
}
