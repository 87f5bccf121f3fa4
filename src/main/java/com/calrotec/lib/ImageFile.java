/*
 * Loads images from URIs into bitmaps that fit given view bounds, and writes bitmaps to files with
 * optional MediaStore registration. Loading samples the image while decoding, rotates it by the
 * MediaStore or EXIF orientation, then fits it to the bounds and passes its width through
 * MakeupUtils.roundToMultiple with a face width. loadBitmapAsync queues BitmapLoadTask requests in
 * the static runningTasks set so queued loads start one after another, across instances. Saving
 * splits the path, checks free external storage, compresses the bitmap, then inserts a MediaStore
 * row or falls back to a media-scanner broadcast. Each instance keeps one load task, one save task
 * and the callbacks those tasks read and clear.
 */
package com.calrotec.lib;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.AsyncTask.Status;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.provider.MediaStore.Images.Media;

import com.calrotec.makeup.utils.BitmapUtils;
import com.calrotec.makeup.utils.PhotoUtils;
import com.calrotec.makeup.utils.MakeupUtils;
import com.calrotec.makeup.utils.OtherException;
import com.calrotec.makeup.utils.SDCardFullException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.util.HashSet;
import java.util.Set;

/** 画像加载工具类 */
public class ImageFile
{
	private static final String TAG = "ImageFile";

	private static final String PNG_FORMAT = ".png";
	private static final String JPEG_FORMAT = ".jpg";

	/**
	 * 5 MiB, that is 5,242,880 bytes; isStorageLow compares free space against this after holding
	 * back four blocks.
	 */
	private static final int SD_CARD_MIN_SPACE = 5 * 1024 * 1024;

	/** 后台执行的bitmap加载任务 */
	private BitmapLoadTask loadTask;

	/** 后台执行的bitmap保存任务 */
	private BitmapSaveTask saveTask;

	/** 加载完成后的回调 */
	BitmapLoadListener loadCallback;

	/** 保存完成后的回调 */
	BitmapSaveListener saveCallback;

	/**
	 * loadBitmap reads the orientation with getInt(3), so that column must stay at index 3.
	 */
	private static final String[] PROJECTION = new String[] { MediaStore.Images.Media._ID, /* 0 */
    MediaStore.Images.Media.DATE_TAKEN, /* 1 */
    MediaStore.Images.Media.DATE_ADDED, /* 2 */
    MediaStore.Images.ImageColumns.ORIENTATION, /* 3 */
    MediaStore.MediaColumns.DATA /* 4 */
    };

	/**
	 * Exactly three values, one for each ? placeholder in queryMediaCursor's content-URI
	 * selection.
	 */
	private static final String[] IMAGE_MIME_TYPES = { "image/jpeg", "image/png", "image/gif" };

	/**
	 * Sorts newest first: DATE_TAKEN in milliseconds when set and nonzero, otherwise
	 * DATE_MODIFIED, which is in seconds, times 1000; _ID descending breaks ties.
	 */
	private static String getImageSortOrder()
	{
		String aSortOrder = "case ifnull(" + MediaStore.Images.Media.DATE_TAKEN + ",0) when 0 then " + MediaStore.Images.Media.DATE_MODIFIED
				+ "*1000 else " + MediaStore.Images.Media.DATE_TAKEN + " end";
		return aSortOrder + " DESC" + ", " + MediaStore.Images.Media._ID + " DESC";
	}

