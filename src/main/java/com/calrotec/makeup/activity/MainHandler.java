/*
 * Maps message codes to beautify activity calls: 0 shows the string resource in arg1, 1 runs
 * onImageLoaded, 2 refreshes the face task; other codes are ignored.
 */
package com.calrotec.makeup.activity;

import android.os.Message;

import com.calrotec.lib.WeakHandler;

/**
 * {@link WeakHandler} that dispatches UI messages to {@link MakeupBeautifyActivity}.
 * 
 */
final class MainHandler extends WeakHandler {

	public MainHandler(MakeupBeautifyActivity activity) {
		super(activity);
	}

	@Override
	protected final void dispatchMessage(Object activity, Message msg) {
		MakeupBeautifyActivity act = (MakeupBeautifyActivity) activity;
		switch (msg.what) {
		case 0:
			act.showMessage(msg.arg1);
			break;
		case 1:
			act.onImageLoaded();
			break;
		case 2:
			act.refreshFaceTask();
			break;
		default:
			break;
		}
	}
}
