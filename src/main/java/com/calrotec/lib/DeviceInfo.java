/*
 * init(Context) fills five static fields from the package manager, the Wi-Fi service and the
 * secure settings. The getters only return those fields, so they give 0 or empty strings until
 * init has run. The package and Wi-Fi lookups catch their failures and keep 0 or an empty string
 * instead.
 */
package com.calrotec.lib;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;

/**
 * Facts about the installed app and the device, read once by init(Context). Values that cannot
 * be read are empty strings or 0, never null.
 */
public final class DeviceInfo {

	/** Canvas.setBitmap(null) is accepted from Honeycomb on. */
	public static boolean canSetNullBitmap = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;

	/** Devices that need stills previews of at least 640 pixels wide; none are known. */
	public static boolean requireLargePreview = false;

	/** DevicePolicyManager.getCameraDisabled exists from API 14 on. */
	public static boolean checkCameraPolicy = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;

	/**
	 * These defaults are what the getters report until init runs, and they are what remains after
	 * a failed lookup.
	 */
	private static int versionCode;
	private static String versionName = "";
	private static String appName = "";
	private static String macAddress = "";
	private static String deviceId = "";

	private DeviceInfo() {
	}

	public static void init(Context context) {
		// readVersionCode makes its own package lookup, so the package info is fetched twice. If
		// the second lookup fails, versionName keeps its previous value, which is "" on the first
		// init.
		versionCode = readVersionCode(context);
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			versionName = info.versionName != null ? info.versionName : "";
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		CharSequence label = context.getApplicationInfo().loadLabel(context.getPackageManager());
		// This null check keeps appName non-null.
		appName = label != null ? label.toString() : "";
		macAddress = readMacAddress(context);
		deviceId = readDeviceId(context);
	}

	/**
	 * It is public and does not depend on init. It returns 0 when the package cannot be found.
	 */
	public static int readVersionCode(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return 0;
		}
	}

	public static int getVersionCode() {
		return versionCode;
	}

	public static String getVersionName() {
		return versionName;
	}

	public static String getAppName() {
		return appName;
	}

	public static String getMacAddress() {
		return macAddress;
	}

	public static String getDeviceId() {
		return deviceId;
	}

	private static String readMacAddress(Context context) {
		try {
			// The RuntimeException catch also covers a SecurityException raised by the Wi-Fi
			// service. A null anywhere along the chain (no service, no connection info, no
			// address) yields "".
			WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
			WifiInfo info = wifi != null ? wifi.getConnectionInfo() : null;
			String mac = info != null ? info.getMacAddress() : null;
			return mac != null ? mac : "";
		} catch (RuntimeException e) {
			e.printStackTrace();
			return "";
		}
	}

	private static String readDeviceId(Context context) {
		// getString returns null when no value is stored, and that null is mapped to "".
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		return id != null ? id : "";
	}
}
