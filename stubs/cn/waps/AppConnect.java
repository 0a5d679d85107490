/*
 * Stand-in for the Waps SDK (ads, points wall, feedback), which no registry serves. There is no
 * Waps server here: the points are held in the app's own preferences and start at 0; only a
 * test's own call to givePoints adds some. Ads, the offer wall and feedback are logged under the
 * tag "Waps"; the pop-up ad is a plain dialog.
 */
package cn.waps;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class AppConnect {
    private static final String TAG = "Waps";
    private static final String CURRENCY = "积分";
    private static AppConnect instance;

    private Context context;
    private Dialog popAdDialog;

    public static AppConnect getInstance(String appId, String appPid, Context context) {
        Log.i(TAG, "connect " + appId + " " + appPid);
        return getInstance(context);
    }

    public static AppConnect getInstance(Context context) {
        if (instance == null) {
            instance = new AppConnect();
        }
        instance.context = context.getApplicationContext();
        return instance;
    }

    private SharedPreferences account() {
        return context.getSharedPreferences("waps_points", Context.MODE_PRIVATE);
    }

    /** Adds points to the account, as the offer wall would after an offer is done. */
    public void givePoints(int amount) {
        account().edit().putInt("points", account().getInt("points", 0) + amount).commit();
    }

    public void getPoints(UpdatePointsNotifier notifier) {
        notifier.getUpdatePoints(CURRENCY, account().getInt("points", 0));
    }

    public void spendPoints(int amount, UpdatePointsNotifier notifier) {
        int points = account().getInt("points", 0);
        if (amount > points) {
            notifier.getUpdatePointsFailed("not enough points");
            return;
        }
        account().edit().putInt("points", points - amount).commit();
        notifier.getUpdatePoints(CURRENCY, points - amount);
    }

    public void initPopAd(Context context) {
        Log.i(TAG, "initPopAd");
    }

    public void showPopAd(Context context) {
        popAdDialog = new AlertDialog.Builder(context).setMessage("广告").create();
        popAdDialog.show();
    }

    public Dialog getPopAdDialog() {
        return popAdDialog;
    }

    public void initUninstallAd(Context context) {
        Log.i(TAG, "initUninstallAd");
    }

    public void showAppOffers(Context context) {
        Log.i(TAG, "showAppOffers");
    }

    public void showFeedback(Context context) {
        Log.i(TAG, "showFeedback");
    }

    public void close() {
        Log.i(TAG, "close");
    }
}
