/*
 * Posts message 1 to the service's handler on each timer run, so the health check runs on the
 * handler's thread.
 */
package com.tellefen.batteryrepairpro.common.service;

import java.util.TimerTask;

class HealthCheckTask extends TimerTask {

    HealthCheckTask(BatteryhealthService service){
        this.service=service;
    }

    private final BatteryhealthService service;

    @Override
    public void run() {
        //计时器触发，检查电池健康度
        service.handler.sendEmptyMessage(1);
    }
}
