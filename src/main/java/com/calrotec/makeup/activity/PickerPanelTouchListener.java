/*
 * Touch handler on the main screen that hides the picker panel as soon as a press begins and
 * reports a click when the finger lifts.
 */
package com.calrotec.makeup.activity;

import android.view.MotionEvent;
import android.view.View;

final class PickerPanelTouchListener implements View.OnTouchListener {

    final MakeupMainActivity activity;
    PickerPanelTouchListener(MakeupMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                activity.hidePickerPanel();
                break;
            case MotionEvent.ACTION_UP:
                v.performClick();
                break;
            default:
                break;
        }
        // Returning true consumes the gesture, so the UP event arrives and performClick runs.
        // Other actions are swallowed without effect.
        return true;
    }
    
}
