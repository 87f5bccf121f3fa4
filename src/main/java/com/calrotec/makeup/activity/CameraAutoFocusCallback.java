package com.calrotec.makeup.activity;

import android.hardware.Camera;

/**
 * {@link Camera.AutoFocusCallback} that hands the focus result
 * to the activity after the auto-focus is finished.
 * 
 */
final class CameraAutoFocusCallback implements Camera.AutoFocusCallback {
	final MakeupCameraActivity activity;

	CameraAutoFocusCallback(MakeupCameraActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onAutoFocus(boolean focused, Camera camera) {
		// The focus timeout is removed so it cannot also report a result.
		activity.messageHandler.removeCallbacks(activity.focusTimeoutTask);
		MakeupCameraActivity.onAutoFocusFinished(activity, focused);
	}
}
