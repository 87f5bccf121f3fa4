/*
 * Dialog on the common alert layout whose title, message and first button start hidden and appear
 * only when their setter is called. The setters return the dialog, so calls can be chained. Both
 * buttons share one click handler, which ignores throttled clicks and otherwise dismisses the
 * dialog.
 */
package com.calrotec.makeup.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.calrotec.lib.ThrottleGate;
import com.calrotec.makeup.R;

public class ConfirmDialog extends Dialog implements View.OnClickListener {

	protected Context context;
	protected TextView messageView;
	protected TextView titleView;
	protected TextView firstButton;
	protected TextView secondButton;
	protected ActionListener firstListener;
	protected ActionListener secondListener;

	public ConfirmDialog(Context context) {
		super(context, R.style.commonDialog);

		this.context = context;
		setContentView(R.layout.dialog_common_alert);

		titleView = (TextView) this.findViewById(R.id.tv_dialog_title);
		firstButton = (TextView) this.findViewById(R.id.tv_dialog_ok);
		secondButton = (TextView) this.findViewById(R.id.tv_dialog_cancel);
		messageView = (TextView) this.findViewById(R.id.tv_dialog_description);

		firstButton.setOnClickListener(this);
		secondButton.setOnClickListener(this);

		// Hide all components by default
		firstButton.setVisibility(View.GONE);
		secondButton.setVisibility(View.GONE);
		messageView.setVisibility(View.GONE);
		titleView.setVisibility(View.GONE);
	}

	

	/**
	 * Shows the first button with the given text and clears any stored first listener, so a tap
	 * only dismisses.
	 */
	public final ConfirmDialog setFirstButton(final String text) {
		firstButton.setVisibility(View.VISIBLE);
		firstButton.setText(text);
		this.firstListener = null;
		return this;
	}

	/**
	 * Overloads Dialog.setTitle(CharSequence) rather than overriding it. A String argument fills
	 * the layout's title view, while a CharSequence still reaches the window title.
	 */
	public final ConfirmDialog setTitle(final String title) {
		titleView.setVisibility(View.VISIBLE);
		titleView.setText(title);
		return this;
	}

	public final ConfirmDialog setMessage(final String message) {
		messageView.setVisibility(View.VISIBLE);
		messageView.setText(message);
		return this;
	}

	@Override
	public void onClick(View view) {
		// A click is dropped without dismissing whenever ThrottleGate.tryAcquire() returns true.
		if (ThrottleGate.tryAcquire()) {
			return;
		}
		switch (view.getId()) {
		case R.id.tv_dialog_ok:
			if (null != firstListener) {
				// The listener has nothing to call; the button only dismisses
				ActionListener listener = firstListener;
			}
			dismiss();
			break;
		case R.id.tv_dialog_cancel:
			if (null != secondListener) {
				ActionListener listener = secondListener;
			}
			dismiss();
			break;
		}
	}
}
