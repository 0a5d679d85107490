/*
 * Stand-in for Umeng feedback (no registry serves the Umeng SDK): logs what it is asked under the
 * tag "Umeng".
 */
package com.umeng.fb;

import android.content.Context;
import android.util.Log;

public class FeedbackAgent {
    public FeedbackAgent(Context context) {
    }

    public void sync() {
        Log.i("Umeng", "feedback sync");
    }

    public void startFeedbackActivity() {
        Log.i("Umeng", "startFeedbackActivity");
    }
}
