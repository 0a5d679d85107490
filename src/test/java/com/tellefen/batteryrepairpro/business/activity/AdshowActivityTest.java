/*
 * Robolectric test that AdshowActivity shows a pop-up ad dialog at start and keeps it as
 * popAdDialog. The screen stays open while the dialog shows and finishes once the dialog is
 * cancelled.
 */
package com.tellefen.batteryrepairpro.business.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.tellefen.batteryrepairpro.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdshowActivityTest {

    @Test
    public void popUpAdIsShownAndCancellingItFinishesTheScreen() {
        AdshowActivity activity = Robolectric.buildActivity(AdshowActivity.class).setup().get();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());

        // Runs queued main-looper work for 2 s, so the checks see the screen after startup and not
        // only right after setup.
        Host.idle(2000);
        assertSame(ad, activity.popAdDialog);
        assertFalse(activity.isFinishing());

        ad.cancel();
        Host.idle(100);
        assertTrue(activity.isFinishing());
    }
}
