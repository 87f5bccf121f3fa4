/*
 * Base result: a null body sets errorCode to -1; otherwise errorCode starts at 88 and data is
 * kept.
 */
package com.calrotec.makeup.http;

public abstract class BaseResponse {
	public final String status = "ok";
	protected String errorMessage;
	protected int errorCode = 88;
	protected Object data;

	public BaseResponse(byte[] response, Object data) {
		if (null == response) {
			this.errorCode = -1;
		} else {
			this.data = data;
		}
	}
}
