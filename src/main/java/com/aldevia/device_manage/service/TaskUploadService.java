/*
 * Runs as an Android Service that keeps a foreground notification and starts upload work. onCreate
 * registers with EventBus and runs the upload job once. Each AddTaskUploadEvent, and each
 * NetworkChangeEvent that reports a connection, runs the job again. The job posts the construction
 * of a TaskHandleViewModel to the main-thread executor. On a network reconnect the service also
 * hands the offline power-task queue from PowerTaskThreadLocal to a new EnergyCollectionViewModel.
 */
package com.aldevia.device_manage.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.aldevia.device_manage.AppExecutors;
import com.aldevia.device_manage.R;
import com.aldevia.device_manage.event.AddTaskUploadEvent;
import com.aldevia.device_manage.event.NetworkChangeEvent;
import com.aldevia.device_manage.ui.power.model.PowerTaskThreadLocal;
import com.aldevia.device_manage.ui.power.model.UpdatePowerTask;
import com.aldevia.device_manage.ui.power.vm.EnergyCollectionViewModel;
import com.aldevia.device_manage.vm.task.TaskHandleViewModel;

import java.util.Queue;
import java.util.Timer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class TaskUploadService extends Service {
    private Timer mTimer;

    @Override
    public void onCreate() {
        super.onCreate();
        // Registration here is paired with unregister in onDestroy; without that pairing EventBus
        // would keep delivering events to a destroyed service.
        EventBus.getDefault().register(this);
        startTimerSchedule();
    }

    @Override
    public void onDestroy() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Passing false ends the foreground state but leaves the last notification in place.
            stopForeground(false);
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported: returning null means the service can only be started, not
        // bound.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Notification channels exist only from Android O; creating a channel whose ID already
        // exists does not add a second one, so repeated start commands are harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            String channelId = "device_manage_channel_id";
            String channelName = "device_manage_channel_name";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
            channel.setShowBadge(true);
            channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);

            manager.createNotificationChannel(channel);
        }

        Notification.Builder builder = new Notification.Builder(this)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setSmallIcon(R.mipmap.ic_housekeeper);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This must be the same ID as the channel created above, or the notification has no
            // channel on O and later.
            builder.setChannelId("device_manage_channel_id");
        }
        Notification build = builder.build();
        // startForeground needs a nonzero ID; Integer.MAX_VALUE is used, and each start command
        // re-posts the notification under that same ID.
        startForeground(Integer.MAX_VALUE, build);

        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 执行一次上传任务
     */
    private void startTimerSchedule() {
        // Despite the name, this runs the job once, immediately; nothing here schedules repeats.
        doJob();
    }

    private void doJob() {
        AppExecutors.getInstance().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                // The instance is not kept, so whatever it does happens during its construction on
                // the main thread.
                new TaskHandleViewModel();
            }
        });
    }

    /**
     * 监听网络广播，网络恢复后上传离线任务
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void networkChangedEnable(NetworkChangeEvent networkChangeEvent) {
        // Events that report a lost connection are ignored; only a reconnect triggers uploads.
        if (networkChangeEvent.isNetworkConnected) {
            //网络可用
            if (null != mTimer) {
                mTimer.cancel();
            }
            startTimerSchedule();
            // The queue is read on the main thread, since this subscriber uses ThreadMode.MAIN,
            // and goes straight to a fresh view model for upload.
            Queue<UpdatePowerTask> taskQueue = PowerTaskThreadLocal.getTaskQueue();
            EnergyCollectionViewModel viewModel = new EnergyCollectionViewModel();
            viewModel.uploadOfflineTasks(taskQueue);
        }
    }

    /**
     * 有任务入队回调
     */
    @Subscribe
    public void onAddTaskUploadEvent(AddTaskUploadEvent uploadEvent) {
        // With the default EventBus thread mode, this runs on whichever thread posted the event;
        // doJob still moves the view model work onto the main thread.
        if (null != mTimer) {
            mTimer.cancel();
        }
        startTimerSchedule();
    }

}
