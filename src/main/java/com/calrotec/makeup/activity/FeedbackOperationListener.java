/*
 * Handles the feedback screen's top bar: the left button finishes the activity and the right
 * button does nothing.
 */
package com.calrotec.makeup.activity;

import com.calrotec.makeup.view.TopBarClickListener;

final class FeedbackOperationListener implements TopBarClickListener
{

    FeedbackOperationListener(FeedbackActivity feedbackActivity)
    {
        activity = feedbackActivity;
    }

    @Override
    public final void leftOperation()
    {
        activity.finish();
    }

    @Override
    public final void rightOperation()
    {
    }

    final FeedbackActivity activity;
}
