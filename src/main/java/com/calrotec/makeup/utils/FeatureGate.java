package com.calrotec.makeup.utils;

/**
 * Switch for the emoticon faces of the share screens.
 */
public final class FeatureGate {

	/**
	 * This is a constant, so isDisabled always returns false and the faces stay on.
	 */
	private static final boolean DISABLED = false;

	private FeatureGate() {
	}

	public static boolean isDisabled() {
		return DISABLED;
	}
}
