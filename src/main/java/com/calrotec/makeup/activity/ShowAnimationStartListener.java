/*
 * Makes the main screen's picker panel visible as its show animation starts. It pairs with
 * HideAnimationEndListener, which sets the panel to GONE when the hide animation ends.
 */
package com.calrotec.makeup.activity;

import android.view.View;
import android.view.animation.Animation;

import com.calrotec.lib.AnimationListenerAdapter;

final class ShowAnimationStartListener extends AnimationListenerAdapter {

    final MakeupMainActivity activity;
    ShowAnimationStartListener(MakeupMainActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onAnimationStart(Animation animation) {
        activity.pickerPanel.setVisibility(View.VISIBLE);
	}

}
