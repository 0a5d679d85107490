/*
 * Sends a click on whatever view it is attached to into the held MainActivity's feedbackAgent,
 * which opens the feedback screen.
 */
package com.tellefen.batteryrepairpro.business.activity;

import android.view.View;

class FeedbackAgentClickListener implements View.OnClickListener {
    final MainActivity activity;

    FeedbackAgentClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.feedbackAgent.startFeedbackActivity();
    }
}
