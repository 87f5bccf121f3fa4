/*
 * Self-reposting runnable that times a press on a TwoStateImageView in stages, as long as a
 * long-press listener is set and it is not canceled. Type 0 reposts after the short timeout, type
 * 1 marks the short press reached and, if long press is enabled, reposts after the long timeout,
 * and type 2 marks the long press reached. For example, with 300 and 1200 ms, isLongPressed turns
 * true about 1500 ms after touch down. The view resets it on touch down and then either cancels it
 * or switches it to type 3.
 */
package com.calrotec.makeup.camera.ui;

import com.calrotec.lib.Logger;

final class LongPressRunnable implements Runnable {
	final TwoStateImageView view;
	private int pressType;
	private boolean reachedShort;
	private boolean reachedLong;
	private boolean canceled;

	LongPressRunnable(final TwoStateImageView view) {
		this.view = view;

		this.pressType = 0;
		this.reachedShort = false;
		this.reachedLong = false;
		this.canceled = false;
	}

	/**
	 * Clears canceled as well, so a runnable canceled by an earlier gesture can run again.
	 */
	public final void reset() {
		this.pressType = 0;
		this.reachedShort = false;
		this.reachedLong = false;
		this.canceled = false;
	}

	/**
	 * Leaves canceled untouched; the next run sees type 3 and only sets canceled, ending the
	 * cycle.
	 */
	public final void setCancelPressType() {
		this.pressType = 3;
		this.reachedShort = false;
		this.reachedLong = false;
	}

	public final boolean isLongPressed() {
		return this.reachedLong;
	}

	public final void cancel() {
		this.canceled = true;
		// Removing queued posts stops a pending short or long timeout; the flag stops any run that
		// still executes.
		this.view.removeCallbacks(this);
	}

	@Override
	public final void run() {
		Logger.verbose("PhotoModule", "LongPressRunnable-->mOnLongPressListener = "
				+ view.mOnLongPressListener);
		Logger.verbose("PhotoModule", "LongPressRunnable-->mCanceled = " + canceled);
		Logger.verbose("PhotoModule", "LongPressRunnable-->mPressType = "
				+ pressType);
		if ((view.mOnLongPressListener != null) && (!canceled)) {
			if (pressType == 0) {
				if (!canceled) {
					pressType = 1;
					view.postDelayed(this, TwoStateImageView.DEFAULT_SHORT_PRESS_TIMEOUT);
				}
			} else if (1 == pressType) {
				reachedShort = true;
				if ((!canceled) && (view.mEnableLongPress)) {
					pressType = 2;
					view.postDelayed(this, TwoStateImageView.DEFAULT_LONG_PRESS_TIMEOUT);
				}
			} else if (2 == pressType) {
				reachedLong = true;
			} else if (3 == pressType) {
				canceled = true;
			}
		}
	}
}
