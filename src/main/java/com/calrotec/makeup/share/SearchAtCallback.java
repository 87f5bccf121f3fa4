package com.calrotec.makeup.share;

import java.util.ArrayList;
import java.util.List;

final class SearchAtCallback implements ListResultCallback {
    final SearchAtActivity activity;

    SearchAtCallback(SearchAtActivity searchAtActivity) {
        activity = searchAtActivity;
    }

    @Override
    public final void onListLoaded(List list) {
        // Entry 0 is the typed keyword. It is kept first above the results, or kept alone when no
        // results come back.
        String keyword = (String) activity.searchHistory.get(0);
        if ((null != list) && (0 < list.size())) {
            list.add(0, keyword);
            // The provider's list is adopted as the new history. The adapter is rebuilt on the UI
            // thread.
            activity.searchHistory = ((ArrayList) list);
        } else {
            // A new list, like the results above: the shown adapter's list is left to the UI thread.
            activity.searchHistory = new ArrayList();
            activity.searchHistory.add(keyword);
        }
        activity.runOnUiThread(new SearchAdapterRefresher(activity));
    }
}
