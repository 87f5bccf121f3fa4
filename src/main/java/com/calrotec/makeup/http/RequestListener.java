/*
 * Receives the parsed response from BaseRequest, once per send.
 */
package com.calrotec.makeup.http;

public interface RequestListener {
	public abstract void onResult(BaseResponse response);
}
