/*
 * Checks that, while FaceDetector reports not ready, an asynchronous detection still answers its
 * listener with FACE_NO and a resource without landmarks. The latch lets the test thread wait for
 * whichever callback the manager uses, and the manager is released at the end.
 */
package com.calrotec.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.calrotec.makeup.data.MakeupResource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class FaceDetectManagerTest {

    // The cascade is a hidden asset, so the detector never gets ready: the listener hears FACE_NO
    // with no face data, and nothing is stored.
    @Test
    public void detectionWithoutCascadeReportsNoFace() throws Exception {
        // Both onDetected and onCancelled count the latch down, but onTimeout does not, so a
        // timeout makes the await below return false and the test fail.
        final CountDownLatch done = new CountDownLatch(1);
        // An array holds the answers because the anonymous listener can only capture effectively
        // final locals.
        final Object[] heard = new Object[2];
        FaceDetectManager manager = FaceDetectManager.getInstance(RuntimeEnvironment.getApplication());
        // Precondition: the no-face path is only reached while the detector is not ready.
        assertFalse(FaceDetector.isReady());
        manager.detectAsync("key", Bitmap.createBitmap(450, 600, Bitmap.Config.ARGB_8888), new FaceDetectListener() {
            public void onDetected(FaceDetectManager.Result result, MakeupResource resource, int ms) {
                heard[0] = result;
                heard[1] = resource;
                done.countDown();
            }
            public void onTimeout() {
            }
            public void onCancelled(FaceDetectManager.Result result, int ms) {
                // A string marker, so a cancellation fails the FACE_NO assertion instead of
                // passing silently.
                heard[0] = "cancelled";
                done.countDown();
            }
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals(FaceDetectManager.Result.FACE_NO, heard[0]);
        assertFalse(((MakeupResource) heard[1]).hasLandmarks());
        manager.release(RuntimeEnvironment.getApplication());
    }
}
