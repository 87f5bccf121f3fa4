/*
 * Passes the pager's scroll progress to the main screen's indicator so it follows the swipe.
 * Page-selected and scroll-state events are ignored.
 */
package com.calrotec.makeup.activity;

import android.support.v4.view.ViewPager;

final class PageChangeListener implements ViewPager.OnPageChangeListener {

    final MakeupMainActivity activity;
    PageChangeListener(MakeupMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // positionOffset runs from 0 toward 1 as the pager moves from page position to the next
        // page.
        activity.indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        
    }

}
