/*
 * Background thread that runs one request through a fresh HttpExecutor and posts the result to the
 * main looper, where CallbackRunnable delivers it. Any exception is printed and yields null data
 * instead of propagating.
 */
package com.calrotec.makeup.http;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpUriRequest;

public final class HttpRequestThread extends Thread {
	ResponseCallback callback;
	Object token;
	protected HttpUriRequest request;
	protected HttpExecutor client;
	private Handler handler;

	public HttpRequestThread(ResponseCallback callback, Object token, HttpUriRequest request) {
		this.callback = callback;
		// The handler is bound to the main looper at construction, so delivery happens on the UI
		// thread.
		handler = new Handler(Looper.getMainLooper());
		this.request = request;
		this.token = token;
	}

	private byte[] execute() {
		byte[] ret = null;
		try {
			client = new HttpExecutor();
			ret = client.execute(request);
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	@Override
	public final void run() {
		super.run();
		byte[] data = execute();
		if (callback != null) {
			handler.post(new CallbackRunnable(this, data));
		}
		handler = null;
	}
}
