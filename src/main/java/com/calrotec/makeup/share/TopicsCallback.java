/*
 * Receives topic options from QZoneShare and updates the send screen on the UI thread. A non-empty
 * array is shown in the spinner through SpinnerAdapterRunnable, while null or empty hides the
 * spinner. topics is assigned first in every case, even with null.
 */
package com.calrotec.makeup.share;

final class TopicsCallback implements TopicsListener {
    final SendMsgActivity activity;

    TopicsCallback(SendMsgActivity sendMsgActivity) {
        activity = sendMsgActivity;
    }

    @Override
    public final void onTopicsEmpty() {
        activity.runOnUiThread(new HideSpinnerRunnable(activity));
    }

    @Override
    public final void onTopicsLoaded(ShareOption[] shareOptions) {
        activity.topics = shareOptions;
        if ((shareOptions != null) && (0 < shareOptions.length))
            activity.runOnUiThread(new SpinnerAdapterRunnable(activity, shareOptions));
        else
            activity.runOnUiThread(new HideSpinnerRunnable(activity));
    }
}
