package com.calrotec.lib;

/**
 * App-wide switches.
 */
public final class AppConfig {

	/** Debug builds only; release builds keep it off. */
	public static boolean debug = false;

	/**
	 * Holds only static switches, so no instance is ever made.
	 */
	private AppConfig() {
	}
}
