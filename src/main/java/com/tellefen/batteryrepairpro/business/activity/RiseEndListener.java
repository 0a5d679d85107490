package com.tellefen.batteryrepairpro.business.activity;

import android.os.Message;

import com.tellefen.batteryrepairpro.business.view.risenumber.RiseNumberTextView;

class RiseEndListener implements RiseNumberTextView.OnEndListener {
    private final int score;
    private final boolean flag;
    final BatteryRepairActivity activity;

    RiseEndListener(BatteryRepairActivity activity, int score, boolean flag) {
        this.activity = activity;
        this.score = score;
        this.flag = flag;
    }

    @Override
    public void onEnd() {
        // Message msgShowScore carries the final score in arg1 and the boxed flag in obj to the
        // activity's repairHandler once the number animation ends.
        Message msg = new Message();
        msg.what = activity.msgShowScore;
        msg.arg1 = score;
        msg.obj = flag;
        activity.repairHandler.sendMessage(msg);
    }
}
