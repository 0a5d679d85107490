/*
 * Robolectric test that the welcome screen shows its logo and name. Its first logged calls must
 * connect Waps and ask Umeng for the online config. It must then start BatteryRepairActivity with
 * the enter animation and finish itself.
 */
package com.tellefen.batteryrepairpro.business.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.tellefen.batteryrepairpro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Test
    public void launchShowsTheWelcomeThenOpensTheRepairScreen() {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();

        assertEquals(View.VISIBLE, activity.logoLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.nameView.getVisibility());
        // Index 0 checks order: the connect call with the app's ids must be the first Waps log
        // line.
        assertEquals("connect YOUR_WANPU_ID YOUR_WANPU_PID", ShadowLog.getLogsForTag("Waps").get(0).msg);
        assertEquals("updateOnlineConfig", ShadowLog.getLogsForTag("Umeng").get(0).msg);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BatteryRepairActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(R.anim.anim_enter, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
        // Finishing keeps the welcome screen out of the back stack once the repair screen opens.
        assertTrue(activity.isFinishing());
    }
}
