/*
 * Screen that lets the user download one project's ledger data for offline use and follow its
 * progress. On creation it reads the cached download record to choose the button's first mode
 * (download or download again) and the last update time. It then listens for progress events on
 * EventBus and the broadcast receiver. Pressing the button checks the network and asks for
 * confirmation; confirming either starts LedgerSettingDownloadService with the project and root
 * ids or posts the current download position on EventBus. Progress events update list rows, the
 * button mode and the shown update time.
 */
package com.aldevia.device_manage.ui.ledger.offline;

import com.berwin.cocoadialog.CocoaDialog;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableInt;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import v2.ClickTracker;

import com.berwin.cocoadialog.CocoaDialogAction;
import com.google.gson.reflect.TypeToken;
import com.aldevia.device_manage.R;
import com.aldevia.device_manage.base.BaseDataBoundActivity;
import com.aldevia.device_manage.databinding.ActivityLedgerDownloadBinding;
import com.aldevia.device_manage.receiver.OfflineSettingDownloadReceiver;
import com.aldevia.device_manage.ui.ledger.adpter.DownloadAdapter;
import com.aldevia.device_manage.ui.ledger.model.OfflineDownloadBroadcast;
import com.aldevia.device_manage.ui.ledger.vm.LedgerViewModel;
import com.aldevia.device_manage.ui.task.model.Project;
import com.aldevia.device_manage.utils.CacheHelper;
import com.aldevia.device_manage.utils.DateUtil;
import com.aldevia.device_manage.utils.JSONUtil;
import com.aldevia.device_manage.utils.NetworkUtil;
import com.aldevia.device_manage.vm.project.ProjectViewModel;
import com.aldevia.device_manage.widgets.CustomDialog;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 *@function 台账离线下载页面
 */
public class LedgerOfflineDownloadActivity extends BaseDataBoundActivity<ActivityLedgerDownloadBinding> implements View.OnClickListener {
    /**
     * Button modes kept in mCurrentStatus; they decide the button look, the dialog message and
     * what confirming does.
     */
    private static final int STATUS_DOWNLOAD = 0;
    private static final int STATUS_CANCEL = 1;
    private static final int STATUS_RE_DOWNLOAD = 2;

    private int mCurrentStatus = 0;
    /**
     * Bound to the layout with the status at creation; only onDataBindingCreated sets it, so later
     * status changes do not reach it.
     */
    private ObservableInt mIsDownloading = new ObservableInt(0);
    private String mLastUpdateTime;
    private String mCurrentProjectId;
    private DownloadAdapter mAdapter;
    /**
     * Row index of the latest progress event, -1 until one arrives; confirming in cancel mode
     * posts this value on EventBus.
     */
    private int mDownloadPos = -1;
    private LedgerViewModel mLedgerViewModel;
    private ProjectViewModel mProjectViewModel;
    /**
     * Root id from the project loaded in initData, passed to the download service; stays null
     * until that lookup gives a non-null project.
     */
    private String mRootId;
    /**
     * 广播接收者
     */
    private OfflineSettingDownloadReceiver mReceiver;

    /**
     * The "PROJECT_ID" extra key must match the one read in onDataBindingCreated, or the screen
     * starts with a null project id.
     */
    public static Intent buildIntent(Context context, String projectId) {
        Intent intent = new Intent();
        intent.setClass(context, LedgerOfflineDownloadActivity.class);
        intent.putExtra("PROJECT_ID", projectId);
        return intent;
    }

    /**
     * Cancel mode gets a white background with orange text; download and download-again share the
     * orange style and differ only in label.
     */
    private void inflateButton() {
        if (mCurrentStatus == STATUS_CANCEL) {
            getDataBinding().btnOption.setBackground(getResources().getDrawable(R.drawable.bg_rectangle_white_orange_radius_6));
            getDataBinding().btnOption.setTextColor(getResources().getColor(R.color.main_orange_color));
            getDataBinding().btnOption.setText(getString(R.string.cancel));
        } else if (mCurrentStatus == STATUS_DOWNLOAD) {
            getDataBinding().btnOption.setBackground(getResources().getDrawable(R.drawable.bg_rectangle_orange_radius_6));
            getDataBinding().btnOption.setTextColor(getResources().getColor(R.color.white));
            getDataBinding().btnOption.setText(getString(R.string.download));
        } else {
            getDataBinding().btnOption.setBackground(getResources().getDrawable(R.drawable.bg_rectangle_orange_radius_6));
            getDataBinding().btnOption.setTextColor(getResources().getColor(R.color.white));
            getDataBinding().btnOption.setText(getString(R.string.download_again));
        }

    }

