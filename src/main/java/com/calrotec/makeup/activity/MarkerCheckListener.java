package com.calrotec.makeup.activity;

import android.view.View;
import android.widget.CompoundButton;

/**
 * Shows or hides the marker layout and records whether a marker is included.
 */
final class MarkerCheckListener implements CompoundButton.OnCheckedChangeListener {

    final SaveAndShareActivity activity;
    MarkerCheckListener(SaveAndShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // This is a visibility value, not a resource id.
        int resId = isChecked ? View.VISIBLE : View.GONE;
        activity.mMarkerLayout.setVisibility(resId);
        activity.hasMarker = isChecked;
    }
    
}
