/*
 * Handles the hourly health-check message for BatteryhealthService. If more than 40 minutes have
 * passed since the stored last health time, it lowers the stored score by one. It then saves the
 * current time and broadcasts attenuation_action so the UI refreshes. A resulting score under 59
 * shows the notification and stops the service.
 */
package com.tellefen.batteryrepairpro.common.service;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.tellefen.batteryrepairpro.common.util.SpUtils;
import com.tellefen.batteryrepairpro.common.util.StringUtils;

class HealthHandler extends Handler {

    HealthHandler(BatteryhealthService service){
        this.service=service;
    }

    private final BatteryhealthService service;

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                long lastHealthTime;
                // A missing or empty lasthealthtime maps to 0, which skips the check entirely;
                // RepairHandler writes this value when a repair finishes.
                if (StringUtils.isEmpty(SpUtils.getString(service.getApplicationContext(), "lasthealthtime"))) {
                    lastHealthTime = 0L;
                } else {
                    lastHealthTime = Long.parseLong(SpUtils.getString(service.getApplicationContext(), "lasthealthtime"));
                }
                if (lastHealthTime != 0) {
                    // 40 minutes is 2,400,000 ms, so with the hourly timer each check after a
                    // recorded time normally passes.
                    if (System.currentTimeMillis() - lastHealthTime > 1000 * 60 * 40) {
                        //距上次健康检查超过40分钟，且时间不为0，则电池健康度-1
                        int currentScore = SpUtils.getInteger(service.getApplicationContext(), "currentscore", 59);
                        currentScore = currentScore - 1;
                        SpUtils.putInt(service.getApplicationContext(), "currentscore", currentScore);
                        //更新健康检查时间
                        SpUtils.putString(service.getApplicationContext(), "lasthealthtime", String.valueOf(System.currentTimeMillis()));
                        //发送广播，通知主界面UI改变
                        Intent intent=new Intent();
                        intent.setAction("attenuation_action");
                        service.sendBroadcast(intent);
                        // A score that stays at 59 or above only broadcasts: 60 drops to 59 and
                        // the service keeps running.
                        if (currentScore < 59) {
                            service.showNotification();
                            service.stopSelf();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }
}
