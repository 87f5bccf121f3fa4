/*
 * Draws up to four solid border strips along the edges of a host view, set up from the
 * BorderLayout styleable attributes and changeable at run time. The host's constructor builds it
 * and its dispatchDraw calls drawBorders after the children are drawn. The host's window attach
 * and detach callbacks call attach and release to renew or clear the weak view reference. Each
 * side has its own pixel width, color and start/end inset pair, and one Paint and one Rect are
 * reused for every strip. Setters post an invalidate on the held view so the next draw shows the
 * change.
 */
package com.calrotec.makeup.view.borderview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;

import com.calrotec.makeup.R;
import com.calrotec.makeup.utils.ActivityHelper;

import java.lang.ref.WeakReference;

public final class BorderAttacher
{
    /**
     * Zero inset (0, 0) for any side whose padding attribute is absent or empty; Pair is
     * immutable, so one instance serves every side.
     */
    private static final Pair EMPTY_OFFSET;
    private Paint paint;
    /**
     * Weak, so the attacher does not keep the host alive; every read has to handle a cleared
     * reference, which returns null.
     */
    private WeakReference viewRef;
    /**
     * Strip thickness in pixels per side; a value of zero or below makes drawBorders skip that
     * side.
     */
    private int leftWidth = 1;
    private int topWidth = 1;
    private int rightWidth = 1;
    private int bottomWidth = 1;
    /**
     * Each pair holds pixel insets that shorten a strip along its length: first from the top or
     * left end, second from the bottom or right end.
     */
    private Pair leftOffset;
    private Pair topOffset;
    private Pair rightOffset;
    private Pair bottomOffset;
    private int leftColor;
    private int topColor;
    private int rightColor;
    private int bottomColor;
    private boolean enabled;
    /**
     * Scratch rectangle reused for every strip, so drawing allocates nothing.
     */
    private Rect borderRect;
    
    static {
        EMPTY_OFFSET = new Pair(0, 0);
    }
    
