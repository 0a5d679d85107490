/*
 * Robolectric tests of the background services, checked through SpUtils preferences. Battery
 * broadcasts from Host drive CircleCountService's receiver and the circlecount it stores.
 * RepairService is started and stopped to check that no timer outlives it. HealthCheckTask is run
 * by hand on a started BatteryhealthService after lasthealthtime is backdated, to test when
 * currentscore drops.
 */
package com.tellefen.batteryrepairpro.common.service;

import static android.os.BatteryManager.BATTERY_STATUS_CHARGING;
import static android.os.BatteryManager.BATTERY_STATUS_DISCHARGING;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.tellefen.batteryrepairpro.Host;
import com.tellefen.batteryrepairpro.R;
import com.tellefen.batteryrepairpro.business.activity.BatteryRepairActivity;
import com.tellefen.batteryrepairpro.common.util.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private int stored(String key) {
        return SpUtils.getInteger(app, key, 0);
    }

    /**
     * Sends a plain, non-sticky battery broadcast and runs the main looper, so a registered
     * receiver handles it.
     */
    private void charge(int level, int status) {
        app.sendBroadcast(Host.battery(level, status, 4200, 300));
        Host.idle(100);
    }

    /**
     * Backdates lasthealthtime, stored as a string of epoch milliseconds, by the given minutes,
     * then runs one check; for example, 41 gives now minus 2,460,000 ms.
     */
    private void healthCheck(BatteryhealthService service, long minutesSinceLastCheck) {
        SpUtils.putString(app, "lasthealthtime", String.valueOf(System.currentTimeMillis() - minutesSinceLastCheck * 60 * 1000));
        // What the hourly timer does.
        new HealthCheckTask(service).run();
        Host.idle(100);
    }

    @Test
    public void chargeCyclesAreEstimatedOnceThenCountedAtFullCharge() {
        BatteryRepairActivity a = Robolectric.buildActivity(BatteryRepairActivity.class).setup().get();
        // Creating the repair screen stores a first cycle estimate, so circlecount is already
        // above 0 before any charge.
        int count = stored("circlecount");
        assertTrue(count > 0);
        assertEquals(count + "次", ((TextView) a.findViewById(R.id.tv_battery_circle)).getText().toString());
        // Reuses the intent the activity started, so the service under test gets the app's own
        // start intent.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(CircleCountService.class.getName(), started.getComponent().getClassName());

        ServiceController<CircleCountService> service = Robolectric.buildService(CircleCountService.class, started)
                .create().startCommand(0, 1);
        // 99% while charging already counts one cycle, while 98% in the next test does not.
        charge(99, BATTERY_STATUS_CHARGING);
        assertEquals(count + 1, stored("circlecount"));

        // After destroy the receiver is unregistered, so the following 100% broadcast changes
        // nothing.
        service.destroy();
        charge(100, BATTERY_STATUS_CHARGING);
        assertEquals(count + 1, stored("circlecount"));
    }

    @Test
    public void onlyANewFullChargeWhileChargingCountsACycle() {
        SpUtils.putInt(app, "circlecount", 10);
        Robolectric.buildService(CircleCountService.class).create();

        charge(100, BATTERY_STATUS_DISCHARGING);
        charge(98, BATTERY_STATUS_CHARGING);
        assertEquals(10, stored("circlecount"));
        charge(100, BATTERY_STATUS_CHARGING);
        // The second 100% broadcast in a row does not count again, so a cycle is counted once each
        // time full charge is newly reached.
        charge(100, BATTERY_STATUS_CHARGING);
        assertEquals(11, stored("circlecount"));
    }

    @Test
    public void aFirstFullChargeCountsFromAZeroCount() {
        Robolectric.buildService(CircleCountService.class).create();
        charge(100, BATTERY_STATUS_CHARGING);
        assertEquals(1, stored("circlecount"));
    }

    @Test
    public void aRepairStartedAgainLeavesNoTimerRunningAfterItStops() throws Exception {
        Intent start = new Intent(app, RepairService.class).putExtra("spantime", 100);
        // Two start commands before destroy check that a restart does not leave an earlier timer
        // alive after the service stops.
        Robolectric.buildService(RepairService.class, start).create().startCommand(0, 1).startCommand(0, 2).destroy();
        Thread.sleep(50);
        Host.idle(100);
        // Broadcasts from before destroy are dropped; any sent in the next half second (five 100
        // ms steps) would come from a timer still running.
        shadowOf(app).clearBroadcastIntents();
        Thread.sleep(500);
        Host.idle(100);
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());

        // Started without the spantime extra, it does nothing and stops cleanly.
        Robolectric.buildService(RepairService.class).create().startCommand(0, 1).destroy();
    }

    @Test
    public void healthCheckAfterFortyMinutesLowersTheScoreAndWarnsUnderFiftyNine() {
        BatteryRepairActivity a = Robolectric.buildActivity(BatteryRepairActivity.class).setup().get();
        // 59 sits on the warning bound: one point lower gives 58, which is under 59 and must raise
        // the notification.
        SpUtils.putInt(app, "currentscore", 59);
        ServiceController<BatteryhealthService> controller = Robolectric.buildService(BatteryhealthService.class)
                .create().startCommand(0, 1);
        BatteryhealthService service = controller.get();

        // 41 minutes is past the 40-minute mark, so the check lowers the score by one.
        healthCheck(service, 41);

        assertEquals(58, stored("currentscore"));
        assertEquals("58", ((TextView) a.findViewById(R.id.tv_battery_health)).getText().toString());
        assertNotNull(shadowOf(service.notificationManager).getNotification(service.notificationId));
        assertTrue(shadowOf(service).isStoppedBySelf());
        controller.destroy();
    }

    @Test
    public void healthCheckKeepsTheScoreWithinFortyMinutesOrBeforeAnyCheck() {
        SpUtils.putInt(app, "currentscore", 70);
        ServiceController<BatteryhealthService> controller = Robolectric.buildService(BatteryhealthService.class)
                .create().startCommand(0, 1);
        BatteryhealthService service = controller.get();

        healthCheck(service, 39);
        // A last-check time of 0 counts as no earlier check, so the score is kept even though that
        // time is long past.
        SpUtils.putString(app, "lasthealthtime", "0");
        new HealthCheckTask(service).run();
        Host.idle(100);
        assertEquals(70, stored("currentscore"));

        healthCheck(service, 41);
        assertEquals(69, stored("currentscore"));
        // 69 is not under 59, so no notification is posted and the service does not stop itself.
        assertNull(shadowOf(service.notificationManager).getNotification(service.notificationId));
        assertFalse(shadowOf(service).isStoppedBySelf());
        controller.destroy();
    }
}
