package com.calrotec.lib;

import android.content.Context;

/**
 * Starts the library helpers that others build on: the storage paths are set up here.
 */
public final class LibInitializer {

	private LibInitializer() {
	}

	/**
	 * The application context is passed on, so an Activity given here is not held by the storage
	 * paths.
	 */
	public static void init(Context context) {
		StoragePaths.init(context.getApplicationContext());
	}
}
