/*
 * Runs on the main looper to hand the thread's response bytes and token to its callback, then
 * clears that callback.
 */
package com.calrotec.makeup.http;

final class CallbackRunnable implements Runnable {
	final HttpRequestThread thread;
	private final byte[] data;
	
	CallbackRunnable(HttpRequestThread thread, byte[] data) {
		this.thread = thread;
		this.data = data;
	}
	
	@Override
	public final void run() {
		thread.callback.onResponse(this.data, thread.token);
		thread.callback = null;
	}
}
