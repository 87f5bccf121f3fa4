/*
 * Hides the main screen's picker panel with GONE once its hide animation ends, leaving it visible
 * while the animation runs.
 */
package com.calrotec.makeup.activity;

import android.view.View;
import android.view.animation.Animation;

import com.calrotec.lib.AnimationListenerAdapter;

final class HideAnimationEndListener extends AnimationListenerAdapter {

    final MakeupMainActivity activity;
    HideAnimationEndListener(MakeupMainActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onAnimationEnd(Animation animation) {
        activity.pickerPanel.setVisibility(View.GONE);
	}

}
