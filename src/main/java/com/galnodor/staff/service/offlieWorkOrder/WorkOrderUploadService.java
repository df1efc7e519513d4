/*
 * Uploads offline work orders stored on the device to the server, one order per run. Each start
 * command puts the service in the foreground and calls startUpload. startUpload makes sure a
 * shared worker thread, its handler and the presenter exist, then posts uploadRunnable. The
 * runnable takes the first local order: if it has images they are uploaded first, and
 * onPhotosUploaded attaches the returned URLs and submits the order; otherwise the order is
 * submitted at once. onWorkOrderCreated then removes the local copy by its work order code, and
 * buildUploadParams builds the request map from the item, fixed values and the logged-in user.
 */
package com.galnodor.staff.service.offlieWorkOrder;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.galnodor.staff.bean.workorder.ReportPhoto;
import com.galnodor.staff.bean.workorder.WorkOrderItemEntity;
import com.zallato.parkcontrol.manager.UserManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import contract.WorkOrderUploadView;

import helper.AccountHelper;

import presenter.WorkOrderUploadPresenter;

import model.WorkOrderDataSource;

import app.util.UserInfoUtils;
import utils.NetworkUtils;

public class WorkOrderUploadService extends Service implements WorkOrderUploadView {


    /**
     * Created on the first startUpload call, before uploadRunnable is first posted.
     */
    private WorkOrderUploadPresenter uploadPresenter;
    private static final String TAG = WorkOrderUploadService.class.getSimpleName();
    /**
     * Static, so every instance shares one handler and thread. onDestroy nulls both, so the next
     * start builds new ones.
     */
    private static Handler handler;
    private static HandlerThread handlerThread = null;
    /**
     * The order being uploaded. uploadRunnable sets it, and onPhotosUploaded needs it to attach
     * photo URLs before submitting; each new run replaces it.
     */
    private WorkOrderItemEntity currentItem;

    private Runnable uploadRunnable = new Runnable() {
        @Override
        public void run() {
            Log.d("WorkOrderUploadService", "run");
            // Without a network the run does nothing, and the orders wait for a later start
            // command.
            if (NetworkUtils.isNetworkAvailable()) {
                List<WorkOrderItemEntity> list = uploadPresenter.getLocalWorkOrders();
                Log.d("WorkOrderUploadService", list.size() + "network is available");
                if (!list.isEmpty()) {
                    // Only the first order is handled per run; the others wait until a later start
                    // command posts the runnable again.
                    currentItem = list.get(0);
                    // An order with a null or empty image list skips the image upload and is
                    // submitted directly.
                    if (currentItem.getImgList() != null && !currentItem.getImgList().isEmpty()) {
                        uploadPresenter.uploadImages(currentItem.getImgList());
                    } else {
                        Map<String, Object> map = buildUploadParams(currentItem);
                        uploadPresenter.submitWorkOrder(map);
                    }
                }
            }

        }
    };

