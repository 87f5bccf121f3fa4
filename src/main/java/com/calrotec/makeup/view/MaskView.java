/*
 * A plain view that the caller shows or hides. While its intercept flag is on, set from the
 * mask_intercept_touch attribute or by setInterceptTouch, it swallows every touch event dispatched
 * to it.
 */
package com.calrotec.makeup.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.calrotec.makeup.R;

public class MaskView extends View {

    private boolean mInterceptTouch = false;

    public MaskView(Context context) {
        super(context);
    }

    public MaskView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaskView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Mask);
        mInterceptTouch = typedArray.getBoolean(R.styleable.Mask_mask_intercept_touch, false);
        typedArray.recycle();
    }

    /**
     * Returning true marks each event as consumed without calling the superclass, so this view's
     * own touch handling never runs while the flag is on.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // 是否拦截
        return mInterceptTouch ? true : super.dispatchTouchEvent(event);
    }

    /**
     * GONE also takes the mask out of layout.
     */
    public void hide() {
        this.setVisibility(View.GONE);
    }

    public void setInterceptTouch(boolean interceptTouch) {
        mInterceptTouch = interceptTouch;
    }

    public void show() {
        this.setVisibility(View.VISIBLE);
    }

}
