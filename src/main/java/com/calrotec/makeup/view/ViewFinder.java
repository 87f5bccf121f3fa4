package com.calrotec.makeup.view;

import android.view.View;

/**
 * Looks up a child view by id.
 */
public final class ViewFinder {

    private ViewFinder() {
    }

    public static View find(View parent, int id) {
        return parent.findViewById(id);
    }
}
