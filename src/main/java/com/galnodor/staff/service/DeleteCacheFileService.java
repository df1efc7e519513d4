/*
 * Wipes every database table and the external thumbnail image directory, then broadcasts
 * "delete_cache_data" with a size of "0.00M" and isDelete true so that listeners can show an empty
 * cache. onCreate puts the service in the foreground before any intent reaches onHandleIntent.
 */
package com.galnodor.staff.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;

import androidx.core.app.NotificationCompat;

import app.util.FileUtils;

import java.util.Random;

import app.dao.DatabaseManager;

public class DeleteCacheFileService extends IntentService {
    public DeleteCacheFileService(){
        super("deleteCacheFileService");
    }
    @Override
    public void onCreate() {
        super.onCreate();
        // On API 26 and up a foreground notification must name an existing channel, so the channel
        // is registered with high importance before the builder uses its id.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            NotificationChannel channel=new NotificationChannel("DeleteCacheFile_channel_id","DeleteCacheFile_channel_name",
                    NotificationManager.IMPORTANCE_HIGH);
            NotificationManager manager= (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this,"DeleteCacheFile_channel_id");
            Random random=new Random();
            // The notification id is random in the range 1 to 23243.
            startForeground(random.nextInt(23243) + 1,builder.build());
        }else {
            startForeground(23244,new Notification());
        }
    }

    @Override
    protected void onHandleIntent(Intent intent)
    {
        // The database is cleared before the image directory, and the broadcast is sent after both
        // calls return, so an exception in either one means no broadcast is sent.
        DatabaseManager.clearAllTables();
        //删除本地略缩图缓存
        FileUtils.clearDirectory(Environment.getExternalStorageDirectory().
                getAbsolutePath() + "/CalnoniaApp/images");
        Intent intentBroadcast = new Intent("delete_cache_data");
        intentBroadcast.putExtra("size", "0.00M");
        intentBroadcast.putExtra("isDelete", true);

        // A copy of the built intent is sent, and it carries the same action and extras.
        Intent intenttest = new Intent(intentBroadcast);
        this.sendBroadcast(intenttest);
    }
}
