/*
 * Draws a horizontally centred row of dots, one per page of the bound pager's adapter, plus one
 * active dot that slides between positions as the pager scrolls. setViewGroup binds the pager and
 * starts from its current item. The view registers no listener of its own, so its owner must
 * forward the pager's scroll callback to onPageScrolled. Each call stores the scroll state and
 * invalidates, and onDraw paints from that stored state.
 */
package com.calrotec.makeup.view.viewflow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.calrotec.makeup.R;

/**
 * A row of dots, one per page of the bound ViewPager; the active dot follows the pager's scroll.
 */
public class PageIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final int activeColor;
    private final int inactiveColor;

    private ViewPager viewPager;
    private int position;
    private float positionOffset;

    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The 4 dp radius is turned into pixels by the screen density; at density 2 that is an 8
        // px radius, and the dots sit 24 px apart.
        radius = 4 * getResources().getDisplayMetrics().density;
        activeColor = getResources().getColor(R.color.home_indicator_active_color);
        inactiveColor = getResources().getColor(R.color.home_indicator_inactive_color);
    }

    public void setViewGroup(ViewPager viewPager) {
        this.viewPager = viewPager;
        // Starts on the pager's current item with no offset, so the active dot is right before the
        // first scroll arrives.
        position = viewPager.getCurrentItem();
        positionOffset = 0;
        invalidate();
    }

    /**
     * position is the left-hand page and positionOffset the fraction (0 to 1) scrolled toward the
     * next page; the pixel offset is not used.
     */
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is one dot's diameter plus the vertical padding, and the width is taken from
        // the layout spec.
        int height = (int) (radius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until a pager with a non-empty adapter is bound.
        PagerAdapter adapter = viewPager != null ? viewPager.getAdapter() : null;
        int count = adapter != null ? adapter.getCount() : 0;
        if (count == 0) {
            return;
        }
        float spacing = radius * 3;
        // Centres the row. For width 300, 4 dots and radius 8, the spacing is 24 and the row spans
        // 72, so startX is 114 and the dots sit at 114, 138, 162 and 186.
        float startX = (getWidth() - (count - 1) * spacing) / 2;
        float centerY = getHeight() / 2f;
        paint.setColor(inactiveColor);
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(startX + i * spacing, centerY, radius, paint);
        }
        paint.setColor(activeColor);
        // Drawn over the inactive dots; position 1 with offset 0.5 puts it at startX + 36, halfway
        // between dots 1 and 2.
        canvas.drawCircle(startX + (position + positionOffset) * spacing, centerY, radius, paint);
    }
}
