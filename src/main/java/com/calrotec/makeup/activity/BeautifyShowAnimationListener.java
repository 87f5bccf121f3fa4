/*
 * Makes the beautify tool panel visible when its show animation starts, so the animation has a
 * visible view to play on.
 */
package com.calrotec.makeup.activity;

import android.view.View;
import android.view.animation.Animation;

import com.calrotec.lib.AnimationListenerAdapter;

final class BeautifyShowAnimationListener extends AnimationListenerAdapter {

    final MakeupBeautifyActivity activity;
    BeautifyShowAnimationListener(MakeupBeautifyActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onAnimationStart(Animation animation) {
		activity.toolPanel.setVisibility(View.VISIBLE);
	}

}
