/*
 * Checked-change listener for the topic toggle of SendMsgActivity. Checking reads the
 * language_code string resource and shows topicContainer for exactly "zh-CN" or "zh-TW", hiding it
 * for any other code, then unchecks the face box and hides the keyboard. Unchecking hides the
 * container in every case.
 */
package com.calrotec.makeup.share;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

import com.calrotec.makeup.R;

/**
 * Listener for the topic toggle; the topic panel is only shown for Chinese locales.
 */
final class ChineseLocaleToggleListener implements CompoundButton.OnCheckedChangeListener {
    final SendMsgActivity activity;

    ChineseLocaleToggleListener(SendMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        if (checked) {
            Context context = this.activity;
            boolean chineseLocale;
            if (context != null) {
                String langCode = context.getResources().getString(R.string.language_code);
                chineseLocale = "zh-CN".equals(langCode) || "zh-TW".equals(langCode);
            } else {
                chineseLocale = false;
            }
            if (!chineseLocale) {
                this.activity.topicContainer.setVisibility(View.GONE);
            } else {
                this.activity.topicContainer.setVisibility(View.VISIBLE);
            }
            // Unchecking the face box keeps the topic panel and the face grid from being open
            // together; ToggleVisibilityListener does the reverse.
            this.activity.faceCheckBox.setChecked(false);
            this.activity.hideKeyboard();
        } else {
            this.activity.topicContainer.setVisibility(View.GONE);
        }
    }
}
