/*
 * Submit handler for the feedback screen. Non-empty input is added as a user reply, synced,
 * acknowledged with a toast, and then the screen closes. Empty input only shows a toast asking for
 * content.
 */
package com.calrotec.makeup.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.calrotec.makeup.R;

final class FeedbackSubmitClickListener implements View.OnClickListener {

    final FeedbackActivity activity;
    FeedbackSubmitClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        final String message = activity.feedbackInput.getText().toString();
        // TextUtils.isEmpty counts only null or zero-length text as empty, so input made only of
        // whitespace is still sent.
        if (!TextUtils.isEmpty(message)) {
            activity.conversation.addUserReply(message);
            activity.conversation.sync(new FeedbackSyncListener(this));

            Toast toast = Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.thank_feedback), Toast.LENGTH_SHORT);
            toast.show();
            // finish is called right after sync is called. The listener passed in has empty
            // callbacks, so nothing here depends on its result.
            activity.finish();

            return;
        }
        Toast.makeText(activity, activity.getString(R.string.content_is_empty),
                Toast.LENGTH_SHORT).show();
    }
    
}
