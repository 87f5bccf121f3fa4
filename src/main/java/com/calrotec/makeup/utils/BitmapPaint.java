package com.calrotec.makeup.utils;

import android.graphics.Paint;

/**
 * Paint for drawing bitmaps: filtered when scaled, dithered, anti-aliased.
 */
public class BitmapPaint extends Paint {
	public BitmapPaint() {
		// Filtering smooths scaled bitmaps, and dithering softens banding.
		super(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
	}
}
