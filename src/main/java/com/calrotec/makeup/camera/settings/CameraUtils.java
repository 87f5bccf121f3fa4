/*
 * Static camera helpers for orientation math that combines CameraInfo with DeviceQuirks, preview
 * size choice against the screen, policy-checked opening through CameraHolder, and a matrix that
 * maps face coordinates into a view. getCameraOrientation feeds the quirk preview rotation into
 * computeRotation, then lets a forced quirk value override the result.
 */
package com.calrotec.makeup.camera.settings;

import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Build;
import android.view.Display;

import com.calrotec.lib.DeviceInfo;
import com.calrotec.lib.Logger;
import com.calrotec.makeup.camera.CameraController;
import com.calrotec.makeup.camera.CameraDisabledException;
import com.calrotec.makeup.camera.CameraHardwareException;
import com.calrotec.makeup.camera.CameraHolder;

import java.util.Iterator;
import java.util.List;

public final class CameraUtils {
	
	/**
	 * Starts at 90 and keeps that value when cameraId is -1 or an exception is thrown. With a
	 * preview rotation of 90 the value passed on is -90, so a back sensor at 90 gives (90 + 90 +
	 * 360) % 360 = 180.
	 */
	public static int getCameraOrientation(int cameraId) {
		int orientation = 90;
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
				int rotation = 0 - DeviceQuirks.getPreviewRotation();
				if (cameraId != -1)
					orientation = computeRotation(rotation, cameraId);
			}
			if (DeviceQuirks.isOrientationQuirk())
				orientation = DeviceQuirks.forcedOrientation;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return orientation;
	}

	public static int clampNonNegative(int val, int max) {
		if (val > max) {
			return max;
		} else {
			return val < 0 ? 0 : val;
		}
	}

	/**
	 * The first pass keeps sizes within 0.02 of targetRatio and accepts one only if it strictly
	 * beats the best so far on both height distance to the screen's shorter side and width
	 * distance to 1280, so list order matters. With target height 1080, 1920x1080 then 1280x720
	 * gives 1920x1080, and the reverse order gives 1280x720. The second pass ignores ratio and
	 * takes the nearest height, keeping the first on ties.
	 */
	public static Camera.Size getOptimalPreviewSize(Activity activity, List sizes, double targetRatio) {
		if (sizes == null) {
			return null;
		} else {
			Camera.Size optimalSize = null;
			double oldDiff = Double.MAX_VALUE;
			Point measuredSize = new Point();
			Display display = activity.getWindowManager().getDefaultDisplay();
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
				display.getSize(measuredSize);
			} else {
				measuredSize.set(display.getWidth(), display.getHeight());
			}
			int targetHeight = Math.min(measuredSize.x, measuredSize.y);
			int oldWidthDiff = Integer.MAX_VALUE;
			Camera.Size size;
			for (Iterator itr = sizes.iterator(); itr.hasNext(); ) {
				size = (Camera.Size) itr.next();
				double ratio = (double) size.width / size.height;
				if (!(Math.abs(ratio - targetRatio) > 0.02D)
						&& Math.abs(size.height - targetHeight) < oldDiff
						&& Math.abs(size.width - 1280) < oldWidthDiff) {
					oldWidthDiff = Math.abs(size.width - 1280);
					oldDiff = Math.abs(size.height - targetHeight);
					optimalSize = size;
				}
			}
			if (optimalSize == null) {
				Logger.d("CameraUtils", "No preview size match the aspect ratio");
				oldDiff = Double.MAX_VALUE;
				for (Iterator itr = sizes.iterator(); itr.hasNext(); ) {
					size = (Camera.Size) itr.next();
					if (Math.abs(size.height - targetHeight) < oldDiff) {
						optimalSize = size;
						oldDiff = Math.abs(size.height - targetHeight);
					}
				}
			}
			return optimalSize;
		}
	}

	public static CameraController openCamera(Activity activity, int cameraId) throws CameraHardwareException, CameraDisabledException {
		if (DeviceInfo.checkCameraPolicy) {
			DevicePolicyManager dpm = (DevicePolicyManager) activity.getSystemService(Context.DEVICE_POLICY_SERVICE);
			if (dpm.getCameraDisabled(null)) {
				throw new CameraDisabledException();
			}
		}
		CameraHolder holder = CameraHolder.getInstance();
		return holder.open(cameraId);
	}

	/**
	 * Maps the camera face range -1000..1000 onto the view: mirror, rotate, scale 2000 units to
	 * view size, then move the origin to the center. With no mirror or rotation, (1000, 1000) in a
	 * 1000x500 view lands at (1000, 500).
	 */
	public static void prepareFaceMatrix(Matrix matrix, boolean mirror, int displayOrientation, int viewWidth, int viewHeight) {
		matrix.setScale(mirror ? -1 : 1, 1.0f);
		matrix.postRotate(displayOrientation);
		matrix.postScale((float) viewWidth / 2000.0f, (float) viewHeight / 2000.0f);
		matrix.postTranslate((float) viewWidth / 2.0f, (float) viewHeight / 2.0f);
	}

	public static void assertSingleOpen(boolean was) {
		if (!was) {
			Logger.error("CameraUtils", "Assert error: double open.");
			throw new AssertionError();
		}
	}

	public static boolean isSupported(String value, List supported) {
		return supported != null && supported.indexOf(value) >= 0;
	}

	/**
	 * Front sensors are mirrored, so the sum is negated: orientation 270 with current 0 gives 90,
	 * and a back sensor at 90 with current 0 also gives 90.
	 */
	public static int computeRotation(int currentOrientation, int cameraId) {
		int rotation;
		Camera.CameraInfo info = new Camera.CameraInfo();
		Camera.getCameraInfo(cameraId, info);
		if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
			rotation = (360 - (info.orientation + currentOrientation) % 360) % 360;
		} else {
			rotation = (info.orientation - currentOrientation + 360) % 360;
		}
		return rotation;
	}

}
