package com.tellefen.batteryrepairpro;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import com.tellefen.batteryrepairpro.business.activity.BatteryRepairActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * The host's part in tests: battery broadcasts, starting the repair screen and letting time pass.
 */
public final class Host {

    /**
     * Scale is fixed at 100, so level is already a percentage; voltage is in mV, temperature in
     * tenths of a degree.
     */
    public static Intent battery(int level, int status, int voltage, int temperature) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, status)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, voltage)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, temperature);
    }

    /** Starts the repair screen with the given sticky battery state and lets it run 6 s. */
    public static BatteryRepairActivity repairScreen(Intent batteryState) {
        // Sticky, so the screen receives this state as soon as it registers for battery
        // broadcasts.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(batteryState);
        BatteryRepairActivity activity = Robolectric.buildActivity(BatteryRepairActivity.class).setup().get();
        idle(6000);
        return activity;
    }

    public static void idle(long millis) {
        // Advances the paused main looper's clock only; no real time passes, so java.util.Timer
        // threads do not tick.
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /** Lets real time pass for the app's timers, running what they post, until done (30 s at most). */
    public static void runTimersUntil(BooleanSupplier done) throws InterruptedException {
        // Polls every 50 ms of real time and gives up silently after 30 s, leaving the caller's
        // assertions to fail.
        for (int waited = 0; waited < 30000 && !done.getAsBoolean(); waited += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
