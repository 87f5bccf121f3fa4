package com.calrotec.makeup.dialog;

import android.content.Context;

import com.calrotec.makeup.R;

public final class PromptDialog extends ConfirmDialog {

	public PromptDialog(Context context) {
		super(context);
		this.setMessage(context.getString(R.string.message_prompt_dialog));
		this.setTitle(context.getString(R.string.title_prompt_dialog));
		this.setFirstButton(context.getString(R.string.label_confirm_dialog));
	}

}
