/*
 * Posts message 2 to the service's handler every five seconds, which drives RepairHandler's score
 * check.
 */
package com.tellefen.batteryrepairpro.common.service;

import java.util.TimerTask;

class RepairScoreTask extends TimerTask {

    RepairScoreTask(RepairService service) {
        this.service = service;
    }

    private final RepairService service;

    @Override
    public void run() {
        //计时器触发，更新分数
        service.handler.sendEmptyMessage(2);
    }
}
