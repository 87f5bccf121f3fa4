/*
 * An image view whose content is a two-layer TransitionDrawable that fades from a back layer to a
 * front layer when the view becomes selected and jumps back when it is deselected. The layers come
 * from XML attributes or from the setters, which replace a layer in place when a
 * TransitionDrawable is already shown and otherwise build a new one. The fade length is read from
 * an attribute or set in code.
 */
package com.calrotec.makeup.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.AttributeSet;

import com.calrotec.makeup.R;

import uk.co.senab.bitmapcache.CacheableImageView;

/**
 * 渐变ImageView
 */
public class TransitionImageView extends CacheableImageView {

    /**
     * Layer ids let the setters swap a layer without knowing its index; the back layer is index 0
     * and the front layer is index 1.
     */
    private static final int LAYER_ID_BACK = 1;

    private static final int LAYER_ID_FRONT = 2;

    /**
     * Fade length in milliseconds passed to startTransition.
     */
    private static final int DURATION = 200;

    private int mDuration = DURATION;

    public TransitionImageView(Context context) {
        super(context);
    }

    public TransitionImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TransitionImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TransitionImageView, defStyleAttr, 0);
        Drawable frontDrawable = typedArray.getDrawable(R.styleable.TransitionImageView_tiv_front_drawable);
        Drawable backDrawable = typedArray.getDrawable(R.styleable.TransitionImageView_tiv_back_drawable);
        mDuration = typedArray.getInt(R.styleable.TransitionImageView_tiv_duration, DURATION);
        typedArray.recycle();
        // 设置渐变
        if (frontDrawable != null || backDrawable != null) {
            Drawable backDrawableTemp, frontDrawableTemp;
            if (frontDrawable != null && backDrawable == null) {
                backDrawableTemp = frontDrawable;
                frontDrawableTemp = frontDrawable;
            } else if (frontDrawable == null && backDrawable != null) {
                backDrawableTemp = backDrawable;
                frontDrawableTemp = backDrawable;
            } else {
                backDrawableTemp = backDrawable;
                frontDrawableTemp = frontDrawable;
            }
            this.setTransitionDrawable(backDrawableTemp, frontDrawableTemp);
        }
    }

    /**
     * Each call builds a new TransitionDrawable, which starts on the back layer, and sets the
     * CENTER scale type again.
     */
    private void setTransitionDrawable(Drawable backDrawable, Drawable frontDrawable) {
        TransitionDrawable td = new TransitionDrawable(new Drawable[] {
                backDrawable, frontDrawable
        });
        td.setId(0, LAYER_ID_BACK);
        td.setId(1, LAYER_ID_FRONT);
        this.setImageDrawable(td);
        this.setScaleType(ScaleType.CENTER);
    }

    /**
     * A null drawable is ignored. If the current drawable is not a TransitionDrawable, the given
     * drawable fills both layers of a new one.
     */
    public void setBackTransitionDrawable(Drawable backDrawable) {
        if (backDrawable != null) {
            Drawable drawable = this.getDrawable();
            if (drawable != null && drawable instanceof TransitionDrawable) {
                TransitionDrawable transitionDrawable = (TransitionDrawable) drawable;
                transitionDrawable.setDrawableByLayerId(LAYER_ID_BACK, backDrawable);
            } else {
                this.setTransitionDrawable(backDrawable, backDrawable);
            }
        }
    }

    /**
     * Works like setBackTransitionDrawable but targets the front layer.
     */
    public void setFrontTransitionDrawable(Drawable frontDrawable) {
        if (frontDrawable != null) {
            Drawable drawable = this.getDrawable();
            if (drawable != null && drawable instanceof TransitionDrawable) {
                TransitionDrawable transitionDrawable = (TransitionDrawable) drawable;
                transitionDrawable.setDrawableByLayerId(LAYER_ID_FRONT, frontDrawable);
            } else {
                this.setTransitionDrawable(frontDrawable, frontDrawable);
            }
        }
    }

    @Override
    public void setSelected(boolean selected) {
        // The old state must be read before super.setSelected changes it.
        boolean oldSetected = this.isSelected();
        Drawable drawable = getDrawable();
        if (drawable != null && drawable instanceof TransitionDrawable) {
            TransitionDrawable transitionDrawable = (TransitionDrawable) drawable;
            // Only a real change acts: false to true starts the fade toward the front layer, and
            // true to false resets at once to the back layer. Setting the same value again leaves
            // the drawable alone.
            if (selected && !oldSetected) {
                transitionDrawable.startTransition(mDuration);
            } else if (!selected && oldSetected) {
                transitionDrawable.resetTransition();
            }
        }
        super.setSelected(selected);
    }

    /**
     * Applies from the next startTransition; a fade already running keeps its length.
     */
    public void setTransitionDuration(int duration) {
        this.mDuration = duration;
    }

}
