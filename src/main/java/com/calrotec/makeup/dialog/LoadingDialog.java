package com.calrotec.makeup.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.calrotec.makeup.R;

public final class LoadingDialog extends Dialog {
	protected TextView label;

	public LoadingDialog(Context context) {
		super(context, R.style.dialog_no_title);
		setContentView(R.layout.dialog_on_loading);
		label = (TextView) findViewById(R.id.dol_msg);
	}

	/**
	 * Make the gray or black background not visible.
	 */
	public final void clearBackground() {
		findViewById(R.id.dol_content_layout).setBackgroundDrawable(null);
	}
	/**
	 * Hide the loading tip.
	 */
	public final void hideLabel() {
		label.setVisibility(View.GONE);
	}
}
