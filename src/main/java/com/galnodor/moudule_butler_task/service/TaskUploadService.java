/*
 * Runs the offline task upload on an IntentService worker thread while the service is held in the
 * foreground. onCreate calls startForeground before any intent is handled, and on Android O and
 * later it first registers a silent high-importance channel for that notification. Each queued
 * intent then starts one call to uploadOfflineTasks, and the intent's contents are never read.
 */
package com.galnodor.moudule_butler_task.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import app.offlinetask.OfflineTaskSubmitter;

import java.util.Random;

public class TaskUploadService extends IntentService {

    public TaskUploadService() {
        super("uploadTaskService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("upload_offline_task_channel_id", "upload_offline_task_channel_name", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setSound(null, null);
            notificationChannel.enableVibration(false);
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(notificationChannel);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "upload_offline_task_channel_id");
            // The notification id is drawn fresh on each creation, from 1 to 23347.
            startForeground(new Random().nextInt(23347) + 1, builder.build());
        } else {
            // Before O no channel is needed, and a bare Notification is enough; the fixed id 23348
            // is one above the top of the random range used on O and later.
            startForeground(23348, new Notification());
        }
    }


    @Override
    protected void onHandleIntent(Intent intent) {
        new OfflineTaskSubmitter().uploadOfflineTasks();
    }
}
