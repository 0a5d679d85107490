/*
 * Runs the welcome screen's hand-off. When the animation starts, it reveals the logo layout and
 * the name view. When it ends, it opens BatteryRepairActivity with a custom transition and
 * finishes the welcome activity.
 */
package com.tellefen.batteryrepairpro.business.activity;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;

import com.tellefen.batteryrepairpro.R;

class WelcomeAnimationListener implements Animation.AnimationListener {
    final WelcomeActivity activity;

    WelcomeAnimationListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        activity.logoLayout.setVisibility(View.VISIBLE);
        activity.nameView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Intent intent = new Intent(activity, BatteryRepairActivity.class);
        activity.startActivity(intent);
        // Called right after startActivity so this launch uses these enter and exit animations in
        // place of the default ones.
        activity.overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);
        // Finishing drops the welcome screen from the back stack, so pressing back in the repair
        // screen does not return to it.
        activity.finish();
    }
}
