/*
 * A horizontal row of material item views filled from a MakeupMaterialAdapter. After filling, it
 * marks the lipstick layer's current material as selected and scrolls the enclosing
 * HorizontalScrollView so that item sits near the screen's horizontal center.
 */
package com.calrotec.makeup.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.calrotec.makeup.R;
import com.calrotec.makeup.data.MakeupLayerManager;
import com.calrotec.makeup.data.MakeupLayerManager.LayerType;
import com.calrotec.makeup.data.MakeupMaterialAdapter;
import com.calrotec.makeup.utils.ActivityHelper;

public class MaterialListLayout extends LinearLayout {

    public MaterialListLayout(Context context) {
        super(context);
    }

    public MaterialListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialListLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Positions outside the child range are ignored, and so is a parent that is not a
     * HorizontalScrollView.
     */
    public void adjustScroll(int scrollPos) {
        int size = this.getChildCount();
        if (scrollPos >= 0 && scrollPos < size) {
            ViewParent scrollParent = this.getParent();
            if (scrollParent instanceof HorizontalScrollView) {
                HorizontalScrollView hsv = (HorizontalScrollView) scrollParent;
                int viewWidth = this.getChildAt(scrollPos).getMeasuredWidth();
                // A child added but not yet measured reports width 0, so the item-size dimension
                // stands in for it.
                if (viewWidth <= 0) {
                    float dimen = getResources().getDimension(R.dimen.beautify_makeup_item_size);
                    viewWidth = Math.round(dimen);
                }
                // Assumes every item has this same width and the row has no left offset.
                int childLeft = viewWidth * scrollPos + 0;
                // scroll so that the item's center lands in the middle of the screen
                int scrollToX = childLeft + viewWidth / 2 - (ActivityHelper.screenWidth / 2 + hsv.getScrollX());
                hsv.smoothScrollBy(scrollToX, 0);
            }
        }
    }

    /**
     * A null adapter clears the row; otherwise each adapter view is appended in adapter order.
     */
    public void setAdapter(MakeupMaterialAdapter materialAdapter) {
        if (null == materialAdapter) {
            this.removeAllViews();
            return;
        }
        int adapterSize = materialAdapter.getCount();
        for (int i = 0; i < adapterSize; i++) {
            View v = materialAdapter.getView(i, null, null);
            this.addView(v);
        }
        int materialPos = materialAdapter.getPosition(MakeupLayerManager.getMaterial(MakeupLayerManager.LayerType.LIPSTICK));
        // getChildAt returns null for an out-of-range position, and adjustScroll then does nothing
        // for that position.
        View selectedView = this.getChildAt(materialPos);
        materialAdapter.setSelectedView(selectedView);
        this.adjustScroll(materialPos);
    }

}
