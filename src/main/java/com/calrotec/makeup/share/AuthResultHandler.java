package com.calrotec.makeup.share;

import android.content.Intent;

/**
 * Callback for handling authentication results and URL callbacks.
 */
public interface AuthResultHandler {
    /**
     * Returns whether the intent carries a successful login; getAuthUrl supplies the URL to open.
     */
    boolean handleResult(Intent intent);
    String getAuthUrl();
}
