package com.calrotec.makeup.view;

import android.view.View;

/**
 * Told which item of an {@link ExpandGridLayout} was tapped; filler cells are never reported.
 */
public interface OnGridItemClickListener {

    /**
     * view is the tapped cell; position is the index of its item.
     */
    void onGridItemClick(View view, int position);
}
