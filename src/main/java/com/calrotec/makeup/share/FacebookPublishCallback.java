/*
 * Forwards the result of an asynchronous Facebook photo post to the owning share's status
 * callback, reporting 0 when the response carries no error and -1 otherwise, always with 0 as the
 * second argument.
 */
package com.calrotec.makeup.share;

import com.facebook.Request;
import com.facebook.Response;

final class FacebookPublishCallback implements Request.Callback {
	final FacebookShare owner;
	FacebookPublishCallback(FacebookShare owner) {
		this.owner = owner;
	}
	@Override
	public final void onCompleted(Response response) {
		if (response.getError() == null) {
			if (owner.statusCallback != null) {
				owner.statusCallback.onStatus(0, 0);
			}
		} else {
			if (owner.statusCallback != null) {
				owner.statusCallback.onStatus(-1, 0);
			}
		}
	}
}
