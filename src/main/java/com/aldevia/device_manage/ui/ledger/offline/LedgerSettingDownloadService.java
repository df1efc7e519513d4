/*
 * Runs a chained offline download for one project as a started service: project spaces, then
 * subjects and device types, then device attributes and the device dictionary, then stored ledger
 * devices and a paged server device list. Each step sends a request through a view model, observes
 * the result LiveData forever, and broadcasts each status as an OfflineDownloadBroadcast (stage
 * name, state, position 0 to 3) on one reused Intent before it may start the next step. Between
 * steps, mNetworkEnable and mStopPosition decide whether the chain goes on. onStartCommand resets
 * mStopPosition, and otherwise both fields change only in EventBus handlers on the main thread.
 * The first step reports its progress through String events, not its own observer. The run ends
 * with stopSelf once the device list settles, or when a stop position other than -1 is posted.
 */
package com.aldevia.device_manage.ui.ledger.offline;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.IBinder;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.aldevia.device_manage.R;
import com.aldevia.device_manage.event.NetworkChangeEvent;
import com.aldevia.device_manage.http.model.ApiResponse;
import com.aldevia.device_manage.http.model.BasicListResponse;
import com.aldevia.device_manage.http.model.PageParam;
import com.aldevia.device_manage.receiver.NetworkConnectChangedReceiver;
import com.aldevia.device_manage.ui.ledger.model.DeviceDbAttribute;
import com.aldevia.device_manage.ui.ledger.model.DeviceDic;
import com.aldevia.device_manage.ui.ledger.model.DeviceTypeSer;
import com.aldevia.device_manage.ui.ledger.model.LedgerDbDevice;
import com.aldevia.device_manage.ui.ledger.model.LedgerDevice;
import com.aldevia.device_manage.ui.ledger.model.OfflineDownloadBroadcast;
import com.aldevia.device_manage.ui.ledger.vm.LedgerViewModel;
import com.aldevia.device_manage.ui.task.model.Space;
import com.aldevia.device_manage.ui.task.model.Subject;
import com.aldevia.device_manage.utils.CacheHelper;
import com.aldevia.device_manage.utils.DateUtil;
import com.aldevia.device_manage.utils.JSONUtil;
import com.aldevia.device_manage.utils.LedgerInputCheckUtil;
import com.aldevia.device_manage.utils.ToastUtil;
import com.aldevia.device_manage.vm.space.SpaceViewModel;
import com.aldevia.device_manage.vm.subject.SubjectViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import util.log.KLog;

/**
 * 台账设置离线数据下载服务
 */
public class LedgerSettingDownloadService extends Service {

    /**
     * Log tag shared by every KLog call in this service.
     */
    private static final String TAG = "DownloadStatus::::::";

    private LedgerViewModel mLedgerViewModel;
    private SpaceViewModel mSpaceViewModel;
    private SubjectViewModel mSubjectViewModel;

    private NetworkConnectChangedReceiver mNetChangedReceiver; // 网络监听广播接收器

    private String mCurrentProjectId; // 当前项目Id
    /**
     * Set once in startDownloadDevices and never cleared in this class, so the paged server
     * download starts at most once per service instance, even if the stored device list is
     * delivered again.
     */
    private boolean beginDownLoadDevices = false; // 是否开始下载设备
    /**
     * Position of the stage that last broadcast: 0 project info, 1 subject and device type, 2
     * attributes and dictionary, 3 ledger devices. It is -1 after onStartCommand until a stage
     * reports.
     */
    private int mCurrentPosition; // 当前下载任务位置
    /**
     * Position posted as an Integer on EventBus. A stage at this position does not start the next
     * one. It is reset to -1, which matches no stage, on each onStartCommand.
     */
    private int mStopPosition;    // 停止下载位置
    /**
     * Starts false and changes only in networkChangedEnable, so stages do not chain until a
     * connected NetworkChangeEvent has arrived.
     */
    private boolean mNetworkEnable;
    /**
     * Single broadcast Intent created in onCreate. Every status reuses it and overwrites its
     * OUT_PUT_DATA extra before sendBroadcast.
     */
    private Intent mOutPutData;

    /**
     * 下载项目信息
     */
    private void downloadProjectInfo(String rootId) {
        KLog.verboseWithTag(TAG, "开始下载项目信息");
        mSpaceViewModel.getSpacesByRootId(rootId);
        // The observer ignores the response. This stage's status and the move to subjects come
        // from observeSpaceDownload, which handles String events.
        mSpaceViewModel.getRootSpacesResult().observeForever(new Observer<ApiResponse<List<Space>>>() {
            @Override
            public void onChanged(ApiResponse<List<Space>> response) {
            }
        });
    }

