/*
 * Shows the offline ledger devices stored locally for one selected project, and lets the user scan
 * a device QR code, open a device, download offline settings or batch-upload the listed devices.
 * onDataBindingCreated wires the views and builds the two view models, then initData requests the
 * project list and organization tree and registers the result observers. The first successful
 * project list selects its first project, and filterByProjectId then binds that project's device
 * LiveData to the adapter; picking a project from the organization tree rebinds it. Scans, item
 * clicks and notice clicks all fill the shared mQueryParam before opening LedgerMainActivity, and
 * uploads go through a confirmation dialog whose result arrives through a LiveData observer.
 */
package com.aldevia.device_manage.ui.ledger.offline;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.berwin.cocoadialog.CocoaDialog;
import com.berwin.cocoadialog.CocoaDialogAction;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.aldevia.device_manage.R;
import com.aldevia.device_manage.base.BaseDataBoundActivity;
import com.aldevia.device_manage.databinding.ActivityLedgerOfflineInputBinding;
import com.aldevia.device_manage.http.model.ApiResponse;
import com.aldevia.device_manage.model.DeviceManagePermission;
import com.aldevia.device_manage.network.converter.EntityConverter;
import com.aldevia.device_manage.network.converter.LedgerDeviceFromDbConverter;
import com.aldevia.device_manage.ui.ledger.LedgerMainActivity;
import com.aldevia.device_manage.ui.ledger.adpter.OfflineDevAdapter;
import com.aldevia.device_manage.ui.ledger.model.LedgerDbDevice;
import com.aldevia.device_manage.ui.ledger.model.LedgerDevice;
import com.aldevia.device_manage.ui.ledger.model.OfflineInputParam;
import com.aldevia.device_manage.ui.ledger.model.OrganizationDbData;
import com.aldevia.device_manage.ui.ledger.model.QueryDevParam;
import com.aldevia.device_manage.ui.ledger.vm.LedgerViewModel;
import com.aldevia.device_manage.ui.scan.DeviceQrCode;
import com.aldevia.device_manage.ui.scan.ScanCodeActivity;
import com.aldevia.device_manage.ui.task.model.Project;
import com.aldevia.device_manage.utils.LedgerInputCheckUtil;
import com.aldevia.device_manage.vm.project.ProjectViewModel;
import com.aldevia.device_manage.widgets.CommonEmptyView;
import com.aldevia.device_manage.widgets.CustomDialog;
import com.aldevia.device_manage.widgets.OrganizationTreePopupWindow;
import com.aldevia.device_manage.widgets.SpaceItemDecoration;
import com.aldevia.device_manage.widgets.screen.IScreenViewData;
import com.aldevia.device_manage.widgets.screen.OnScreenSelectListener;
import com.aldevia.device_manage.widgets.screen.ScreenPopupWindow;
import com.galnodor.sacunimpcore.organizetree.treeview.TreeNode;

import java.util.ArrayList;
import java.util.List;

import v2.ClickTracker;

/**
 * Registered with ARouter under this path, so other modules can open the screen by route string
 * instead of by class.
 */
