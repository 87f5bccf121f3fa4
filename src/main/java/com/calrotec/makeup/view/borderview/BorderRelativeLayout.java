package com.calrotec.makeup.view.borderview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout twin of the linear border layout: a BorderAttacher created from the same
 * attributes paints edge strips after the children in dispatchDraw, so borders overlay child
 * content. Attach and detach callbacks renew and clear the attacher's weak view reference, and the
 * border setters forward to the attacher unchanged.
 */
public class BorderRelativeLayout extends RelativeLayout
{
    private BorderAttacher mBorderAttacher;
    
    public BorderRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBorderAttacher = new BorderAttacher(this, context, attrs);
    }
    
    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children draw first; the border strips are then painted over them.
        super.dispatchDraw(canvas);
        this.mBorderAttacher.drawBorders(canvas);
    }
    
    public boolean isBorderEnable() {
        return this.mBorderAttacher.isEnabled();
    }
    
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A fresh weak reference restores invalidation after an earlier detach.
        this.mBorderAttacher.attach(this);
    }
    
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Until the view is attached again the attacher holds no view, so its setters stop
        // invalidating and drawBorders uses zero width and height.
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