	/**
	 * For file URIs, looks up the external-storage row whose DATA column equals the path; for
	 * other URIs, queries the URI itself, limited to JPEG, PNG and GIF. Any exception gives null,
	 * and a non-null cursor must be closed by the caller.
	 */
	private static Cursor queryMediaCursor(ContentResolver aResolver, Uri aUri)
	{
		Cursor aCursor = null;
		try
		{
			if (aUri.getScheme().startsWith("file"))
			{
				aCursor = MediaStore.Images.Media.query(aResolver, Media.EXTERNAL_CONTENT_URI, PROJECTION, "(" + MediaStore.MediaColumns.DATA + "=?)"
						, new String[] { aUri.getPath() }, getImageSortOrder());
			}
			else
			{
				aCursor = MediaStore.Images.Media.query(aResolver, aUri, PROJECTION, "(" + Media.MIME_TYPE + " in (?, ?, ?))",
						IMAGE_MIME_TYPES, ImageFile.getImageSortOrder());
			}
		}
		catch (Exception e)
		{
		}
		return aCursor;
	}

	/** 返回位图的配置，无法获取时默认为ARGB_8888 */
	public static Config getConfigOrDefault(Bitmap aCropBitmap)
	{
		// scaleBitmap and resizeBitmap use this so the new bitmap keeps the source's pixel format;
		// a null bitmap or a null config gives ARGB_8888.
		if (aCropBitmap != null && aCropBitmap.getConfig() != null)
		{
			Config aConfig = aCropBitmap.getConfig();
			if (aConfig == null)
			{
				aConfig = Config.ARGB_8888;
			}
			return aConfig;
		}
		return Config.ARGB_8888;
	}

	/** 按计算出的采样率解码URI对应的图片 */
	public static Bitmap decodeSampledBitmap(final Context aContext, final Uri aUri, final int aMaxViewWidth, final int aMaxViewHeight)
			throws FileNotFoundException
	{
		Logger.i(TAG, "getBitmapSample: uri: " + aUri.toString());
		// The URI is opened twice because the bounds-only pass consumes its stream; each helper
		// closes the stream it is given. FileNotFoundException from openInputStream reaches the
		// caller.
		int aActualInputSampleSize = ImageFile.calculateInSampleSize(aContext.getContentResolver().openInputStream(aUri), aMaxViewWidth,
				aMaxViewHeight);
		Logger.i(TAG, "sample: " + aActualInputSampleSize);
		// Returns null when BitmapFactory cannot decode the data; loadBitmap turns that into
		// OtherException.
		return ImageFile.decodeWithSampleSize(aContext.getContentResolver().openInputStream(aUri), aActualInputSampleSize);
	}

