/*
 * Application subclass whose onCreate stores the running instance in a private static field, set
 * before any of the app's activities are created.
 */
package com.tellefen.batteryrepairpro.common.application;

import android.app.Activity;
import android.app.Application;

import java.util.LinkedList;
import java.util.List;

public class MyApplication extends Application {
    /**
     * 存放Activity
     */
    private List<Activity> activities = new LinkedList<Activity>();

    /**
     * Application的实例
     */
    private static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
