package com.calrotec.makeup.utils;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;

import com.calrotec.lib.BitmapBlur;
import com.calrotec.lib.ImageFile;
import com.calrotec.lib.StoragePaths;

import java.io.IOException;

/**
 * Bitmap helpers of the editor and the share screens: blurred backgrounds, the marked copy of a
 * saved image, and paths and rotations of image Uris.
 */
public final class PhotoUtils {

	/** The blurred backdrop behind the photo in the editor; the source is left as it is. */
	public static Bitmap scaleForBackground(Context context, Bitmap source) {
		// Gives the same result as createPosterBackground.
		return createPosterBackground(context, source);
	}

	/**
	 * The source scaled down 8 times and blurred with radius 4; the source is left as it is.
	 */
	public static Bitmap createPosterBackground(Context context, Bitmap source) {
		// The whole source is blurred: full width and height, starting from offset 0, 0.
		return BitmapBlur.blurBitmap(context, source, source.getWidth(), source.getHeight(), 0, 0, 8f, 4);
	}

	/** Marks each x,y pair of points with a white dot on a mutable bitmap. */
	public static void applyAuxPoints(Bitmap bitmap, int[] points) {
		// An immutable bitmap can't back a Canvas, so nothing is drawn on it.
		if (bitmap == null || !bitmap.isMutable() || points == null) {
			return;
		}
		Canvas canvas = new Canvas(bitmap);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.WHITE);
		// A trailing odd value has no y and is skipped. Each dot has a radius of 2 pixels.
		for (int i = 0; i + 1 < points.length; i += 2) {
			canvas.drawCircle(points[i], points[i + 1], 2f, paint);
		}
	}

	/** Asks the media scanner to add the file to the gallery. */
	public static void notifyMediaScanner(Context context, Uri uri) {
		context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
	}

	/**
	 * A copy of the saved image, at most 1280 pixels on its long side, with the drawables given
	 * (0 = none) drawn side by side in its bottom right corner, each an eighth of its width. It is
	 * written to the share folder; null when the image can't be read or written.
	 */
	public static Uri resizeToUri(Context context, Uri source, int iconResId, int logoResId, int badgeResId) {
		Bitmap image = loadBitmap(context, getRealPathFromUri(context, source));
		if (image == null) {
			return null;
		}
		// The image is only ever shrunk. A 4000x3000 image gives a scale of 0.32 and becomes
		// 1280x960; an 800x600 image keeps its size.
		float scale = Math.min(1f, 1280f / Math.max(image.getWidth(), image.getHeight()));
		int width = Math.round(image.getWidth() * scale);
		int height = Math.round(image.getHeight() * scale);
		Bitmap marked = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(marked);
		Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
		canvas.drawBitmap(image, null, new Rect(0, 0, width, height), paint);
		// The full-size image is freed as soon as it is drawn, before any mark is decoded.
		BitmapUtils.recycleBitmap(image);
		// Each mark is an eighth of the width, and at least 1 pixel. At 1280 wide a mark is 160
		// pixels, with 40-pixel gaps.
		int side = Math.max(1, width / 8);
		int right = width - side / 4;
		// Marks are drawn right to left, so the badge sits in the corner and the icon furthest
		// left. A missing drawable leaves no gap.
		for (int resId : new int[] {badgeResId, logoResId, iconResId}) {
			Bitmap mark = resId == 0 ? null : BitmapFactory.decodeResource(context.getResources(), resId);
			if (mark != null) {
				canvas.drawBitmap(mark, null, new Rect(right - side, height - side - side / 4, right, height - side / 4), paint);
				// The next slot starts one mark plus a quarter-mark gap further left.
				right -= side + side / 4;
				mark.recycle();
			}
		}
		try {
			return ImageFile.saveBitmap(context, marked, StoragePaths.createShareImagePath());
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			// The marked bitmap is freed whether or not the save worked.
			marked.recycle();
		}
	}

	/**
	 * The file path of a file Uri or of a media store Uri (its data column); null when there is
	 * none.
	 */
	public static String getRealPathFromUri(Context context, Uri uri) {
		// A Uri without a scheme is taken as a plain path.
		if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		String path = null;
		Cursor cursor = null;
		try {
			cursor = context.getContentResolver().query(uri, new String[] {MediaStore.Images.Media.DATA}, null, null, null);
			if (cursor != null && cursor.moveToFirst()) {
				// Column 0 is the only column asked for.
				path = cursor.getString(0);
			}
		} catch (Exception e) {
			// A failed query gives null rather than an exception.
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return path;
	}

	/**
	 * Degrees to turn the image upright: the media store's orientation, else the file's EXIF.
	 */
	public static int readRotation(Context context, Uri uri) {
		Cursor cursor = null;
		try {
			cursor = context.getContentResolver().query(uri, new String[] {MediaStore.Images.Media.ORIENTATION}, null, null, null);
			// A 0 from the media store means no orientation is known, so the EXIF is tried next.
			if (cursor != null && cursor.moveToFirst() && cursor.getInt(0) != 0) {
				return cursor.getInt(0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		String path = getRealPathFromUri(context, uri);
		if (path == null) {
			return 0;
		}
		try {
			// Only the three plain rotations are mapped. Mirrored and unknown tags give 0.
			switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				return 90;
			case ExifInterface.ORIENTATION_ROTATE_180:
				return 180;
			case ExifInterface.ORIENTATION_ROTATE_270:
				return 270;
			default:
				return 0;
			}
		} catch (IOException e) {
			e.printStackTrace();
			return 0;
		}
	}

	/** The image file decoded, or null. */
	public static Bitmap loadBitmap(Context context, String path) {
		if (path == null) {
			return null;
		}
		try {
			return BitmapFactory.decodeFile(path);
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
			return null;
		}
	}
}