    /**
     * 下载专业信息
     */
    private void downloadSubject() {
        KLog.verboseWithTag(TAG, "开始下载专业系统信息");
        mSubjectViewModel.getTopLevelSubjects();
        mSubjectViewModel.getTopLevelSubjectsResult().observeForever(new Observer<ApiResponse<List<Subject>>>() {
            @Override
            public void onChanged(ApiResponse<List<Subject>> response) {
                // State codes in OfflineDownloadBroadcast: 1 loading, 2 success, 3 failed, 4
                // paused. The code stays 0 when no case matches or when a success hands off inside
                // the switch.
                int state = 0;
                switch (response.state) {
                    case LOADING:
                        state = 1;
                        break;
                    case SUCCESS:
                        // On success the next step starts here, and the broadcast below goes out
                        // with state still 0. If the network is down or a stop at position 1 was
                        // posted, the method returns without broadcasting or moving
                        // mCurrentPosition.
                        if (mNetworkEnable && mStopPosition != 1) {
                            downloadDeviceTypes();
                        } else {
                            return;
                        }
                        break;
                    case FAILED:
                        state = 3;
                        break;
                }
                mOutPutData.putExtra(
                        "OUT_PUT_DATA",
                        new OfflineDownloadBroadcast("subject", state, 1));
                sendBroadcast(mOutPutData);
                mCurrentPosition = 1;

                // 专业信息下载失败时跳过设备分类，直接下载设备属性
                if (mNetworkEnable && mStopPosition != 1 && state == 3) {
                    downloadAttributes();
                }
            }
        });
    }

    /**
     * 下载设备分类信息
     */
    private void downloadDeviceTypes() {
        KLog.verboseWithTag(TAG, "开始下载设备分类信息");
        mLedgerViewModel.getDeviceById(null);
        mLedgerViewModel.getDeviceTypesResult().observeForever(new Observer<ApiResponse<List<DeviceTypeSer>>>() {
            @Override
            public void onChanged(ApiResponse<List<DeviceTypeSer>> listApiResponse) {
                int state = 0;
                switch (listApiResponse.state) {
                    case LOADING:
                        state = 1;
                        break;
                    case SUCCESS:
                        state = 2;
                        break;
                    case FAILED:
                        state = 3;
                        break;
                }

                mOutPutData.putExtra("OUT_PUT_DATA", new OfflineDownloadBroadcast("device_type", state, 1));
                sendBroadcast(mOutPutData);
                mCurrentPosition = 1;

                // Success and failure both move on to attributes, so a failed device-type list
                // does not block later stages. Loading and unmatched statuses only broadcast.
                if (mNetworkEnable && mStopPosition != 1 && (state == 3 || state == 2)) {
                    downloadAttributes();
                }
            }
        });
    }

    /**
     * 下载设备属性信息
     */
    private void downloadAttributes() {
        KLog.verboseWithTag(TAG, "开始下载设备属性");

        mLedgerViewModel.getAllAttributes();
        mLedgerViewModel.getAllAttributesResult().observeForever(new Observer<ApiResponse<List<DeviceDbAttribute>>>() {
            @Override
            public void onChanged(ApiResponse<List<DeviceDbAttribute>> response) {
                int state = 0;
                switch (response.state) {
                    case LOADING:
                        state = 1;
                        break;
                    case SUCCESS:
                        // A null payload skips the cache write but still counts as success for
                        // chaining.
                        if (response.data != null) {
                            // 所有设备属性缓存
                            CacheHelper.getInstance().getCache().put("all_attributes", LedgerInputCheckUtil.cacheAllAttributes(response.data));
                        }

                        // As in downloadSubject, success chains from inside the switch and
                        // broadcasts state 0. A down network or a stop at position 2 returns with
                        // no broadcast.
                        if (mNetworkEnable && mStopPosition != 2) {
                            // 下载设备字典
                            downloadDevDictionary();
                        } else {
                            return;
                        }
                        break;
                    case FAILED:
                        state = 3;
                        break;
                }
                mOutPutData.putExtra("OUT_PUT_DATA", new OfflineDownloadBroadcast("device_attributes", state, 2));
                sendBroadcast(mOutPutData);
                mCurrentPosition = 2;

                // 设备属性下载失败时跳过设备字典，直接下载台账设备
                if (mNetworkEnable && mStopPosition != 2 && state == 3) {
                    downloadLedgerDevices();
                }
            }
        });
    }

