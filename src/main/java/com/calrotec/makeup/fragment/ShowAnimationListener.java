/*
 * Animation callback for PosterFragment's show animation: it makes the fragment's panel VISIBLE
 * when the animation starts, so the panel is seen while it slides in.
 */
package com.calrotec.makeup.fragment;

import android.view.View;
import android.view.animation.Animation;

import com.calrotec.lib.SimpleAnimationListener;

final class ShowAnimationListener extends SimpleAnimationListener {

    final PosterFragment fragment;

    ShowAnimationListener(PosterFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onAnimationStart(Animation animation) {
        fragment.panel.setVisibility(View.VISIBLE);
    }
}
