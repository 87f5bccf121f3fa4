/*
 * Runs one ImageCache maintenance step on an AsyncTask worker thread, chosen by the Integer in the
 * first parameter: 0 clears the cache, 1 initialises the disk cache and 4 closes it. Any other
 * value does nothing, and the task always returns null.
 */
package com.calrotec.makeup.image.cache;

import android.os.AsyncTask;

public final class CacheOperationTask extends AsyncTask {
    final ImageCache target;

    protected CacheOperationTask(ImageCache cache) {
        target = cache;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        switch (((Integer) params[0]).intValue()) {
            case 0:
                target.clearCacheInternal();
                break;
            case 1:
                target.initDiskCacheInternal();
                break;
            case 4:
                target.closeCacheInternal();
        }
        return null;
    }
}
