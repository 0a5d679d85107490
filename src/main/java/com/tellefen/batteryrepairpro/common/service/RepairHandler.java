/*
 * Reacts to RepairService's two timer messages: 1 checks the stored progress and 2 checks the
 * stored score. It only reads these values and never changes them. When a value reaches 100, the
 * matching timer is cancelled and isrepairing is cleared. The finish time is then saved as
 * lasthealthtime and the service stops; below 100, a broadcast tells the UI to refresh.
 */
package com.tellefen.batteryrepairpro.common.service;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.tellefen.batteryrepairpro.common.util.SpUtils;

class RepairHandler extends Handler {

    RepairHandler(RepairService service){
        this.service=service;
    }

    private final RepairService service;

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                if (SpUtils.getInteger(service.getApplicationContext(), "progress", 0) >= 100) {
                    //修复完成，销毁修复进度定时任务，修改修复状态
                    service.progressTimer.cancel();
                    SpUtils.putInt(service.getApplicationContext(), "isrepairing", 0);
                    // Saving the finish time here starts the 40-minute decay in HealthHandler,
                    // which ignores a zero or missing time.
                    SpUtils.putString(service.getApplicationContext(), "lasthealthtime", String.valueOf(System.currentTimeMillis()));
                    // stopSelf leads to onDestroy, which cancels both timers, so whichever check
                    // reaches 100 first also ends the other.
                    service.stopSelf();
                } else {
                    //发送广播，通知主界面UI改变
                    Intent intent = new Intent();
                    intent.setAction("repair_action");
                    service.sendBroadcast(intent);
                }
                break;
            case 2:
                // A stored score of 100 or more finishes the repair; the default 35 applies when
                // no score is stored.
                if (SpUtils.getInteger(service.getApplicationContext(), "currentscore", 35) >= 100) {
                    //修复完成，销毁修复分数定时任务，修改修复状态
                    service.scoreTimer.cancel();
                    SpUtils.putInt(service.getApplicationContext(), "isrepairing", 0);
                    SpUtils.putString(service.getApplicationContext(), "lasthealthtime", String.valueOf(System.currentTimeMillis()));
                    service.stopSelf();
                } else {
                    //发送广播，通知主界面UI改变
                    Intent intent = new Intent();
                    intent.setAction("repairscore_action");
                    service.sendBroadcast(intent);
                }
                break;
            default:
                break;
        }
    }
}
