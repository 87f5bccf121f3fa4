/*
 * Click handler that asks the feedback activity to open a QQ contact, passing a fixed group key
 * string.
 */
package com.calrotec.makeup.activity;

import android.view.View;

final class AddQqClickListener implements View.OnClickListener {

    final FeedbackActivity activity;
    AddQqClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openQqContact("YOUR_QQ_GROUP_KEY");
    }

}