    /**
     * 下载设备字典信息
     */
    private void downloadDevDictionary() {
        KLog.verboseWithTag(TAG, "开始下载设备字典");

        mLedgerViewModel.getDeviceDicByTitle(null);
        mLedgerViewModel.getDevDicResult().observeForever(new Observer<ApiResponse<List<DeviceDic>>>() {
            @Override
            public void onChanged(ApiResponse<List<DeviceDic>> listApiResponse) {
                int state = 0;
                switch (listApiResponse.state) {
                    case LOADING:
                        state = 1;
                        break;
                    case SUCCESS:
                        state = 2;
                        break;
                    case FAILED:
                        state = 3;
                        break;
                }
                mOutPutData.putExtra("OUT_PUT_DATA", new OfflineDownloadBroadcast("device_dictionary", state, 2));
                sendBroadcast(mOutPutData);
                mCurrentPosition = 2;

                // Success or failure both move on to ledger devices. The reported position stays
                // 2, the same as for attributes.
                if (mNetworkEnable && mStopPosition != 2 && (state == 3 || state == 2)) {
                    downloadLedgerDevices();
                }
            }
        });
    }

    /**
     * 下载台账设备信息
     */
    private void downloadLedgerDevices() {
        // Reads this project's stored devices as LiveData. This step and the paged download check
        // neither mNetworkEnable nor mStopPosition.
        mLedgerViewModel.getDevicesByProjectId(mCurrentProjectId).observeForever(new Observer<List<LedgerDbDevice>>() {
            @Override
            public void onChanged(List<LedgerDbDevice> ledgerDbDevices) {
                // A null or empty list writes nothing. Otherwise the cache gets a JSON map with
                // one entry, the current project ID mapped to its device list.
                if (ledgerDbDevices != null && !ledgerDbDevices.isEmpty()) {
                    Map<String, List<LedgerDbDevice>> map = new HashMap<>();
                    map.put(mCurrentProjectId, ledgerDbDevices);
                    CacheHelper.getInstance().getCache().put("offline_input_device", JSONUtil.toJson(map));
                }

                // The observer can run again whenever the stored list changes, and the flag keeps
                // the server download from starting twice.
                if (!beginDownLoadDevices) {
                    startDownloadDevices();
                }
            }
        });
    }

    /**
     * 开始下载设备信息
     */
    private void startDownloadDevices() {
        KLog.verboseWithTag(TAG, "开始下载台账设备");
        beginDownLoadDevices = true;
        //查询参数
        PageParam pageParam = new PageParam();
        // Page size. The same PageParam object is reused for every page, and only its offset
        // changes.
        pageParam.limit = 1000;
        pageParam.query = new PageParam.Query();
        pageParam.query.where = new HashMap<>();
        pageParam.query.where.put("project_id", new PageParam.Equal<>(mCurrentProjectId));
        pageParam.query.where.put("is_app", new PageParam.Equal<>("1"));

        mLedgerViewModel.getLedgerDevices(pageParam);
        mLedgerViewModel.ledgerDevicesResult().observeForever(new Observer<ApiResponse<BasicListResponse<LedgerDevice>>>() {
            @Override
            public void onChanged(ApiResponse<BasicListResponse<LedgerDevice>> listApiResponse) {
                int state = 0;
                switch (listApiResponse.state) {
                    case LOADING:
                        state = 1;
                        break;
                    case SUCCESS:
                        int size = listApiResponse.data.list.size();
                        // 满页时继续请求下一页
                        if (size >= pageParam.limit) {
                            // Example: 2350 devices give pages of 1000, 1000 and 350. The first
                            // two add 1000 to the offset and broadcast state 0, and the 350-row
                            // page ends with state 2. Exactly 1000 devices needs one more request,
                            // which returns fewer rows and ends the run.
                            pageParam.offset += pageParam.limit;
                            mLedgerViewModel.getLedgerDevices(pageParam);
                        } else {
                            state = 2;
                        }
                        break;
                    case FAILED:
                        state = 3;
                        break;
                }
                // Intermediate pages also broadcast at position 3, with state 0.
                mOutPutData.putExtra("OUT_PUT_DATA", new OfflineDownloadBroadcast("ledger_device", state, 3));
                sendBroadcast(mOutPutData);
                mCurrentPosition = 3;

                // Failure ends the run and stops the service as success does, but only success
                // shows the success toast and records the download time for the project. Unlike
                // earlier stages, this step does not check mNetworkEnable or mStopPosition.
                if (state == 3 || state == 2) {
                    //空台账也返回成功
                    if (state == 2) {
                        ToastUtil.getInstance().shortToast(getString(R.string.download_success));
                        // The finish time, formatted to minutes, is stored for this project only
                        // on success.
                        mLedgerViewModel.cacheDownloadVersion(mCurrentProjectId, DateUtil.getCurrentDate(DateUtil.FORMAT_yyyy_MM_dd_HH_mm));
                    }
                    stopSelf();
                }
            }
        });
    }

