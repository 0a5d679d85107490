/*
 * Stand-in for Umeng's update check (no registry serves the Umeng SDK): there is no update server
 * here, so it only logs the request under the tag "Umeng".
 */
package com.umeng.update;

import android.content.Context;
import android.util.Log;

public class UmengUpdateAgent {
    public static void update(Context context) {
        Log.i("Umeng", "update check");
    }
}
