/*
 * Stand-in for Umeng analytics and online parameters (no registry serves the Umeng SDK). There
 * is no Umeng server here: no online parameter is set, so getConfigParams answers "" until a
 * test's own call to setConfigParam sets one, which the listener hears of. Events are logged
 * under the tag "Umeng".
 */
package com.umeng.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.umeng.analytics.onlineconfig.UmengOnlineConfigureListener;

import org.json.JSONException;
import org.json.JSONObject;

public class MobclickAgent {
    private static final String TAG = "Umeng";
    private static UmengOnlineConfigureListener onlineConfigureListener;

    private static SharedPreferences params(Context context) {
        return context.getApplicationContext().getSharedPreferences("umeng_online_config", Context.MODE_PRIVATE);
    }

    /** Takes a parameter as the server would deliver it, and tells the listener. */
    public static void setConfigParam(Context context, String key, String value) throws JSONException {
        params(context).edit().putString(key, value).commit();
        if (onlineConfigureListener != null) {
            onlineConfigureListener.onDataReceived(new JSONObject().put(key, value));
        }
    }

    public static String getConfigParams(Context context, String key) {
        return params(context).getString(key, "");
    }

    public static void updateOnlineConfig(Context context) {
        Log.i(TAG, "updateOnlineConfig");
    }

    public static void setOnlineConfigureListener(UmengOnlineConfigureListener listener) {
        onlineConfigureListener = listener;
    }

    public static void onEvent(Context context, String eventId) {
        Log.i(TAG, "event " + eventId);
    }
}
