package com.calrotec.makeup.share;

/**
 * Callback notified when a login attempt completes.
 */
public interface LoginFinishListener {
    /**
     * The Weibo listeners pass 0 for success and -1 for failure.
     */
    void onLoginFinish(int result);
}