@Route(path = "/device_manage/ledger_manage/offline_entry")
public class LedgerOfflineActivity extends BaseDataBoundActivity<ActivityLedgerOfflineInputBinding>
        implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, OnItemClickListener,
        OfflineDevAdapter.OnNoticeClickListener {

    /**
     * Sent with the scanner launch and matched again in onActivityResult to recognise the scan
     * result.
     */
    private static final int REQUEST_CODE_SCAN = 0x01;

    private OfflineDevAdapter mAdapter;

    private ProjectViewModel mProjectViewModel;
    private LedgerViewModel mLedgerViewModel;

    /**
     * Holds the project list object exactly as received, used by dealResult for the project
     * permission check, while mProjects is a separate list refilled in place for the project
     * popup.
     */
    private List<Project> mAllProjects;
    //下拉工程
    private ScreenPopupWindow mProjectWindow;
    private List<IScreenViewData> mProjects;
    //下拉项目
    private OrganizationTreePopupWindow mOrganizationWindow;
    private List<TreeNode<OrganizationDbData>> mOrganizations;

    /**
     * Latest offline device list from getOfflineLedgerDevices; dealResult searches it for a device
     * already linked to a scanned QR code.
     */
    private List<LedgerDbDevice> mLedgerDbDevices;

    //查询参数
    private QueryDevParam mQueryParam;
    /**
     * Guards the project request and its first success so the default project is chosen only once
     * per activity instance.
     */
    private boolean mIsFirstIn = true;

    /**
     * Project whose devices are listed; null until the project list loads or the user picks one,
     * and it is passed as is to the download screen.
     */
    private String mCurrentProjectId;

    /**
     * Device whose error notice was tapped last; the confirm button in makeSureDialog reads it
     * later, so a newer notice click replaces it.
     */
    private LedgerDbDevice mTargetDbDevice;

    /**
     * Kept so filterByProjectId can detach the previous project's observer before observing a new
     * project.
     */
    private LiveData<List<LedgerDbDevice>> mDevicesLiveData;

    @Override
    protected void onDataBindingCreated(ActivityLedgerOfflineInputBinding binding) {
        binding.titleBar.tvTitle.setText(getString(R.string.ledger_offline));
        binding.titleBar.ivRight.setVisibility(View.VISIBLE);
        binding.titleBar.ivRight.setImageResource(R.drawable.icon_scan_n);
        binding.titleBar.ivRight.setOnClickListener(this);
        binding.titleBar.ivBack.setOnClickListener(this);

        binding.btnDownload.setOnClickListener(this);
        binding.btnUpload.setOnClickListener(this);

        // A pull to refresh re-queries the devices of the current project rather than calling this
        // class's own onRefresh.
        binding.refresh.setEnabled(true);
        binding.refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                filterByProjectId();
            }
        });

        binding.tvProject.setOnClickListener(this);

        binding.rvLedger.setLayoutManager(new LinearLayoutManager(this));
        binding.rvLedger.addItemDecoration(new SpaceItemDecoration(0, 12));

        // The state id 2147483645 registered here with the no-data text is the one
        // filterByProjectId switches to when a project has no devices.
        binding.layoutEmptyView
                .addState(2147483645, CommonEmptyView.State.createNoActionState(R.string.no_data, R.drawable.icon_data_n))
                .addState(2147483644, CommonEmptyView.State.createReloadActionState(R.string.load_failed, R.string.reload, R.drawable.icon_loadfailed_n))
                .registerClickView(1)
                .setOnViewClickListener(new CommonEmptyView.OnViewClickListener() {
                    @Override
                    public void onViewClick(View view, int state_id, int viewId) {
                        onRefresh();
                    }
                });

        // Calling the factory's create directly builds a new view model instance each time this
        // runs instead of fetching one kept by a ViewModelProvider.
        mLedgerViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()).create(LedgerViewModel.class);

        mProjectViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()).create(ProjectViewModel.class);
    }

    @Override
    protected void initData() {
        mQueryParam = new QueryDevParam();

        mAdapter = new OfflineDevAdapter();
        mProjects = new ArrayList<>();

        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnNoticeClickListener(this);
        getDataBinding().rvLedger.setAdapter(mAdapter);

        // Projects are fetched only on the first entry; the observer below applies the same flag,
        // so later emissions of this LiveData are ignored.
        if (mIsFirstIn) mProjectViewModel.getProjects();

        mProjectViewModel.getProjectsResult().observe(this, new Observer<ApiResponse<List<Project>>>() {
            @Override
            public void onChanged(ApiResponse<List<Project>> response) {
                switch (response.state) {
                    case SUCCESS:
                        if (response.data != null && mIsFirstIn) {
                            mIsFirstIn = false;
                            mProjects.clear();
                            mProjects.addAll(response.data);
                            mAllProjects = response.data;
                            // An empty project list leaves mCurrentProjectId null and no device
                            // list is bound.
                            if (!mProjects.isEmpty()) {
                                // The first project becomes the default; listenDevicesSize is
                                // started with this id, and filterByProjectId then shows its
                                // devices.
                                mCurrentProjectId = mProjects.get(0).getItemId();
                                getDataBinding().tvProject.setText(mProjects.get(0).getScreenViewText());
                                listenDevicesSize();
                                filterByProjectId();
                            }
                        }
                        break;
                    case FAILED:
                        showToast(response.message);
                        break;
                }

            }
        });

        mProjectViewModel.getOrganization();

        mProjectViewModel.getOrganizationResult().observe(this, new Observer<ApiResponse<List<TreeNode<OrganizationDbData>>>>() {
            @Override
            public void onChanged(ApiResponse<List<TreeNode<OrganizationDbData>>> response) {
                switch (response.state) {
                    case SUCCESS:
                        // Stored only; the organization popup reads this tree when the project
                        // text is tapped.
                        mOrganizations = response.data;
                        break;
                    case FAILED:
                        showToast(response.message);
                        break;
                }
            }
        });

        // Uses whatever mCurrentProjectId holds when initData runs, and the result only feeds the
        // QR code lookup in dealResult, not the visible list.
        mLedgerViewModel.getOfflineLedgerDevices(mCurrentProjectId).observe(this, new Observer<List<LedgerDbDevice>>() {
            @Override
            public void onChanged(List<LedgerDbDevice> dbDevices) {
                mLedgerDbDevices = dbDevices;
            }
        });

        mLedgerViewModel.uploadBatchDevicesResult().observe(this, new Observer<ApiResponse<OfflineInputParam.BatchUploadStatus>>() {
            @Override
            public void onChanged(ApiResponse<OfflineInputParam.BatchUploadStatus> response) {
                switch (response.state) {
                    case LOADING:
                        showLoading();
                        break;

                    case SUCCESS:
                        cancelLoading();
                        // The loading indicator is already hidden here, so a success without data
                        // ends quietly with no toast.
                        if (response.data == null) {
                            return;
                        }
                        // Both counts go into one toast, for example 3 uploaded and 1 failed gives
                        // the success text with 3 followed by the failure text with 1.
                        showToast(getString(R.string.ledger_upload_success, String.valueOf(response.data.successCount)) +
                                getString(R.string.ledger_upload_failed, String.valueOf(response.data.failedCount)));
                        break;

                    case FAILED:
                        cancelLoading();
                        showToast(response.message);
                        break;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans and results without an Intent are ignored; only the scan request code
        // leads to dealResult.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == REQUEST_CODE_SCAN)
                dealResult(data);
        }
    }

    @Override
    public void onClick(View v) {
        // Every click is reported to ClickTracker before it is dispatched by view id.
        ClickTracker.onClick(v);

        int vId = v.getId();

        if (vId == R.id.iv_back) { // 返回
            finish();
        } else if (vId == R.id.iv_right) { //  二维码扫描
            Intent intent = new Intent(LedgerOfflineActivity.this, ScanCodeActivity.class);
            startActivityForResult(intent, REQUEST_CODE_SCAN);
        } else if (vId == R.id.btn_upload) { // 上传
            // Upload needs the general permission and the upload-offline permission; either
            // missing stops here with a toast.
            if (!DeviceManagePermission.hasPermissions() || !DeviceManagePermission.hasUploadOfflineDevicesPermission()) {
                showToast(getString(R.string.permission_denied));
                return;
            }

            // Only the devices currently shown in the adapter are uploaded, so an empty list for
            // the current project is refused before any dialog.
            if (mAdapter.getData().isEmpty()) {
                showToast(getString(R.string.ledger_upload_empty));
                return;
            }

            makeSureDialog(getString(R.string.ledger_offline_upload_notice), true);
        } else if (vId == R.id.btn_download) { // 下载
            if (!DeviceManagePermission.hasPermissions() || !DeviceManagePermission.hasDownloadOfflineSettingPermission()) {
                showToast(getString(R.string.permission_denied));
                return;
            }

            // Opens the download screen for the current project id, which is still null if no
            // project has been chosen yet.
            startActivity(LedgerOfflineDownloadActivity.buildIntent(this, mCurrentProjectId));
        } else if (vId == R.id.tv_project) { // 选择工程
            // The selected state stays on until the organization popup is dismissed, or is cleared
            // at once if the tree has not loaded.
            getDataBinding().tvProject.setSelected(true);

            initOrganizationWindow();
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Converts the stored entry into the LedgerDevice form that LedgerMainActivity takes; a
        // failed conversion returns null and the click is ignored.
        LedgerDevice device = EntityConverter.getConverter(LedgerDeviceFromDbConverter.class).convert((LedgerDbDevice) adapter.getData().get(position));
        if (device == null) {
            return;
        }
        valuedQueryParam(device.dqId, device.dqNo, device.projectId);
        // Passes 1 for the flag that dealResult computes as isBinding, with the query fields just
        // copied from this device.
        startActivity(LedgerMainActivity.buildIntent(this, 1, device, mQueryParam, true));
    }

    @Override
    public void onNoticeClick(LedgerDbDevice device) {
        // The query fields are filled now because the dialog's confirm button later opens
        // LedgerMainActivity with mQueryParam.
        valuedQueryParam(device.getDqId(), device.getDqNo(), device.getProjectId());
        mTargetDbDevice = device;
        makeSureDialog(mLedgerViewModel.getShowErrorMsg(getString(R.string.ledger_upload_failed_title), device.getErrorMsg()), false);
    }

    private void dealResult(Intent data) {
        // A missing scan payload closes this whole screen, while a payload that fails to parse
        // below only shows a toast.
        if (data == null || data.getStringExtra("data") == null) {
            showToast("二维码信息有误");
            finish();
            return;
        }

        DeviceQrCode qrCode = DeviceQrCode.parseDeviceQrCode(data.getStringExtra("data"));
        // The code is rejected only when both the QR code id and the project id are empty; one of
        // them is enough to continue.
        if (qrCode == null
                || (TextUtils.isEmpty(qrCode.getParam().getQrcodeId()) && TextUtils.isEmpty(qrCode.getParam().getProjectId()))) {
            showToast("二维码信息有误");
            return;
        }

        if (!LedgerInputCheckUtil.hasProjectPermission(qrCode.getParam().getProjectId(), mAllProjects)) {
            showToast(getString(R.string.project_denied));
            return;
        }

        // Looks the QR code id up in mLedgerDbDevices and returns the linked device, or null when
        // none matches.
        LedgerDevice device = mLedgerViewModel.hasQrCodeLinkedWithDbDevice(qrCode.getParam().getQrcodeId(), mLedgerDbDevices);

        // The flag is 1 only for a found device with a non-empty dqId; a device found with an
        // empty dqId, or no device, gives 0.
        int isBinding = device != null && !TextUtils.isEmpty(device.dqId) ? 1 : 0;

        valuedQueryParam(qrCode.getParam().getQrcodeId(), qrCode.getParam().getQrCodeNo(), qrCode.getParam().getProjectId());

        startActivity(LedgerMainActivity.buildIntent(this, isBinding, device, mQueryParam, true));
    }

    /**
     * Overwrites three fields of the single shared mQueryParam; note the QR code id goes into the
     * qrCode field, and every path to LedgerMainActivity calls this first.
     */
    private void valuedQueryParam(String qrCodeId, String qrCodeNo, String projectId) {
        mQueryParam.qrCodeNo = qrCodeNo;
        mQueryParam.projectId = projectId;
        mQueryParam.qrCode = qrCodeId;
    }

    /**
     * Builds a one-column project popup once, backed by mProjects, which stays the same list
     * object because it is cleared and refilled in place.
     */
    private void initProjectWindow() {
        if (mProjectWindow == null) {
            mProjectWindow = new ScreenPopupWindow(this, 1,
                    mProjects,
                    false,
                    new OnScreenSelectListener<IScreenViewData>() {
                        @Override
                        public void onFirstColumnSelect(ScreenPopupWindow popupWindow, IScreenViewData screenViewData, int position, boolean nextColumnEmpty) {
                            // A first-column choice closes the popup, switches the current project
                            // and reloads its device list.
                            popupWindow.dismiss();
                            mCurrentProjectId = screenViewData.getItemId();
                            getDataBinding().tvProject.setText(screenViewData.getScreenViewText());
                            filterByProjectId();
                        }

                        @Override
                        public void onSecondColumnSelect(ScreenPopupWindow popupWindow, IScreenViewData screenViewData, int column1Position, int position, boolean nextColumnEmpty) {

                        }

                        @Override
                        public void onThirdColumnSelect(ScreenPopupWindow popupWindow, IScreenViewData screenViewData, int column1Position, int column2Position, int position) {

                        }
                    });
        }

        // The dismiss listener is set on every show so the project text loses its selected state
        // however the popup closes.
        mProjectWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                getDataBinding().tvProject.setSelected(false);
            }
        });
        mProjectWindow.showAsDropDown(getDataBinding().tvProject);
    }

    private void initOrganizationWindow() {
        // Without a loaded organization tree nothing opens, and the selected state set by onClick
        // is cleared here.
        if (mOrganizations == null) {
            getDataBinding().tvProject.setSelected(false);
            return;
        }
        if (mOrganizationWindow == null) {
            // The popup is created once with the tree list held at that moment, and later opens
            // reuse that same window.
            mOrganizationWindow = new OrganizationTreePopupWindow(this, mOrganizations, new OrganizationTreePopupWindow.OnProjectSelectedListener() {
                @Override
                public void projectClicked(OrganizationDbData data) {
                    // Choosing a project node switches the current project, updates the label and
                    // rebinds the device list.
                    mCurrentProjectId = data.getId();
                    getDataBinding().tvProject.setText(data.getName());
                    filterByProjectId();
                }
            });
        }
        mOrganizationWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                getDataBinding().tvProject.setSelected(false);
            }
        });
        mOrganizationWindow.showAsDropDown(getDataBinding().tvProject);
    }

    private void filterByProjectId() {
        // Removing the old observers keeps only the current project's LiveData driving the
        // adapter; for example after switching from project A to B, later changes to A's devices
        // no longer replace B's list.
        if (mDevicesLiveData != null) {
            mDevicesLiveData.removeObservers(this);
        }
        mDevicesLiveData = mLedgerViewModel.getDevicesByProjectId(mCurrentProjectId);
        mDevicesLiveData.observe(this, new Observer<List<LedgerDbDevice>>() {
            @Override
            public void onChanged(List<LedgerDbDevice> dbDevices) {
                // Each emission replaces the adapter contents and stops the pull-to-refresh
                // spinner whichever way the refresh started.
                mAdapter.setList(dbDevices);
                getDataBinding().refresh.setRefreshing(false);
                // An empty list shows the no-data state registered in onDataBindingCreated; a
                // non-empty list hides the empty view.
                if (dbDevices.isEmpty()) {
                    getDataBinding().layoutEmptyView.changedState(2147483645);
                    getDataBinding().layoutEmptyView.setVisibility(View.VISIBLE);
                } else {
                    getDataBinding().layoutEmptyView.setVisibility(View.GONE);
                }
            }
        });
    }

    private void listenDevicesSize() {
        // The project id is captured at call time, but each size change runs filterByProjectId,
        // which reloads whichever project is current then.
        mLedgerViewModel.getDevicesSize(mCurrentProjectId).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                filterByProjectId();
            }
        });
    }

    /**
     * One confirmation dialog serves two actions: with isUploadDevices true the confirm button
     * uploads, otherwise it opens the device saved in mTargetDbDevice.
     */
    private void makeSureDialog(String msg, boolean isUploadDevices) {
        CustomDialog dialog = new CustomDialog.Builder(this)
                .messageText(msg)
                .button1Res(R.string.cancel)
                .button2Res(R.string.ensure)
                .button1ClickListener(new CocoaDialogAction.OnClickListener() {
                    @Override
                    public void onClick(CocoaDialog dialog) {
                        // Cancel only closes the dialog, leaving mTargetDbDevice and mQueryParam
                        // as they are.
                        dialog.dismiss();
                    }
                })
                .button2ClickListener(new CocoaDialogAction.OnClickListener() {
                    @Override
                    public void onClick(CocoaDialog dialog) {
                        dialog.dismiss();
                        if (isUploadDevices) {
                            uploadDevices();
                        } else {
                            // Uses the device and query fields stored by onNoticeClick, opened
                            // with the same flag value 1 that onItemClick passes.
                            LedgerDevice device = EntityConverter.getConverter(LedgerDeviceFromDbConverter.class).convert(mTargetDbDevice);
                            startActivity(LedgerMainActivity.buildIntent(LedgerOfflineActivity.this, 1, device, mQueryParam, true));
                        }
                    }
                }).build();

        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    private void uploadDevices() {
        // Sends the adapter's current list, so only the devices shown for the current project are
        // uploaded; progress and counts come back through uploadBatchDevicesResult.
        mLedgerViewModel.uploadBatchDevices(mAdapter.getData());
    }

}
