/*
 * Per-model camera adjustments keyed on Build.MODEL and read by CameraUtils: a forced orientation,
 * a preview rotation and a block list. The block list is checked once at class load into
 * modelAllowed and again on each isDeviceAllowed call, there with an exact, case-sensitive match.
 */
package com.calrotec.makeup.camera.settings;

import android.os.Build;

public final class DeviceQuirks {
	public static int forcedOrientation = 0;
	public static int rotationOffset = 0;
	public static int sensorOffset = 0;
	public static int defaultRotation = 0;
	public static boolean backRotationReversed = false;
	public static boolean frontRotationReversed = true;
	public static boolean modelAllowed = isModelAllowed();

	// Devices whose camera orientation has to be forced to a fixed value.
	public static boolean isOrientationQuirk() {
		// Matching is case-insensitive, and each listed model writes 0 into forcedOrientation
		// before returning true, so callers read the field after this call.
		boolean quirk = true;
		if (Build.MODEL.equalsIgnoreCase("m9")) {
			forcedOrientation = 0;
		} else if (Build.MODEL.equalsIgnoreCase("vivo V1")) {
			forcedOrientation = 0;
		} else if (Build.MODEL.equalsIgnoreCase("GT-S5830i")) {
			forcedOrientation = 0;
		} else {
			quirk = false;
		}
		return quirk;
	}

	public static boolean isDeviceAllowed() {
		return isModelAllowed();
	}

	private static boolean isModelAllowed() {
		return !Build.MODEL.equals("GT-I9300") && !Build.MODEL.equals("GT-N7100")
				&& !Build.MODEL.equals("GT-N7102") && !Build.MODEL.equals("GT-N7108")
				&& !Build.MODEL.equals("SCH-N719");
	}

	public static boolean isMiOnePlus() {
		return Build.MODEL.equals("MI-ONE Plus");
	}

	public static int getPreviewRotation() {
		return "SM-P900".equalsIgnoreCase(Build.MODEL) ? 90 : 0;
	}
}
