/*
 * Handler for a FaceView: message 1 ends its pending state switch, makes the pending faces current
 * and requests a redraw; other message codes are ignored.
 */
package com.calrotec.makeup.camera.ui;

import android.os.Handler;
import android.os.Message;

final class FaceViewHandler extends Handler {
	final FaceView faceView;
	FaceViewHandler(FaceView faceView) {
		this.faceView = faceView;
	}
	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			this.faceView.mStateSwitchPending = false;
			this.faceView.mFaces = this.faceView.mPendingFaces;
			this.faceView.invalidate();
			break;
		}
	}
}
