/*
 * Unchecks the face box on any touch and returns false, so the touched view still receives and
 * handles the event itself.
 */
package com.calrotec.makeup.share;

import android.view.MotionEvent;
import android.view.View;

final class TouchDismissListener implements View.OnTouchListener {
    final SendMsgActivity activity;

    TouchDismissListener(SendMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        this.activity.faceCheckBox.setChecked(false);
        return false;
    }
}
