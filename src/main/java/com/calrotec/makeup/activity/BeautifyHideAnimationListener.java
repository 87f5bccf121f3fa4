/*
 * Hides the beautify tool panel with GONE when its hide animation ends, so the panel stays visible
 * while the animation plays and takes no layout space afterwards.
 */
package com.calrotec.makeup.activity;

import android.view.View;
import android.view.animation.Animation;

import com.calrotec.lib.AnimationListenerAdapter;

final class BeautifyHideAnimationListener extends AnimationListenerAdapter {
    
    final MakeupBeautifyActivity activity;
    BeautifyHideAnimationListener(MakeupBeautifyActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.toolPanel.setVisibility(View.GONE);
	}
};
