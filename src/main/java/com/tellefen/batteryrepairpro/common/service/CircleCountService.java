/*
 * Owns a BatteryLevelReceiver that is registered for ACTION_BATTERY_CHANGED from onCreate until
 * onDestroy, so the charge-cycle counter only hears battery changes while the service lives.
 * Binding is not offered.
 */
package com.tellefen.batteryrepairpro.common.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

/**
 * Keeps the charge-cycle counter registered for battery broadcasts while the service runs.
 */
public class CircleCountService extends Service {

    private BatteryLevelReceiver batteryLevelReceiver;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        batteryLevelReceiver = new BatteryLevelReceiver(this);
        // ACTION_BATTERY_CHANGED is sticky, so registering also delivers the current battery state
        // at once.
        registerReceiver(batteryLevelReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(batteryLevelReceiver);
    }
}
