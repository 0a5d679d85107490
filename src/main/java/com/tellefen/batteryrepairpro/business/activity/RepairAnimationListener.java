/*
 * Handles the start and end of a battery-bar animation in BatteryRepairActivity. On start it shows
 * the bar in green, or in red when the constructor flag is set. On end it reads stored preference
 * values to choose which health score to animate and whether to flag it as repaired.
 */
package com.tellefen.batteryrepairpro.business.activity;

import android.view.View;
import android.view.animation.Animation;

import com.tellefen.batteryrepairpro.R;
import com.tellefen.batteryrepairpro.common.util.SpUtils;

class RepairAnimationListener implements Animation.AnimationListener {
    private final boolean useRed;
    final BatteryRepairActivity activity;

    RepairAnimationListener(BatteryRepairActivity activity, boolean useRed) {
        this.activity = activity;
        this.useRed = useRed;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        activity.batteryBar.setVisibility(View.VISIBLE);
        if (!useRed) {
            activity.batteryBar.setBackgroundColor(activity.getResources().getColor(R.color.green));
        } else {
            activity.batteryBar.setBackgroundColor(activity.getResources().getColor(R.color.red));
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // A stored isrepairing of 1, or a stored currentscore above 60, replays the stored score
        // with the flag true. The defaults matter only when no score is stored: with 61 the score
        // shown is 61, and with 35 the lower branch runs.
        if (SpUtils.getInteger(activity.getApplicationContext(), "isrepairing", 0) == 1) {
            activity.animateHealthScore(SpUtils.getInteger(activity.getApplicationContext(), "currentscore", 61), true);
        } else {
            if (SpUtils.getInteger(activity.getApplicationContext(), "currentscore", 35) > 60) {
                activity.animateHealthScore(SpUtils.getInteger(activity.getApplicationContext(), "currentscore", 61), true);
            } else {
                // Example: if calcHealthScore() returns 25, the score 55 is animated with the flag
                // false.
                int s = activity.calcHealthScore() + 30;
                activity.animateHealthScore(s, false);
            }
        }
    }
}
