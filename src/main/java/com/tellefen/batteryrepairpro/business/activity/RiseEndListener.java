package com.tellefen.batteryrepairpro.business.activity;

import android.os.Message;

import com.tellefen.batteryrepairpro.business.view.risenumber.RiseNumberTextView;

class RiseEndListener implements RiseNumberTextView.OnEndListener {
    private final int score;
    private final boolean repairing;
    final BatteryRepairActivity activity;

    RiseEndListener(BatteryRepairActivity activity, int score, boolean repairing) {
        this.activity = activity;
        this.score = score;
        this.repairing = repairing;
    }

    @Override
    public void onEnd() {
        // Message msgShowScore carries the final score in arg1 and the boxed repairing flag in obj
        // to the activity's repairHandler once the number animation ends.
        Message msg = new Message();
        msg.what = activity.msgShowScore;
        msg.arg1 = score;
        msg.obj = repairing;
        activity.repairHandler.sendMessage(msg);
    }
}
