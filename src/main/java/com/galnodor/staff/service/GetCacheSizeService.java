/*
 * Works out how much space an images folder on external storage takes and broadcasts the size as
 * megabyte text. onCreate puts the service in the foreground before any intent is handled.
 * onHandleIntent then runs on the IntentService worker thread: it sums the directory, formats the
 * result and sends it in a "delete_cache_data" broadcast.
 */
package com.galnodor.staff.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;

import androidx.core.app.NotificationCompat;

import java.util.Random;

import utils.DirectoryUtils;
import utils.SizeFormatter;

public class GetCacheSizeService extends IntentService {

    public GetCacheSizeService() {
        super("getCacheSizeService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //设置通知
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String NOTIFICATION_CHANNEL_ID = "GetCacheSize_channel_id";
            String NOTIFICATION_CHANNEL_NAME = "GetCacheSize_channel_name";

            NotificationManager notificationManager = (NotificationManager)
                    getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID,
                    NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
            startForeground(new Random().nextInt(23245) + 1, builder.build());
        } else {
            startForeground(23246, new Notification());
        }
    }

    @Override
    protected void onHandleIntent(Intent paramIntent) {
        // The byte total is divided by 1024 twice to get megabytes. For example, 3145728 bytes
        // gives 3.0, which goes to SizeFormatter and then has "MB" appended.
        String sizeText = SizeFormatter.format(DirectoryUtils.getDirectorySize(
                Environment.getExternalStorageDirectory().getAbsolutePath() + "/CalnoniaApp/images")
                / 1024.0 / 1024.0) + "MB";
        Intent intent = new Intent("delete_cache_data");
        intent.putExtra("size", sizeText);
        // Receivers read the formatted text from the "size" extra. The broadcast is sent with a
        // copy of the intent.
        sendBroadcast(new Intent(intent));
    }
}
