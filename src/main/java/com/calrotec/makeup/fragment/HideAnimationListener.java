/*
 * Animation callback for PosterFragment's hide animation: when the animation ends, it sets the
 * fragment's panel to GONE, so the panel stops taking touches.
 */
package com.calrotec.makeup.fragment;

import android.view.View;
import android.view.animation.Animation;

import com.calrotec.lib.SimpleAnimationListener;

final class HideAnimationListener extends SimpleAnimationListener {

    final PosterFragment fragment;

    HideAnimationListener(PosterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        fragment.panel.setVisibility(View.GONE);
    }

}
