package com.calrotec.makeup.camera;

import com.calrotec.lib.Logger;

/**
 * <p>
 * Concrete implementation of CaptureRunnable.
 * In this case the user clicks on the shutter while focusing.
 */
@SuppressWarnings("all")
final class ShutterDownCaptureRunnable extends CaptureRunnable {
    final FocusManager focusManager2;

    ShutterDownCaptureRunnable(FocusManager focusManager) {
        super(focusManager);
        focusManager2 = focusManager;
    }

    @Override public final void restart() {
        // Thread.start works once per instance, so a fresh runnable replaces the field and is
        // started.
        focusManager2.captureRunnable = new ShutterDownCaptureRunnable(focusManager2);
        focusManager2.captureRunnable.start();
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
            focusManager2.state = FocusManager.FOCUSING_SNAP_ON_FINISH;
            focusManager2.handler.obtainMessage(FocusManager.CAPTURE_SHUTTER_DOWN, false).sendToTarget();
        }
    }
}
