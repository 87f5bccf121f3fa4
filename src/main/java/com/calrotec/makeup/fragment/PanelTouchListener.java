/*
 * Touch handler for PosterFragment's photo-source panel that starts hiding the panel as soon as a
 * finger touches down on it.
 */
package com.calrotec.makeup.fragment;

import android.view.MotionEvent;
import android.view.View;

final class PanelTouchListener implements View.OnTouchListener {
    
    final PosterFragment fragment;
    
    PanelTouchListener(PosterFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            this.fragment.hidePanel();
            break;
        case MotionEvent.ACTION_UP:
            v.performClick();
            break;
        }

        // Returning true consumes each event, so the panel gets the rest of the gesture and the
        // touch does not pass to views behind it.
        return true;
    }
}
