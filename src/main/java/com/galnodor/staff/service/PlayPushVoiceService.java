/*
 * Vibrates the device and, unless a preference turns sound off, plays a named voice file for a
 * push message. onCreate puts the service in the foreground; on Android O and later it first
 * creates a high-importance channel with lights and vibration but no sound. IntentService then
 * queues each start intent, and onHandleIntent handles it on its worker thread. There it reads the
 * "fileName" extra, vibrates, and passes the name to VoicePlayer.
 */
package com.galnodor.staff.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;
import android.os.Vibrator;

import com.galnodor.core.BaseApplication;
import com.galnodor.staff.CalnoniaApplication;

import utils.AppLog;
import utils.PreferenceStore;
import utils.VoicePlayer;

public class PlayPushVoiceService extends IntentService {

    public PlayPushVoiceService() {
        super("PlayPushVoiceService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The notification manager is taken from the application instance rather than from this
        // service's own context.
        NotificationManager notificationManager = (NotificationManager) BaseApplication.getInstance().getSystemService
                (Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String NOTIFICATION_CHANNEL_ID = "calnonia_zx1918";
            String NOTIFICATION_CHANNEL_NAME = "悦家推送";
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID,
                    NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription("开启悦家通知权限将会收到通知");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100L, 200L, 300L, 400L, 500L, 400L, 300L, 200L, 400L});
            // Clearing the channel sound means the posted notification makes no sound of its own.
            notificationChannel.setSound(null, null);
            notificationManager.createNotificationChannel(notificationChannel);
            Notification notification = new Notification.Builder(getApplicationContext(),
                    NOTIFICATION_CHANNEL_ID).build();
            // Both branches use notification id 1.
            startForeground(1, notification);
        } else {
            startForeground(1, new Notification());
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        AppLog.debug("PlayPushVoiceService", "2222222222222222222222222222");
        String fileName = intent.getStringExtra("fileName");
        AppLog.log(Thread.currentThread().getName());
        Vibrator vibrator = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
        // The pattern waits 0 ms, vibrates 1000 ms, pauses 500 ms, then vibrates 1000 ms. A repeat
        // index of -1 plays it once.
        long[] pattern = {0, 1000, 500, 1000};
        vibrator.vibrate(pattern, -1);
        // "important_sound_play" defaults to true, so sound plays unless false has been stored.
        if (PreferenceStore.getInstance().getBoolean("important_sound_play", true)) {
            VoicePlayer.play(CalnoniaApplication.getAppContext(), fileName);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AppLog.debug("PlayPushVoiceService", "111111111111111111111111111111111111111111");
        // Calling super is required, because IntentService's onStartCommand is what queues the
        // intent for onHandleIntent.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }
}
