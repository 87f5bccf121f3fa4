package com.calrotec.makeup.camera.ui;

import android.view.View;

/**
 * Keeps a dirty flag that starts true. update() clears it only when a listener is set.
 */
public final class ViewController implements Attachable {
	private StateListener listener;
	private View view;
	private boolean dirty;

	public ViewController(View view) {
		this.view = view;
		this.dirty = true;
	}

	public final void setListener(StateListener listener) {
		this.listener = listener;
	}

	public final void update(boolean force) {
		// With force true, the flag is cleared even when it is already clean.
		if (listener != null && (dirty || force)) {
			dirty = false;
		}
	}
}
