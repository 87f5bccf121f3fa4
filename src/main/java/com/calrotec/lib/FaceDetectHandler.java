/*
 * Runs on the given looper and turns message 1 into a timeout call on the FaceDetectThread in
 * msg.obj. Messages are ignored while FaceDetectManager.instance is null.
 */
package com.calrotec.lib;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class FaceDetectHandler extends Handler {

	FaceDetectHandler(Looper looper) {
		super(looper);
	}

	@Override
	public final void handleMessage(Message msg) {
		if (FaceDetectManager.instance == null) {
			return;
		}
		switch (msg.what) {
		case 1:	// face detect timeout
			if (msg.obj instanceof FaceDetectThread) {
				((FaceDetectThread) msg.obj).notifyTimeout();
			}
			break;
		default:
			break;
		}
	}

}
