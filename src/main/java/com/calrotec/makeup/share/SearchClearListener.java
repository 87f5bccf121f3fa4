/*
 * When the clear button is pressed, empties the search box, the remembered keyword and the
 * in-memory name list. It acts only when ThrottleGate.tryAcquire() returns false, and the names
 * saved in preferences are left as they are.
 */
package com.calrotec.makeup.share;

import android.view.View;

import com.calrotec.lib.ThrottleGate;

final class SearchClearListener implements View.OnClickListener {
    final SearchAtActivity activity;

    SearchClearListener(SearchAtActivity searchAtActivity) {
        activity = searchAtActivity;
    }

    @Override
    public final void onClick(View view) {
        if (!ThrottleGate.tryAcquire()) {
            activity.searchHistory.clear();
            activity.selectedKeyword = null;
            activity.searchInput.setText("");
        }
    }
}
