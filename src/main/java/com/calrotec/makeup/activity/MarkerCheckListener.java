/*
 * Toggle for the save screen's marker. Checking shows the marker layout and sets hasMarker;
 * unchecking hides the layout with GONE and clears the flag, so the view and the flag always
 * match.
 */
package com.calrotec.makeup.activity;

import android.view.View;
import android.widget.CompoundButton;

final class MarkerCheckListener implements CompoundButton.OnCheckedChangeListener {

    final SaveAndShareActivity activity;
    MarkerCheckListener(SaveAndShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int visibility = isChecked ? View.VISIBLE : View.GONE;
        activity.mMarkerLayout.setVisibility(visibility);
        activity.hasMarker = isChecked;
    }
    
}
