/*
 * Checks PhotoUtils.scaleForBackground on a half-black, half-white bitmap: size, blur across the
 * edge, and that the source is left usable.
 */
package com.calrotec.makeup.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoUtilsTest {

    // The editor's (and posters') background: an eighth of the size, the hard edge blurred, the source
    // kept for the caller.
    @Test
    public void backgroundsAreSmallBlurredCopies() {
        Context context = RuntimeEnvironment.getApplication();
        // The left half (x 0..79) stays black and the right half (x 80..159) turns white, giving
        // one hard vertical edge.
        Bitmap source = Bitmap.createBitmap(160, 80, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.BLACK);
        for (int y = 0; y < 80; y++) {
            for (int x = 80; x < 160; x++) {
                source.setPixel(x, y, Color.WHITE);
            }
        }
        Bitmap bg = PhotoUtils.scaleForBackground(context, source);
        assertFalse(source.isRecycled());
        // 160 x 80 divided by 8 gives 20 x 10.
        assertEquals(20, bg.getWidth());
        assertEquals(10, bg.getHeight());
        // The outer columns keep pure black and pure white. Near the old edge at x 10, red must
        // fall strictly between 20 and 235, which shows the blur mixed both halves.
        assertEquals(0, Color.red(bg.getPixel(0, 5)));
        assertEquals(255, Color.red(bg.getPixel(19, 5)));
        int edge = Color.red(bg.getPixel(10, 5));
        assertTrue(edge > 20 && edge < 235);
    }
}
