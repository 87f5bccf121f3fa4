/*
 * Runnable that binds the given ShareOption array to the activity's categorySpinner through an
 * ArrayAdapter, which labels each entry with its toString, and then shows the spinner. It touches
 * views, so it has to run on the UI thread.
 */
package com.calrotec.makeup.share;

import android.view.View;
import android.widget.ArrayAdapter;

final class SpinnerAdapterRunnable implements Runnable {
    final SendMsgActivity activity;
    private final ShareOption[] items;

    SpinnerAdapterRunnable(SendMsgActivity activity, ShareOption[] items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final void run() {
        ArrayAdapter arrayAdapter = new ArrayAdapter<>(this.activity, android.R.layout.simple_spinner_item, android.R.id.text1, this.items);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.activity.categorySpinner.setAdapter(arrayAdapter);
        // The spinner stays hidden until an adapter is set.
        this.activity.categorySpinner.setVisibility(View.VISIBLE);
    }
}
