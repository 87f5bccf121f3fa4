package com.calrotec.makeup.camera.ui;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.calrotec.makeup.camera.PreviewLayout;

/**
 * Holds the preview surface, the face view and the focus ring, sized to the preview's aspect
 * ratio.
 */
public class PreviewFrameLayout extends RelativeLayout {

	public PreviewFrameLayout(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Fits the frame to the full width and the preview's aspect ratio (the screen is portrait, the
	 * camera size landscape) and returns the displayed size.
	 */
	public Point resize(final PreviewLayout layout, final Camera.Size previewSize) {
		int longSide = Math.max(previewSize.width, previewSize.height);
		int shortSide = Math.min(previewSize.width, previewSize.height);
		// A layout size overrides the camera size for the ratio only when both of its sides are
		// positive. Otherwise the camera size stays.
		if (layout.getLayoutWidth() > 0 && layout.getLayoutHeight() > 0) {
			longSide = Math.max(layout.getLayoutWidth(), layout.getLayoutHeight());
			shortSide = Math.min(layout.getLayoutWidth(), layout.getLayoutHeight());
		}
		int width = getWidth();
		// getWidth() is 0 before the first layout pass, so the screen width is used instead.
		if (width == 0) {
			width = getResources().getDisplayMetrics().widthPixels;
		}
		// The long cast keeps width * longSide from overflowing int. For example, width 1080 with
		// 1920x1080 gives 1920. A shortSide of 0 throws ArithmeticException.
		final int height = (int) ((long) width * longSide / shortSide);
		final ViewGroup.LayoutParams params = getLayoutParams();
		params.width = width;
		params.height = height;
		setLayoutParams(params);
		return new Point(width, height);
	}
}
