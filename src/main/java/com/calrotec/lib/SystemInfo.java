package com.calrotec.lib;

import android.os.Build;

/**
 * Camera features of the platform the app runs on.
 */
public final class SystemInfo {

	/** Camera face detection exists from API 14 on. */
	public static boolean faceDetectionSupported = Build.VERSION.SDK_INT >= 14;

	/** Camera focus areas exist from API 14 on. */
	public static boolean focusAreaSupported = Build.VERSION.SDK_INT >= 14;

	/** Camera metering areas exist from API 14 on. */
	public static boolean meteringAreaSupported = Build.VERSION.SDK_INT >= 14;

	/** Devices that need their preview surface released by hand; none are known. */
	public static boolean releaseSurfaceOnDestroy = false;

	private SystemInfo() {
	}
}
