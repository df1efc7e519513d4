/*
 * Measures the image folder under the external storage root and broadcasts its size, running as a
 * foreground IntentService. onCreate sets up a high-importance channel on Android 8 and later and
 * enters the foreground. onHandleIntent runs on the worker thread and sends a broadcast with
 * action "delete_cache_data", carrying the formatted size in the "size" extra.
 */
package com.galnodor.workorder.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;

import androidx.core.app.NotificationCompat;

import app.util.DecimalUtil;
import app.util.FileUtils;

import java.util.Random;

/**
 * 获取缓存大小后台任务
 */
public class GetCacheSizeService extends IntentService {
	

	public GetCacheSizeService( ) {
		super("getCacheSizeService");
	}

	@Override
	public void onCreate() {
		super.onCreate();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			String CHANNEL_ONE_ID = "GetCacheSize_channel_id";
			String CHANNEL_ONE_NAME = "GetCacheSize_channel_name";
			NotificationChannel notificationChannel;
			notificationChannel = new NotificationChannel(CHANNEL_ONE_ID,
					CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_HIGH);
			NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			manager.createNotificationChannel(notificationChannel);
			NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ONE_ID);
			// The ID is random in 1..23245 on every creation.
			int notificationId = new Random().nextInt(23245) + 1;
			startForeground(notificationId, builder.build());
		} else {
			// Before Android 8 a bare Notification is enough. Its fixed id of 23246 lies outside
			// the random range used above.
			startForeground(23246, new Notification());
		}
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		String imagePath = Environment.getExternalStorageDirectory()
				.getAbsolutePath() + "/CalnoniaApp/images";
		// Dividing by 1024 twice treats the folder size as bytes. For example, 3,145,728 gives
		// 3.0, which is then formatted to two decimals with "MB" appended.
		double size = FileUtils.getDirectorySize(imagePath) / 1024.0 / 1024.0;
		String sizeText = DecimalUtil.format2Decimals(size)+"MB";

		Intent broadcastIntent= new Intent("delete_cache_data");
		broadcastIntent.putExtra("size",sizeText);
		// The broadcast is sent as a copy of the intent, which keeps the same action and extra.
		sendBroadcast(new Intent(broadcastIntent));
	}
}
