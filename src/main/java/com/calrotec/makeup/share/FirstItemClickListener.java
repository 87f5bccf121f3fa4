/*
 * Handles taps on the left cell of a PairedListAdapter row. When ThrottleGate.tryAcquire returns
 * false, it parses countText (the remaining count written by CountDisplayListener), logs it, and
 * appends the cell's text to contentInput unless the count is exactly 0.
 */
package com.calrotec.makeup.share;

import android.view.View;

import com.calrotec.lib.Logger;
import com.calrotec.lib.ThrottleGate;

/**
 * Click listener for the first item in a paired row.
 */
final class FirstItemClickListener implements View.OnClickListener {
    final PairedListAdapter adapter;
    private final String text;

    FirstItemClickListener(PairedListAdapter adapter, String text) {
        this.adapter = adapter;
        this.text = text;
    }

    @Override
    public final void onClick(View view) {
        if (!ThrottleGate.tryAcquire()) {
            int remaining = Integer.parseInt(this.adapter.activity.countText.getText().toString());
            Logger.log("sina", new StringBuilder("i:").append(remaining).toString());
            if (remaining != 0) {
                this.adapter.activity.contentInput.append(this.text);
            }
        }
    }
}
