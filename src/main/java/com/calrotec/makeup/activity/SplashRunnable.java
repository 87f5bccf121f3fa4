package com.calrotec.makeup.activity;

/**
 * Closes the splash once the navigation screen has been started.
 */
final class SplashRunnable implements Runnable {

    final SplashActivity activity;

    SplashRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Removing the splash from the back stack means back does not return to it.
        activity.finish();
    }
}
