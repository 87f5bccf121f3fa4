/*
 * Reads typed values from the app's default SharedPreferences through one lazily created instance
 * and hands out its editor. Writes take effect only when callers commit or apply that editor.
 */
package com.calrotec.lib;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * One shared wrapper around the app's default SharedPreferences.
 */
public final class PreferencesWrapper {

	private static PreferencesWrapper instance;

	private final SharedPreferences prefs;

	private PreferencesWrapper(Context context) {
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
	}

	/**
	 * Synchronized, so concurrent first calls create only one instance. Only the first call's
	 * application context is used, so the static field holds no Activity.
	 */
	public static synchronized PreferencesWrapper getInstance(Context context) {
		if (instance == null) {
			instance = new PreferencesWrapper(context.getApplicationContext());
		}
		return instance;
	}

	public int getInt(String key, int defValue) {
		return prefs.getInt(key, defValue);
	}

	public String getString(String key, String defValue) {
		return prefs.getString(key, defValue);
	}

	public boolean getBoolean(String key, boolean defValue) {
		return prefs.getBoolean(key, defValue);
	}

	/**
	 * Each call returns an editor from prefs, and its changes are stored only on commit() or
	 * apply().
	 */
	public SharedPreferences.Editor edit() {
		return prefs.edit();
	}
}
