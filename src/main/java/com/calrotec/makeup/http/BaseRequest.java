/*
 * Base class for HTTP GET calls. send collects app, version, language and device fields, encodes
 * them into a query string on the subclass's URL and starts an HttpRequestThread with this object
 * as its callback. The bytes come back through onResponse on the main thread. The subclass turns
 * them into a BaseResponse for the listener, and the listener field is then cleared. If the query
 * cannot be built, the listener gets an error response right away and no thread starts.
 */
package com.calrotec.makeup.http;

import android.text.TextUtils;

import com.calrotec.lib.DeviceInfo;
import com.calrotec.lib.Logger;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.http.NameValuePair;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.message.BasicNameValuePair;

public abstract class BaseRequest implements ResponseCallback {
	protected RequestListener listener;
	protected Object token;
	protected HttpRequestThread thread;
	protected HttpUriRequest request;

	protected abstract String getUrl();

	/**
	 * Appends each pair as name=value& using UTF-8 URL encoding, then deletes the last character.
	 * For example, (app, makeup_android) and (imei, null) give url?app=makeup_android&imei=null,
	 * and an empty list leaves the bare URL because the lone '?' is removed.
	 */
	private HttpUriRequest buildGetRequest(List<NameValuePair> params)
			throws UnsupportedEncodingException {
		StringBuilder uri = new StringBuilder(getUrl());
		uri.append("?");
		for (NameValuePair pair : params) {
			try {
				uri.append(URLEncoder.encode(pair.getName(), "UTF-8"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			uri.append("=");
			if (pair != null) {
				try {
					uri.append(URLEncoder.encode(pair.getValue(), "UTF-8"));
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				} catch (NullPointerException e) {
					// A null value becomes UnsupportedEncodingException, so send treats it as a
					// request that could not be built.
					throw new UnsupportedEncodingException();
				}
			}
			uri.append("&");
		}
		uri.deleteCharAt(uri.length() - 1);
		Logger.debug("HttpRequest", "fetchGet：" + uri.toString());
		return new HttpGet(uri.toString());
	}

	/**
	 * Empty or null values are sent as the literal text "null", so every added parameter always
	 * appears in the query.
	 */
	private static BasicNameValuePair createPair(String name, String value) {
		return new BasicNameValuePair(name, TextUtils.isEmpty(value) ? "null"
				: value);
	}

	private static void logParams(String url, List<NameValuePair> params) {
		Logger.info("HttpRequest", "url: " + url);
		StringBuilder s = new StringBuilder();
		for (NameValuePair param : params)
			s.append(new StringBuilder(String.valueOf(param.getName())).append(
					":").append(param.getValue()).append(", ").toString());
		Logger.info("HttpRequest", "params: " + s.toString());
	}

	public final void send(RequestListener listener) {
		this.listener = listener;
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(createPair("app", "makeup_android"));
		params.add(createPair("ver_code", String.valueOf(DeviceInfo.getVersionCode())));
		params.add(createPair("ver_name", DeviceInfo.getVersionName()));
		params.add(createPair("language", DeviceInfo.getAppName()));
		// written_language is added only when the default locale reports a non-empty language
		// code.
		String language = Locale.getDefault().getLanguage();
		if (!TextUtils.isEmpty(language))
			params.add(createPair("written_language", language));
		params.add(createPair("mac", DeviceInfo.getMacAddress()));
		params.add(createPair("imei", DeviceInfo.getDeviceId()));

		logParams(getUrl(), params);
		try {
			request = buildGetRequest(params);
		} catch (UnsupportedEncodingException e) {
			// This checks the parameter, which shadows the field; with a null listener the failure
			// is only printed.
			if (listener != null) {
				BaseResponse response = parseResponse(null, token);
				// errorCode is forced to -1 whatever parseResponse made of the null body.
				response.errorCode = -1;
				listener.onResult(response);
				this.listener = null;
			}
			e.printStackTrace();
			return;
		}
		// token travels through the thread and comes back unchanged as params in onResponse.
		thread = new HttpRequestThread(this, token, request);
		thread.start();
	}

	protected abstract BaseResponse parseResponse(byte[] entity, Object params);

	@Override
	public final void onResponse(byte[] data, Object params) {
		// The field is read once into a local and cleared after the call, so a repeated onResponse
		// delivers nothing.
		RequestListener listener = this.listener;
		if (listener != null) {
			BaseResponse response = parseResponse(data, params);

			// Every response reaches the listener once; errorCode is 0 only for a JSON answer that
			// succeeded, so the listener tells failures apart.
			listener.onResult(response);
			this.listener = null;
		}
	}
}
