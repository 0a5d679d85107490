/*
 * Counts charge cycles from battery-changed broadcasts. While the battery is charging, a reading
 * of 99 percent or more that differs from the stored last percent adds one to a persisted counter.
 * It also stores that reading as the new last percent. Both values live in SpUtils storage,
 * reached through the owning CircleCountService's application context.
 */
package com.tellefen.batteryrepairpro.common.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import com.tellefen.batteryrepairpro.common.util.SpUtils;

class BatteryLevelReceiver extends BroadcastReceiver {

    BatteryLevelReceiver(CircleCountService service){
        this.service=service;
    }

    private final CircleCountService service;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action=intent.getAction();
        if (Intent.ACTION_BATTERY_CHANGED.equals(action)){
            int level=intent.getIntExtra("level", 0);
            // A broadcast missing these extras reads as 0 percent. The percent uses integer
            // division, so a level of 198 on a scale of 200 gives 99, which already counts as
            // full.
            int scale=intent.getIntExtra("scale", 100);
            int status=intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
            //当前电池电量百分比
            int batteryPercent=level*100/scale;
            if (status==BatteryManager.BATTERY_STATUS_CHARGING) {
                //当前电池的百分比和上次电池的百分比相同时，不计数
                int lastBatteryPercent = SpUtils.getInteger(service.getApplicationContext(),"batteryprecent",0);
                // The stored percent changes only when a cycle is counted. While charging, 99 then
                // 100 counts two cycles, and repeated 100 readings count only once.
                if (lastBatteryPercent!=batteryPercent){
                    //只有电池充满，且百分比有跳变才记作一次循环充放
                    if (batteryPercent >=99){
                        //循环充放次数增加
                        int circlecount = SpUtils.getInteger(service.getApplicationContext(),"circlecount",0);
                        circlecount++;
                        SpUtils.putInt(service.getApplicationContext(),"circlecount",circlecount);
                        //充满时的百分比存入本地 表示上次百分比
                        SpUtils.putInt(service.getApplicationContext(),"batteryprecent",batteryPercent);
                    }
                }
            }
        }
    }
}
