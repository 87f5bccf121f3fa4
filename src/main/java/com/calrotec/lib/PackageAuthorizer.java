package com.calrotec.lib;

import android.content.Context;

/**
 * The licence check. This build holds no licence key, so it refuses every package.
 */
public final class PackageAuthorizer {

	private PackageAuthorizer() {
	}

	/**
	 * Returns false for every context.
	 */
	public static boolean isAuthorized(Context context) {
		return false;
	}
}
