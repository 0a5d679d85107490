/*
 * Runs a repair while started. A start intent carrying spantime creates two timers. One posts
 * progress checks every spantime milliseconds and the other posts score checks every five seconds,
 * both to a shared RepairHandler. That handler stops the service once either stored value reaches
 * 100, and onDestroy then cancels both timers.
 */
package com.tellefen.batteryrepairpro.common.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import java.util.Timer;
import java.util.TimerTask;

public class RepairService extends Service {

    Timer progressTimer;
    Timer scoreTimer;
    private TimerTask progressTask;
    private TimerTask scoreTask;

    Handler handler;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

    }

    /**
     * 服务销毁时结束计时器
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both timers are null unless a start intent carried "spantime".
        if (progressTimer != null) {
            progressTimer.cancel();
            scoreTimer.cancel();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A start intent without spantime leaves any running timers untouched, and
        // START_NOT_STICKY means a killed service is not recreated.
        if (intent.hasExtra("spantime")) {
            // A repair started again replaces the timers of the earlier start.
            if (progressTimer != null) {
                progressTimer.cancel();
                scoreTimer.cancel();
            }
            progressTimer = new Timer();
            scoreTimer = new Timer();
            int spantime = intent.getExtras().getInt("spantime");
            // The handler is rebuilt before either task is scheduled, so the tasks never find it
            // unset.
            initHandler();
            progressTask = new RepairProgressTask(this);
            scoreTask = new RepairScoreTask(this);
            progressTimer.schedule(progressTask, spantime, spantime);
            // Score checks begin after 5,000 ms and repeat every 5,000 ms, independent of
            // spantime.
            scoreTimer.schedule(scoreTask, 1000 * 5, 5000);
        }
        return Service.START_NOT_STICKY;
    }

    private void initHandler() {
        handler = new RepairHandler(this);
    }
}
