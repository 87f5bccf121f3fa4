/*
 * Wraps Android Bitmap creation, flipping, copying and pixel reads so that an OutOfMemoryError is
 * caught and reported as a null or unchanged result. flipBitmap and getPixels consume their input:
 * the source is recycled once the new bitmap or pixel array exists, so callers must stop using it.
 * copyBitmap leaves its source alone and picks the config through ImageFile.getConfigOrDefault.
 */
package com.calrotec.makeup.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.calrotec.lib.ImageFile;

/**
 * Bitmap工具类库
 */
public final class BitmapUtils {
	
	/**
	 * Creates a mutable bitmap of the specified width and height with the given configuration. 
	 * @param width
	 * @param height
	 * @param config
	 * @return Bitmap
	 */
	public static Bitmap createBitmap(int width, int height, Bitmap.Config config) {
		Bitmap dstBitmap = null;
		// Zero or negative sizes and a null config return null without trying to allocate.
		if (width > 0 && height > 0 && config != null) {
			try {
				dstBitmap = Bitmap.createBitmap(width, height, config);
			} catch (Exception e) {
				e.printStackTrace();
				recycleBitmap(null);
			} catch (OutOfMemoryError e) {
				e.printStackTrace();
				recycleBitmap(null);
			}
		}
		return dstBitmap;
	}

	/**
	 * Flip input bitmap horizontally.
	 * 
	 * @param srcBitmap
	 * @param flipHorizontally
	 * @return Bitmap
	 */
	public static Bitmap flipBitmap(Bitmap srcBitmap, boolean flipHorizontally) {
		if (flipHorizontally && srcBitmap != null) {
			Matrix flipMatrix = new Matrix();
			if (flipHorizontally) {
				flipMatrix.postScale(-1, 1);
				// Scaling x by -1 maps column x to -x, and translating by the width moves it to
				// width - x; with width 100, x=10 lands at 90, keeping the image in bounds.
				flipMatrix.postTranslate(srcBitmap.getWidth(), 0);
			}
			
			try {
				Bitmap dstBitmap = Bitmap.createBitmap(srcBitmap, 0, 0, srcBitmap.getWidth(), srcBitmap.getHeight(), flipMatrix, true);
				// createBitmap may hand back the source itself, which must not be recycled; only a
				// distinct result replaces it, and on OutOfMemoryError the source is returned as
				// it was.
				if (srcBitmap != dstBitmap) {
					srcBitmap.recycle();
					srcBitmap = dstBitmap;
				}
			} catch (OutOfMemoryError e) {
			}

		}
		return srcBitmap;
	}

	public static void recycleBitmap(Bitmap bitmap) {
		// Null and already recycled bitmaps are skipped, so calling this twice does nothing the
		// second time.
		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
		}
	}
	
	/**
	 * 安全地拷贝一个Bitmap
	 * @param srcBitmap
	 * @return 创建成功则返回新的Bitmap，失败则返回null
	 */
	public static Bitmap copyBitmap(Bitmap srcBitmap) {
		Bitmap dstBitmap = null;
		if (srcBitmap != null && !srcBitmap.isRecycled()) {
			try {
				dstBitmap = srcBitmap.copy(ImageFile.getConfigOrDefault(srcBitmap), true);
			} catch (OutOfMemoryError e) {
				e.printStackTrace();
				recycleBitmap(null);
			}
		}
		return dstBitmap;
	}
	
	/**
	 * 获取bitmap的像素
	 * <p/>
	 * 拿到像素色值后回收掉bitmap
	 * @param bitmap
	 * @return 创建成功则返回int格式的像素
	 */
	public static int[] getPixels(Bitmap bitmap) {
		if (bitmap == null || bitmap.isRecycled()) {
			throw new IllegalArgumentException("Can't read pixels because bitmap is null or has been recycled.");
		}
		
		int[] pixels = null;
		try {
			int width = bitmap.getWidth();
			int height = bitmap.getHeight();
			// One ARGB int per pixel: a 1000x800 bitmap needs 800000 ints, about 3.2 MB.
			pixels = new int[width * height];
			bitmap.getPixels(pixels, 0 /* offset */, width /* stride */,
					0, 0, width, height);
			// The bitmap is recycled only after a successful read; on OutOfMemoryError it stays
			// alive and null is returned.
			recycleBitmap(bitmap);
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
			pixels = null;
		}
		return pixels;
	}

}
