/*
 * Mirrors the remaining-character count into the activity's countText as plain digits, which the
 * topic click listeners parse back; text updates are ignored.
 */
package com.calrotec.makeup.share;

final class CountDisplayListener implements TextLengthCallback {
    final SendMsgActivity activity;

    CountDisplayListener(SendMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTextUpdated(String text) {
    }

    @Override
    public final void onRemainingChanged(int remaining) {
        this.activity.countText.setText(new StringBuilder().append(remaining).toString());
    }
}