	/**
	 * Maps the EXIF orientation tag of a file: URI to 0, 90, 180 or 270 degrees. Mirrored tags,
	 * other schemes and an IOException while reading all give 0.
	 */
	private static int getExifRotation(Uri aUri)
	{
		int aOrientation = 0;
		try
		{
			if (aUri.getScheme().equals("file"))
			{
				ExifInterface aInterface = new ExifInterface(aUri.getPath());
				aOrientation = aInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
				if (aOrientation == ExifInterface.ORIENTATION_ROTATE_90)
				{
					aOrientation = 90;
				}
				else if (aOrientation == ExifInterface.ORIENTATION_ROTATE_180)
				{
					aOrientation = 180;
				}
				else if (aOrientation == ExifInterface.ORIENTATION_ROTATE_270)
				{
					aOrientation = 270;
				}
				else
				{
					aOrientation = 0;
				}
			}
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		return aOrientation;
	}

	/** 加载完成后使图片尺寸依然符合要求 */
	public static Bitmap loadBitmap(final Context aContext, final Uri aUri, final int aMaxViewWidth, final int aMaxViewHeight,
			final int aMaxFaceWidth) throws OtherException, FileNotFoundException
	{
		// A face width of 0 or below turns off width alignment; the async path passes 4.
		boolean isAdjust = aMaxFaceWidth > 0;

		// Width and height go in swapped order: calculateInSampleSize compares the image's shorter
		// side with its aReqHeight and its longer side with aReqWidth. So here the shorter side is
		// held to aMaxViewWidth and the longer side to aMaxViewHeight.
		Bitmap aTmpSampleBitmap = decodeSampledBitmap(aContext, aUri, aMaxViewHeight, aMaxViewWidth);
		if (aTmpSampleBitmap == null)
		{
			throw new OtherException();
		}

		final Cursor aCursor = queryMediaCursor(aContext.getContentResolver(), aUri);
		int aRotation = 0;
		if (aCursor != null)
		{
			if (aCursor.moveToFirst())
			{
				aRotation = aCursor.getInt(3);
			}
			aCursor.close();
		}
		// The MediaStore orientation wins; EXIF is read only when the row is missing or holds 0.
		if (aRotation == 0)
		{
			aRotation = getExifRotation(aUri);
		}
		/** 如果图片有旋转角度就旋转图片 */
		if (aRotation != 0)
		{
			Matrix aMatrix = new Matrix();
			aMatrix.setRotate(aRotation);
			// For 90 or 270 degrees the rotated bitmap has width and height swapped. The source is
			// recycled only when a different bitmap came back, never when createBitmap returned
			// the source itself.
			Bitmap aRotatedBitmap = Bitmap.createBitmap(aTmpSampleBitmap, 0, 0, aTmpSampleBitmap.getWidth(), aTmpSampleBitmap.getHeight(),
					aMatrix, true);
			if (aRotatedBitmap != aTmpSampleBitmap)
			{
				BitmapUtils.recycleBitmap(aTmpSampleBitmap);
				aTmpSampleBitmap = aRotatedBitmap;
			}
		}

		final int aBitmapWidth = aTmpSampleBitmap.getWidth();
		final int aBitmapHeight = aTmpSampleBitmap.getHeight();
		// Ratio of the bitmap to the bounds on the tighter side. Example: a 2000x1500 bitmap
		// against 960x1280 gives max(2.083, 1.172) = 2.083, so it shrinks to about 960x720.
		float aAdjustScale = Math.max((float) aBitmapWidth / aMaxViewWidth, (float) aBitmapHeight / aMaxViewHeight);
		if (aAdjustScale > 1.0f)
		{
			if (isAdjust)
			{
				// Only the width goes through roundToMultiple with aMaxFaceWidth; the height is
				// just divided by the scale, so the two sides need not keep the exact ratio.
				int aNewWidth = MakeupUtils.roundToMultiple((int) (aBitmapWidth / aAdjustScale), aMaxFaceWidth);
				int aNewHeight = (int) (aBitmapHeight / aAdjustScale);
				return resizeBitmap(aTmpSampleBitmap, aNewWidth, aNewHeight);
			}
			else
			{
				return scaleBitmap(aTmpSampleBitmap, aAdjustScale);
			}
		}
		else
		{
			// A bitmap already inside the bounds is resized only to correct its width, for example
			// width 962 with face width 4 (962 % 4 = 2); its height stays the same.
			if (isAdjust && aTmpSampleBitmap.getWidth() % aMaxFaceWidth != 0)
			{
				int aNewWidth = MakeupUtils.roundToMultiple(aTmpSampleBitmap.getWidth(), aMaxFaceWidth);
				int aNewHeight = aTmpSampleBitmap.getHeight();
				return resizeBitmap(aTmpSampleBitmap, aNewWidth, aNewHeight);
			}
			else
			{
				// The other branches return new bitmaps from createBitmap(width, height, config),
				// which are mutable. This branch gives the unscaled case BitmapUtils.copyBitmap's
				// copy in place of an immutable decoded or rotated bitmap.
				if (!aTmpSampleBitmap.isMutable())
				{
					Bitmap aRetBitmap = BitmapUtils.copyBitmap(aTmpSampleBitmap);
					BitmapUtils.recycleBitmap(aTmpSampleBitmap);
					return aRetBitmap;
				}
				return aTmpSampleBitmap;
			}
		}
	}

	/**
	 * Divides both sides by aAdjustScale and truncates, so 1200x900 at 1.5 becomes 800x600. The
	 * source is recycled in every case, so callers must not use it afterwards; if allocation
	 * throws OutOfMemoryError, the result is null.
	 */
	private static Bitmap scaleBitmap(Bitmap aBitmap, float aAdjustScale)
	{
		int sourceWidth = aBitmap.getWidth();
		int sourceHeight = aBitmap.getHeight();
		int targetWidth = (int) (sourceWidth / aAdjustScale);
		int targetHeight = (int) (sourceHeight / aAdjustScale);

		Bitmap aDstBmp = null;
		Logger.i(TAG, "scaleBitmap: scale: " + aAdjustScale);
		try
		{
			aDstBmp = Bitmap.createBitmap(targetWidth, targetHeight, getConfigOrDefault(aBitmap));
			final Canvas canvas = new Canvas(aDstBmp);
			final Paint paint = new Paint();
			paint.setDither(true);
			paint.setFilterBitmap(true);

			canvas.drawBitmap(aBitmap, new Rect(0, 0, sourceWidth, sourceHeight), new Rect(0, 0, targetWidth, targetHeight), paint);
			if (BuildConfig.clearCanvasBitmap)
			{
				canvas.setBitmap(null);
			}
		}
		catch(OutOfMemoryError e)
		{
			e.printStackTrace();
		}
		BitmapUtils.recycleBitmap(aBitmap);
		return aDstBmp;
	}

	/** 缩放图像到指定大小 */
	private static Bitmap resizeBitmap(final Bitmap aSrcBitmap, final int aNewWidth, final int aNewHeight)
	{
		// Draws the whole source stretched into the new size with filtering and dithering. Like
		// scaleBitmap, it recycles the source even on OutOfMemoryError, and then returns null.
		int aBitmapWidth = aSrcBitmap.getWidth();
		int aBitmapHeight = aSrcBitmap.getHeight();
		Bitmap aDstBmp = null;
		try
		{
			aDstBmp = Bitmap.createBitmap(aNewWidth, aNewHeight, getConfigOrDefault(aSrcBitmap));
			Canvas canvas = new Canvas(aDstBmp);
			Paint paint = new Paint();
			paint.setDither(true);
			paint.setFilterBitmap(true);

			canvas.drawBitmap(aSrcBitmap, new Rect(0, 0, aBitmapWidth, aBitmapHeight), new Rect(0, 0, aNewWidth, aNewHeight), paint);
			if (BuildConfig.clearCanvasBitmap)
			{
				canvas.setBitmap(null);
			}
		}
		catch(OutOfMemoryError e)
		{
			e.printStackTrace();
		}
		BitmapUtils.recycleBitmap(aSrcBitmap);
		return aDstBmp;
	}

	/**
	 * Reads only the bounds, sorts them into a longer and a shorter side, then raises the sample
	 * size from 1 until the shorter side fits within (s+1)*aReqHeight and the longer side within
	 * (s+1)*aReqWidth. If the bounds cannot be read, both come back as -1 and the size stays 1.
	 * The decoded bitmap can still exceed the bounds, which is why loadBitmap scales afterwards.
	 */
	private static int calculateInSampleSize(InputStream input, final int aReqWidth, final int aReqHeight)
	{
		final BitmapFactory.Options options = new BitmapFactory.Options();
		int inSampleSize = 1;

		options.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(input, null, options);
		int nOrigHeight = 0;
		int nOrigWidth = 0;

		if (options.outHeight > options.outWidth)
		{
			nOrigHeight = options.outHeight;
			nOrigWidth = options.outWidth;
		}
		else
		{
			nOrigHeight = options.outWidth;
			nOrigWidth = options.outHeight;
		}

		// Example: 4000x3000 with aReqWidth 1280 and aReqHeight 960 gives s=1 (3000 > 1920), then
		// s=2 (3000 > 2880), and stops at s=3 (3000 <= 3840, 4000 <= 5120).
		while (nOrigWidth > (inSampleSize + 1) * aReqHeight || nOrigHeight > (inSampleSize + 1) * aReqWidth)
		{
			inSampleSize++;
		}
		try
		{
			input.close();
		}
		catch (IOException e)
		{
			Logger.d(TAG, "file close error");
		}
		return inSampleSize;
	}

	/**
	 * Decodes the whole stream at the given sample size, preferring ARGB_8888 with dithering. A
	 * failed decode returns null, and a close error is only logged.
	 */
	private static Bitmap decodeWithSampleSize(InputStream input, int aSampleSize)
	{
		Bitmap bitmap;
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPurgeable = true;
		options.inJustDecodeBounds = false;
		options.inSampleSize = aSampleSize;
		options.inDither = true;
		options.inPreferredConfig = Config.ARGB_8888;

		bitmap = BitmapFactory.decodeStream(input, null, options);
		try
		{
			input.close();
		}
		catch (IOException e)
		{
			Logger.d(TAG, "file close error");
		}
		return bitmap;
	}

	/**
	 * aFormat 0 writes JPEG at aQuality and 1 writes PNG at 100; the file is added to MediaStore
	 * unless its name ends in .tmp.
	 */
	public static Uri saveBitmapWithQuality(final Context aContext, final Bitmap aBitmap, final String aPath, final int aFormat,
			final int aQuality) throws OtherException, SDCardFullException
	{
		return saveBitmapToPath(aContext, aBitmap, aPath, aFormat, aQuality, true);
	}

	/**
	 * Always writes JPEG at quality 100 and never registers the file with MediaStore.
	 */
	public static Uri saveBitmap(final Context aContext, final Bitmap aBitmap, final String aPath) throws OtherException, SDCardFullException
	{
		return saveBitmapToPath(aContext, aBitmap, aPath, 0, 100, false);
	}

	/**
	 * Splits aPath at its last '/' into a directory that keeps the slash and a name. A path with
	 * no slash, or only a leading one such as "/a.jpg", writes nothing and returns null. With a
	 * usable slash, any aFormat other than 0 or 1 throws OtherException.
	 */
	private static Uri saveBitmapToPath(final Context aContext, final Bitmap aBitmap, final String aPath, final int aFormat, final int aQuality,
			final boolean aAddToMediaStore) throws OtherException, SDCardFullException
	{
		Uri aUri = null;
		int aSlash = aPath.lastIndexOf('/');
		if (aSlash > 0)
		{
			String aFileName = "";
			String aDirectory = "";
			aDirectory = aPath.substring(0, aSlash + 1);
			aFileName = aPath.substring(aSlash + 1, aPath.length());
			if (aFormat == 0)
			{
				aUri = writeBitmapFile(aContext, aBitmap, aDirectory, aFileName, JPEG_FORMAT, 0, aQuality,
						aAddToMediaStore);
			}
			else if (aFormat == 1)
			{
				aUri = writeBitmapFile(aContext, aBitmap, aDirectory, aFileName, PNG_FORMAT, 1, 100, aAddToMediaStore);
			}
			else
			{
				throw new OtherException("");
			}
		}
		return aUri;
	}

	private static Uri writeBitmapFile(Context aContext, Bitmap aBitmap, String aDirPath, String aFileName, String aExt, int aFormat,
			int aQuality, boolean aUpdateGallery) throws OtherException, SDCardFullException
	{
		if (isStorageLow())
		{
			throw new SDCardFullException();
		}
		/** 如果没给压缩质量值，默认给100%质量 */
		if (aQuality <= 0)
		{
			aQuality = 100;
		}
		/** 只有文件名才会调用此方法，所以不会是全路径 */
		final String[] aTmpSplits = aFileName.split("\\.");
		String aPath = null;
		// The name keeps its extension only when the last dot-separated part is exactly jpg, png
		// or tmp; otherwise aExt is appended. So "bitmaptemp" becomes "bitmaptemp.jpg", "a.jpeg"
		// becomes "a.jpeg.jpg" and "A.JPG" becomes "A.JPG.jpg".
		if (aTmpSplits.length < 2
				|| !(aTmpSplits[aTmpSplits.length - 1].equals("jpg") || aTmpSplits[aTmpSplits.length - 1].equals("png") || aTmpSplits[aTmpSplits.length
						- 1].equals("tmp")))
		{
			aPath = aDirPath + aFileName + aExt;
		}
		else
		{
			aPath = aDirPath + aFileName;
			/** 临时文件也不需要往media里插数据 */
			if (aTmpSplits[aTmpSplits.length - 1].equals("tmp"))
			{
				aUpdateGallery = false;
			}
		}

		File tmp = new File(aDirPath);
		// A directory that cannot be made shows up as an IOException from createNewFile, which is
		// rethrown as OtherException.
		tmp.mkdirs();

		File newfile = new File(aPath);
		FileOutputStream fos = null;
		try
		{
			newfile.createNewFile();
			// FileOutputStream truncates an existing file, so a file with the same name is
			// overwritten.
			fos = new FileOutputStream(newfile);
			// aFormat 0 selects JPEG; any other value selects PNG.
			aBitmap.compress((aFormat == 0 ? CompressFormat.JPEG : CompressFormat.PNG), aQuality, fos);
			fos.close();

			/* 注册到数据库 */
			Uri aNewImage = null;
			if (aUpdateGallery)
			{
				File aTmpFile = new File(aPath);
				if (!aTmpFile.exists() || aTmpFile.length() == 0)
				{
					Logger.d(TAG, "File Scan failed: file doesn't exist or is an empty file.");
				}
				else
				{
					try
					{
						String aFileNameWithExt = aPath.substring(aPath.lastIndexOf("/") + 1);
						String aFilenameWithoutExt = aFileNameWithExt.substring(0, aFileNameWithExt.lastIndexOf("."));

						File aParentFile = new File(aPath).getParentFile();
						if (aParentFile == null)
						{
							aParentFile = new File("/");
						}
						// bucket_id is String.hashCode of the lower-cased parent path, and
						// bucket_display_name is the folder's own name.
						String aBucketPath = aParentFile.toString().toLowerCase();
						String aBucketName = aParentFile.getName();

						ContentValues aValues = new ContentValues(8);
						aValues.put(Media.TITLE, aFilenameWithoutExt);
						aValues.put(Media.DISPLAY_NAME, aFileNameWithExt);
						// getString with a labelRes of 0 throws, and the catch below then falls
						// back to the scanner broadcast.
						aValues.put(Media.DESCRIPTION, aContext.getString(aContext.getApplicationInfo().labelRes));
						aValues.put(Media.DATE_TAKEN, System.currentTimeMillis());
						aValues.put(Media.DATE_ADDED, System.currentTimeMillis());
						aValues.put(Media.DATE_MODIFIED, System.currentTimeMillis());
						aValues.put(Media.MIME_TYPE, aFormat == 0 ? "image/jpeg" : "image/png");
						aValues.put(Media.ORIENTATION, 0);
						aValues.put("bucket_id", aBucketPath.hashCode());
						aValues.put("bucket_display_name", aBucketName);
						aValues.put(Media.DATA, aPath);
						aNewImage = aContext.getContentResolver().insert(Media.EXTERNAL_CONTENT_URI, aValues);
					}
					catch (Exception e)
					{
						e.printStackTrace();
						aNewImage = null;
					}
					if (aNewImage == null || aNewImage.equals(""))
					{
						Logger.d(TAG, "Insertion into database failed! Now send the broadcast.");

						Uri aImageUri = Uri.parse(("file://" + aPath).replaceAll("%", "%25").replaceAll("#", "%23").replaceAll(" ", "%20"));
						aContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, aImageUri));
					}
				}
			}
			Logger.i(TAG, "save ok at:" + aPath);
		}
		catch (Exception ex)
		{
			// A failure in compress, or in the registration step outside the inner catch, closes
			// the stream and becomes OtherException.
			ex.printStackTrace();
			MakeupUtils.closeQuietly(fos);
			throw new OtherException("cannot save image");
		}
		// The file URI is returned whether or not MediaStore registration succeeded.
		return Uri.fromFile(new File(aPath));
	}

	/** 反复缩小并重新保存图片，直到文件不超过约1.8MB */
	public static Uri compressImageFile(final Context aContext, final File aSrcFile)
	{
		// A file at or under 1.8 MiB (1,887,436.8 bytes) comes back unchanged. Each pass shrinks
		// each side by 1.2, leaving about 69% of the area. The result is saved as JPEG to
		// StoragePaths.getTempDir() + "bitmaptemp", which becomes bitmaptemp.jpg and is
		// overwritten on the next pass. A pass that cannot decode or save the file gives null.
		Uri savedUri = null;
		File uploadFile = new File(aSrcFile.getPath());
		savedUri = Uri.fromFile(uploadFile);
		long fileLength = uploadFile.length();
		int aSaveQuality = 90;
		// The file size, in units of 1.8 MiB, picks one JPEG quality for every pass: 6 or more
		// gives 70, 3 up to 6 gives 80, and below 3 gives 90. An 8 MiB file is about 4.44 units,
		// so it gets 80.
		double aShrink = fileLength / (1.8 * 1024 * 1024);
		if ((int) aShrink >= 6)
		{
			aSaveQuality = 70;
		}
		else if ((int) aShrink >= 3)
		{
			aSaveQuality = 80;
		}

		while (fileLength > 1.8 * 1024 * 1024)
		{
			FileInputStream inputStream = null;
			try
			{
				inputStream = new FileInputStream(uploadFile);
				Bitmap aBitmap = BitmapFactory.decodeStream(inputStream);
				aBitmap = scaleBitmap(aBitmap, 1.2f);
				savedUri = ImageFile.saveBitmapWithQuality(aContext, aBitmap, StoragePaths.getTempDir() + "bitmaptemp", 0, aSaveQuality);
				uploadFile = new File(new URI(savedUri.toString()));
				fileLength = uploadFile.length();
			}
			catch (Exception e)
			{
				e.printStackTrace();
				return null;
			}
			finally
			{
				if (inputStream != null)
				{
					try
					{
						inputStream.close();
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}
			}
		}
		return savedUri;
	}

	/**
	 * Writes at quality 100 to exactly aDirPath + aFileName, with no extension added and no
	 * MediaStore entry, so aDirPath needs its trailing separator: "dir" and "a.png" give
	 * "dira.png". An existing file is deleted first. IOExceptions are rethrown as they are, and
	 * other failures become OtherException.
	 */
	public static void writeBitmap(Bitmap aBitmap, String aDirPath, String aFileName, CompressFormat aFormat) throws OtherException,
			SDCardFullException, IOException
	{
		if (isStorageLow())
		{
			throw new SDCardFullException();
		}

		String aPath = aDirPath + aFileName;

		File tmp = new File(aDirPath);
		tmp.mkdirs();

		File newfile = new File(aPath);
		FileOutputStream fos = null;
		try
		{
			if (newfile.exists())
			{
				newfile.delete();
			}
			newfile.createNewFile();
			fos = new FileOutputStream(newfile);
			aBitmap.compress(aFormat, 100, fos);
			fos.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
			throw e;
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			MakeupUtils.closeQuietly(fos);
			throw new OtherException("cannot save image");
		}
	}

	static public boolean isStorageLow()
	{
		// Always checks the primary external storage, whatever directory the caller writes to.
		String storagePath = Environment.getExternalStorageDirectory().getPath();

		File path = new File(storagePath);
		try
		{
			StatFs stat = new StatFs(path.getPath());
			long blockSize = stat.getBlockSize();
			long availableBlocks = stat.getAvailableBlocks();
			// Example: with 4096-byte blocks, 1284 available blocks leave 4096 * 1280 = 5,242,880
			// bytes, which is not low, while 1283 blocks is low. If StatFs rejects the path,
			// storage counts as low.
			return blockSize * (availableBlocks - 4) < SD_CARD_MIN_SPACE;
		}
		catch (IllegalArgumentException e)
		{
			e.printStackTrace();
		}
		return true;
	}

	/**
     * 加载位图
     * 
     * @param aDstContext 外部上下文对象
     * @param aBitmapUri 图片URI
     * @param aCallback 加载成功后返回加载完成的位图
     * @return 错误码，0表示成功，负值表示失败
     */
	public int loadBitmapAsync(Context aDstContext, Uri aBitmapUri, BitmapLoadListener aCallback)
	{
		// Returns 0 when the request was started or queued, and -6 while this instance's load task
		// is running.
		return startLoadTask(aDstContext, aBitmapUri, aCallback);
	}

	/**
	 * The callback is stored before the busy check, so it is replaced even when -6 is returned.
	 */
	private int startLoadTask(Context aDstContext, Uri aBitmapUri, BitmapLoadListener aCallback)
	{
		loadCallback = aCallback;

		// A finished AsyncTask cannot be executed again, so a new task is made; a PENDING one is
		// reused.
		if (loadTask == null || loadTask.getStatus() == Status.FINISHED)
		{
			loadTask = new BitmapLoadTask(this);
		}

		if (loadTask.getStatus() == Status.RUNNING)
		{
			return -6;
		}
		else
		{
			/* 同一时间只执行一个加载任务，其余请求排队等待 */
			synchronized (runningTasks)
			{
				// Every request uses 960x1280 bounds, face width 4 and a null extra, the six
				// arguments BitmapLoadTask reads. It starts at once only when the shared set holds
				// this request alone; otherwise a finishing task starts it from onPostExecute.
				currentRequest = new TaskRequest(this, loadTask, aDstContext, aBitmapUri, 960, 1280, 4, null);
				runningTasks.add(currentRequest);
				if (runningTasks.size() <= 1)
				{
					currentRequest.task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, currentRequest.args);
				}
			}
			return 0;
		}
	}

	/**
     * 保存位图
     * 
     * @param aSrcContext 外部上下文对象
     * @param aBitmap 目标位图
     * @param aOutPath 输出路径
     * @param aCallback 保存成功后回调
     * @return 错误码，0表示成功，负值表示失败
     */
	public final int saveBitmapAsync(Context aSrcContext, Bitmap aBitmap, String aOutPath, BitmapSaveListener aCallback)
	{
		saveCallback = aCallback;

		// Saves are not queued: each starts at once on the thread pool as JPEG at quality 100, in
		// the argument order BitmapSaveTask reads. -6 means this instance's previous save is still
		// running, and the callback has already been replaced by then.
		if (saveTask == null || saveTask.getStatus() == Status.FINISHED)
		{
			saveTask = new BitmapSaveTask(this);
		}

		if (saveTask.getStatus() == Status.RUNNING)
		{
			return -6;
		}
		else
		{
			saveTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, aSrcContext, aBitmap, aOutPath, 0, 100);
			return 0;
		}
	}

	/**
     * 获取URI对应的文件路径
     * 
     * @param srcContext 外部上下文
     * @param aUri 指定URI
     * @return 文件路径
     */
	public static String getRealPathFromUri(Context srcContext, Uri aUri)
	{
		Logger.d(TAG, String.format("getRealPathFromUri: %s", aUri.toString()));

		return PhotoUtils.getRealPathFromUri(srcContext, aUri);
	}

	/** 排队等待执行的加载请求 */
	static Set runningTasks = new HashSet();

	/**
	 * This instance's latest request. BitmapLoadTask.onPostExecute removes it from runningTasks, a
	 * static set shared by all instances that holds both running and waiting requests and is
	 * accessed only while synchronized on itself.
	 */
	TaskRequest currentRequest;
}
