/*
 * Saves a list of spaces passed in the start intent, then fetches and saves extra info for each
 * space for offline use. onStartCommand puts the service in the foreground and, when an intent is
 * present, calls startSync. startSync reads the serialized "space" list and makes sure a shared
 * worker thread and handler exist. It then posts two tasks in order: the first saves the list and
 * stores it in spaceList, and the second requests extra info for every space id. Results come back
 * through onExtraInfoLoaded and are saved on the same worker thread. onDestroy quits the thread
 * and clears the static handler.
 */
package com.galnodor.staff.service.offlieWorkOrder;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.galnodor.staff.bean.workorder.WorkOrderExtraInfoEntity;
import com.galnodor.staff.bean.workorder.WorkOrderSpSpaceEntity;

import java.util.List;
import java.util.Random;

import contract.LocalEstateView;

import helper.AccountHelper;

import presenter.LocalEstatePresenter;

import model.LocalEstateDataSource;

public class WorkOrderLocalEstateService extends Service implements LocalEstateView {

    private static final String TAG = WorkOrderLocalEstateService.class.getSimpleName();
    /**
     * Created in startSync before spaceRunnable is posted, so it exists by the time that runnable
     * uses it.
     */
    private LocalEstatePresenter estatePresenter;
    /**
     * Static, so all instances share one thread and handler, and onDestroy resets both.
     */
    private static HandlerThread handlerThread = null;
    private static Handler handler;
    /**
     * Holds the list of the start command being handled on the worker thread; spaceRunnable reads
     * this field when it runs, not when it is posted.
     */
    private List<WorkOrderSpSpaceEntity> spaceList;


    /**
     * Makes one presenter request per space id, using the list stored by the task posted just
     * before it.
     */
    private Runnable spaceRunnable = new Runnable() {
        @Override
        public void run() {
            for (WorkOrderSpSpaceEntity entity : spaceList) {
                estatePresenter.loadExtraInfo(entity.getSpaceId());
            }

        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestEnd() {

    }

    @Override
    public void onExtraInfoLoaded(final String estateCode, final WorkOrderExtraInfoEntity entity) {
        // Results without an estate code or without an entity, or arriving after onDestroy, are
        // dropped.
        if (!TextUtils.isEmpty(estateCode) && (entity != null) && (handler != null)) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    AccountHelper.saveExtraInfo(estateCode, entity);
                }
            });
        }

    }

    @Override
    public void onRequestFailed(String msg) {

    }

    @Override
    public void onCreate() {
        super.onCreate();
        //设置通知
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String NOTIFICATION_CHANNEL_ID = "WorkOrderLocalEstate_channel_id";
            String NOTIFICATION_CHANNEL_NAME = "WorkOrderLocalEstate_channel_name";

            NotificationManager notificationManager = (NotificationManager)
                    getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID,
                    NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
            startForeground(new Random().nextInt(12332) + 1, builder.build());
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
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every start command repeats the foreground set-up, with a new random id in 1..12334, or
        // the fixed 12335 below O.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String NOTIFICATION_CHANNEL_ID = "WorkOrderLocalEstate_channel_id";
            String NOTIFICATION_CHANNEL_NAME = "WorkOrderLocalEstate_channel_name";

            NotificationManager notificationManager = (NotificationManager)
                    getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID,
                    NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
            startForeground(new Random().nextInt(12334) + 1, builder.build());
        } else {
            startForeground(12335, new Notification());
        }
        // A sticky restart can deliver a null intent, and in that case no sync is started.
        if (intent != null) {
            startSync(intent);
        }
        return START_STICKY;

    }

    public void startSync(Intent intent) {
        // An unchecked cast: the "space" extra is expected to hold a Serializable list of
        // WorkOrderSpSpaceEntity.
        final List<WorkOrderSpSpaceEntity> list =
                (List<WorkOrderSpSpaceEntity>) intent.getExtras().getSerializable("space");
        if (handlerThread == null) {
            handlerThread = new HandlerThread("thread_local_estate");
            handlerThread.start();
        }
        if (handler == null) {
            handler = new Handler(handlerThread.getLooper());
        }
        // spaceList is set on the worker thread, the same thread on which spaceRunnable later
        // reads it.
        handler.post(new Runnable() {
            @Override
            public void run() {
                spaceList = list;
                AccountHelper.saveSpaces(spaceList);
            }
        });

        if (estatePresenter == null) {
            estatePresenter = new LocalEstatePresenter(new LocalEstateDataSource(), this);
        }

        // Posted after the save task, so the handler saves the spaces before any extra-info
        // request is made.
        handler.post(spaceRunnable);
    }
}
