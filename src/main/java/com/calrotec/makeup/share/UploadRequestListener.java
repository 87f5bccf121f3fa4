/*
 * Reports the result of a Weibo upload request to the provider's statusCallback: a completed
 * request gives status 0 and a WeiboException gives -1, both with detail 0. When no callback is
 * set, the outcome is dropped.
 */
package com.calrotec.makeup.share;

import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

/**
 * Request listener for tracking upload completion status.
 */
final class UploadRequestListener implements RequestListener {
    final WeiboShareProvider provider;

    UploadRequestListener(WeiboShareProvider provider) {
        this.provider = provider;
    }

    @Override
    public final void onComplete(String response) {
        if (this.provider.statusCallback != null) {
            this.provider.statusCallback.onShareStatus(0, 0);
        }
    }

    @Override
    public final void onWeiboException(WeiboException e) {
        if (this.provider.statusCallback != null) {
            this.provider.statusCallback.onShareStatus(-1, 0);
        }
    }
}
