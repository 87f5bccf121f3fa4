package com.calrotec.lib;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The last update information the server gave (UpdateInfo's versionCode and dataJson), kept in
 * SharedPreferences.
 */
public final class UpdateStore {

	static final String PREFS_NAME = "update_info";
	static final String KEY_VERSION_CODE = "ver_code";
	static final String KEY_CONTENT = "data";

	private static SharedPreferences prefs;

	private UpdateStore() {
	}

	public static void init(Context context) {
		// A private preferences file of its own, apart from the default preferences.
		prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	/** True once init has run and update information is stored. */
	public static boolean isReady() {
		// False before init as well as when nothing is stored.
		return prefs != null && prefs.contains(KEY_CONTENT);
	}

	/** Keeps the server's answer: its version code and update JSON. */
	public static void save(int versionCode, String content) {
		// Needs init first, since prefs is null until then; both keys go in one synchronous
		// commit, so they change together.
		prefs.edit().putInt(KEY_VERSION_CODE, versionCode).putString(KEY_CONTENT, content).commit();
	}

	public static int getVersionCode() {
		// 0 before init or when no version code is stored.
		return prefs != null ? prefs.getInt(KEY_VERSION_CODE, 0) : 0;
	}

	/** The stored update JSON ({ver, desc, download_url, ...}), or null when none is stored. */
	public static String getContent() {
		return prefs != null ? prefs.getString(KEY_CONTENT, null) : null;
	}
}
