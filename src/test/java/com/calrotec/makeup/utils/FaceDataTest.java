package com.calrotec.makeup.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Rect;

import com.calrotec.makeup.data.FaceLandmarks;
import com.calrotec.makeup.data.MakeupResource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class FaceDataTest {

    /** 83 points around a mouth: corners at x 20 and 60 (y 50), lip edges 40..60. */
    public static int[] mouthPoints() {
        // 83 points, each as x then y, gives 166 ints.
        int[] p = new int[166];
        for (int i = 0; i < 83; i++) {
            // Every other point sits at (40, 20), so it does not widen the mouth box or the lips.
            p[2 * i] = 40;
            p[2 * i + 1] = 20;
        }
        // Each entry is {point index, x, y}. The upper lip spans y 40..48 and the lower lip y
        // 52..60, 8 each at 100×100.
        int[][] mouth = {{76, 20, 50}, {54, 60, 50}, {4, 32, 42}, {36, 40, 40}, {19, 48, 42}, {67, 32, 58},
                {81, 40, 60}, {29, 48, 58}, {11, 32, 48}, {46, 40, 48}, {21, 48, 48}, {72, 32, 52}, {64, 40, 52}, {26, 48, 52}};
        for (int[] m : mouth) {
            p[2 * m[0]] = m[1];
            p[2 * m[0] + 1] = m[2];
        }
        return p;
    }

    // Detection stores under CacheFileNames.forImagePath; the editor finds the record by the
    // image's path, and its landmarks give FaceLandmarks the mouth the lipstick is sized by.
    @Test
    public void storedFaceIsFoundByImagePathAndGivesTheMouth() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File image = new File(context.getCacheDir(), "photo.jpg");
        FileOutputStream out = new FileOutputStream(image);
        out.write(new byte[] {1, 2, 3, 4});
        out.close();
        FaceDatabase db = FaceDatabase.getInstance(context);
        // With nothing stored yet, the record comes back without landmarks rather than as null.
        assertFalse(db.loadFaceData(image.getPath()).hasLandmarks());
        String json = FacePointUtils.formatFacePoints(mouthPoints(), 100, 100);
        // The record is saved under the CacheFileNames key but loaded below by the plain path.
        db.saveFaceData(CacheFileNames.forImagePath(image.getPath()), json, "[0.1, 0.2, 0.7, 0.9]", 2f);

        MakeupResource found = db.loadFaceData(image.getPath());
        assertTrue(found.hasLandmarks());
        assertEquals(2f, found.getScale(), 0f);
        // the image is shown at 200 x 200: percent points and fractions scale with it
        int[] points = FacePointUtils.parseFacePoints(found.getLandmarks(), 200, 200);
        // The fractions scale with the size, and right/bottom become width/height: left
        // 0.1×200=20, width (0.7−0.1)×200=120.
        assertArrayEquals(new int[] {20, 40, 120, 140}, FacePointUtils.parseFaceRect(found.getFaceRect(), 200, 200));

        FaceLandmarks face = new FaceLandmarks();
        face.init(context, false);
        face.setLandmarks(points, null);
        // The corners at x 20 and 60 are 40 apart at 100 wide, which is 80 at 200.
        assertEquals(80, face.getFaceWidth());
        assertEquals(new Rect(40, 84, 120, 120), face.getFaceRect());
        assertEquals(24, face.getUpperLipHeight());   // the upper lip is 16 px high, times 1.5
        assertEquals(16, face.getLowerLipHeight());   // the lower lip
        assertArrayEquals(new float[] {80f, 96f}, face.getCenterPoint(), 0f);
    }

    @Test
    public void facePointParsingRules() {
        int[] points = mouthPoints();
        String json = FacePointUtils.formatFacePoints(points, 100, 100);
        assertArrayEquals(points, FacePointUtils.parseFacePoints(json, 100, 100));
        // every one of the 83 names is needed; bad JSON gives null too
        assertNull(FacePointUtils.parseFacePoints(json.replace("mouth_left_corner", "x"), 100, 100));
        assertNull(FacePointUtils.parseFacePoints("not json", 100, 100));
        // the rectangle's right/bottom become width/height, in either order
        assertArrayEquals(new int[] {70, 90, 40, 60}, FacePointUtils.parseFaceRect("[0.7,0.9, 0.3, 0.3]", 100, 100));
        assertNull(FacePointUtils.parseFaceRect("null", 100, 100));
        assertNull(FacePointUtils.parseFaceRect("", 100, 100));
    }
}
