/*
 * An ImageView that holds an original and a beautified photo. It shows the original while a finger
 * is down and the beautified one on release. In edit mode it draws mouth landmarks over a 2x zoom
 * and drives a MagnifyingView at the touch point. Bitmaps are put on screen through applyBitmap,
 * which recycles the outgoing bitmap unless the original, beautified or current field still refers
 * to it. setMagnifyingView must run before startEditMarks or any touch in edit mode. cleanup,
 * which also runs on detach, recycles all three tracked bitmaps.
 */
package com.calrotec.makeup.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.calrotec.lib.Logger;
import com.calrotec.makeup.data.FaceLandmarks;
import com.calrotec.makeup.utils.BitmapUtils;
import com.calrotec.makeup.utils.MakeupUtils;
import com.calrotec.makeup.view.photoview.PhotoViewAttacher;

/**
 * 用于交互实现打点等操作的美妆View
 */
@Deprecated
public class IMakeupView extends ImageView implements View.OnTouchListener {

    private static final String TAG = "BeautifyView";

    private static final int IMAGE_ORIGINAL = 0;
    @Deprecated
    private static final int IMAGE_FEATURES = 1;// 原始图像+特征点标记
    private static final int IMAGE_BEAUTIFYED = 2;
    private static final int FACTOR = 2;
    private static final float SCALE_MAX = 3.0f;
    private static final int LANDMARKS_RADIUS = 3;
    private static final int LANDMARKS_TOUCH_RADIUS = 30;

    private static final int COLOR_CIRCLE_FILL = Color.WHITE;
    private static final int COLOR_CIRCLE_STROKE = 0xff53504f;
    private static final int COLOR_CIRCLE_FILL_SELECTED = Color.BLUE;

    private Bitmap mBitmap;
    private Bitmap mCurrentBitmap;// 当前大图
    private Bitmap mOriginalBitmap;// 原始大图
    private Bitmap mBeautifiedBitmap;// 美化后的大图

    private PhotoViewAttacher mAttacher;

    private Canvas mCanvas;
    private Paint mPaint;
    private Rect mMarkRect;

    /**
     * Which of the two images showImage last put on screen; showImage compares only against this
     * value.
     */
    private int mImageType = IMAGE_ORIGINAL;
    @SuppressWarnings("unused")
    private Path mPath = new Path();
    @SuppressWarnings("unused")
    private Matrix mMatrix = new Matrix();

    /**
     * When true, touches drive the magnifier and onDraw zooms in and draws the landmarks.
     */
    private boolean mIsEditMarks;
    private float mScaledTransX;

    /**
     * Flat x, y pairs in image coordinates: landmark i is at [2i] and [2i+1], so the array needs
     * at least 2 * FaceLandmarks.landmarkCount entries.
     */
    private int[] mMouthMarks;
    /**
     * Zoom center in view coordinates, set by startEditMarks.
     */
    private float mCurrentX;
    private float mCurrentY;
    private int mTouchMarksIndex = 9;

    private MagnifyingView mMagnifyingView;

    public IMakeupView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IMakeupView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // MATRIX scale type lets the image matrix alone position the bitmap, and
        // setOnTouchListener(this) routes every touch to onTouch first.
        super.setScaleType(ScaleType.MATRIX);
        super.setClickable(true);
        super.setLongClickable(false);
        super.setOnTouchListener(this);

