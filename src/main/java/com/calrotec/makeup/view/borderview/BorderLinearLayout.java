/*
 * LinearLayout that draws configurable edge borders over its children by delegating to a
 * BorderAttacher built from the layout's own attributes. Borders are drawn in dispatchDraw after
 * the children, so they sit on top of child content. The attacher's weak view reference is renewed
 * when the layout is attached to a window and cleared when it is detached, and the public border
 * setters pass straight through to it.
 */
package com.calrotec.makeup.view.borderview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class BorderLinearLayout extends LinearLayout
{
    private BorderAttacher mBorderAttacher;
    
    public BorderLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBorderAttacher = new BorderAttacher(this, context, attrs);
    }
    
    @Override
    protected void dispatchDraw(Canvas canvas) {
        // super runs first, so the children are painted before the borders.
        super.dispatchDraw(canvas);
        this.mBorderAttacher.drawBorders(canvas);
    }
    
    public boolean isBorderEnable() {
        return this.mBorderAttacher.isEnabled();
    }
    
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Renews the reference, which release cleared if the view was detached before.
        this.mBorderAttacher.attach(this);
    }
    
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears the attacher's weak view reference, so later setter calls no longer post an
        // invalidate for this view until it is attached again.
        this.mBorderAttacher.release();
    }
    
    public void setBorderColor(final int color) {
        this.mBorderAttacher.setBorderColor(color);
    }
    
    public void setBorderEnable(final boolean enable) {
        this.mBorderAttacher.setEnabled(enable);
    }
    
    public void setBorderSize(final int left, final int top, final int right, final int bottom) {
        this.mBorderAttacher.setBorderSize(left, top, right, bottom);
    }
}
