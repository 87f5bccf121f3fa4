/*
 * Checks that Robolectric starts the app as IMakeupApplication and that getInstance and
 * fromContext return that same object. It then checks that calling onCreate again, followed by its
 * delayed main-looper message, replaces the image cache with a new one that stores bitmaps.
 */
package com.calrotec.makeup.activity;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import uk.co.senab.bitmapcache.BitmapLruCache;

@RunWith(RobolectricTestRunner.class)
public class ApplicationStartTest {

    @Test
    public void processStartsTheApplicationAndItsDelayedMessageBuildsTheImageCache() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof IMakeupApplication);
        IMakeupApplication app = IMakeupApplication.getInstance();
        assertSame(app, IMakeupApplication.fromContext(RuntimeEnvironment.getApplication()));

        // Cleared so this second onCreate call runs as a first start.
        IMakeupApplication.initialized = false;
        app.onCreate();
        BitmapLruCache before = app.getImageCache();
        // 300 ms of main-looper time lets the delayed message run and rebuild the cache.
        ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
        BitmapLruCache rebuilt = app.getImageCache();
        assertNotSame(before, rebuilt);

        // A 4x4 bitmap put and read back shows that the rebuilt memory cache keeps entries.
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        rebuilt.put("poster", bitmap);
        assertSame(bitmap, rebuilt.getFromMemoryCache("poster").getBitmap());
    }
}
