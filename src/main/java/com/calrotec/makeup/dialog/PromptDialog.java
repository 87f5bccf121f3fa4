/*
 * ConfirmDialog preset with the sdcard_full_title title, the sdcard_full_text message and a single
 * ok button that only dismisses.
 */
package com.calrotec.makeup.dialog;

import android.content.Context;

import com.calrotec.makeup.R;

public final class PromptDialog extends ConfirmDialog {

	public PromptDialog(Context context) {
		super(context);
		this.setMessage(context.getString(R.string.sdcard_full_text));
		this.setTitle(context.getString(R.string.sdcard_full_title));
		this.setFirstButton(context.getString(R.string.ok));
	}

}
