package com.calrotec.makeup.http;

/**
 * Receives the result of an HTTP request.
 */
public interface ResponseCallback {
	/**
	 * Called when the http client has finished a request.
	 * @param entity The response body, or null if the request failed.
	 * @param params The object passed in when the request was started; it is
	 * handed back unchanged.
	 */
	void onResponse(byte[] entity, Object params);
	
}
