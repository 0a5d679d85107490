package com.tellefen.batteryrepairpro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in its host, Robolectric (not a test: the suite does not run it). It does the
 * host's part only: launches the manifest's launcher activity, follows it to the screen it opens,
 * hands that screen the battery state as a sticky broadcast (-Dlevel, -Dstatus, -Dvoltage in mV,
 * -Dtemperature in tenths of a degree), lets the screen run a few seconds and prints what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher screen opens the next one during setup; its intent is read back rather than
        // followed.
        Activity welcome = Robolectric.buildActivity(activityClass(launcher), launcher).setup().get();
        // Null if the launcher started nothing, which then fails in activityClass.
        Intent next = shadowOf(welcome).getNextStartedActivity();

        // Sent before the screen is built so the state is there when it registers; a missing -D
        // property falls back to its default.
        app.sendStickyBroadcast(Host.battery(Integer.getInteger("level", 80),
                Integer.getInteger("status", BatteryManager.BATTERY_STATUS_CHARGING),
                Integer.getInteger("voltage", 4100), Integer.getInteger("temperature", 300)));
        Activity screen = Robolectric.buildActivity(activityClass(next), next).setup().get();
        Host.idle(6000);

        System.out.println("Screen: " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
        View start = screen.findViewById(R.id.btn_start_repair);
        System.out.println("Start button enabled: " + start.isEnabled());
    }

    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        // The cast throws if the named class is not an Activity.
        return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    }

    private static void print(View view) {
        // Only text views that are shown and hold some text are printed.
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            // Views without an id print with an empty name.
            String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
            System.out.println("  " + id + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
