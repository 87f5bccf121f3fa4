package com.calrotec.makeup.image.cache;

import android.util.Log;

import com.jakewharton.disklrucache.DiskLruCache;

import java.io.File;
import java.io.IOException;

/**
 * Disk cache of images in one directory; CacheOperationTask runs its operations off the main thread.
 */
public class ImageCache {
    private static final String TAG = "ImageCache";
    private static final int APP_VERSION = 1;
    /**
     * A 10 MiB cap. DiskLruCache evicts least recently used entries beyond it.
     */
    private static final long DISK_CACHE_SIZE = 10 * 1024 * 1024;

    private final File diskCacheDir;
    /**
     * Open, clear and close all hold this lock, since they run on background threads.
     */
    private final Object diskCacheLock = new Object();
    private DiskLruCache diskLruCache;

    public ImageCache(File diskCacheDir) {
        this.diskCacheDir = diskCacheDir;
    }

    // Opens the disk cache, creating its directory, unless it is already open.
    void initDiskCacheInternal() {
        synchronized (diskCacheLock) {
            // A closed instance is reopened too, because DiskLruCache is unusable after close.
            if (diskLruCache == null || diskLruCache.isClosed()) {
                if (!diskCacheDir.exists()) {
                    diskCacheDir.mkdirs();
                }
                try {
                    // Each entry holds one value. Changing APP_VERSION makes DiskLruCache discard
                    // the existing entries.
                    diskLruCache = DiskLruCache.open(diskCacheDir, APP_VERSION, 1, DISK_CACHE_SIZE);
                } catch (IOException e) {
                    // The cache stays null on failure, and callers must cope with that.
                    diskLruCache = null;
                    Log.e(TAG, "initDiskCache - " + e);
                }
            }
        }
    }

    // Deletes every cached file and opens an empty cache in the same directory.
    void clearCacheInternal() {
        synchronized (diskCacheLock) {
            if (diskLruCache != null && !diskLruCache.isClosed()) {
                try {
                    // delete() closes the cache and removes its files. The init below recreates
                    // the directory.
                    diskLruCache.delete();
                } catch (IOException e) {
                    Log.e(TAG, "clearCache - " + e);
                }
                // Reset even if delete failed, so init opens a fresh instance.
                diskLruCache = null;
                // The lock is reentrant; this thread already holds it.
                initDiskCacheInternal();
            }
        }
    }

    // Closes the disk cache; its files stay for the next init.
    void closeCacheInternal() {
        synchronized (diskCacheLock) {
            if (diskLruCache != null) {
                try {
                    if (!diskLruCache.isClosed()) {
                        diskLruCache.close();
                    }
                } catch (IOException e) {
                    Log.e(TAG, "closeCache - " + e);
                }
                // Reset even after a failed close, so the next init opens a new instance.
                diskLruCache = null;
            }
        }
    }
}
