/*
 * Smooths and brightens skin in an int pixel array by running three SkinProcessor passes in order,
 * using colour curves loaded from an asset file.
 */
package com.calrotec.makeup.effect;

import android.content.Context;

import com.calrotec.lib.ColorCurves;
import com.calrotec.lib.SkinProcessor;

public class SmoothSkinEffect extends MakeupEffect {
    @Override // com.calrotec.makeup.effect.MakeupEffect
    public final void applyEffect(Context context, int[] sourcePixels, Object... args) {
        // args[0] and args[1] must be the image width and height as Integers.
        int imageWidth = ((Integer) args[0]).intValue();
        int imageHeight = ((Integer) args[1]).intValue();
        ColorCurves curves = new ColorCurves(context, "curves/skin_smooth.dat");
        try {
            SkinProcessor.buffingTemplate(context, sourcePixels, imageWidth, imageHeight, 10, 1);
            SkinProcessor.faceBuffingWeight(context, sourcePixels, imageWidth, imageHeight, curves.getCurveRed(), curves.getCurveGreen(), curves.getCurveBlue(), 90);
            SkinProcessor.brightEffect(context, sourcePixels, imageWidth, imageHeight, 56);
        } catch (OutOfMemoryError t) {
            t.printStackTrace();
        } finally {
            curves.release();
            SkinProcessor.releaseSource();
        }
    }
}
