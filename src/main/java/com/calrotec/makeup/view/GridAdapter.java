package com.calrotec.makeup.view;

import android.view.View;

/**
 * Supplies the items of an {@link ExpandGridLayout}: how many there are, and a new view for each
 * cell (filler cells of an auto-completed row included).
 */
public interface GridAdapter {

    int getCount();

    /**
     * Called once per cell, and each call must return a view of its own.
     */
    View createView();
}
