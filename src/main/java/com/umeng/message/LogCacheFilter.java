/*
 * Narrows directory listings to files whose names begin with the log-cache prefix; null or empty
 * names are rejected.
 */
package com.umeng.message;

import android.text.TextUtils;

import java.io.File;
import java.io.FilenameFilter;

final class LogCacheFilter implements FilenameFilter {
    final MessageDatabase database;

    LogCacheFilter(MessageDatabase database) {
        this.database = database;
    }

    @Override
    public final boolean accept(File dir, String name) {
        return !TextUtils.isEmpty(name) && name.startsWith("umeng_message_log_cache_");
    }
}
