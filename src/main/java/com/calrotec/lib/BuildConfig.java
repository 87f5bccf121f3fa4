package com.calrotec.lib;

import android.os.Build;

/**
 * Build switches of the library, and the platform features its drawing code relies on.
 */
public final class BuildConfig {

	public static final boolean DEBUG = false;

	/** View.setAlpha exists from Honeycomb on. */
	public static boolean alphaSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;

	/** Dims the blurred backdrop behind a brand poster. */
	public static boolean DIM_ICON_BACKGROUND = true;

	/** Lets disabled two-state buttons show a lower alpha (View.setAlpha, Honeycomb on). */
	public static boolean ALPHA_FILTER_ENABLED = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;

	/** Canvas.setBitmap(null) is accepted from Honeycomb on. */
	public static boolean canClearCanvasBitmap = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;

	/** Canvas.setBitmap(null) is accepted from Honeycomb on. */
	public static boolean detachCanvasBitmap = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;

	/** Canvas.setBitmap(null) is accepted from Honeycomb on. */
	public static boolean clearCanvasBitmap = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;

	private BuildConfig() {
	}
}
