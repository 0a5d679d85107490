/*
 * Robolectric tests of the battery repair screen, driven from outside. Host sends a sticky battery
 * broadcast and starts the screen, and the tests read its views, the SpUtils preferences, the Waps
 * points and the log lines. Preferences and MobclickAgent parameters set before screen() decide
 * how the screen starts. The tests cover the readout and score colours, the points gate before a
 * repair, a full repair run driven by RepairService broadcasts, the back key and the online
 * parameters.
 */
package com.tellefen.batteryrepairpro.business.activity;

import static android.os.BatteryManager.BATTERY_STATUS_CHARGING;
import static android.os.BatteryManager.BATTERY_STATUS_DISCHARGING;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import cn.waps.AppConnect;

import com.tellefen.batteryrepairpro.Host;
import com.tellefen.batteryrepairpro.R;
import com.tellefen.batteryrepairpro.common.service.BatteryhealthService;
import com.tellefen.batteryrepairpro.common.service.RepairService;
import com.tellefen.batteryrepairpro.common.util.SpUtils;
import com.umeng.analytics.MobclickAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BatteryRepairActivityTest {
    /**
     * Robolectric's application; SpUtils, AppConnect and broadcasts all go through it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Resolves a colour resource through the activity, so it can be compared with view colours as
     * an int.
     */
    private static int color(BatteryRepairActivity a, int id) {
        return a.getResources().getColor(id);
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    private int stored(String key) {
        return SpUtils.getInteger(app, key, 0);
    }

    /**
     * Messages logged under a tag, in order; the Waps and Umeng classes report their calls this
     * way.
     */
    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).toList();
    }

    /**
     * Clicks a dialog button, then gives the main looper 100 ms so the work the click posts runs.
     */
    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        Host.idle(100);
    }

    /**
     * Every screen() run reports 4123 mV and 312 tenths of a degree, which the readout test
     * expects as 4.1V and 31.2℃.
     */
    private static BatteryRepairActivity screen(int level, int status) {
        return Host.repairScreen(Host.battery(level, status, 4123, 312));
    }

    @Test
    public void batteryReadoutAnimatesTheBarAndCountsUpTheHealthScore() {
        BatteryRepairActivity a = screen(75, BATTERY_STATUS_CHARGING);

        assertEquals("75", text(a.percentText));
        // 4123 mV is shown in volts with one decimal, and a temperature of 312 tenths is shown and
        // stored as 31.2.
        assertEquals("4.1V", text(a.voltageText));
        assertEquals("31.2℃", text(a.temperatureText));
        assertEquals("31.2", SpUtils.getString(app, "battery_temperature"));
        assertEquals(75, stored("currentbattery"));
        // A charging status gives the animated TransitionDrawable icon; a discharging status gives
        // the uncharge drawable, as the next test shows.
        assertTrue(a.chargeIcon.getDrawable() instanceof TransitionDrawable);
        assertEquals(View.VISIBLE, a.batteryBar.getVisibility());
        // 75% gives a green bar, while 20% in the next test gives a red one.
        assertEquals(color(a, R.color.green), ((ColorDrawable) a.batteryBar.getBackground()).getColor());
        // No score stored: it is computed at the bar's end and counted up.
        int score = a.calcHealthScore() + 30;
        assertEquals(String.valueOf(score), text(a.healthText));
        assertEquals(score, stored("currentscore"));
        // A score in the red band also shows the warning text and posts the screen's notification.
        assertEquals(color(a, R.color.red), a.healthText.getCurrentTextColor());
        assertEquals(View.VISIBLE, a.healthWarningText.getVisibility());
        assertNotNull(shadowOf(a.notificationManager).getNotification(a.NOTIFICATION_ID));
    }

    @Test
    public void lowBatteryGivesARedBarAndTheUnchargedIcon() {
        BatteryRepairActivity a = screen(20, BATTERY_STATUS_DISCHARGING);

        assertEquals(color(a, R.color.red), ((ColorDrawable) a.batteryBar.getBackground()).getColor());
        assertEquals(R.drawable.uncharge, shadowOf(a.chargeIcon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aStoredScoreAboveSixtyIsKeptAndColouredByItsBand() {
        // A stored score above 60 is shown as it is instead of being computed: 70 gets orange and
        // no warning, and 85 gets green.
        SpUtils.putInt(app, "currentscore", 70);
        BatteryRepairActivity a = screen(80, BATTERY_STATUS_CHARGING);
        assertEquals("70", text(a.healthText));
        assertEquals(color(a, R.color.orange), a.healthLabelText.getCurrentTextColor());
        assertEquals(View.GONE, a.healthWarningText.getVisibility());

        SpUtils.putInt(app, "currentscore", 85);
        a = screen(80, BATTERY_STATUS_CHARGING);
        assertEquals("85", text(a.healthText));
        assertEquals(color(a, R.color.green), a.healthLabelText.getCurrentTextColor());
    }

    @Test
    public void activateWithTooFewPointsAsksForPoints() {
        BatteryRepairActivity a = screen(80, BATTERY_STATUS_CHARGING);
        assertTrue(a.startButton.isEnabled());

        a.startButton.performClick();

        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(0, stored("isrepairing"));
        assertEquals(View.VISIBLE, a.startButton.getVisibility());
    }

    @Test
    public void activateWithEnoughPointsStartsTheRepairAndSpendsThem() {
        // Points are added before the screen starts because the screen reads them on resume; 150
        // minus the 100 spent leaves 50.
        AppConnect.getInstance(app).givePoints(150);
        BatteryRepairActivity a = screen(80, BATTERY_STATUS_CHARGING);
        assertEquals(150, a.points);

        a.startButton.performClick();

        assertEquals(1, stored("isrepairing"));
        assertEquals("激活成功,消耗:100积分~", ShadowToast.getTextOfLatestToast());
        assertEquals(50, a.points);
    }

    @Test
    public void busiCodeOtherThanOneStartsTheRepairWithoutPoints() throws Exception {
        // A busi_code other than 1 turns off the points gate: the repair starts with no toast and
        // no dialog.
        MobclickAgent.setConfigParam(app, "busi_code", "0");
        BatteryRepairActivity a = screen(80, BATTERY_STATUS_CHARGING);

        a.startButton.performClick();

        assertEquals(1, stored("isrepairing"));
        assertNull(ShadowToast.getLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void repairRunMovesProgressAndScoreUntilTheStartLayoutReturns() throws Exception {
        MobclickAgent.setConfigParam(app, "busi_code", "0");
        SpUtils.putInt(app, "currentscore", 99);
        BatteryRepairActivity a = screen(80, BATTERY_STATUS_CHARGING);

        a.startButton.performClick();
        Host.idle(1000);
        assertEquals(View.VISIBLE, a.progressLayout.getVisibility());
        assertEquals(View.GONE, a.startButton.getVisibility());
        assertEquals(View.GONE, a.healthWarningText.getVisibility());
        shadowOf(app).getNextStartedService(); // CircleCountService, from onCreate
        assertEquals(BatteryhealthService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // Robolectric does not run a started service by itself, so the test builds RepairService
        // from the intent the screen started; the service's timer then sends the repair
        // broadcasts.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(RepairService.class.getName(), started.getComponent().getClassName());
        // A score of 99 would give 50 ms a step; the floor is 100 ms and the score restarts at 90.
        assertEquals(100, started.getIntExtra("spantime", 0));
        ServiceController<RepairService> service = Robolectric.buildService(RepairService.class, started)
                .create().startCommand(0, 1);

        // The service's timer runs on real time, so the loop sleeps and drains the main looper
        // until the service stops itself at the end of the run, for at most 30 s.
        Host.runTimersUntil(() -> shadowOf(service.get()).isStoppedBySelf());
        // One more second lets the screen handle the last broadcasts and bring the start layout
        // back.
        Host.idle(1000);

        assertEquals("100%", text(a.progressText));
        assertEquals(100, a.repairProgress.getProgress());
        // The score restarted at 90 and rose with the score steps, so the test only asserts that
        // it ends above 90.
        assertTrue(Integer.parseInt(text(a.healthText)) > 90);
        assertEquals(View.VISIBLE, a.startButton.getVisibility());
        assertEquals(View.GONE, a.progressLayout.getVisibility());
        assertEquals(0, stored("isrepairing"));
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        service.destroy();
    }

    @Test
    public void repairBroadcastsStopAtOneHundred() {
        // Set up without a sticky battery state; only the screen's repair receivers are exercised
        // here.
        BatteryRepairActivity a = Robolectric.buildActivity(BatteryRepairActivity.class).setup().get();
        // Both counters start at 99 and two rounds are sent: the first round takes each to 100,
        // and the second must leave them at 100 rather than 101.
        SpUtils.putInt(app, "progress", 99);
        SpUtils.putInt(app, "currentscore", 99);
        for (int i = 0; i < 2; i++) {
            app.sendBroadcast(new Intent("repair_action"));
            app.sendBroadcast(new Intent("repairscore_action"));
            Host.idle(100);
        }
        assertEquals("100%", text(a.progressText));
        assertEquals(100, stored("progress"));
        assertEquals("100", text(a.healthText));
        assertEquals(100, stored("currentscore"));
    }

    @Test
    public void backKeyFinishesWhenNoRepairRuns() {
        BatteryRepairActivity a = Robolectric.buildActivity(BatteryRepairActivity.class).setup().get();

        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));

        assertTrue(a.isFinishing());
    }

    @Test
    public void backKeyWhileRepairingOffersToMinimizeOrExit() throws Exception {
        MobclickAgent.setConfigParam(app, "busi_code", "0");
        BatteryRepairActivity a = screen(80, BATTERY_STATUS_CHARGING);
        a.startButton.performClick();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

        // During a repair, the back key shows a dialog instead of finishing. Its positive button
        // moves the task to the back and keeps the screen, and its negative button finishes the
        // screen.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertFalse(a.isFinishing());
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertTrue(shadowOf(a).isTaskMovedToBack());
        assertFalse(a.isFinishing());

        a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(a.isFinishing());
    }

    @Test
    public void pointsAreReadOnResume() {
        // setup runs onResume once and reads 0 points; after points are added, a pause and resume
        // reads them again.
        ActivityController<BatteryRepairActivity> controller = Robolectric.buildActivity(BatteryRepairActivity.class).setup();
        assertEquals(0, controller.get().points);

        AppConnect.getInstance(app).givePoints(30);
        controller.pause().resume();

        assertEquals(30, controller.get().points);
    }

    @Test
    public void getScoreImageAndPointsDialogOpenTheOfferWall() {
        BatteryRepairActivity a = screen(80, BATTERY_STATUS_CHARGING);
        a.findViewById(R.id.getscore).performClick();
        assertEquals(List.of("showAppOffers"), logs("Waps").stream().filter("showAppOffers"::equals).toList());

        a.startButton.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button of the points dialog logs the score_open event and opens the offer
        // wall a second time; the negative button only closes the dialog.
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertFalse(dialog.isShowing());
        assertTrue(logs("Umeng").contains("event score_open"));
        assertEquals(2, logs("Waps").stream().filter("showAppOffers"::equals).count());

        a.startButton.performClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        click(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertEquals(2, logs("Waps").stream().filter("showAppOffers"::equals).count());
    }

    @Test
    public void onlineParametersSetTheScoreRulesAndHideTheGetScoreImage() throws Exception {
        BatteryRepairActivity a = Robolectric.buildActivity(BatteryRepairActivity.class).setup().get();

        MobclickAgent.setConfigParam(app, "busi_code", "0");
        assertEquals(0, a.canGetScore);
        MobclickAgent.setConfigParam(app, "adwall_score", "50");
        MobclickAgent.setConfigParam(app, "market_key", "store");
        // Six seconds of looper time let the screen read the online parameters set after setup.
        // adwall_score becomes the score rule, and with busi_code 0 the get-score image is hidden
        // and the uninstall ad is not started.
        Host.idle(6000);

        assertEquals(50, a.adwallScore);
        assertEquals(0, a.canGetScore);
        assertEquals(View.GONE, a.findViewById(R.id.getscore).getVisibility());
        assertFalse(logs("Waps").contains("initUninstallAd"));
    }

    @Test
    public void withoutBusiCodeTheUninstallAdStartsAndTheGetScoreImageShows() throws Exception {
        // With market_key set but no busi_code, canGetScore is 1, the get-score image shows and
        // the uninstall ad starts.
        MobclickAgent.setConfigParam(app, "market_key", "store");
        BatteryRepairActivity a = screen(80, BATTERY_STATUS_CHARGING);

        assertEquals(1, a.canGetScore);
        assertEquals(View.VISIBLE, a.findViewById(R.id.getscore).getVisibility());
        assertTrue(logs("Waps").contains("initUninstallAd"));
    }

    @Test
    public void feedbackImageOpensWapsFeedback() {
        BatteryRepairActivity a = Robolectric.buildActivity(BatteryRepairActivity.class).setup().get();

        // The feedback image calls the Waps feedback, which is checked through its log line.
        a.findViewById(R.id.feedback).performClick();

        assertTrue(logs("Waps").contains("showFeedback"));
    }
}
