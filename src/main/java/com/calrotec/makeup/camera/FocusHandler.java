/*
 * Handles focus messages on the given looper's thread, changing the FocusManager's fields
 * directly. RESET_TOUCH_FOCUS, queued after autofocus ends, clears focus areas, cancels any
 * autofocus still running, returns to INIT, redraws the focus UI and resumes face detection.
 * CAPTURE_SHUTTER_DOWN, sent by the capture thread, reports the shutter press, returns to INIT and
 * clears the shutter flag.
 */
package com.calrotec.makeup.camera;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.calrotec.lib.Logger;
import com.calrotec.makeup.camera.settings.DeviceQuirks;

@SuppressWarnings("all")
final class FocusHandler extends Handler {
    final FocusManager focusManager;

    public FocusHandler(FocusManager focusManager, Looper looper) {
        super(looper);
        this.focusManager = focusManager;
    }

    @Override public final void handleMessage(Message msg) {
        switch (msg.what) {
            case FocusManager.RESET_TOUCH_FOCUS:
                Logger.warn("CAM_FocusManager", "RESET_TOUCH_FOCUS--open");
                Logger.info("CAM_FocusManager", "Cancel autofocus with updating ui.");

                focusManager.clearFocusAreas();

                // Only an autofocus still in flight needs cancelling, because onAutoFocus has
                // already moved the state to success or fail otherwise.
                if (focusManager.state == FocusManager.FOCUSING) {
                    focusManager.callback.cancelAutoFocus();
                }
                if (focusManager.faceView != null) {
                    focusManager.faceView.resume();
                }
                focusManager.state = FocusManager.INIT;
                focusManager.updateFocusUI("cancelAutoFocus");
                focusManager.removeFocusMessages("cancelAutoFocus");
                if (DeviceQuirks.isDeviceAllowed()) {
                    focusManager.callback.startFaceDetection();
                }
                if (focusManager.faceView != null && !focusManager.faceView.isPaused()) {
                    // Resume face detection.
                    focusManager.faceView.resume();
                }
                break;

            case FocusManager.CAPTURE_SHUTTER_DOWN:
                Logger.debug("CAM_FocusManager", "CAPTURE_SHUTTER_DOWN");
                focusManager.clearFocusAreas();
                // The Boolean payload decides whether queued resets are dropped and autofocus
                // cancelled; ShutterDownCaptureRunnable sends false, so that path skips both.
                if ((Boolean) msg.obj) {
                    focusManager.removeFocusMessages("shutterDownCapture");
                    focusManager.callback.cancelAutoFocus();
                }

                focusManager.callback.onShutterPressed();

                focusManager.state = FocusManager.INIT;
                focusManager.shutterDown = false;
                focusManager.captureRunnable.cancel();
                break;
        }
    }
}
