/*
 * Response that decodes the body as UTF-8 JSON and copies err_no and err_msg into errorCode and
 * errorMessage. It calls the subclass's parseData only when errorCode is 0. A body that is not a
 * JSON object sets -101. A null body keeps -1 from BaseResponse, and an empty one keeps 88.
 */
package com.calrotec.makeup.http;

import com.calrotec.lib.Logger;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonResponse extends BaseResponse {
	private String body = "";

	public JsonResponse(byte[] response, Object data) {
		super(response, data);
		
		if ((null != response) && (response.length != 0))
			try {
				this.body = new String(response, "UTF-8");
				Logger.info("HttpJSONResponse", "response:" + this.body);

				JSONObject rootObj = new JSONObject(this.body);
				// Without "err_no", errorCode keeps the value set by BaseResponse, which is 88 for a
				// non-null body, so parseData is skipped.
				if (rootObj.has("err_no")) {
					this.errorCode = rootObj.getInt("err_no");
					// If err_msg is missing, getString throws, so errorCode ends as -101 even
					// though err_no was read.
					this.errorMessage = rootObj.getString("err_msg");
				}
				if (this.errorCode == 0) {
					// A JSONException thrown by parseData also ends with errorCode -101.
					parseData(rootObj);
				}
			} catch (JSONException e) {
				Logger.error("HttpJSONResponse",
						"HttpJSONResponse: Http result is not an instance of JSONObject.");
				e.printStackTrace();
				this.errorCode = -101;
			} catch (UnsupportedEncodingException e) {
				Logger.error("HttpJSONResponse",
						"HttpJSONResponse: 'UTF-8' is unsupported.");
				e.printStackTrace();
			}
		else
			Logger.error("HttpJSONResponse",
					"HttpJSONResponse: No result was returned.");
	}

	protected abstract void parseData(JSONObject json) throws JSONException;

	@Override
	public String toString() {
		return new String(this.body);
	}
}
