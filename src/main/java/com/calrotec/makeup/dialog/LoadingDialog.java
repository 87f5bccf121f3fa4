/*
 * Loading dialog on the common loading layout. clearBackground removes the background of its root
 * view, and hideLabel hides its progress text.
 */
package com.calrotec.makeup.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.calrotec.makeup.R;

public final class LoadingDialog extends Dialog {
	protected TextView label;

	public LoadingDialog(Context context) {
		super(context, R.style.commonDialog);
		setContentView(R.layout.dialog_common_loading);
		label = (TextView) findViewById(R.id.progress_text);
	}

	/**
	 * Make the gray or black background not visible.
	 */
	public final void clearBackground() {
		findViewById(R.id.dialog_loading).setBackgroundDrawable(null);
	}
	/**
	 * Hide the loading tip.
	 */
	public final void hideLabel() {
		label.setVisibility(View.GONE);
	}
}