    /**
     * 注册广播接收者
     */
    private void initBroadCastReceiver() {
        //创建广播接收者
        mReceiver = new OfflineSettingDownloadReceiver();
        //创建IntentFilter
        IntentFilter filter = new IntentFilter("com.device_manager.offline.broadcast");
        //注册广播
        registerReceiver(mReceiver, filter);
    }

    /**
     * Rows come from mLedgerViewModel, so initViewModel must run first; progress events use these
     * rows' indexes as positions.
     */
    private void initRv() {
        getDataBinding().rvSetting.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new DownloadAdapter();
        mAdapter.setList(mLedgerViewModel.getDownloadItem());
        getDataBinding().rvSetting.setAdapter(mAdapter);
    }

    /**
     * Calls the factory's create directly, so each call makes new instances without going through
     * a ViewModelProvider store.
     */
    private void initViewModel() {
        ViewModelProvider.AndroidViewModelFactory factory = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication());
        mLedgerViewModel = factory.create(LedgerViewModel.class);
        mProjectViewModel = factory.create(ProjectViewModel.class);
    }

    /**
     * The message is chosen when the dialog is built, but the confirm handler reads mCurrentStatus
     * again at click time, so an event arriving while the dialog is open changes what confirming
     * does.
     */
    private void makeSureDialog() {
        String msg;
        if (mCurrentStatus == STATUS_DOWNLOAD) {
            msg = getString(R.string.ledger_offline_download_notice);
        } else if (mCurrentStatus == STATUS_CANCEL) {
            msg = getString(R.string.ledger_offline_download_cancel_notice);
        } else {
            // The download-again text fills in mLastUpdateTime, taken from the record or from the
            // last finished progress event.
            msg = getString(R.string.ledger_offline_re_download_notice, mLastUpdateTime);
        }
        CustomDialog loginOutDialog = new CustomDialog.Builder(this)
                .messageText(msg)
                .button1Res(R.string.cancel)
                .button2Res(R.string.ensure)
                .button1ClickListener(new CocoaDialogAction.OnClickListener() {
                    @Override
                    public void onClick(CocoaDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .button2ClickListener(new CocoaDialogAction.OnClickListener() {
                    @Override
                    public void onClick(CocoaDialog dialog) {
                        dialog.dismiss();
                        // In cancel mode a download is running, so confirming posts the current
                        // row position as an Integer event instead of starting a service.
                        if (mCurrentStatus == STATUS_CANCEL) {                //点击取消,说明此时的状态位下载
                            EventBus.getDefault().post(mDownloadPos);
                        } else {  //点击开始下载或者重新下载
                            // Download and download-again both start the same service; it gets the
                            // root id only if the project lookup has already answered.
                            Intent intent = new Intent(LedgerOfflineDownloadActivity.this, LedgerSettingDownloadService.class);
                            intent.putExtra("PROJECT_ID", mCurrentProjectId);
                            intent.putExtra("ROOT_ID", mRootId);
                            startService(intent);
                        }
                    }
                })
                .build();
        if (!loginOutDialog.isShowing()) {
            loginOutDialog.show();
        }
    }

    /**
     * Delivered on the main thread because it changes views and adapter rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealDownloadTask(OfflineDownloadBroadcast broadcast) {
        mDownloadPos = broadcast.position;
        // Name sets the mode: "project_info" means a download has started (cancel mode),
        // "ledger_device" means download-again; other names leave the mode as it was.
        if (broadcast.name.equals("project_info")) {
            mCurrentStatus = STATUS_CANCEL;
        } else if (broadcast.name.equals("ledger_device")) {
            mCurrentStatus = STATUS_RE_DOWNLOAD;
        }
        // The row update runs for every event name, so broadcast.position must be a valid index in
        // the adapter list.
        mAdapter.getData().get(broadcast.position).setStatus(broadcast.status);
        mAdapter.notifyItemChanged(broadcast.position);
        // A pause switches the button back to download-again after the row has been updated.
        if (broadcast.name.equals("download_pause")) {
            mCurrentStatus = STATUS_RE_DOWNLOAD;
        }
        if (broadcast.name.equals("ledger_device")) {
            // Only a "ledger_device" event with status 2 or 3 stamps a new update time, using the
            // device clock at the moment the event arrives.
            if (broadcast.status == 2 || broadcast.status == 3) {
                mLastUpdateTime = DateUtil.getCurrentDate(DateUtil.FORMAT_yyyy_MM_dd_HH_mm);
                getDataBinding().tvUpdateTime.setText(getString(R.string.ledger_offline_update_time, mLastUpdateTime));
                mCurrentStatus = STATUS_RE_DOWNLOAD;
            }
        }
        inflateButton();
    }

    @Override
    protected void initData() {
        // Needs mProjectViewModel, which initViewModel creates; the observer is tied to this
        // activity's lifecycle.
        mProjectViewModel.getProjectFromDbById(mCurrentProjectId).observe(this, new Observer<Project>() {
            @Override
            public void onChanged(Project project) {
                if (project != null) {
                    mRootId = project.getRootId();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        ClickTracker.onClick(v);
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.btn_option) {
            // Without a network connection the dialog is not shown and the user only sees a
            // timeout toast.
            if (NetworkUtil.isNetworkConnected(this)) {
                makeSureDialog();
            } else {
                showToast(getString(R.string.net_connect_timeout));
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Both listeners are removed here so the finished activity gets no more events; the
        // receiver check skips unregistering if it was never created.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }
    }

    @Override
    protected void onDataBindingCreated(ActivityLedgerDownloadBinding dataBind) {
        mCurrentProjectId = getIntent().getStringExtra("PROJECT_ID");
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The record is a JSON map from project id to last update time, for example {"p1":
        // "<time>"}.
        String recordJson = CacheHelper.getInstance().getCache().getAsString("DOWNLOAD_RECORD");
        Map<String, String> updateTimeByProjectId;
        // With no record at all, every project starts in download mode with an empty map.
        if (recordJson == null) {
            mCurrentStatus = STATUS_DOWNLOAD;
            updateTimeByProjectId = new HashMap<>();
        }else {
            Type type = new TypeToken<Map<String, String>>() {
            }.getType();
            updateTimeByProjectId = JSONUtil.fromJson(recordJson, type);
            // Opened for "p1" in that example the entry is present, so the mode is download-again;
            // for "p2" it is missing, so the mode is download.
            if (TextUtils.isEmpty(updateTimeByProjectId.get(mCurrentProjectId))) {
                mCurrentStatus = STATUS_DOWNLOAD;
            } else {
                mCurrentStatus = STATUS_RE_DOWNLOAD;
            }
        }
        dataBind.titleBar.ivBack.setOnClickListener(this);
        dataBind.titleBar.tvTitle.setText(getString(R.string.ledger_offline_download));
        // mLastUpdateTime starts from the record's entry for this project, if any, and is refreshed
        // when a download event stamps a new time. It fills the re-download confirmation text.
        if (!TextUtils.isEmpty(updateTimeByProjectId.get(mCurrentProjectId))) {
            mLastUpdateTime = updateTimeByProjectId.get(mCurrentProjectId);
            dataBind.tvUpdateTime.setText(getString(R.string.ledger_offline_update_time, mLastUpdateTime));
        }
        dataBind.btnOption.setOnClickListener(this);
        mIsDownloading.set(mCurrentStatus);
        dataBind.setMIsDownloading(mIsDownloading);
        // The receiver is registered before the button is drawn and is unregistered in onDestroy.
        initBroadCastReceiver();
        //根据状态,显示button
        inflateButton();
        // View models must exist before initRv reads the download items and before initData looks
        // up the project.
        initViewModel();
        initRv();
    }

}
