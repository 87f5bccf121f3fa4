/*
 * The constructor reads the attributes once, which fixes the range, orientation and track
 * background, so touch changes only the selected value. offsetOf turns a value into a track
 * position and valueAt turns a touch into a value, and these two mappings are shared by drawing
 * and touch handling. onDraw paints the track, a white stretch from zero to the value, a zero mark
 * and the thumb. onTouchEvent remembers the value at the press so it can report a real change on
 * lift or restore it on cancel.
 */
package com.calrotec.makeup.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.calrotec.makeup.R;
import com.calrotec.makeup.utils.ActivityHelper;

/**
 * A seek bar whose zero sits inside the track: the value runs from -leftWayMax at the start to
 * +rightWayMax at the end (bottom to top when vertical). Dragging moves the thumb; the listener is
 * told when the finger is lifted on a new value.
 */
public class TwoWaysRangeSeekBar extends View {

    private static final int ORIENTATION_VERTICAL = 1;
    private static final int BACKGROUND_IMAGE = 1;

    private final int mLeftWayMax;
    private final int mRightWayMax;
    private final boolean mVertical;
    private final int mBackgroundColor;
    private final Drawable mBackgroundImage;
    private final float mThumbRadius = ActivityHelper.dpToPx(8.0f);
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int mSelectedValue;
    private int mValueOnPress;
    private OnSelectedValueChangeListener mListener;

    public TwoWaysRangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TwoWaysRangeSeekBar);
        // Negative maxima are raised to 0; with both defaults the range is -50..50.
        mLeftWayMax = Math.max(0, typedArray.getInt(R.styleable.TwoWaysRangeSeekBar_leftWayMax, 50));
        mRightWayMax = Math.max(0, typedArray.getInt(R.styleable.TwoWaysRangeSeekBar_rightWayMax, 50));
        // clamp reads both maxima, so this must come after they are assigned.
        mSelectedValue = clamp(typedArray.getInt(R.styleable.TwoWaysRangeSeekBar_defaultValue, 0));
        mVertical = typedArray.getInt(R.styleable.TwoWaysRangeSeekBar_orientation, 0) == ORIENTATION_VERTICAL;
        boolean image = typedArray.getInt(R.styleable.TwoWaysRangeSeekBar_backgroundType, 0) == BACKGROUND_IMAGE;
        mBackgroundColor = typedArray.getColor(R.styleable.TwoWaysRangeSeekBar_backgroundColor, 0xFF888888);
        // The drawable is loaded only for the image background type; otherwise onDraw fills the
        // track with the colour.
        mBackgroundImage = image ? typedArray.getDrawable(R.styleable.TwoWaysRangeSeekBar_backgroundImage) : null;
        typedArray.recycle();
    }

    public int getSelectedValue() {
        return mSelectedValue;
    }

    public void setOnSelectedValueChangeListener(OnSelectedValueChangeListener listener) {
        mListener = listener;
    }

    private int clamp(int value) {
        return Math.max(-mLeftWayMax, Math.min(mRightWayMax, value));
    }

    private float trackLength() {
        // One thumb radius is kept free at each end so the thumb circle stays inside the view,
        // e.g. width 216 and radius 16 give a track of 184.
        return (mVertical ? getHeight() : getWidth()) - 2 * mThumbRadius;
    }

    /** Distance of a value from the track's start (the bottom when vertical). */
    private float offsetOf(int value) {
        // Both maxima at zero give an empty range, and the offset stays 0 instead of dividing by
        // zero. Example: maxima 50 and 50 on a 200 track put value 0 at 100 and -50 at 0.
        int range = mLeftWayMax + mRightWayMax;
        return range == 0 ? 0 : trackLength() * (value + mLeftWayMax) / range;
    }

    private int valueAt(float x, float y) {
        float length = trackLength();
        // Vertically the offset is measured upward from the bottom end of the track, matching
        // offsetOf.
        float offset = mVertical ? getHeight() - mThumbRadius - y : x - mThumbRadius;
        // Before layout, or in a view no wider than the thumb, there is no track, and the value is
        // kept.
        if (length <= 0) {
            return mSelectedValue;
        }
        // Example: track 200, offset 150, maxima 50 and 50 give round(75) - 50 = 25. Touches
        // beyond either end are clamped to the limits.
        return clamp(Math.round(offset / length * (mLeftWayMax + mRightWayMax)) - mLeftWayMax);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2.0f;
        float centerY = getHeight() / 2.0f;
        // Offsets start at the track's start, one radius in from the edge, so the radius is added;
        // vertical positions are then flipped to screen y.
        float zero = offsetOf(0) + mThumbRadius;
        float thumb = offsetOf(mSelectedValue) + mThumbRadius;
        if (mVertical) {
            zero = getHeight() - zero;
            thumb = getHeight() - thumb;
        }
        // The track is half a radius thick, and the zero mark reaches twice as far across.
        float half = mThumbRadius / 4;
        if (mBackgroundImage != null) {
            if (mVertical) {
                mBackgroundImage.setBounds((int) (centerX - half), (int) mThumbRadius, (int) (centerX + half), (int) (getHeight() - mThumbRadius));
            } else {
                mBackgroundImage.setBounds((int) mThumbRadius, (int) (centerY - half), (int) (getWidth() - mThumbRadius), (int) (centerY + half));
            }
            mBackgroundImage.draw(canvas);
        } else {
            mPaint.setColor(mBackgroundColor);
            if (mVertical) {
                canvas.drawRect(centerX - half, mThumbRadius, centerX + half, getHeight() - mThumbRadius, mPaint);
            } else {
                canvas.drawRect(mThumbRadius, centerY - half, getWidth() - mThumbRadius, centerY + half, mPaint);
            }
        }
        // The stretch from zero to the value, then the zero mark and the thumb.
        mPaint.setColor(Color.WHITE);
        if (mVertical) {
            canvas.drawRect(centerX - half, Math.min(zero, thumb), centerX + half, Math.max(zero, thumb), mPaint);
            canvas.drawRect(centerX - 2 * half, zero - 1, centerX + 2 * half, zero + 1, mPaint);
            canvas.drawCircle(centerX, thumb, mThumbRadius, mPaint);
        } else {
            canvas.drawRect(Math.min(zero, thumb), centerY - half, Math.max(zero, thumb), centerY + half, mPaint);
            canvas.drawRect(zero - 1, centerY - 2 * half, zero + 1, centerY + 2 * half, mPaint);
            canvas.drawCircle(thumb, centerY, mThumbRadius, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            // A disabled bar takes no touches, and its value stays as it is.
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // This value is compared at lift to decide on reporting, and restored on cancel.
                mValueOnPress = mSelectedValue;
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over the drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // fall through: the press already moves the thumb
            case MotionEvent.ACTION_MOVE:
                mSelectedValue = valueAt(event.getX(), event.getY());
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                mSelectedValue = valueAt(event.getX(), event.getY());
                invalidate();
                // A drag that ends on the starting value, e.g. from 10 and back to 10, tells the
                // listener nothing.
                if (mSelectedValue != mValueOnPress && mListener != null) {
                    mListener.onSelectedValueChanged(this);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture puts the thumb back and is not reported.
                mSelectedValue = mValueOnPress;
                invalidate();
                return true;
            default:
                return true;
        }
    }
}
