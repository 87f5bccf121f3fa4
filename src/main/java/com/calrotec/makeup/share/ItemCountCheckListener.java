/*
 * Item-click listener for SendMsgActivity that, on each click, reads the item count of the adapter
 * currently set on topicList and compares it with zero.
 */
package com.calrotec.makeup.share;

import android.view.View;
import android.widget.AdapterView;

final class ItemCountCheckListener implements AdapterView.OnItemClickListener {
    final SendMsgActivity activity;

    ItemCountCheckListener(SendMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long rowId) {
        if (this.activity.topicList.getAdapter().getCount() <= 0) {
        }
    }
}
