/*
 * Lays out a flat list of strings two per row for the topic list. Each row shows items 2·position
 * and 2·position+1, and each visible cell gets a click listener that appends its text to the
 * activity's input.
 */
package com.calrotec.makeup.share;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calrotec.makeup.R;

import java.util.List;

final class PairedListAdapter extends BaseAdapter {
    final SendMsgActivity activity;
    private List items;

    public PairedListAdapter(SendMsgActivity sendMsgActivity, List itemList) {
        this.activity = sendMsgActivity;
        this.items = itemList;
    }

    @Override
    public final int getCount() {
        // Rounds up so an odd last item still gets a row: 5 items give (5+1)/2 = 3 rows.
        return (this.items.size() + 1) / 2;
    }

    @Override
    public final Object getItem(int position) {
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(this.activity.getApplicationContext()).inflate(R.layout.topic_item, null);
        }
        TextView leftText = (TextView) view.findViewById(R.id.topic_tv1);
        TextView rightText = (TextView) view.findViewById(R.id.topic_tv2);
        // Items are cast to String, so the list must hold only strings.
        String leftItem = (String) this.items.get(position * 2);
        leftText.setText(leftItem);
        // For 5 items, row 2 shows item 4 on the left and hides the right cell, since index
        // (2*2)+1 = 5 is not below size 5.
        if ((position * 2) + 1 < this.items.size()) {
            String rightItem = (String) this.items.get((position * 2) + 1);
            rightText.setVisibility(View.VISIBLE);
            rightText.setText(rightItem);
            rightText.setOnClickListener(new SecondItemClickListener(this, rightItem));
        } else {
            rightText.setVisibility(View.GONE);
        }
        leftText.setOnClickListener(new FirstItemClickListener(this, leftItem));
        return view;
    }
}
