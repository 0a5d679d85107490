package com.tellefen.batteryrepairpro.business.activity;

import android.view.View;

class FeedbackClickListener2 implements View.OnClickListener {
    final MainActivity activity;

    FeedbackClickListener2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Opens the feedback screen through the activity's feedbackAgent.
        activity.feedbackAgent.startFeedbackActivity();
    }
}
