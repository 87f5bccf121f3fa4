/*
 * All public methods turn a resource id or text into a CharSequence and a duration, then call
 * show. show either builds the toast at once or wraps the same three arguments in a ShowRunnable.
 * That runnable is posted to a lazily made main-looper Handler and calls show again on the main
 * thread.
 */
package com.calrotec.lib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import com.calrotec.makeup.activity.IMakeupApplication;

/**
 * Shows toasts from anywhere: a call made off the main thread is posted onto the main looper.
 * Until init(Context) runs, the application instance is used as the context.
 */
public final class ToastUtil {

	private static Context appContext;

	private static Handler mainHandler;

	private ToastUtil() {
	}

	public static void init(Context context) {
		appContext = context.getApplicationContext();
	}

	public static void showShort(int resId) {
		// The resource string is resolved on the calling thread, before show decides whether to
		// post.
		show(getContext().getString(resId), Toast.LENGTH_SHORT, false);
	}

	public static void showLong(int resId) {
		show(getContext().getString(resId), Toast.LENGTH_LONG, false);
	}

	public static void showCentered(int resId) {
		// Centered toasts use Gravity.CENTER with no offset, and only the short duration is
		// offered.
		show(getContext().getString(resId), Toast.LENGTH_SHORT, true);
	}

	public static void showShortText(String text) {
		show(text, Toast.LENGTH_SHORT, false);
	}

	public static void showLongText(String text) {
		show(text, Toast.LENGTH_LONG, false);
	}

	private static Context getContext() {
		return appContext != null ? appContext : IMakeupApplication.getInstance();
	}

	private static void show(final CharSequence text, final int duration, final boolean centered) {
		// Looper.myLooper() is null on a thread without a looper, which also differs from the main
		// looper, so such threads post as well.
		if (Looper.myLooper() != Looper.getMainLooper()) {
			// The class lock keeps two background callers from each creating a Handler.
			synchronized (ToastUtil.class) {
				if (mainHandler == null) {
					mainHandler = new Handler(Looper.getMainLooper());
				}
			}
			mainHandler.post(new ShowRunnable(text, duration, centered));
			return;
		}
		Toast toast = Toast.makeText(getContext(), text, duration);
		if (centered) {
			toast.setGravity(Gravity.CENTER, 0, 0);
		}
		toast.show();
	}

	private static final class ShowRunnable implements Runnable {
		private final CharSequence text;
		private final int duration;
		private final boolean centered;

		ShowRunnable(CharSequence text, int duration, boolean centered) {
			this.text = text;
			this.duration = duration;
			this.centered = centered;
		}

		@Override
		public void run() {
			// This runs on the main thread, so the call takes the direct branch and shows the
			// toast.
			show(text, duration, centered);
		}
	}
}
