/*
 * Blurs a bitmap's pixels in place and returns that same bitmap. A radius of 0 or less returns
 * null instead. An OutOfMemoryError is printed and swallowed, and the bitmap comes back without
 * being written to.
 */
package com.calrotec.lib;

import android.content.Context;
import android.graphics.Bitmap;

public final class BlurUtils {
	public static Bitmap blurBitmap(Context context, Bitmap bitmap, int radius) {
		if (radius > 0) {
			try {
				int w = bitmap.getWidth();
				int h = bitmap.getHeight();

				int[] rgb = new int[w * h];
				// Reads all pixels as packed ARGB ints and writes them back after blurring, so the
				// bitmap must be mutable for setPixels.
				bitmap.getPixels(rgb, 0, w, 0, 0, w, h);
				ImageBlur.blurIntArray(context, rgb, w, h, radius);
				bitmap.setPixels(rgb, 0, w, 0, 0, w, h);
			} catch (OutOfMemoryError e) {
				e.printStackTrace();
			}
		} else {
			bitmap = null;
		}
		return bitmap;
	}
}
