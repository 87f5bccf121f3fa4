/*
 * Checked-change listener for the face box. Checking shows faceGrid, unchecks the topic box so
 * only one panel is open, and hides the keyboard; unchecking hides faceGrid.
 */
package com.calrotec.makeup.share;

import android.view.View;
import android.widget.CompoundButton;

final class ToggleVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    final SendMsgActivity activity;

    ToggleVisibilityListener(SendMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        if (checked) {
            this.activity.faceGrid.setVisibility(View.VISIBLE);
            this.activity.topicCheckBox.setChecked(false);
            this.activity.hideKeyboard();
        } else {
            this.activity.faceGrid.setVisibility(View.GONE);
        }
    }
}
