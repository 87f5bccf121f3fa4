/*
 * Draws a box for each face the camera reports. onDraw maps the faces from camera coordinates to
 * view pixels with a matrix that CameraUtils builds from the mirror flag, the display orientation
 * and the view size. setFaces applies new faces at once while the face count stays zero, or stays
 * non-zero. A switch between zero and some faces is parked in mPendingFaces, and message 1 goes to
 * FaceViewHandler after SWITCH_DELAY. clear cancels that message and empties both arrays, while
 * pause makes setFaces ignore its input.
 */
package com.calrotec.makeup.camera.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.View;

import com.calrotec.makeup.camera.settings.CameraUtils;

/**
 * Draws a rectangle around each face the camera reports. A change between "no face" and "faces"
 * is shown only after a short delay, so a face lost for one frame does not make the boxes blink.
 */
public class FaceView extends View {
	/**
	 * The delay, in milliseconds, before message 1 is delivered.
	 */
	private static final long SWITCH_DELAY = 70;

	/**
	 * True while message 1 is queued, so several switches in a row send only one message.
	 */
	boolean mStateSwitchPending;
	Camera.Face[] mFaces;
	Camera.Face[] mPendingFaces;

	private final FaceViewHandler mHandler;
	private final Matrix mMatrix = new Matrix();
	private final RectF mRect = new RectF();
	private final Paint mPaint = new Paint();
	private int mDisplayOrientation;
	private boolean mMirror;
	private boolean mPaused;

	public FaceView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		mHandler = new FaceViewHandler(this);
		mPaint.setAntiAlias(true);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
		mPaint.setColor(Color.WHITE);
	}

	public void setFaces(final Camera.Face[] faces) {
		if (mPaused) {
			return;
		}
		final int count = faces == null ? 0 : faces.length;
		final int shown = mFaces == null ? 0 : mFaces.length;
		// For example, with two faces shown and null arriving, 0 faces does not match 2, so the
		// null is parked; if two faces arrive again before the delay ends, the check below cancels
		// the parked switch.
		if ((count == 0) != (shown == 0)) {
			mPendingFaces = faces;
			if (!mStateSwitchPending) {
				mStateSwitchPending = true;
				mHandler.sendEmptyMessageDelayed(1, SWITCH_DELAY);
			}
			return;
		}
		// The state matches what is shown again, so the parked switch is dropped along with its
		// message.
		if (mStateSwitchPending) {
			mStateSwitchPending = false;
			mHandler.removeMessages(1);
		}
		mFaces = faces;
		invalidate();
	}

	public void setDisplayOrientation(final int orientation) {
		mDisplayOrientation = orientation;
	}

	public void setMirror(final boolean mirror) {
		mMirror = mirror;
	}

	public void clear() {
		mFaces = null;
		mPendingFaces = null;
		mStateSwitchPending = false;
		mHandler.removeMessages(1);
		invalidate();
	}

	public void pause() {
		mPaused = true;
	}

	public void resume() {
		mPaused = false;
	}

	public boolean isPaused() {
		return mPaused;
	}

	@Override
	protected void onDraw(final Canvas canvas) {
		if (mFaces != null && mFaces.length > 0) {
			CameraUtils.prepareFaceMatrix(mMatrix, mMirror, mDisplayOrientation, getWidth(), getHeight());
			for (final Camera.Face face : mFaces) {
				mRect.set(face.rect);
				mMatrix.mapRect(mRect);
				canvas.drawRect(mRect, mPaint);
			}
		}
		super.onDraw(canvas);
	}
}
