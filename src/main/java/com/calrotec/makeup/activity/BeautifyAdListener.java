/*
 * Ad listener that shows the beautify screen's bottom container once an ad has loaded.
 */
package com.calrotec.makeup.activity;

import android.view.View;
import android.widget.RelativeLayout;

import com.calrotec.makeup.R;
import com.google.android.gms.ads.AdListener;

final class BeautifyAdListener extends AdListener {

    final MakeupBeautifyActivity activity;
    BeautifyAdListener(MakeupBeautifyActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onAdLoaded() {
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) activity.bottomContainer.getLayoutParams();
		// The height comes from the bottom-bar dimension resource before the container is made
		// visible, so it appears at that size. getDimension returns pixels as a float, which is
		// truncated to int here.
		lp.height = (int) activity.getResources().getDimension(R.dimen.beautify_bottom_bar_height);
		activity.bottomContainer.setLayoutParams(lp);
		activity.bottomContainer.setVisibility(View.VISIBLE);
	}

}
