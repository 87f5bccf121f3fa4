/*
 * Stand-in for the Facebook SDK (3.x): the error a Graph API request answers with.
 */
package com.facebook;

public final class FacebookRequestError {
	private final String errorMessage;

	FacebookRequestError(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	@Override
	public String toString() {
		return "{FacebookRequestError: errorMessage: " + errorMessage + "}";
	}
}
