/*
 * Relays scroll progress from PosterFragment's pager to its page indicator; the scroll-state and
 * selection callbacks are left empty.
 */
package com.calrotec.makeup.fragment;

import android.support.v4.view.ViewPager.OnPageChangeListener;

final class PageChangeListener implements OnPageChangeListener {

    final PosterFragment fragment;

    PageChangeListener(PosterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {}

    @Override
    public final void onPageScrolled(int position, float positionOffset,
            int positionOffsetPixels) {
        // Passes the position, fraction and pixel offset so the indicator can follow partial
        // swipes between pages.
        fragment.indicator.onPageScrolled(position, positionOffset,
                positionOffsetPixels);
    }

    @Override
    public final void onPageSelected(int position) {}
}
