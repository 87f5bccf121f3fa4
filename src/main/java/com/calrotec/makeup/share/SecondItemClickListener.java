/*
 * Handles taps on the right cell of a PairedListAdapter row with the same steps as
 * FirstItemClickListener. Nothing happens when ThrottleGate.tryAcquire returns true. Otherwise
 * countText is parsed and logged, and the text is appended to contentInput only when that count is
 * not 0.
 */
package com.calrotec.makeup.share;

import android.view.View;

import com.calrotec.lib.Logger;
import com.calrotec.lib.ThrottleGate;

/**
 * Click listener for the second item in a paired row.
 */
final class SecondItemClickListener implements View.OnClickListener {
    final PairedListAdapter adapter;
    private final String text;

    SecondItemClickListener(PairedListAdapter adapter, String text) {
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