    /**
     * View models and the broadcast Intent are created once per instance, before any
     * onStartCommand uses them.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        KLog.verboseWithTag(TAG, "创建下载任务");
        initViewModel();

        mOutPutData = new Intent("com.device_manager.offline.broadcast");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        KLog.verboseWithTag(TAG, "开始下载任务");

        // Each start clears the stop request and the reported position, so an earlier stop or
        // pause does not block the new run.
        mStopPosition = -1;
        mCurrentPosition = -1;
        // Guarded because onStartCommand can run many times on one instance, and EventBus rejects
        // registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Created and registered only once per instance. onDestroy unregisters it only if it
        // exists.
        if (mNetChangedReceiver == null) {
            mNetChangedReceiver = new NetworkConnectChangedReceiver();
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(mNetChangedReceiver, filter);
        }

        // With a null intent no download starts, and the project ID keeps any earlier value.
        if (intent != null) {
            mCurrentProjectId = intent.getStringExtra("PROJECT_ID");
            downloadProjectInfo(intent.getStringExtra("ROOT_ID"));
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Started-only service, so clients cannot bind.
        return null;
    }

    /**
     * 监听项目信息（空间）下载状态，完成或失败后继续下载专业信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void observeSpaceDownload(String downloadSpace) {
        // Any String posted on the default EventBus arrives here. One that matches no case still
        // broadcasts project_info with state 0 and sets the position to 0, but does not start
        // subjects.
        int state = 0;
        switch (downloadSpace) {
            case "download_space_doing":
                state = 1;
                break;
            case "download_space_finished":
                state = 2;
                break;
            case "download_space_failed":
                state = 3;
                break;
        }

        mOutPutData.putExtra("OUT_PUT_DATA", new OfflineDownloadBroadcast("project_info", state, 0));
        sendBroadcast(mOutPutData);
        mCurrentPosition = 0;

        if (mNetworkEnable && mStopPosition != 0 && (state == 3 || state == 2)) {
            downloadSubject();
        }
    }

    /**
     * 接收停止下载的位置，不为 -1 时停止服务
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void currentDownloadPosition(Integer currentPosition) {
        // Any Integer posted on EventBus is taken as the stop position. Posting -1 clears the stop
        // and keeps the service running. Any other value broadcasts the pause with state 4 and
        // stops the service, and its onDestroy then unregisters both listeners.
        mStopPosition = currentPosition;
        mOutPutData.putExtra(
                "OUT_PUT_DATA",
                new OfflineDownloadBroadcast("download_pause", 4, currentPosition));
        sendBroadcast(mOutPutData);
        if (currentPosition != -1){
            stopSelf();
        }
    }

    /**
     * 监听网路变化事件
     *
     * @param networkChangeEvent event: 根据内容判断当前网络连接状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void networkChangedEnable(NetworkChangeEvent networkChangeEvent) {
        // A disconnect reports a pause at the last broadcast position only once some stage has
        // reported. It does not stop the service or cancel the request in flight.
        if (!networkChangeEvent.isNetworkConnected && mCurrentPosition != -1){
            ToastUtil.getInstance().shortToast(getString(R.string.net_connect_timeout));
            mOutPutData.putExtra(
                    "OUT_PUT_DATA",
                    new OfflineDownloadBroadcast("download_pause", 4, mCurrentPosition));
            sendBroadcast(mOutPutData);
        }

        // 如果要继续执行下载任务，做网络状态检测
        mNetworkEnable = networkChangeEvent.isNetworkConnected;
    }

    /**
     * 初始化ViewModel
     */
    private void initViewModel() {
        // The factory builds plain instances that no ViewModelStore holds, so they live as long as
        // this service keeps the references.
        ViewModelProvider.AndroidViewModelFactory androidViewModelFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication());
        mLedgerViewModel = androidViewModelFactory.create(LedgerViewModel.class);
        mSpaceViewModel = androidViewModelFactory.create(SpaceViewModel.class);
        mSubjectViewModel = androidViewModelFactory.create(SubjectViewModel.class);
    }

    @Override
    public void onDestroy() {
        KLog.verboseWithTag(TAG, "下载任务停止");
        // Ends EventBus delivery to this instance. The network receiver exists only if
        // onStartCommand created it, hence the null check.
        EventBus.getDefault().unregister(this);
        if (mNetChangedReceiver != null) {
            unregisterReceiver(mNetChangedReceiver);
        }
        super.onDestroy();
    }
}
