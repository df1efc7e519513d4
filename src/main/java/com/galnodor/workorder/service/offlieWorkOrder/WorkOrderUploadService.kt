/*
 * Runs a sticky foreground service that uploads work orders saved offline, one item per pass, on a
 * dedicated background thread. Each start re-posts the notification, then a short-lived thread
 * lazily creates the HandlerThread, its Handler and the presenter, and posts the upload task. The
 * task takes the first pending item and either uploads its images or submits it directly. The
 * presenter reports back through UploadCallback, and onImagesUploaded turns the returned URLs into
 * photo entries before submitting. The thread and handler live in the companion object until
 * onDestroy clears them.
 */
package com.galnodor.workorder.service.offlieWorkOrder

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.util.Log
import androidx.core.app.NotificationCompat
import app.imagepicker.WorkOrderCache
import app.workorder.contract.UploadCallback
import app.util.UserInfoUtils
import app.workorder.WorkOrderImageUploadPresenter
import app.workorder.remote2.WorkOrderUploadServiceImpl
import com.galnodor.common.oldarch.net.NetworkUtils
import com.galnodor.workorder.api.bean.ReportPhoto
import com.galnodor.workorder.api.bean.WorkOrderItemEntity
import com.zallato.parkcontrol.manager.UserManager

class WorkOrderUploadService : Service(), UploadCallback {

    /**
     * Inside this lambda, this is the service, so each run works on this instance's presenter and
     * currentEntity.
     */
    private val uploadTask = Runnable { uploadPendingOrders(this) }

    private var presenter: WorkOrderImageUploadPresenter? = null

    /**
     * Holds the item handled by the latest pass; onImagesUploaded reads it to build the submission
     * once its images are uploaded.
     */
    private var currentEntity: WorkOrderItemEntity? = null

