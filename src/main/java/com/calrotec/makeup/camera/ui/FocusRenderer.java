/*
 * Draws a focus circle whose colour follows the state set through the ResultView calls, and draws
 * nothing when the state is idle. setFocus stores a centre clamped so that the whole circle stays
 * inside the preview. onDraw shifts that centre up by the offset given to setStartFromTop.
 */
package com.calrotec.makeup.camera.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws the focus ring: white while focusing, green on success, red on failure, nothing when
 * cleared.
 */
public class FocusRenderer extends View implements ResultView {
	private static final int STATE_IDLE = 0;
	private static final int STATE_FOCUSING = 1;
	private static final int STATE_SUCCESS = 2;
	private static final int STATE_FAIL = 3;

	private final Paint mPaint = new Paint();
	private final int mFocusSize;
	private int mState = STATE_IDLE;
	private int mFocusX;
	private int mFocusY;
	private int mStartTop;

	public FocusRenderer(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		final float density = context.getResources().getDisplayMetrics().density;
		// The diameter in pixels; for example, density 2 gives 144 px, which is a 72 px radius.
		mFocusSize = (int) (72 * density);
		mPaint.setAntiAlias(true);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeWidth(2 * density);
	}

	@Override
	public void showStart() {
		mState = STATE_FOCUSING;
		invalidate();
	}

	@Override
	public void showSuccess(final boolean title) {
		mState = STATE_SUCCESS;
		invalidate();
	}

	@Override
	public void showFail(final boolean title) {
		mState = STATE_FAIL;
		invalidate();
	}

	@Override
	public void clear() {
		mState = STATE_IDLE;
		invalidate();
	}

	public boolean isFocusing() {
		return mState == STATE_FOCUSING;
	}

	public int getFocusWidth() {
		return mFocusSize;
	}

	public int getFocusHeight() {
		return mFocusSize;
	}

	/**
	 * Puts the ring at the centre of a preview of the given size.
	 */
	public void setFocus(final int previewWidth, final int previewHeight) {
		// Integer halves; for example, a 1080x1920 preview gives the centre (540, 960).
		setFocus(previewWidth / 2, previewHeight / 2, previewWidth, previewHeight);
	}

	/**
	 * Puts the ring at (x, y), kept whole inside the preview.
	 */
	public void setFocus(final int x, final int y, final int previewWidth, final int previewHeight) {
		// For example, with a size of 144 the half is 72: on a 1080-wide preview x = 30 becomes 72
		// and x = 1070 becomes 1008. A preview narrower than the circle ends at half, because max
		// is applied last.
		final int half = mFocusSize / 2;
		mFocusX = Math.max(half, Math.min(x, previewWidth - half));
		mFocusY = Math.max(half, Math.min(y, previewHeight - half));
		invalidate();
	}

	public int getStartTop() {
		return mStartTop;
	}

	public void setStartFromTop(final int top) {
		mStartTop = top;
	}

	@Override
	protected void onDraw(final Canvas canvas) {
		super.onDraw(canvas);
		if (mState == STATE_IDLE) {
			return;
		}
		mPaint.setColor(mState == STATE_SUCCESS ? Color.GREEN : mState == STATE_FAIL ? Color.RED : Color.WHITE);
		// mFocusY is in preview coordinates; subtracting mStartTop places it in this view's
		// coordinates when the view begins that far down.
		canvas.drawCircle(mFocusX, mFocusY - mStartTop, mFocusSize / 2f, mPaint);
	}
}
