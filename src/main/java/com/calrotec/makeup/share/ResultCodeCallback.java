package com.calrotec.makeup.share;

/**
 * Callback receiving a result code.
 */
public interface ResultCodeCallback {
    /**
     * Receives a single integer result code.
     */
    void onResult(int code);
}
