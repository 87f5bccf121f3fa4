package com.calrotec.makeup.effect;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;

import com.calrotec.lib.LipStickM;
import com.calrotec.makeup.data.FaceLandmarks;
import com.calrotec.makeup.data.MakeupLayerManager;
import com.calrotec.makeup.data.MakeupLayerManager.LayerType;
import com.calrotec.makeup.data.MakeupMaterial;
import com.calrotec.makeup.utils.FaceDataTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MakeupEffectTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Variance of the red channel as E[r²] − E[r]². r * r stays within int because r ≤ 255.
     */
    private static double redVariance(int[] px) {
        double sum = 0, squares = 0;
        for (int p : px) {
            int r = (p >> 16) & 0xFF;
            sum += r;
            squares += r * r;
        }
        return squares / px.length - (sum / px.length) * (sum / px.length);
    }

    // BeautifyTask's smoothing: noisy skin comes out smoother and brighter, alpha kept.
    @Test
    public void smoothSkinSmoothsAndBrightensSkin() {
        int[] px = new int[64 * 64];
        // A fixed seed keeps the noise, and so the thresholds below, reproducible.
        Random random = new Random(1);
        for (int i = 0; i < px.length; i++) {
            // n is in −15..15, so red spans 185..215 around a mean of 200, and green and blue move
            // with it.
            int n = random.nextInt(31) - 15;
            px[i] = 0xFF000000 | (200 + n) << 16 | (150 + n) << 8 | (130 + n);
        }
        int[] before = px.clone();
        MakeupEffectFactory.create(context, MakeupEffectFactory.EffectType.SMOOTHSKIN).applyEffect(context, px, 64, 64);
        // Smoothing must cut the red variance to less than a quarter of the noisy input's.
        assertTrue(redVariance(px) < redVariance(before) / 4);
        // Brightening lifts red above the input mean of 200.
        assertTrue(((px[0] >> 16) & 0xFF) > 200);
        assertEquals(0xFF, px[100] >>> 24);
    }

    // The lip masks are hidden assets: the effect returns with the pixels untouched, also for a
    // material without mask paths (it falls back to the default material).
    @Test
    public void lipstickWithoutMasksLeavesPixels() {
        FaceLandmarks face = new FaceLandmarks();
        face.init(context, false);
        face.setLandmarks(FaceDataTest.mouthPoints(), null);
        int[] px = new int[100 * 100];
        Arrays.fill(px, 0xFF808080);
        LipstickEffect effect = (LipstickEffect) MakeupEffectFactory.create(context, MakeupEffectFactory.EffectType.LIPSTICK);
        effect.applyEffect(context, px, face, 100, 100, true);
        MakeupMaterial bare = new MakeupMaterial();
        // Empty rather than null mask paths, so the default material fallback is exercised.
        bare.maskPaths = new String[0];
        MakeupLayerManager.setMaterial(LayerType.LIPSTICK, bare);
        effect.applyEffect(context, px, face, 100, 100, true);
        // Reset so later tests do not inherit the bare material.
        MakeupLayerManager.resetMaterial(LayerType.LIPSTICK);
        int[] grey = new int[px.length];
        Arrays.fill(grey, 0xFF808080);
        assertArrayEquals(grey, px);
    }

    // A painted lip layer is laid again over fresh pixels at the strength the slider sets.
    @Test
    public void lipAlphaFollowsOpacity() {
        int[] mask = new int[8 * 4];
        Arrays.fill(mask, 0xFFFFFFFF);
        int[] none = new int[8 * 4];
        int[] gloss = {0xFF000000};
        int[] px = new int[100 * 100];
        Arrays.fill(px, 0xFFFFFFFF);
        // The mask covers all 8 × 4 cells, the colour is pure red and the strength is 100.
        LipStickM.lipStickPlain(context, px, 100, 100, FaceDataTest.mouthPoints(), mask, none, 8, 4, gloss, gloss, 1, 1, 0xFFFF0000, 100);
        // a white image lit fully gives the pure colour around the mouth centre (40, 50) only
        assertEquals(0xFFFF0000, px[50 * 100 + 40]);
        // (50, 50) lies outside the painted lip area and stays white.
        assertEquals(0xFFFFFFFF, px[50 * 100 + 50]);

        int[][] results = new int[3][];
        int[] opacities = {100, 50, 0};
        for (int i = 0; i < 3; i++) {
            results[i] = new int[100 * 100];
            Arrays.fill(results[i], 0xFFFFFFFF);
            MakeupLayerManager.setOpacity(LayerType.LIPSTICK, opacities[i]);
            // Relays the painted lip layer over fresh white pixels at the current slider opacity.
            LipstickEffect.adjustLipAlpha(results[i], 100, 100);
        }
        // Puts back the default opacity of 72 for later tests.
        MakeupLayerManager.setOpacity(LayerType.LIPSTICK, 72);
        assertArrayEquals(px, results[0]);
        // At 50 %, white blends halfway to red: green and blue go 255 → about 128 = 0x80, and red
        // stays 0xFF.
        assertEquals(0xFFFF8080, results[1][50 * 100 + 40]);
        // At 0 the layer has no effect and the pixel stays white.
        assertEquals(0xFFFFFFFF, results[2][50 * 100 + 40]);
    }

    // Layer sizes: width rounded up to a multiple of 4, -1 keeps a side; a locked ratio centres
    // the scaled image on a black padded canvas; a missing asset gives null.
    @Test
    public void layerScalingAndPadding() {
        String lut = "lipstick/test_0_0/upper_lip_lut.png";   // 8 x 8, grey 0x303030
        Bitmap same = Layer.loadLayerBitmap(context, lut, false, -1, -1, false, -1, -1);
        assertEquals(8, same.getWidth());
        Bitmap scaled = Layer.loadLayerBitmap(context, lut, false, 10, 6, false, -1, -1);
        // A requested width of 10 rounds up to 12, the next multiple of 4; the height of 6 is
        // kept.
        assertEquals(12, scaled.getWidth());
        assertEquals(6, scaled.getHeight());
        // A 4 × 4 image centred on 16 × 12 is offset by (16 − 4) / 2 = 6 and (12 − 4) / 2 = 4.
        Bitmap padded = Layer.loadLayerBitmap(context, lut, false, 4, 4, true, 16, 12);
        assertEquals(16, padded.getWidth());
        assertEquals(12, padded.getHeight());
        assertEquals(0xFF000000, padded.getPixel(0, 0));
        assertEquals(0xFF303030, padded.getPixel(7, 5));   // the image sits at 6..9, 4..7
        assertEquals(0xFF000000, padded.getPixel(10, 5));
        assertNull(Layer.loadLayerBitmap(context, "lipstick/none.png", false, -1, -1, false, -1, -1));
    }
}
