package com.calrotec.makeup.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.DisplayMetrics;

/**
 * Screen sizes of the running activity, and dp to pixel conversion.
 */
public final class ActivityHelper {

	/** The whole display, in pixels. */
	public static int screenWidth;
	public static int screenHeight;

	/** The part of the display the window can use (without the status bar), in pixels. */
	public static int displayWidth;
	public static int displayHeight;

	private ActivityHelper() {
	}

	/**
	 * Call this once the activity has a window. The values are shared by all callers and stay
	 * until the next call.
	 */
	public static void init(Activity activity) {
		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
		// Before the first layout the visible frame is still empty; the whole display stands in.
		Rect frame = new Rect();
		activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
		displayWidth = frame.width() > 0 ? frame.width() : screenWidth;
		displayHeight = frame.height() > 0 ? frame.height() : screenHeight;
	}

	public static float dpToPx(float dp) {
		// Uses the system density, not the activity's. For example, 8 dp at density 2 is 16 px.
		return dp * Resources.getSystem().getDisplayMetrics().density;
	}

	public static int dpToPx(int dp) {
		// Rounded to the nearest pixel: 3 dp at density 1.5 is 4.5, which gives 5.
		return Math.round(dpToPx((float) dp));
	}
}
