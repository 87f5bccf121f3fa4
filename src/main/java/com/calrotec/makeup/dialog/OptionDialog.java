/*
 * Two-button dialog on the common alert layout whose title, message and buttons stay hidden until
 * set; the setters return the dialog for chaining. The positive button can carry an OptionListener
 * that runs before the dialog closes, while setCancelButton adds a negative button that only
 * dismisses. For example, setDefaultTitle().setDefaultMessage().setPositiveButton(R.string.ok, l)
 * shows a title, the error message and one button; tapping it calls l.onConfirm() and then
 * dismiss().
 */
package com.calrotec.makeup.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.calrotec.lib.ThrottleGate;
import com.calrotec.makeup.R;

public final class OptionDialog extends Dialog implements View.OnClickListener {
	protected TextView messageView;
	protected TextView titleView;
	protected TextView positiveButton;
	protected TextView negativeButton;
	protected OptionListener positiveListener;
	protected OptionListener negativeListener;

	public OptionDialog(Context context) {
		super(context, R.style.dialog_common);

		setContentView(R.layout.dialog_common_alert);

		messageView = (TextView) this.findViewById(R.id.tv_dialog_description);
		titleView = (TextView) this.findViewById(R.id.tv_dialog_title);
		positiveButton = (TextView) this.findViewById(R.id.tv_dialog_ok);
		negativeButton = (TextView) this.findViewById(R.id.tv_dialog_cancel);
		// Hide all components by default
		positiveButton.setVisibility(View.GONE);
		negativeButton.setVisibility(View.GONE);
		messageView.setVisibility(View.GONE);
		titleView.setVisibility(View.GONE);

		// Using the same onClick() method to listen to the click on the
		// two buttons, then delegate it to either first or second button.
		positiveButton.setOnClickListener(this);
		negativeButton.setOnClickListener(this);
	}

	/**
	 * Show the second button with its default label; clicking it only
	 * dismisses the dialog.
	 */
	public final OptionDialog setCancelButton() {
		final String label = getContext().getString(R.string.cancel);
		negativeButton.setVisibility(View.VISIBLE);
		negativeButton.setText(label);
		negativeListener = null; // Just dismiss
		return this;
	}

	/**
	 * 设置第一个按钮
	 * 
	 * @param textId
	 *            : 按钮字符串
	 * @param listener
	 *            : 监听器
	 */
	public final OptionDialog setPositiveButton(int textId, OptionListener listener) {
		// textId must be a string resource id, since getString throws Resources.NotFoundException
		// for an unknown id. A null listener makes the button dismiss only.
		String label = getContext().getString(textId);
		positiveButton.setVisibility(View.VISIBLE);
		positiveButton.setText(label);
		positiveListener = listener;
		return this;
	}

	/**
	 * This is the same overload as in ConfirmDialog: a String goes to the layout's title view, and
	 * a CharSequence goes to Dialog's own window title.
	 */
	public final OptionDialog setTitle(final String title) {
		titleView.setVisibility(View.VISIBLE);
		titleView.setText(title);
		return this;
	}

	public final OptionDialog setDefaultTitle() {
		return setTitle(getContext().getString(R.string.dialog_title));
	}

	public final OptionDialog setMessage(final String message) {
		messageView.setVisibility(View.VISIBLE);
		messageView.setText(message);
		return this;
	}

	public final OptionDialog setDefaultMessage() {
		return setMessage(getContext().getString(R.string.err_processing));
	}

	@Override
	public final void onClick(View view) {
		// Throttled clicks return here, so neither a listener nor dismiss() runs.
		if (ThrottleGate.tryAcquire()) {
			return;
		}
		switch (view.getId()) {
		case R.id.tv_dialog_ok:
			if (null != positiveListener) {
				// The listener runs before dismiss(), while the dialog is still showing.
				positiveListener.onConfirm();
			}
			dismiss();
			break;
		case R.id.tv_dialog_cancel:
			if (null != negativeListener) {
				negativeListener.onConfirm();
			}
			dismiss();
			break;
		}
	}
}
