/*
 * Every forwarding method checks a static flag first, so until init() runs each call returns
 * without reaching TCAgent. init() only sets the flag and never configures the agent.
 */
package com.calrotec.lib;

import android.app.Activity;
import android.content.Context;

import com.tendcloud.tenddata.TCAgent;

import java.util.Map;

/**
 * Hands page views and events on to the TalkingData agent (TCAgent) once init() has run.
 */
public final class StatsTracker {

	/**
	 * Set by init and never cleared, so tracking cannot be switched off again.
	 */
	private static boolean enabled;

	private StatsTracker() {
	}

	public static void init() {
		enabled = true;
	}

	/**
	 * onResume and onPause are lifecycle calls. onPageStart and onPageEnd do the same for named
	 * pages, which are matched by their page string.
	 */
	public static void onResume(Activity activity) {
		if (enabled) {
			TCAgent.onResume(activity);
		}
	}

	public static void onPause(Activity activity) {
		if (enabled) {
			TCAgent.onPause(activity);
		}
	}

	public static void onPageStart(Context context, String page) {
		if (enabled) {
			TCAgent.onPageStart(context, page);
		}
	}

	public static void onPageEnd(Context context, String page) {
		if (enabled) {
			TCAgent.onPageEnd(context, page);
		}
	}

	public static void onEvent(Context context, String eventId) {
		if (enabled) {
			TCAgent.onEvent(context, eventId);
		}
	}

	/** A null label sends the event without one. */
	public static void onEventLabel(Context context, String eventId, String label) {
		if (!enabled) {
			return;
		}
		// A null label is routed to the two-argument overload instead of being passed to the
		// three-argument one.
		if (label == null) {
			TCAgent.onEvent(context, eventId);
		} else {
			TCAgent.onEvent(context, eventId, label);
		}
	}

	/**
	 * Unlike onEventLabel, this passes label and map to TCAgent exactly as given.
	 */
	public static void onEventMap(Context context, String eventId, String label, Map<String, Object> map) {
		if (enabled) {
			TCAgent.onEvent(context, eventId, label, map);
		}
	}
}
