/*
 * Runs CacheOperationTask on a disk-backed ImageCache in the app's cache directory and checks the
 * files that codes 1, 0 and 4 leave there. The order matters: clearing acts only on an opened
 * cache, so the final 0 after 4 must leave a new file in place.
 */
package com.calrotec.makeup.image.cache;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class CacheOperationTaskTest {

    private static void run(ImageCache cache, int op) throws Exception {
        // execute starts the task and get blocks until it has finished, so each operation is
        // complete before the next assertion runs.
        new CacheOperationTask(cache).execute(op).get();
    }

    // 1 opens the disk cache, 0 empties it, 4 closes it (a closed cache is not cleared).
    @Test
    public void operationsInitClearAndClose() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "images");
        ImageCache cache = new ImageCache(dir);
        run(cache, 1);
        assertTrue(new File(dir, "journal").exists());

        File stray = new File(dir, "stray.0");
        assertTrue(stray.createNewFile());
        run(cache, 0);
        assertFalse(stray.exists());
        assertTrue(new File(dir, "journal").exists());

        run(cache, 4);
        assertTrue(stray.createNewFile());
        run(cache, 0);
        assertTrue(stray.exists());
    }
}
