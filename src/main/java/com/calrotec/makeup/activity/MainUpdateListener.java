package com.calrotec.makeup.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.calrotec.makeup.dialog.OptionListener;
import com.calrotec.makeup.utils.IntentUtils;

/**
 * OK on the update dialog (NaviActivity, MakeupMainActivity): opens the new version's download
 * address.
 */
final class MainUpdateListener implements OptionListener {

	final Activity activity;
	private final String url;

	/**
	 * The url is stored as given and parsed only when OK is pressed, so a bad address shows up
	 * then, not at construction.
	 */
	MainUpdateListener(Activity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	@Override
	public final void onConfirm() {
		IntentUtils.startActivitySafely(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
