/*
 * Base for one-shot capture threads tied to a FocusManager, with subclasses supplying run() and
 * restart(); a cancelled flag tells a running thread whether its capture is still wanted.
 */
package com.calrotec.makeup.camera;

import com.calrotec.lib.Logger;

/**
 * <p>
 * Take a picture Runnable
 */
@SuppressWarnings("all")
abstract class CaptureRunnable extends Thread {
    final FocusManager focusManager;

    /**
     * Starts true, so an unstarted instance reads as cancelled until start() clears it.
     */
    private boolean cancelled = true;

    CaptureRunnable(FocusManager focusManager) {
        this.focusManager = focusManager;
    }

    public final boolean isCancelled() {
        return cancelled;
    }

    public final void cancel() {
        cancelled = true;
        Logger.debug("CAM_FocusManager", "CaptureRunnable--cancel");
    }

    public abstract void restart();

    @Override public synchronized void start() {
        cancelled = false;
        super.start();
    }

}
