/*
 * Press-and-hold comparison on the beautify photo view: pressing down shows the original bitmap,
 * and lifting the finger restores the corrected one.
 */
package com.calrotec.makeup.activity;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.calrotec.lib.StatsTracker;
import com.calrotec.lib.UmengTracker;

final class CompareTouchListener implements View.OnTouchListener {

    final MakeupBeautifyActivity activity;
    CompareTouchListener(MakeupBeautifyActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Only the down event is reported to the trackers, so each press counts once as a
            // compare click.
            UmengTracker.onEvent(activity.getApplicationContext(), "compare_click");
            StatsTracker.onEvent(activity.getApplicationContext(), "对比按钮点击");

            // If a bitmap has not been produced yet, the null check leaves the current image in
            // place.
            if (activity.originalBitmap != null) {
                activity.photoView.setImageBitmap(activity.originalBitmap);
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (activity.correctedBitmap != null) {
                activity.photoView.setImageBitmap(activity.correctedBitmap);
            }
        }
        // Returning true consumes the gesture, so the view keeps receiving the UP event that swaps
        // the image back.
        return true;
    }
    
}
