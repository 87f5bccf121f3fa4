package com.calrotec.lib;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * A main-thread Handler that holds its owner weakly: messages reach dispatchMessage(Object,
 * Message) only while the owner is still alive.
 */
public abstract class WeakHandler extends Handler {

	private final WeakReference<Object> ref;

	public WeakHandler(Object referent) {
		// Always the main looper, whichever thread creates the handler.
		super(Looper.getMainLooper());
		// Held weakly, so pending messages do not keep the owner alive.
		ref = new WeakReference<Object>(referent);
	}

	@Override
	public void handleMessage(Message msg) {
		Object referent = ref.get();
		// Messages that arrive after the owner is collected are dropped without notice.
		if (referent != null) {
			dispatchMessage(referent, msg);
		}
	}

	/**
	 * Runs on the main thread with the live owner.
	 */
	protected abstract void dispatchMessage(Object referent, Message msg);
}