    /**
     * Builds the submit map from the item's fields, a few constant values and the current user's
     * account, name and phone. The work order type must not be null, because it is compared with
     * "G1".
     */
    private Map<String, Object> buildUploadParams(WorkOrderItemEntity currentItem) {
        Map<String, Object> map = new HashMap<>();
        map.put("workOrderCode", currentItem.getWorkOrderCode());
        map.put("workOrderType", currentItem.getWorkOrderType());
        map.put("contactsName", currentItem.getContactsName());
        map.put("contactsPhone", currentItem.getContactsPhone());
        map.put("detail", currentItem.getDetail());
        map.put("questionClassificationCode", currentItem.getQuestionClassificationCode());
        map.put("questionClassificationName", currentItem.getQuestionClassificationName());

        // Only type "G1" orders send a room code and name; all types send the location code and
        // name.
        if (currentItem.getWorkOrderType().equals("G1")) {
            map.put("roomCode", currentItem.getRoomCode());
            map.put("roomName", currentItem.getRoomName());
        }
        //范围code name
        map.put("locationCode", currentItem.getLocationCode());
        map.put("locationName", currentItem.getLocationName());
        // organizationId is filled from the project code, and the same value is sent again as
        // projectCode below.
        map.put("organizationId", currentItem.getProjectCode());

        //补齐bookSource,bookSourceName,workOrderSource(SYS02),workOrderOwner(1),isDeal(N),isAnonymity(N)
        map.put("bookSource", currentItem.getBookSource());
        map.put("bookSourceName", currentItem.getBookSourceName());
        // These four values are constants and are the same for every upload.
        map.put("workOrderSource", "SYS02");
        map.put("workOrderOwner", "1");
        map.put("isDeal", "N");
        map.put("isAnonymity", "N");

        //补齐填写项目名称（projectName）,片区编码(gridCode),片区名称(gridName),楼栋(unitCode),楼栋名称(unitName),
        //添加 areaName areaCode
        map.put("projectCode", currentItem.getProjectCode());
        map.put("projectName", currentItem.getProjectName());
        map.put("gridCode", currentItem.getGridCode());
        map.put("gridName", currentItem.getGridName());
        map.put("unitCode", currentItem.getUnitCode());
        map.put("unitName", currentItem.getUnitName());
        map.put("areaCode", currentItem.getAreaCode());
        map.put("areaName", currentItem.getAreaName());

        //用户信息字段(userAccount,currentUserMemberId,currentUserAccount,currentUserName,currentUserPhone)
        map.put("userAccount", AccountHelper.getUserAccount());
        map.put("currentUserMemberId", UserManager.getInstance().getUid());
        map.put("currentUserAccount", AccountHelper.getUserAccount());
        map.put("currentUserName", UserInfoUtils.getUserName());
        // A null or empty profile phone, or one containing '*', is replaced with the login phone;
        // otherwise the profile phone is sent.
        if (UserInfoUtils.getUserPhone() == null || UserInfoUtils.getUserPhone().equals("")) {
            map.put("currentUserPhone", UserInfoUtils.getLoginPhone());
        } else {
            map.put("currentUserPhone", UserInfoUtils.getUserPhone());

            // 号码被掩码时改用登录号码
            if (UserInfoUtils.getUserPhone().indexOf('*') != -1) {
                map.put("currentUserPhone", UserInfoUtils.getLoginPhone());
            }
        }

        //图片字段 lstPhoto
        if (currentItem.getLstPhoto() != null && !currentItem.getLstPhoto().isEmpty()) {
            map.put("workOrderFile", currentItem.getLstPhoto());
        }

        return map;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Posts a foreground notification on a silent, non-vibrating channel and removes it at
        // once with stopForeground(true). cancel then also clears any notification with the fixed
        // id 23228.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //获取一个Notification构造器
            String NOTIFICATION_CHANNEL_ID = "workorderupload_channel_id";
            String NOTIFICATION_CHANNEL_NAME = "workorderupload_channel_name";

            NotificationManager notificationManager = (NotificationManager)
                    getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID,
                    NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setSound(null, null);
            //禁止振动
            notificationChannel.enableVibration(false);
            notificationManager.createNotificationChannel(notificationChannel);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
            startForeground(new Random().nextInt(23227) + 1, builder.build());
            Log.e("@@@@@@", "ddddddddddddddddddddd");
            stopForeground(true);
            NotificationManager mNM = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            mNM.cancel(23228);
        } else {
            startForeground(23228, new Notification());
            Log.e("@@@@@@", "xxxxxxxxxxxxxxxxxxxxxx");
            stopForeground(true);
            NotificationManager mNM = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            mNM.cancel(23228);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // quitSafely lets messages that are already due run before the looper stops.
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
    public void onStart(Intent intent, int startid) {
        super.onStart(intent, startid);
        //禁止所有的声音提示
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String NOTIFICATION_CHANNEL_ID = "workorderupload_channel_id";
            String NOTIFICATION_CHANNEL_NAME = "workorderupload_channel_name";

            NotificationManager notificationManager = (NotificationManager)
                    getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID,
                    NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setSound(null, null);
            //禁止振动
            notificationChannel.enableVibration(false);

            Log.e("@@@@@@", "ddddddddddddddddddddd");

            notificationManager.createNotificationChannel(notificationChannel);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
            startForeground(new Random().nextInt(21247) + 1, builder.build());
            stopForeground(true);
            NotificationManager mNM = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            mNM.cancel(21248);
        } else {
            Log.e("@@@@@@", "xxxxxxxxxxxxxxxxxxxxxxxx");

            startForeground(21248, new Notification());
            stopForeground(true);
            NotificationManager mNM = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            mNM.cancel(21248);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Unlike onCreate, the service stays in the foreground here while the upload runs. The id
        // is random in 1..24247 on O and later, or 24248 otherwise.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String NOTIFICATION_CHANNEL_ID = "workorderupload_channel_id";
            String NOTIFICATION_CHANNEL_NAME = "workorderupload_channel_name";

            NotificationManager notificationManager = (NotificationManager)
                    getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID,
                    NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setSound(null, null);
            //禁止振动
            notificationChannel.enableVibration(false);

            Log.e("@@@@@@", "ddddddddddddddddddddd");

            notificationManager.createNotificationChannel(notificationChannel);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
            startForeground(new Random().nextInt(24247) + 1, builder.build());
        } else {

            startForeground(24248, new Notification());
            Log.e("@@@@@@", "xxxxxxxxxxxxxxxxxxxxxxxx");

        }
        // Each start command posts one more upload run.
        startUpload();
        // START_STICKY asks the system to restart the service; the intent is not read, so a null
        // intent on restart is harmless.
        return START_STICKY;
    }


    @Override
    public void onWorkOrderCreated(String workOrderCode) {
        Log.d("WorkOrderUploadService", workOrderCode);
        // The entity passed for removal carries only the work order code, so that code is what
        // selects the local order.
        WorkOrderItemEntity entity = new WorkOrderItemEntity();
        entity.setWorkOrderCode(workOrderCode);
        uploadPresenter.removeLocalWorkOrder(entity);
    }

    @Override
    public void onPhotosUploaded(List<String> data) {
        // A null or empty URL list, or a missing current item, leaves the order unsubmitted.
        if (data != null && !data.isEmpty() && currentItem != null) {
            List<ReportPhoto> list = new ArrayList<>();
            for (String s : data) {
                ReportPhoto ph = new ReportPhoto();
                // Each URL becomes a photo entry with attachment type "1"; for example, two URLs
                // give two entries, both of type "1".
                ph.setAttachmentType("1");
                ph.setAttachmentUrl(s);
                list.add(ph);
            }
            // Replacing lstPhoto is what makes buildUploadParams add the workOrderFile entry.
            currentItem.setLstPhoto(list);
            Map<String, Object> map = buildUploadParams(currentItem);
            uploadPresenter.submitWorkOrder(map);
        }

    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public ComponentName startService(Intent service) {
        return super.startService(service);
    }

    public void startUpload() {
        // The thread must be started before its looper is taken for the handler.
        if (handlerThread == null) {
            handlerThread = new HandlerThread("thread_offline_workorder");
            handlerThread.start();
        }
        if (handler == null) {
            handler = new Handler(handlerThread.getLooper());
        }
        if (uploadPresenter == null) {
            uploadPresenter = new WorkOrderUploadPresenter(new WorkOrderDataSource(), this);
        }
        // uploadRunnable runs on the worker thread, so reading local orders and starting requests
        // stay off the calling thread.
        handler.post(uploadRunnable);

    }
}
