package com.calrotec.makeup.camera;

import com.calrotec.lib.Logger;

/**
 * <p>
 * Concrete implementation of CaptureRunnable.
 * In this case the user clicks on the shutter while focusing.
 */
@SuppressWarnings("all")
final class ShutterDownCaptureRunnable extends CaptureRunnable {
    ShutterDownCaptureRunnable(FocusManager focusManager) {
        super(focusManager);
    }

    @Override public final void restart() {
        // Thread.start works once per instance, so a fresh runnable replaces the field and is
        // started.
        focusManager.captureRunnable = new ShutterDownCaptureRunnable(focusManager);
        focusManager.captureRunnable.start();
    }

    /**
     * Runs on its own thread. The capture itself is posted to FocusHandler's looper with false, so
     * autofocus is not cancelled.
     */
    @Override public final void run() {
        Logger.error("CAM_FocusManager", "ShutterDownCaptureRunnable--run");
        if (!isCancelled()) {
            Logger.error("CAM_FocusManager", "ShutterDownCaptureRunnable--open");
            // Transition to the capture state.
            focusManager.state = FocusManager.FOCUSING_SNAP_ON_FINISH;
            focusManager.handler.obtainMessage(FocusManager.CAPTURE_SHUTTER_DOWN, false).sendToTarget();
        }
    }
}
