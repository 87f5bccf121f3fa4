package com.calrotec.makeup.share;

/**
 * Callback for share operation status updates.
 */
public interface ShareStatusCallback {
    /**
     * Status 0 is success; the meaning of the detail code depends on the status.
     */
    void onShareStatus(int status, int detail);

    default void onStatus(int status, int detail) {
        onShareStatus(status, detail);
    }
}
