package com.calrotec.makeup.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.calrotec.lib.Logger;
import com.calrotec.makeup.R;

/**
 * ImageView that always uses a matrix and scales its drawable by FACTOR while selected.
 */
public class MakeupIconImageView extends ImageView {

    private static String TAG = "MakeupIconImageView";

    private static final float DEFAULT_PADDING = 0.0f;

    private static final float DEFAULT_WIDTH_HEIGHT = -1f;

    private static final float FACTOR = 1.7f;

    private static final float DEFAULT_TRANSLATE = 0f;

    private Matrix mBaseMatrix;

    private Matrix mSuppMatrix = new Matrix();

    private float mPx;

    private float mPy;

    private float mWidth;

    private float mHeight;

    private float mPaddingLeft;

    private float mPaddingTop;

    private float mPaddingRight;

    private float mPaddingBottom;

    private float mTranslateDx;

    private float mTranslateDy;

    public MakeupIconImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MakeupIconImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.setScaleType(ScaleType.MATRIX);

        Resources resources = getResources();
        TypedArray typedArray = resources.obtainAttributes(attrs, R.styleable.MakeupIconImageView);
        // mWidth,mHeight
        int index = 0;
        mWidth = typedArray.getDimension(index++, DEFAULT_WIDTH_HEIGHT);
        mHeight = typedArray.getDimension(index++, DEFAULT_WIDTH_HEIGHT);
        // mPaddingLeft,mPaddingTop,mPaddingRight,mPaddingBottom
        mPaddingLeft = typedArray.getDimension(index++, DEFAULT_PADDING);
        mPaddingTop = typedArray.getDimension(index++, DEFAULT_PADDING);
        mPaddingRight = typedArray.getDimension(index++, DEFAULT_PADDING);
        mPaddingBottom = typedArray.getDimension(index++, DEFAULT_PADDING);
        // mTranslateDx,mTranslateDy
        mTranslateDx = typedArray.getDimension(index++, DEFAULT_TRANSLATE);
        mTranslateDy = typedArray.getDimension(index++, DEFAULT_TRANSLATE);
        typedArray.recycle();
        // A source image from XML was set by ImageView's constructor, before these fields existed.
        showDrawable(this.isSelected());
    }

    // initMatrix
    private void initMatrix() {
        // Built once; the first call with a drawable and a width fixes sizes and pivot for the
        // life of the view.
        if (mBaseMatrix == null) {
            Drawable drawable = getDrawable();
            if (drawable != null && (mWidth != DEFAULT_WIDTH_HEIGHT || getWidth() > 0)) {
                // init drawable
                int imageWidth = drawable.getIntrinsicWidth();
                int imageHeight = drawable.getIntrinsicHeight();
                // -1 means the attribute was absent, so the laid-out size is used; before the
                // first layout the matrix waits for it.
                float viewWidth = mWidth == DEFAULT_WIDTH_HEIGHT ? getWidth() : mWidth;
                float viewHeight = mHeight == DEFAULT_WIDTH_HEIGHT ? getHeight() : mHeight;
                // The resolved size is written back so later calls skip the -1 test.
                mWidth = viewWidth;
                mHeight = viewHeight;
                // init matrix base
                float viewPaddingWidth = viewWidth - mPaddingLeft - mPaddingRight;
                float viewPaddingHeight = mHeight - mPaddingTop - mPaddingBottom;
                // Pivot is the horizontal middle of the padded area at the top edge, so the icon
                // grows downward from the centre. With 100 width and 10/10 padding, mPx is 40.
                mPx = viewPaddingWidth * 0.5f;
                mPy = 0f;
                mBaseMatrix = new Matrix();
                // setTranslate below replaces this scale, so the base matrix ends up holding only
                // the padding offset.
                mBaseMatrix.setScale(imageWidth / viewPaddingWidth, imageHeight / viewPaddingHeight);
                mBaseMatrix.setTranslate(mPaddingLeft, mPaddingTop);
                Logger.e(TAG, String.format("Padding: l-%s, t-%s, r-%s, b-%s", mPaddingLeft, mPaddingTop, mPaddingRight, mPaddingBottom));
            }
        }
    }

    private void showDrawable(boolean selected) {
        // 初始化base matrix
        initMatrix();
        // Each call starts again from the base, so selecting twice does not stack the scale.
        mSuppMatrix.set(mBaseMatrix);
        if (selected) {
            mSuppMatrix.postScale(FACTOR, FACTOR, mPx, mPy);
            // The offset is multiplied by FACTOR as well; a dx of 10 moves the icon 17 px.
            mSuppMatrix.postTranslate(mTranslateDx * FACTOR, mTranslateDy * FACTOR);
        }

        // showDrawable matrix
        setImageMatrix(mSuppMatrix);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Keeps the matrix in step with the current selected state when the image changes; the
        // constructor does it for an XML source image, which comes before the fields are set.
        if (mSuppMatrix != null) {
            showDrawable(this.isSelected());
        }
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // Any other scale type would disable the matrix, so it is replaced with MATRIX.
        if (ScaleType.MATRIX != scaleType) {
            Logger.d(TAG, "We must use ScaleType.MATRIX!");
            super.setScaleType(ScaleType.MATRIX);
        } else {
            super.setScaleType(scaleType);
        }
    }

    @Override
    public void setSelected(boolean selected) {
        final boolean old = this.isSelected();
        super.setSelected(selected);
        // The matrix is rebuilt only on a real change of state.
        if (old != selected) {
            showDrawable(selected);
        }
    }

    /**
     * Takes effect only at the next showDrawable, which runs on a state change or a new drawable.
     */
    public void setTranslate(float translateDx, float translateDy) {
        this.mTranslateDx = translateDx;
        this.mTranslateDy = translateDy;
    }

}
