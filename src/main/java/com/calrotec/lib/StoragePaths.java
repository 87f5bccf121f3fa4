/*
 * Keeps the app's folder paths as static strings. The defaults are relative paths until init
 * replaces them from the Context, so init must run before the getters are used. init also creates
 * each folder. The getters and create methods build file paths from these folders, with
 * timestamped names for saved and shared images.
 */
package com.calrotec.lib;

import android.content.Context;
import android.os.Environment;

import com.calrotec.makeup.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class StoragePaths {

	private static String rootDir = "/RealMakeup/";
	private static String makeupDir = "RealMakeup/";
	private static String shareDir = "RealMakeup/Share/";
	private static String tempDir = "RealMakeup/.temp/";
	private static String logDir = "LOG/";
	private static String landmarksDir = "LANDMARKS/";
	private static String dcimDir = "sdcard/DCIM/";

	public static void init(final Context context) {
		try {
			// 获取手机存储
			File path = context.getDir("RealMakeup", Context.MODE_PRIVATE);
			// rootDir is the app's private folder; the LOG and LANDMARKS folders are built under
			// it below.
			rootDir = path + "/";
			// makeupDir, and so shareDir, goes to external storage when it is mounted and to the
			// private folder otherwise. tempDir and dcimDir always point at external storage.
			if (isExternalStorageMounted()) {
				makeupDir = Environment.getExternalStorageDirectory() + "/" + context.getString(R.string.app_name) + "/";
			} else {
				makeupDir = path + "/" + context.getString(R.string.app_name) + "/";
			}
			dcimDir = Environment.getExternalStorageDirectory() + "/DCIM/Camera/";
			tempDir = Environment.getExternalStorageDirectory() + "/" + context.getString(R.string.app_name) + "/.temp/";
			// One builder is reused, so it is cleared with setLength(0) after each path is built.
			StringBuilder sb = new StringBuilder();
			shareDir = sb.append(makeupDir).append("Share/").toString();
			sb.setLength(0);

			logDir = sb.append(rootDir).append("LOG/").toString();
			sb.setLength(0);
			landmarksDir = sb.append(rootDir).append("LANDMARKS/").toString();
			sb.setLength(0);

			// mkdirs results are ignored; getCacheDir depends on the tempDir that was set above.
			new File(rootDir).mkdirs();
			new File(tempDir).mkdirs();
			new File(getCacheDir()).mkdirs();
			new File(logDir).mkdirs();
			new File(landmarksDir).mkdirs();
			new File(makeupDir).mkdirs();
			new File(shareDir).mkdirs();
			new File(dcimDir).mkdirs();
		} catch (Exception e) {
			// An exception partway through leaves the remaining fields at their earlier values.
			e.printStackTrace();
		}
	}

	public static boolean isExternalStorageMounted() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	public static void clearTempDir() {
		File folder = new File(getCacheDir());
		if (folder.exists()) {
			File[] files = folder.listFiles();
			// listFiles returns null if the folder can't be read; then nothing is removed from it.
			// Only plain files are removed, so folder.delete fails if subfolders exist.
			if (files != null) {
				for (File file : files) {
					file.delete();
				}
			}
			// Only the cache folder is removed here; tempDir and the fixed temp image remain.
			folder.delete();
		}
	}

	public static String getTempDir() {
		return tempDir;
	}

	public static String getCacheDir() {
		return tempDir + "cache/";
	}

	public static String getDcimDir() {
		return dcimDir;
	}

	public static String getTempImagePath() {
		// Fixed name, so each use overwrites the previous temp image.
		return tempDir + "RealMakeup_Temp.jpg";
	}

	public static String createShareImagePath() {
		Calendar calendar = Calendar.getInstance(Locale.getDefault());
		calendar.setTimeInMillis(System.currentTimeMillis());
		// Gives names like RealMakeup_Share_yyyyMMdd_HHmmss.jpg, so two calls within the same
		// second return the same path.
		return shareDir + String.format("RealMakeup_Share_%s.jpg", new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(calendar.getTime()));
	}

	public static String getMakeupDir() {
		return makeupDir;
	}

	public static String createTimestampName() {
		// Second resolution only: two saves within one second with the same extension get the same
		// name.
		Date d = new Date(System.currentTimeMillis());
		// "HH" is a 24-hour clock, so morning and evening saves at the same clock time differ.
		return "RealMakeup_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(d);
	}

}
