/*
 * Stand-in for the Facebook SDK (3.x): the answer to a Graph API request, either a body or an
 * error.
 */
package com.facebook;

import org.json.JSONObject;

public class Response {
	final JSONObject body;
	private final FacebookRequestError error;

	Response(JSONObject body, FacebookRequestError error) {
		this.body = body;
		this.error = error;
	}

	public final FacebookRequestError getError() {
		return error;
	}

	@Override
	public String toString() {
		return "{Response: graphObject: " + body + ", error: " + error + "}";
	}
}
