package com.calrotec.lib;

import android.os.Build;

/**
 * Camera features of the platform the app runs on.
 */
public final class SystemInfo {

	/** Camera face detection exists from API 14 on. */
	public static boolean faceDetectionSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;

	/** Camera focus areas exist from API 14 on. */
	public static boolean focusAreaSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;

	/** Camera metering areas exist from API 14 on. */
	public static boolean meteringAreaSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;

	/** Devices that need their preview surface released by hand; none are known. */
	public static boolean releaseSurfaceOnDestroy = false;

	/**
	 * Only static flags live here; they are public and not final, so other code can overwrite
	 * them.
	 */
	private SystemInfo() {
	}
}
