/*
 * Vibrates the device and, when allowed, plays an asset sound for a push message, running as a
 * foreground IntentService. onCreate enters the foreground with notification id 1, using a channel
 * on Android 8 and later. onStartCommand hands each intent to IntentService, which queues it and
 * calls onHandleIntent on a worker thread, one intent at a time.
 */
package com.galnodor.workorder.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;
import android.os.Vibrator;

import androidx.annotation.Nullable;

import com.galnodor.core.BaseApplication;

import app.util.AssetSoundPlayer;
import app.util.KeyValueStore;
import app.util.LogUtils2;

/**
 * 播放铃声
 */
public class PlayPushVoiceService extends IntentService {

    public PlayPushVoiceService(){
        super("PlayPushVoiceService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        NotificationManager mNotificationManager  = (NotificationManager) BaseApplication.getInstance().getSystemService(NOTIFICATION_SERVICE);
        // The channel enables a red light and vibration but has no sound, so any audible alert
        // comes only from the asset player.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String id = "calnonia_zx1918";
            CharSequence name = "示例推送";
            String description = "开启示例通知权限将会收到通知";
            int importance = NotificationManager.IMPORTANCE_HIGH;

            // 创建NotificationChannel
            NotificationChannel notificationChannel = new NotificationChannel(id, name, importance);
            notificationChannel.setDescription(description);
            notificationChannel.enableLights(true);
            //指示灯颜色
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            // 震动模式
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            notificationChannel.setSound(null, null);

            mNotificationManager.createNotificationChannel(notificationChannel);
            Notification.Builder
                    builder = new Notification.Builder(getApplicationContext(), id);
            startForeground(1, builder.build());
        } else {
            startForeground(1, new Notification());
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        LogUtils2.debug("PlayPushVoiceService","2222222222222222222222222222");
        // The "fileName" extra names the asset sound to play.
        String fileName = intent.getStringExtra("fileName");
        LogUtils2.log(Thread.currentThread().getName());
        Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
        // Vibrates with no initial delay: 1000ms on, 500ms off, then 1000ms on. The -1 means the
        // pattern does not repeat.
        vibrator.vibrate(new long[]{0,1000,500,1000},-1); //只振动一次
        // The setting defaults to true, so the sound plays unless it has been turned off.
        boolean isImportantVoicePlay = KeyValueStore.getInstance().getBoolean("important_sound_play", true);
        if (isImportantVoicePlay){
            AssetSoundPlayer.playAssetSound(BaseApplication.getInstance(),fileName);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils2.debug("PlayPushVoiceService","111111111111111111111111111111111111111111");
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
