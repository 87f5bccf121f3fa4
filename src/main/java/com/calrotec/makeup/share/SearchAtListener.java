package com.calrotec.makeup.share;

import java.util.ArrayList;

/**
 * Puts the typed keyword alone at the top of the @ list; the search results for it are added below
 * by SearchAtCallback.
 */
final class SearchAtListener implements TextLengthCallback {
    final SearchAtActivity activity;

    SearchAtListener(SearchAtActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTextUpdated(String text) {
        // A new one-item list replaces the old one, so results for an earlier keyword are gone
        // before the refresh runs.
        ArrayList list = new ArrayList();
        list.add(text);
        activity.searchHistory = list;
        new SearchAdapterRefresher(activity).run();
    }

    /**
     * The remaining character count has no effect on the @ list.
     */
    @Override
    public final void onRemainingChanged(int remaining) {
    }
}
