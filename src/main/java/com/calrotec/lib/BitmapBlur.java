/*
 * Copies a region of a source bitmap into a smaller ARGB_8888 bitmap reduced by scaleFactor, blurs
 * that copy through BlurUtils and returns it, or null when the source is missing or recycled.
 */
package com.calrotec.lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Android一键模糊Bitmap
 */
public final class BitmapBlur {

    public static Bitmap blurBitmap(Context context, Bitmap sourceBitmap, int canvasWidth, int canvasHeight, int blurLeft, int blurTop, float scaleFactor, int radius) {
        Bitmap overlay = null;

        try {
            if (sourceBitmap == null || sourceBitmap.isRecycled()) {
                return overlay;
            }
            if (scaleFactor <= 0) {
                scaleFactor = 4.0f;
            }
            if (radius <= 0) {
                radius = 2;
            }

            // For example, canvasWidth 1080 with scaleFactor 4 gives a width of 270, so the blur
            // runs on the smaller image.
            int w = (int) (canvasWidth / scaleFactor);
            int h = (int) (canvasHeight / scaleFactor);
            overlay = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(overlay);
            // The translate comes before the scale, so the offsets are divided too: blurLeft 40
            // becomes -10, which puts the region's corner at the origin.
            canvas.translate(-blurLeft / scaleFactor, -blurTop / scaleFactor);
            canvas.scale(1 / scaleFactor, 1 / scaleFactor);
            Paint paint = new Paint();
            paint.setFlags(Paint.FILTER_BITMAP_FLAG);
            canvas.drawBitmap(sourceBitmap, 0, 0, paint);

            overlay = BlurUtils.blurBitmap(context, overlay, radius);
            if (BuildConfig.detachCanvasBitmap) {
                canvas.setBitmap(null);
            }
        } catch (OutOfMemoryError e) {
            // Returns whatever overlay holds when memory runs out: null if allocation failed,
            // otherwise the scaled copy before the blur.
            e.printStackTrace();
        }
        return overlay;
    }
}
