/*
 * Tracks how many of 140 weighted characters an EditText's text uses. After each edit it tags the
 * view with a Boolean over-limit flag and gives the listener the text and the remaining count.
 * When a provider is given, every edit also triggers its user search.
 */
package com.calrotec.makeup.share;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.math.BigDecimal;

/**
 * 输入文字长度观察者
 * 
 * 
 */
public final class TextLengthWatcher implements TextWatcher {

	public boolean exceeded = false;
	private ShareProvider suggestionProvider;
	private TextLengthCallback listener;
	private int maxLength;
	private EditText editText;
	private float usedLength = 0;
	private String beforeText;

	public TextLengthWatcher(EditText editText) {
		this.editText = editText;
		this.maxLength = 140;
	}

	public TextLengthWatcher(EditText editText, ShareProvider suggestionProvider) {
		this.editText = editText;
		this.maxLength = 140;
		this.suggestionProvider = suggestionProvider;
	}

	public final void setListener(TextLengthCallback listener) {
		this.listener = listener;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		// Length is counted in bytes of the platform default charset, relative to beforeText,
		// which beforeTextChanged sets before each edit. A byte delta divisible by three counts as
		// delta/3 characters, and any other delta counts half a character per byte. With UTF-8,
		// one CJK character (3 bytes) adds 1, and 141 ASCII letters typed one by one give 70.5,
		// which rounds half up to 71.
		int currLength = s.toString().getBytes().length;
		int delta = currLength - beforeText.getBytes().length;
		if (delta % 3 != 0) {
			// 非整除认为是英文字符
			usedLength = usedLength + (float) delta * 0.5F;
		} else {
			usedLength = usedLength + delta / 3;
		}
		int roundedUsed = new BigDecimal(usedLength).setScale(0,
				BigDecimal.ROUND_HALF_UP).intValue();
		// A negative remain marks the text as over the limit; the count is still reported so the
		// listener can show it.
		int remain = maxLength - roundedUsed;
		// 未超出长度限制
		if (remain >= 0) {
			Boolean isOverdrawn = new Boolean(false);
			editText.setTag(isOverdrawn);
			exceeded = false;
		} else {
			// 超出长度限制
			Boolean isOverdrawn = new Boolean(true);
			editText.setTag(isOverdrawn);
			exceeded = true;
		}
		if (listener != null) {
			listener.onTextUpdated(s.toString());
			listener.onRemainingChanged(remain);
		}
		if (suggestionProvider != null) {
			suggestionProvider.searchUsers(s.toString());
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		beforeText = new String(s.toString());
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
	}
}
