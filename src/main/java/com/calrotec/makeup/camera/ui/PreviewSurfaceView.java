package com.calrotec.makeup.camera.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.ViewGroup;

/**
 * The surface the camera preview is drawn on.
 */
public class PreviewSurfaceView extends SurfaceView {

	public PreviewSurfaceView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Makes the surface fill its parent frame.
	 */
	public void expand() {
		// The view must already have layout params from its parent, or getLayoutParams() returns
		// null.
		final ViewGroup.LayoutParams params = getLayoutParams();
		params.width = ViewGroup.LayoutParams.MATCH_PARENT;
		params.height = ViewGroup.LayoutParams.MATCH_PARENT;
		setLayoutParams(params);
	}
}
