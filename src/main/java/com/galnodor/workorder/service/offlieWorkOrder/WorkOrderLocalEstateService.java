/*
 * Caches property (space) data for offline work orders while running as a foreground service. Each
 * start command carries a serializable list under the "space" extra. handleIntent stores that list
 * in WorkOrderCache and, on a shared background HandlerThread, asks the presenter for the extra
 * info of every space id. The presenter replies through onExtraInfoLoaded, whose cache write is
 * posted back onto the same thread. onCreate and onStartCommand both put the service in the
 * foreground under its notification channel, and onDestroy stops the thread and clears the
 * Handler.
 */
package com.galnodor.workorder.service.offlieWorkOrder;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.galnodor.workorder.api.bean.WorkOrderExtraInfoEntity;
import com.galnodor.workorder.api.bean.WorkOrderSpSpaceEntity;

import java.util.List;
import java.util.Random;

import app.workorder.contract.LocalEstateCallback;
import app.imagepicker.WorkOrderCache;
import app.workorder.WorkOrderExtraInfoPresenter;
import app.workorder.remote2.WorkOrderExtraInfoApiImpl;

public class WorkOrderLocalEstateService extends Service implements LocalEstateCallback {
    private static final String TAG = WorkOrderLocalEstateService.class.getSimpleName();
    /**
     * Static thread and Handler are shared by every instance; handleIntent creates them on demand
     * and onDestroy clears them.
     */
    private static Handler handler;
    private static HandlerThread handlerThread = null;
    /**
     * Written by the save runnable and read by spaceRunnable, both on the worker thread.
     */
    private List<WorkOrderSpSpaceEntity> spaceList; // 房产列表
    private WorkOrderExtraInfoPresenter presenter;

    @Override
    public void onCreate() {
        super.onCreate();
        // Notification channels exist from API 26 (O) only; older versions go to the foreground
        // with a bare Notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ONE_ID = "WorkOrderLocalEstate_channel_id";
            String CHANNEL_ONE_NAME = "WorkOrderLocalEstate_channel_name";
            NotificationChannel notificationChannel;
            notificationChannel = new NotificationChannel(CHANNEL_ONE_ID,
                    CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_HIGH);
            // 注册通道，注册后除非卸载再安装否则不改变
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(notificationChannel);
            NotificationCompat.Builder notification = new NotificationCompat.Builder(this, CHANNEL_ONE_ID);
            Random random = new Random();
            // nextInt(12332) + 1 yields an id from 1 to 12332; the + 1 keeps it non-zero, which
            // startForeground requires.
            startForeground(random.nextInt(12332) + 1, notification.build());
        } else {
            startForeground(12333, new Notification());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handlerThread != null) {
            handlerThread.quitSafely();
            handlerThread = null;
        }
        if (null != handler) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Repeats the onCreate foreground setup on every start, again with a random id, here from
        // 1 to 12334.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ONE_ID = "WorkOrderLocalEstate_channel_id";
            String CHANNEL_ONE_NAME = "WorkOrderLocalEstate_channel_name";
            NotificationChannel notificationChannel;
            notificationChannel = new NotificationChannel(CHANNEL_ONE_ID,
                    CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_HIGH);
            // 注册通道，注册后除非卸载再安装否则不改变
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(notificationChannel);
            NotificationCompat.Builder notification = new NotificationCompat.Builder(this, CHANNEL_ONE_ID);
            Random random = new Random();
            startForeground(random.nextInt(12334) + 1, notification.build());
        } else {
            startForeground(12335, new Notification());
        }
        // A sticky restart delivers a null intent; the service then stays in the foreground but
        // does no work.
        if (intent == null) {
            return START_STICKY;
        }
        handleIntent(intent);
        return START_STICKY;
    }

    public void handleIntent(Intent intent) {
        // Missing extras, or a missing or empty "space" list, end the call without posting
        // anything.
        if (intent == null || intent.getExtras() == null) {
            return;
        }
        // The cast is unchecked: the sender must put a Serializable list of WorkOrderSpSpaceEntity
        // under "space".
        final List<WorkOrderSpSpaceEntity> list = (List<WorkOrderSpSpaceEntity>) intent.getExtras().getSerializable("space");
        if (null == list || list.isEmpty()) {
            return;
        }
        if (handlerThread == null) {
            handlerThread = new HandlerThread("thread_local_estate");
            handlerThread.start();
        }
        if (handler == null) {
            handler = new Handler(handlerThread.getLooper());
        }

        // The cache write runs on the worker thread rather than the caller's thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                spaceList = list;
                WorkOrderCache.addLocalEstates(spaceList);
            }
        });

        // Must exist before spaceRunnable is posted, because that runnable calls the presenter
        // without a null check.
        if (null == presenter) {
            presenter = new WorkOrderExtraInfoPresenter(new WorkOrderExtraInfoApiImpl(), this);
        }
        handler.post(spaceRunnable);
    }

    /**
     * This reads the spaceList field when it runs, which the save posted just before it has set to
     * the list of the same start.
     */
    private Runnable spaceRunnable = new Runnable() {
        @Override
        public void run() {
            // One request per entity in the list; a space id that appears twice is requested twice
            // and its extra info is saved twice.
            for (WorkOrderSpSpaceEntity entity : spaceList) {
                presenter.loadExtraInfo(entity.getSpaceId());
            }
        }
    };

    @Override
    public void onExtraInfoLoaded(final String spaceid, final WorkOrderExtraInfoEntity entity) {
        // Results with an empty space id or a null entity, or arriving after onDestroy, are dropped
        // without caching.
        if (!TextUtils.isEmpty(spaceid) && null != entity && null != handler) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    WorkOrderCache.saveExtraInfo(spaceid, entity);
                }
            });
        }
    }

    /**
     * The generic request lifecycle callbacks are empty; only onExtraInfoLoaded does any work.
     */
    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestSuccess(Object successData) {

    }

    @Override
    public void onRequestDataEmpty() {

    }

    @Override
    public void onRequestError(String msg) {

    }

    @Override
    public void onInternetError() {

    }

    @Override

    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only driven through start commands.
        return null;
    }

    @Override
    public void onRequestEnd() {

    }

}
