package com.calrotec.lib;

import android.os.SystemClock;

/**
 * Guards against repeated clicks: tryAcquire() returns true (drop the click) when it comes less
 * than INTERVAL_MS after the last accepted one; otherwise it accepts the click and records its
 * time.
 */
public final class ThrottleGate {

	private static final long INTERVAL_MS = 500;

	/**
	 * -1 means no click has been accepted yet, so the first click always passes.
	 */
	private static long lastAccepted = -1;

	private ThrottleGate() {
	}

	public static synchronized boolean tryAcquire() {
		long now = SystemClock.elapsedRealtime();
		// Boot-relative time ignores wall-clock changes; accepted at 1000, 1400 is dropped, 1500
		// passes. Dropped clicks do not extend the wait.
		if (lastAccepted >= 0 && now - lastAccepted < INTERVAL_MS) {
			return true;
		}
		lastAccepted = now;
		return false;
	}
}
