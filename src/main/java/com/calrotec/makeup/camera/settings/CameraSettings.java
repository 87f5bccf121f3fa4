/*
 * Stores camera settings as static state in a PreferencesWrapper under keys "settings_" plus an
 * integer key. When a key is missing or no wrapper is set, it falls back to an in-memory
 * SparseArray of defaults. Until init sets the wrapper, reads return defaults and writes are
 * dropped. Key 0 holds the camera id and key 1 whether the back camera is selected, and
 * getCameraId keeps the two in step.
 */
package com.calrotec.makeup.camera.settings;

import android.content.Context;
import android.util.SparseArray;

import com.calrotec.lib.PreferencesWrapper;
import com.calrotec.makeup.camera.CameraHolder;

public final class CameraSettings {
	private static PreferencesWrapper prefs;
	private static SparseArray defaults;

	/**
	 * Reuses the stored id only when the requested facing matches the stored one and the id is not
	 * -1. Otherwise it asks CameraHolder for the id and records both facing and id. Example:
	 * stored back with id 0, call with false, so the front id is fetched and stored and the facing
	 * becomes false.
	 */
	public static int getCameraId(boolean isBack) {
		int camera;
		if (isBack == isBackCameraSelected()) {
			initDefaults();
			int value;
			if (prefs != null)
				value = prefs.getInt((new StringBuilder("settings_")).append(String.valueOf(0)).toString(), (Integer) defaults.get(0));
			else
				value = (Integer) defaults.get(0);
			// -1 means no camera id has been stored yet
			if (value != -1)
				return value;
		}
		if (isBack) {
			camera = CameraHolder.getInstance().getBackCameraId();
			setBackCameraSelected(true);
		} else {
			camera = CameraHolder.getInstance().getFrontCameraId();
			setBackCameraSelected(false);
		}
		if (prefs != null)
			prefs.edit().putInt((new StringBuilder("settings_")).append(String.valueOf(0)).toString(), camera).commit();
		return camera;
	}

	public static String getSetting(int key) {
		initDefaults();
		// A key with a null or absent default yields the text "null", since String.valueOf turns
		// null into that.
		return prefs != null ? prefs.getString((new StringBuilder("settings_")).append(String.valueOf(key)).toString(), String.valueOf(defaults.get(key))) : String.valueOf(defaults.get(key));
	}

	public static void putSetting(int key, String value) {
		if (prefs != null)
			prefs.edit().putString((new StringBuilder("settings_")).append(String.valueOf(key)).toString(), value).commit();
	}

	public static void init(Context context) {
		try {
			prefs = PreferencesWrapper.getInstance(context);
			initDefaults();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	public static boolean isBackCameraSelected() {
		initDefaults();
		return prefs != null ? prefs.getBoolean((new StringBuilder("settings_")).append(String.valueOf(1)).toString(), ((Boolean) defaults.get(1)).booleanValue()) : ((Boolean) defaults.get(1)).booleanValue();
	}

	private static void initDefaults() {
		if (defaults == null) {
			defaults = new SparseArray();
			defaults.put(0, -1);
			defaults.put(1, true);
			defaults.put(2, "-2");
			defaults.put(3, null);
			defaults.put(40, null);
			defaults.put(41, null);
			defaults.put(43, null);
			defaults.put(44, null);
			defaults.put(47, false);
			defaults.put(64, true);
			putSetting(2, "-2");
		}
	}

	public static void setBackCameraSelected(boolean back) {
		if (prefs != null)
			prefs.edit().putBoolean((new StringBuilder("settings_")).append(String.valueOf(1)).toString(), back).commit();
	}

}