    public BorderAttacher(final View view, final Context context, final AttributeSet attrs) {
        // These field defaults are overwritten right below; the attribute reads fall back to the
        // same values (1 px width, the shared color constant, enabled) when an attribute is
        // missing.
        this.leftOffset = BorderAttacher.EMPTY_OFFSET;
        this.topOffset = BorderAttacher.EMPTY_OFFSET;
        this.rightOffset = BorderAttacher.EMPTY_OFFSET;
        this.bottomOffset = BorderAttacher.EMPTY_OFFSET;
        this.leftColor = -1710619;
        this.topColor = -1710619;
        this.rightColor = -1710619;
        this.bottomColor = -1710619;
        this.enabled = true;
        this.borderRect = new Rect();
        this.viewRef = new WeakReference(view);
        // Reads the BorderLayout set with no default style; the TypedArray has to be recycled once
        // read, which happens after the last read.
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BorderLayout, 0, 0);
        this.enabled = typedArray.getBoolean(R.styleable.BorderLayout_border_enable, true);
        // Dimension attributes are converted to whole pixels here, so a 1dp width on a density-3
        // screen yields 3.
        this.leftWidth = typedArray.getDimensionPixelSize(R.styleable.BorderLayout_border_size_left, 1);
        this.topWidth = typedArray.getDimensionPixelSize(R.styleable.BorderLayout_border_size_top, 1);
        this.rightWidth = typedArray.getDimensionPixelSize(R.styleable.BorderLayout_border_size_right, 1);
        this.bottomWidth = typedArray.getDimensionPixelSize(R.styleable.BorderLayout_border_size_bottom, 1);
        this.leftColor = typedArray.getColor(R.styleable.BorderLayout_border_color_left, -1710619);
        this.topColor = typedArray.getColor(R.styleable.BorderLayout_border_color_top, -1710619);
        this.rightColor = typedArray.getColor(R.styleable.BorderLayout_border_color_right, -1710619);
        this.bottomColor = typedArray.getColor(R.styleable.BorderLayout_border_color_bottom, -1710619);
        // Padding attributes are read as "start,end" strings in dp; an absent attribute gives
        // null, which parseOffsets maps to EMPTY_OFFSET.
        this.leftOffset = parseOffsets(typedArray.getString(R.styleable.BorderLayout_border_padding_left));
        this.topOffset = parseOffsets(typedArray.getString(R.styleable.BorderLayout_border_padding_top));
        this.rightOffset = parseOffsets(typedArray.getString(R.styleable.BorderLayout_border_padding_right));
        this.bottomOffset = parseOffsets(typedArray.getString(R.styleable.BorderLayout_border_padding_bottom));
        typedArray.recycle();
        this.paint = new Paint();
    }
    
    // Parses "start,end" offsets and converts both values to pixels
    private static Pair parseOffsets(final String value) {
        Pair offsets = BorderAttacher.EMPTY_OFFSET;
        if (!TextUtils.isEmpty(value)) {
            // Example: " 4,8 " trims to "4,8" and splits into "4" and "8"; only the first two
            // parts are read, each through Integer.valueOf and then dpToPx.
            final String[] parts = value.trim().split(",");
            final int start = Integer.valueOf(parts[0]);
            final int end = Integer.valueOf(parts[1]);
            offsets = Pair.create(ActivityHelper.dpToPx(start), ActivityHelper.dpToPx(end));
        }
        return offsets;
    }
    
    /**
     * postInvalidate may be called off the UI thread; nothing happens once release has cleared the
     * reference.
     */
    private void invalidateView() {
        final View view = (View)this.viewRef.get();
        if (view != null) {
            view.postInvalidate();
        }
    }
    
    /**
     * Draws strips in left, top, right, bottom order in the host's local coordinates, so where
     * strips meet at a corner the later side paints over the earlier one.
     */
    public final void drawBorders(final Canvas canvas) {
        if (this.enabled) {
            final View view = (View)this.viewRef.get();
            int width;
            // Width and height become 0 when the reference is empty, which collapses the strips
            // along that axis.
            if (view != null) {
                width = view.getWidth();
            }
            else {
                width = 0;
            }
            final View view2 = (View)this.viewRef.get();
            int height;
            if (view2 != null) {
                height = view2.getHeight();
            }
            else {
                height = 0;
            }
            if (this.leftWidth > 0) {
                this.borderRect.setEmpty();
                // Left strip covers x 0..leftWidth, from leftOffset.first down to height minus
                // leftOffset.second; e.g. height 100, offsets (10, 20) and width 2 give Rect(0,
                // 10, 2, 80).
                this.borderRect.set(0, (int)this.leftOffset.first, this.leftWidth, height - (int)this.leftOffset.second);
                this.paint.setColor(this.leftColor);
                canvas.drawRect(this.borderRect, this.paint);
            }
            if (this.topWidth > 0) {
                this.borderRect.setEmpty();
                // Top strip spans x from topOffset.first to width minus topOffset.second, across
                // the first topWidth rows.
                this.borderRect.set((int)this.topOffset.first, 0, width - (int)this.topOffset.second, this.topWidth);
                this.paint.setColor(this.topColor);
                canvas.drawRect(this.borderRect, this.paint);
            }
            if (this.rightWidth > 0) {
                this.borderRect.setEmpty();
                // Right strip hugs the right edge, x from width - rightWidth to width.
                this.borderRect.set(width - this.rightWidth, (int)this.rightOffset.first, width, height - (int)this.rightOffset.second);
                this.paint.setColor(this.rightColor);
                canvas.drawRect(this.borderRect, this.paint);
            }
            if (this.bottomWidth > 0) {
                this.borderRect.setEmpty();
                // Bottom strip fills the last bottomWidth rows, y from height - bottomWidth to
                // height.
                this.borderRect.set((int)this.bottomOffset.first, height - this.bottomWidth, width - (int)this.bottomOffset.second, height);
                this.paint.setColor(this.bottomColor);
                canvas.drawRect(this.borderRect, this.paint);
            }
        }
    }
    
    public final boolean isEnabled() {
        return this.enabled;
    }
    
    /**
     * Only clears the reference; until attach is called again, setters cannot invalidate and
     * drawBorders sees no view.
     */
    public final void release() {
        this.viewRef.clear();
    }
    
    public final void attach(final View view) {
        this.viewRef = new WeakReference(view);
    }
    
    /**
     * Replaces all four per-side colors with one value; the paint color set here is overwritten
     * per strip during drawBorders.
     */
    public final void setBorderColor(final int color) {
        this.topColor = color;
        this.leftColor = color;
        this.bottomColor = color;
        this.rightColor = color;
        this.paint.setColor(color);
        this.invalidateView();
    }
    
    /**
     * Values are pixels, not dp; zero or a negative value turns that side off.
     */
    public final void setBorderSize(final int leftWidth, final int topWidth, final int rightWidth, final int bottomWidth) {
        this.leftWidth = leftWidth;
        this.topWidth = topWidth;
        this.rightWidth = rightWidth;
        this.bottomWidth = bottomWidth;
        this.invalidateView();
    }
    
    public final void setEnabled(final boolean enabled) {
        // Invalidates only when the flag actually changes.
        if (enabled != this.enabled) {
            this.enabled = enabled;
            this.invalidateView();
        }
    }
}
