/*
 * Posts message 1 to the service's handler every spantime milliseconds, which drives
 * RepairHandler's progress check.
 */
package com.tellefen.batteryrepairpro.common.service;

import java.util.TimerTask;

class RepairProgressTask extends TimerTask {

    RepairProgressTask(RepairService service) {
        this.service = service;
    }

    private final RepairService service;

    @Override
    public void run() {
        //计时器触发，更新进度
        service.handler.sendEmptyMessage(1);
    }
}
