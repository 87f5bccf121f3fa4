/*
 * Rebuilds the result list's adapter from the activity's current searchHistory. A new ArrayAdapter
 * is needed because the field may now point to a different list from the one the old adapter
 * holds.
 */
package com.calrotec.makeup.share;

import android.widget.ArrayAdapter;

final class SearchAdapterRefresher implements Runnable {
    final SearchAtActivity activity;

    SearchAdapterRefresher(SearchAtActivity searchAtActivity) {
        activity = searchAtActivity;
    }

    @Override
    public final void run() {
        activity.resultList.setAdapter(
                new ArrayAdapter(activity, android.R.layout.simple_dropdown_item_1line,
                        activity.searchHistory));
    }
}
