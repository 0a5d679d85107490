/*
 * Background service that schedules an hourly HealthCheckTask on each start. The task posts
 * message 1 to a HealthHandler, which lowers a stored health score. When the score drops below 59,
 * the handler calls showNotification and stops this service. The task and the handler reach the
 * service through its package-visible handler field, and onStartCommand assigns that field before
 * scheduling. START_STICKY asks the system to recreate the service if it is killed.
 */
package com.tellefen.batteryrepairpro.common.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.tellefen.batteryrepairpro.R;
import com.tellefen.batteryrepairpro.business.activity.BatteryRepairActivity;

import java.util.Timer;
import java.util.TimerTask;

public class BatteryhealthService extends Service {

    private Timer timer;
    private TimerTask healthTimerTask;

    Handler handler;
    public NotificationManager notificationManager;
    /**
     * Because the id is fixed, each notification from this service replaces the previous one.
     */
    public int notificationId = 5013;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * 服务创建时获取通知管理器
     */
    @Override
    public void onCreate() {
        super.onCreate();
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    /**
     * 服务销毁时结束计时器
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        timer.cancel();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every start command creates a new timer and handler; a timer from an earlier start is
        // cancelled first.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        initHandler();
        healthTimerTask = new HealthCheckTask(this);
        // The first run and each repeat are one hour apart (1000 * 60 * 60 = 3,600,000 ms).
        timer.schedule(healthTimerTask, 1000 * 60 * 60, 1000 * 60 * 60);
        return START_STICKY;
    }

    private void initHandler() {
        handler = new HealthHandler(this);
    }

    public void showNotification() {
        //点击的意图ACTION是跳转到Intent
        Intent resultIntent = new Intent(getApplicationContext(), BatteryRepairActivity.class);
        // With request code 0 and flags 0, tapping the notification opens BatteryRepairActivity.
        PendingIntent pendingintent = PendingIntent.getActivity(getApplicationContext(),
                0,
                resultIntent,
                0);
        Notification notification = new Notification();
        notification.icon = R.drawable.attention_icon;
        notification.when = System.currentTimeMillis();
        // Sets the notification's title and text: the text says the health score is below 60 and
        // urges a repair.
        notification.setLatestEventInfo(getApplicationContext(), "电池修复器", "您的电池健康度低于60分，请立即进行电池修复!", pendingintent);
        //发动通知
        notificationManager.notify(notificationId, notification);
    }
}
