/*
 * Stand-in for Umeng social share (no registry serves the Umeng SDK).
 */
package com.umeng.socialize.controller;

import android.util.Log;

public class UMWXHandler {
    public void setWXTitle(String title) {
        Log.i("Umeng", "WXTitle " + title);
    }

    public void setCircleTitle(String title) {
        Log.i("Umeng", "CircleTitle " + title);
    }
}