    companion object {
        private var workerHandler: Handler? = null
        private var workerThread: HandlerThread? = null
        private val LOG_TAG = WorkOrderUploadService::class.java.simpleName
        private fun startWorkerThread(service: WorkOrderUploadService) {
            service.postUploadTask()
        }

        /**
         * 上传待上报工单
         */
        private fun uploadPendingOrders(service: WorkOrderUploadService) {
            // Without network the pass returns before the save below, and the item stays pending
            // until a later pass.
            if (!NetworkUtils.isNetworkAvailable()) {
                return
            }
            val items = service.presenter?.getItems()

            if (!items.isNullOrEmpty()){
                // Only the first item is handled per pass. For example, with three pending items,
                // items[0] is processed and the other two wait for later passes.
                service.currentEntity = items[0]
                if (!service.currentEntity?.imgList.isNullOrEmpty()){
                    service.presenter?.uploadImages(service.currentEntity!!.imgList)
                }else{
                    //上报工单
                    val params = service.buildUploadParams(service.currentEntity)
                    service.presenter?.submitWorkOrder(params)
                }
            }
            // Runs after either branch, and also when no items were found; in that case
            // currentEntity keeps the value from the previous pass, or null.
            service.presenter?.saveItem(service.currentEntity)
        }
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    /**
     * 上报工单参数
     */
    private fun buildUploadParams(item: WorkOrderItemEntity?): Map<String, Any> {
        // A null item yields an empty map, because every put sits inside item?.run.
        val params = mutableMapOf<String, Any>()

        item?.run {
            params["workOrderCode"] = workOrderCode
            params["workOrderType"] = workOrderType
            params["contactsName"] = contactsName
            params["contactsPhone"] = contactsPhone
            params["detail"] = detail
            params["questionClassificationCode"] = questionClassificationCode
            params["questionClassificationName"] = questionClassificationName
            // Room fields are sent only for type G1; for other types the keys are left out
            // entirely.
            if (workOrderType == "G1") {
                params["roomCode"] = roomCode
                params["roomName"] = roomName
            }
            params["locationCode"] = locationCode
            params["locationName"] = locationName
            //发起组织
            params["organizationId"] = projectCode
            //来源渠道
            params["bookSource"] = bookSource
            params["bookSourceName"] = bookSourceName
            params["workOrderSource"] = "SYS02"
            params["workOrderOwner"] = "1"
            //是否处理
            params["isDeal"] = "N"
            //匿名标记
            params["isAnonymity"] = "N"
            //项目编码
            params["projectCode"] = projectCode
            //项目名称
            params["projectName"] = projectName
            //网格编码
            params["gridCode"] = gridCode
            //网格名称
            params["gridName"] = gridName
            //单元编码
            params["unitCode"] = unitCode
            //单元名称
            params["unitName"] = unitName
            //区域编码
            params["areaCode"] = areaCode
            //区域名称
            params["areaName"] = areaName
            //报单人账号
            params["userAccount"] = WorkOrderCache.getAccountPrefixUpper()
            //需求人登录Id
            params["currentUserMemberId"] = UserManager.getInstance().uid
            //需求人登录账号
            params["currentUserAccount"] = WorkOrderCache.getAccountPrefixUpper()
            //需求人姓名
            params["currentUserName"] = UserInfoUtils.getUserName()

            // Picks the phone number: a non-empty user phone is used unless it contains '*' (for
            // example a masked value such as 12**34), in which case the login phone replaces it. A
            // null or empty user phone also falls back to the login phone.
            if (null != UserInfoUtils.getUserPhone() && "" != UserInfoUtils.getUserPhone()) {
                //需求人电话
                params["currentUserPhone"] = UserInfoUtils.getUserPhone()
                val mobile = UserInfoUtils.getUserPhone()
                if (mobile.indexOf('*')!=-1){
                    params["currentUserPhone"] = UserInfoUtils.getLoginPhone()
                }
            } else {
                //需求人电话
                params["currentUserPhone"] = UserInfoUtils.getLoginPhone()
            }

            // workOrderFile is set only when photos exist, so submissions without images send no
            // file key.
            if (!lstPhoto.isNullOrEmpty()){
                params["workOrderFile"] = lstPhoto
            }
        }
        return params
    }

    private fun showForegroundNotification() {
        // From API 26 a channel is required, and it is created with sound and vibration turned
        // off. Both branches use the same notification id, so repeated calls keep a single
        // foreground notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel= NotificationChannel(
                "workorderupload_channel_id",
                "workorderupload_channel_name",
                NotificationManager.IMPORTANCE_HIGH
            )

            channel.setSound(null, null)

            channel.enableVibration(false)

            (getSystemService(Service.NOTIFICATION_SERVICE) as NotificationManager)
                .createNotificationChannel(channel)

            val notification = NotificationCompat.Builder(this, channel.id)
                .build()
            startForeground(
                24248,
                notification
            );
        } else {
            startForeground(24248, Notification());
        }
    }

        /**
         * Locks on the companion object so that concurrent starts cannot create two threads,
         * handlers or presenters. Each call posts one more upload pass to the worker queue.
         */
        private fun postUploadTask() = synchronized(WorkOrderUploadService) {
        if (workerThread == null) {
            workerThread = HandlerThread("thread_offline_workorder")
            workerThread!!.start()
        }

        if (workerHandler == null) {
            workerHandler = Handler(workerThread!!.looper)
        }

        if (presenter == null) {
            val mImpl = WorkOrderUploadServiceImpl()
            presenter = WorkOrderImageUploadPresenter(mImpl, this)
        }
        workerHandler?.post(uploadTask)
    }

    /**
     * Saves, through the presenter, a new entity that holds only the returned code.
     */
    override fun onWorkOrderCreated(id: String) {
        Log.d("WorkOrderUploadService", id)
        val entity = WorkOrderItemEntity()
        entity.workOrderCode = id
        presenter?.saveItem(entity)
    }

    /**
     * An empty URL list leaves the entity unsubmitted. Otherwise each URL becomes a ReportPhoto of
     * type 1 stored in lstPhoto before the params are built, so workOrderFile is included.
     */
    override fun onImagesUploaded(imgUrlList: List<String>) {
        if (imgUrlList.isNotEmpty()) {
            currentEntity?.run {
                val photos = imgUrlList.map {
                    val photo = ReportPhoto()
                    photo.attachmentType = "1"//图片
                    photo.attachmentUrl = it
                    photo
                }
                lstPhoto = photos.toMutableList()
                //上报工单
                val params = buildUploadParams(this)
                presenter?.submitWorkOrder(params)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        showForegroundNotification()
    }

    /**
     * START_STICKY asks the system to recreate the service after it is killed; exceptions raised
     * while starting are logged and not rethrown.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        try {
            showForegroundNotification()
            val workerThreadInvoker = Thread { startWorkerThread(this) }
            workerThreadInvoker.start()
        } catch (e: Exception) {
            Log.e(LOG_TAG, "Error in onStartCommand", e);
        }
        return START_STICKY
    }

    /**
     * Quits the thread and clears the queue, then nulls both shared fields so the next
     * postUploadTask builds new ones. The presenter belongs to the instance and is not reset here.
     */
    override fun onDestroy() {
        super.onDestroy()
        workerThread?.quitSafely()
        workerHandler?.removeCallbacksAndMessages(null)
        // 线程已退出，下次启动时重新创建
        workerThread = null
        workerHandler = null
    }

    override fun startService(service: Intent): ComponentName? {
        return super.startService(service)
    }
}
