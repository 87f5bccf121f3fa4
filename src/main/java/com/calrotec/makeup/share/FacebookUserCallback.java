/*
 * Handles the reply to the Facebook "me" request. When the session that sent it is still the
 * active one and a user came back, it stores the name in the share's preferences and reports login
 * success.
 */
package com.calrotec.makeup.share;

import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.model.GraphUser;

final class FacebookUserCallback implements Request.GraphUserCallback {
	final FacebookShare owner;
	private final Session session;

	FacebookUserCallback(FacebookShare owner, Session session) {
		this.owner = owner;
		this.session = session;
	}

	@Override
	public final void onCompleted(GraphUser user, Response response) {
		// A reply that belongs to a session which has since been replaced is not used for login.
		if (session == Session.getActiveSession()) {
			if (user != null) {
				// 🏀 记录用户信息
				if (owner.prefs != null) {
					owner.prefs.edit().putString("name", user.getName()).commit();
				}
				if (owner.loginCallback != null) {
					try {
						owner.loginCallback.onLoginFinish(0);
					} catch (Exception e) {
					}
				}
			}
		}
		// Checked apart from the block above, so a reply holding both a user and an error reports
		// 0 and then -1.
		if (response.getError() != null) {
			if (owner.loginCallback != null) {
				try {
					owner.loginCallback.onLoginFinish(-1);
				} catch (Exception e) {
				}
			}
		}
	}
}