        // The layout preview skips creating the attacher and paint, so the drawing and edit
        // methods expect a real runtime.
        if (!isInEditMode()) {
            mAttacher = new PhotoViewAttacher(this);
            mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mPaint.setStyle(Paint.Style.FILL);

            mMarkRect = new Rect();

            mPath.addRect(new RectF(0, 0, 200, 200), Path.Direction.CW);
            mMatrix.setScale(FACTOR, FACTOR);
        }
    }

    /**
     * 绘制唇形区域的关键点
     * @param canvas
     * @param color
     * @param style
     */
    private void drawLandmarks(Canvas canvas, int color, Paint.Style style) {
        canvas.save();
        mPaint.setColor(color);
        mPaint.setStyle(style);
        for (int i = 0; i < FaceLandmarks.landmarkCount; i++) {
            // Each landmark is mapped from image to view coordinates through the attacher, so the
            // dots follow the current pan and zoom.
            float x = mAttacher.toViewX(mMouthMarks[i << 1]);
            float y = mAttacher.toViewY(mMouthMarks[(i << 1) + 1]);
            canvas.drawCircle(x, y, LANDMARKS_RADIUS, mPaint);
        }
        canvas.restore();
    }

    /**
     * Returns the index of the landmark nearest to (x, y), or -1 when even the nearest is farther
     * than 30. It compares against the raw array values, so x and y must be in image coordinates.
     * E.g. a nearest distance of 25 returns that index, and 31 returns -1.
     */
    private int getPointIndexInLandmarks(float x, float y) {
        int selectedPoint = -1;
        double distance = Double.MAX_VALUE;
        for (int i = 0; i < FaceLandmarks.landmarkCount; i++) {
            double dis = MakeupUtils.distance(x, y, mMouthMarks[i << 1], mMouthMarks[(i << 1) + 1]);
            if (dis < distance) {
                distance = dis;
                selectedPoint = i;
            }
        }

        if (distance > LANDMARKS_TOUCH_RADIUS) {
            selectedPoint = -1;
        }

        return selectedPoint;
    }

    private void recycleUselessBitmap(Bitmap bitmap) {
        // Only a bitmap that none of the three tracked fields refer to is recycled, so switching
        // between the original and the beautified image never frees either of them.
        if (null != bitmap && bitmap != mCurrentBitmap && bitmap != mOriginalBitmap
                && bitmap != mBeautifiedBitmap) {
            BitmapUtils.recycleBitmap(bitmap);
        }
    }

    private void showImage(int showWhich) {
        // The type is updated even when the requested bitmap is null, so a repeated call for the
        // same type then does nothing.
        if (mImageType != showWhich) {
            if (showWhich == IMAGE_ORIGINAL) {
                if (null != mOriginalBitmap) {
                    applyBitmap(mOriginalBitmap, false);
                }
            } else if (showWhich == IMAGE_BEAUTIFYED) {
                if (null != mBeautifiedBitmap) {
                    applyBitmap(mBeautifiedBitmap, false);
                }
            }
            mImageType = showWhich;
        }
    }

    /**
     * 应用 bitmap 到 view
     * 
     * @param bitmap 将被应用到view的bitmap
     * @param isOriginal bitmap 是否为原始大图
     */
    public void applyBitmap(Bitmap bitmap, boolean isOriginal) {
        // The outgoing bitmap is captured before the swap and recycled only after
        // super.setImageBitmap, so the view never draws a recycled bitmap. mCurrentBitmap is
        // reassigned first, so it no longer protects the outgoing bitmap.
        Drawable oldDraw = getDrawable();
        Bitmap toBeRecycle = null;
        if (oldDraw instanceof BitmapDrawable) {
            toBeRecycle = ((BitmapDrawable) oldDraw).getBitmap();
        }

        mCurrentBitmap = bitmap;
        super.setImageBitmap(bitmap);

        // Only an original resets the attacher's fit to the bitmap size; beautified images and
        // copies keep the current zoom.
        if (isOriginal) {
            mAttacher.fitImageSize(bitmap.getWidth(), bitmap.getHeight());
        }
        recycleUselessBitmap(toBeRecycle);
    }

    public void cleanup() {
        mMouthMarks = null;

        if (null != mAttacher) {
            mAttacher.cleanup();
            mAttacher = null;
        }

        mMagnifyingView = null;
        super.setOnTouchListener(null);
        // The view releases its drawable before the bitmaps are recycled. mAttacher and
        // mMagnifyingView end up null, so edit mode, the magnifier and applying an original cannot
        // be used afterwards.
        super.setImageBitmap(null);

        BitmapUtils.recycleBitmap(mOriginalBitmap);
        BitmapUtils.recycleBitmap(mBeautifiedBitmap);
        BitmapUtils.recycleBitmap(mCurrentBitmap);
    }

    /**
     * Returns a copy of beautified bitmap
     * 
     * @return A copy of beautified bitmap
     */
    public Bitmap getBeautifiedCopy() {
        return BitmapUtils.copyBitmap(mBeautifiedBitmap);
    }

    /**
     * Returns a copy of original bitmap
     * 
     * @return A copy of original bitmap
     */
    public Bitmap getOriginalCopy() {
        return BitmapUtils.copyBitmap(mOriginalBitmap);
    }

    public boolean isEditMarks() {
        return mIsEditMarks;
    }

    /**
     * @return false if no beautified bitmap exists.
     */
    public boolean isImageBeautified() {
        return mBeautifiedBitmap != null;
    }

    @Override
    protected void onDetachedFromWindow() {
        cleanup();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (isEditMarks()) {
            // Scales by FACTOR (2) around the zoom center before the image is drawn, so the image
            // and the landmarks are magnified together. The landmarks are drawn twice, fill then
            // stroke, giving white dots with a dark outline. A radius-10 circle in the default
            // paint marks the center.
            canvas.scale(FACTOR, FACTOR, mCurrentX, mCurrentY);
            super.onDraw(canvas);
            drawLandmarks(canvas, COLOR_CIRCLE_FILL, Paint.Style.FILL);
            drawLandmarks(canvas, COLOR_CIRCLE_STROKE, Paint.Style.STROKE);
            Paint p = new Paint();
            canvas.drawCircle(mCurrentX, mCurrentY, 10, p);
        } else {
            super.onDraw(canvas);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean processed = false;
        if (isEditMarks()) {
            // In edit mode every action except UP passes the touch point to the magnifier and
            // counts as consumed; UP only stops magnifying and returns false.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    processed = true;
                    break;
                case MotionEvent.ACTION_UP:
                    mMagnifyingView.stopMagnifying();
                    break;
                default:
                    processed = true;
                    break;
            }
            if (processed) {
                float touchX = event.getX();
                float touchY = event.getY();
                Logger.log(TAG, String.format("CX(%f)-CY(%f);X(%f)-Y(%f)", mCurrentX, mCurrentY,
                        touchX, touchY));
                mMagnifyingView.magnifyRegion(touchX, touchY);
            }
        } else {
            // 按下时显示原图，抬起时显示效果图像
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                showImage(IMAGE_ORIGINAL);
                // Consuming DOWN means the view's own onTouchEvent is skipped for it; UP is not
                // consumed.
                processed = true;
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                showImage(IMAGE_BEAUTIFYED);
            }
        }

        return processed;
    }

    /**
     * 设置 美化 后大图
     * 
     * @param beautifiedBitmap
     */
    public void setBeautifiedBitmap(Bitmap beautifiedBitmap) {
        // A null bitmap falls back to showing the original with a fresh fit. Otherwise the new
        // bitmap is applied before mBeautifiedBitmap changes, so the previous beautified bitmap is
        // still in that field and applyBitmap does not recycle it.
        if (null == beautifiedBitmap) {
            setOriginalBitmap(mOriginalBitmap, true);
        } else if (beautifiedBitmap != mCurrentBitmap) {
            applyBitmap(beautifiedBitmap, false);
        }
        mBeautifiedBitmap = beautifiedBitmap;
        // The type is set directly, so the next showImage call compares against the image just
        // shown.
        mImageType = null == beautifiedBitmap ? IMAGE_ORIGINAL : IMAGE_BEAUTIFYED;
    }

    /**
     * Empty override, so outside calls to setImageBitmap are ignored; this class itself goes
     * through super.setImageBitmap in applyBitmap and cleanup.
     */
    @SuppressWarnings("deprecation")
    @Override
    @Deprecated
    public void setImageBitmap(Bitmap bitmap) {
    }

    public void setMagnifyingView(MagnifyingView magnifyingView) {
        mMagnifyingView = magnifyingView;
        // Also gives the magnifier this view as its drawing source; magnifyingView must be
        // non-null.
        mMagnifyingView.attachView(this);
    }

    /**
     * 设置 原始 大图
     * 
     * @param originalBMP
     * @param asCurrent
     */
    public void setOriginalBitmap(Bitmap originalBMP, boolean asCurrent) {
        // With asCurrent false the bitmap is only recorded, and showImage uses it on the next
        // press.
        if (asCurrent && originalBMP != mCurrentBitmap) {
            applyBitmap(originalBMP, true);
        }
        mOriginalBitmap = originalBMP;
    }

    /**
     * 开始编辑/打点
     * 
     * @param mouthLandmarks
     * @param displaySize
     */
    public void startEditMarks(int[] mouthLandmarks, Point displaySize) {
        mIsEditMarks = true;
        mMouthMarks = mouthLandmarks;
        // displaySize is treated as an image-space point and mapped to view coordinates to become
        // the zoom center.
        mCurrentX = mAttacher.toViewX(displaySize.x);
        mCurrentY = mAttacher.toViewY(displaySize.y);
        mScaledTransX = mAttacher.toViewWidth(displaySize.x);
        // Shows a copy rather than mOriginalBitmap. No field tracks the copy, so the applyBitmap
        // call in stopEditMarks recycles it.
        applyBitmap(getOriginalCopy(), false);
        mMagnifyingView.magnifyRegion(mCurrentX, mCurrentY);
    }

    /**
     * 结束编辑/打点
     */
    public void stopEditMarks() {
        mIsEditMarks = false;
        mMouthMarks = null;
        // Swapping back to the original recycles the edit-mode copy shown by startEditMarks, and
        // restoreMatrix then resets the attacher's transform.
        applyBitmap(mOriginalBitmap, false);
        mAttacher.restoreMatrix();
        mMagnifyingView.stopMagnifying();
    }
}
