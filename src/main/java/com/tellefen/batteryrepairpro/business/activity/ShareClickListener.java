/*
 * On click, opens the share panel of MainActivity's socialService, passing the activity itself and
 * false.
 */
package com.tellefen.batteryrepairpro.business.activity;

import android.view.View;

class ShareClickListener implements View.OnClickListener {
    final MainActivity activity;

    ShareClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.socialService.openShare(activity, false);
    }
}
