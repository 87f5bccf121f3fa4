/*
 * Base class for effects made by MakeupEffectFactory; loadBitmap forwards to
 * Layer.loadLayerBitmap.
 */
package com.calrotec.makeup.effect;

import android.content.Context;
import android.graphics.Bitmap;

public abstract class MakeupEffect {
    public static Bitmap loadBitmap(Context context, String path, boolean isEncrypt, int outImageWidth, int outImageHeight, boolean isRatioLocked, int padWidth, int padHeight) {
        return Layer.loadLayerBitmap(context, path, isEncrypt, outImageWidth, outImageHeight, isRatioLocked, padWidth, padHeight);
    }

    /**
     * Does nothing unless overridden; each subclass sets what args holds.
     */
    public void applyEffect(Context context, int[] sourcePixels, Object... args) {
    }
}
