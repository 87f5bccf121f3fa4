/*
 * Runnable that TwoStateImageView posts when a touch is released in place; it calls the view's
 * click listener, if one is set, passing the view itself.
 */
package com.calrotec.makeup.camera.ui;

final class ClickRunnable implements Runnable {
	final TwoStateImageView view;

	ClickRunnable(final TwoStateImageView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		if (null != this.view.mOnClickListener)
			try {
				this.view.mOnClickListener.onClick(this.view);
			} catch (final NullPointerException e) {
				e.printStackTrace();
			}
	}
}
