/*
 * Forwards lifecycle, page and event reports to MobclickAgent, but only after init() has set the
 * shared static flag. Each of the six forwarding methods checks that flag, so calls made before
 * init() are dropped rather than queued, and nothing clears the flag again.
 */
package com.calrotec.lib;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.Map;

/**
 * Hands page views and events on to the Umeng agent (MobclickAgent) once init() has run.
 */
public final class UmengTracker {

	/**
	 * Starts false and is set only by init(); it is shared by every forwarding method.
	 */
	private static boolean enabled;

	private UmengTracker() {
	}

	public static void init() {
		enabled = true;
	}

	public static void onResume(Context context) {
		if (enabled) {
			MobclickAgent.onResume(context);
		}
	}

	public static void onPause(Context context) {
		if (enabled) {
			MobclickAgent.onPause(context);
		}
	}

	public static void onPageStart(String page) {
		if (enabled) {
			MobclickAgent.onPageStart(page);
		}
	}

	public static void onPageEnd(String page) {
		if (enabled) {
			MobclickAgent.onPageEnd(page);
		}
	}

	public static void onEvent(Context context, String eventId) {
		if (enabled) {
			MobclickAgent.onEvent(context, eventId);
		}
	}

	/**
	 * Uses the map overload of MobclickAgent.onEvent, whereas onEvent above sends only the id.
	 */
	public static void onEventMap(Context context, String eventId, Map<String, String> map) {
		if (enabled) {
			MobclickAgent.onEvent(context, eventId, map);
		}
	}

	public static void onEventValue(Context context, String eventId, Map<String, String> map, int value) {
		if (enabled) {
			MobclickAgent.onEventValue(context, eventId, map, value);
		}
	}
}
