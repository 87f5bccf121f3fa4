/*
 * Draws a View set through attachView into an offscreen bitmap on each frame. It then redraws that
 * bitmap shifted so the requested point lands at (mRadius, mRadius) in this view, and outlines a
 * white square of side 2 * mRadius around it. attachView must run before the first layout, which
 * allocates the bitmap. Paint, margin and radius stay unset until the first onMeasure.
 * magnifyRegion shows the view and stopMagnifying hides it. Detaching from the window drops the
 * attached view and recycles the bitmap.
 */
package com.calrotec.makeup.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.calrotec.lib.BuildConfig;
import com.calrotec.makeup.utils.ActivityHelper;
import com.calrotec.makeup.utils.BitmapUtils;

public class MagnifyingView extends View {

    private static final float FACTOR = 1.5f;
    private static final int DEFAULT_MARGIN = 5;
    private static final int DEFAULT_RADIUS = 50;

    private Canvas mCanvas;
    private Bitmap mBitmap;
    private Paint mPaint;

    private RectF mRect = new RectF();

    /**
     * Margin and radius are in pixels, converted from dp once in initialize.
     */
    private float mMargin;
    private float mRadius;
    private float mPosX;
    private float mPosY;
    private View mAttachedView;
    private boolean mIsMagnifying = false;

    public MagnifyingView(Context context) {
        super(context);
    }

    public MagnifyingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Runs lazily from onMeasure rather than from the constructors.
     */
    private void initialize() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(2);

        mMargin = ActivityHelper.dpToPx(DEFAULT_MARGIN);
        mRadius = ActivityHelper.dpToPx(DEFAULT_RADIUS);
    }

    public void attachView(View attachedView) {
        mAttachedView = attachedView;
    }

    public void magnifyRegion(float centerX, float centerY) {
        mIsMagnifying = true;
        // Example with a margin of 5 and a radius of 50 px: center (200, 300) gives mPos (195,
        // 295) and mRect from (145, 245) to (245, 345). After onDraw's translate, mRect covers (0,
        // 0) to (100, 100), and the bitmap's point (200, 300) lands at (50, 50).
        mPosX = centerX - mMargin;
        mPosY = centerY - mMargin;
        mRect.set(mPosX - mRadius, mPosY - mRadius, mPosX + mRadius, mPosY + mRadius);
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        mIsMagnifying = false;
        mAttachedView = null;
        if (mCanvas != null) {
            // The canvas releases the bitmap only when BuildConfig.canClearCanvasBitmap is set; in
            // both cases the canvas reference is dropped before the bitmap is recycled.
            if (BuildConfig.canClearCanvasBitmap) {
                mCanvas.setBitmap(null);
            }
            mCanvas = null;
        }
        BitmapUtils.recycleBitmap(mBitmap);
        mBitmap = null;
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Nothing is drawn until magnifyRegion has run and layout has created the bitmap. The
        // attached view is redrawn into mBitmap on every frame, so the copy follows its latest
        // content.
        if (mIsMagnifying && mAttachedView != null && mCanvas != null && mBitmap != null) {
            mCanvas.save();
            mAttachedView.draw(mCanvas);
            mCanvas.restore();
            // Translating by mRadius minus the adjusted point and drawing the bitmap at -mMargin
            // cancels the margin offset, which puts the touched point at (mRadius, mRadius).
            canvas.translate(mRadius - mPosX, mRadius - mPosY);
            canvas.drawBitmap(mBitmap, -mMargin, -mMargin, null);
            canvas.drawRect(mRect, mPaint);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!isInEditMode()) {
            // The bitmap is created once per attachment, at the attached view's size at that
            // moment; it needs attachView to have run before layout and is not resized later.
            if (mBitmap == null && mAttachedView != null) {
                mBitmap = BitmapUtils.createBitmap(mAttachedView.getWidth(),
                        mAttachedView.getHeight(), Bitmap.Config.ARGB_8888);
                if (mBitmap != null) {
                    mCanvas = new Canvas(mBitmap);
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!isInEditMode()) {
            // A null mPaint means initialize has not run yet, so it runs once, on the first
            // measure.
            if (mPaint == null) {
                initialize();
            }
        }
    }

    public void stopMagnifying() {
        // invalidate triggers onDraw, which now draws nothing.
        mIsMagnifying = false;
        invalidate();
    }
}
