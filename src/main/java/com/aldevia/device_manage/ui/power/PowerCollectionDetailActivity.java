/*
 * Shows the records of one power-collection task as an expandable list, where the user can filter,
 * search, locate a device by QR code, enter readings and submit them. onDataBindingCreated reads
 * the task from the intent, works out whether the user may edit, and builds the list, the filter
 * tabs and the view models. initData then asks for the switchable task detail and observes every
 * result stream, so it relies on those fields being set first. Filter popups anchored under the
 * tabs store the space, fill-status and sub-item values, and filterData re-queries with all three
 * each time. Edits reported by the adapter go to the view model and the cache and re-check the
 * commit button. On commit, the full record list is converted and either sent right away or, while
 * offline, queued through PowerTaskThreadLocal.
 */
package com.aldevia.device_manage.ui.power;

import com.berwin.cocoadialog.CocoaDialog;
import util.log.KLog;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.berwin.cocoadialog.CocoaDialogAction;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.tabs.TabLayout;
import com.aldevia.device_manage.R;
import com.aldevia.device_manage.base.BaseDataBoundActivity;
import com.aldevia.device_manage.databinding.ActivityPowerCollectionDetileBinding;
import com.aldevia.device_manage.event.NetworkChangeEvent;
import com.aldevia.device_manage.http.model.ApiResponse;
import com.aldevia.device_manage.http.model.RestfulEnum;
import com.aldevia.device_manage.model.DeviceManagePermission;
import com.aldevia.device_manage.network.netutils.NetUtil;
import com.aldevia.device_manage.ui.ledger.model.LedgerDevice;
import com.aldevia.device_manage.ui.ledger.model.QueryDevParam;
import com.aldevia.device_manage.ui.ledger.vm.LedgerViewModel;
import com.aldevia.device_manage.ui.login.bean.UserInfo;
import com.aldevia.device_manage.ui.power.adapter.PowerTaskDetailAdapter;
import com.aldevia.device_manage.ui.power.model.PowerTask;
import com.aldevia.device_manage.ui.power.model.PowerTaskConverter;
import com.aldevia.device_manage.ui.power.model.PowerTaskDetailEntity;
import com.aldevia.device_manage.ui.power.model.PowerTaskEntity;
import com.aldevia.device_manage.ui.power.model.PowerTaskThreadLocal;
import com.aldevia.device_manage.ui.power.model.UpdatePowerTask;
import com.aldevia.device_manage.ui.power.vm.EnergyCollectionViewModel;
import com.aldevia.device_manage.ui.scan.DeviceQrCode;
import com.aldevia.device_manage.ui.scan.ScanCodeActivity;
import com.aldevia.device_manage.ui.task.model.Space;
import com.aldevia.device_manage.utils.CacheHelper;
import com.aldevia.device_manage.widgets.CommonEmptyView;
import com.aldevia.device_manage.widgets.CustomDialog;
import com.aldevia.device_manage.widgets.SpaceItemDecoration;
import com.aldevia.device_manage.widgets.foldview.FoldPopupWindow;
import com.aldevia.device_manage.widgets.foldview.SpaceFoldPopupWindow;
import com.aldevia.device_manage.widgets.foldview.entity.impl.FilterEntity;
import com.aldevia.device_manage.widgets.screen.IScreenViewData;
import com.aldevia.device_manage.widgets.screen.OnConfirmListener;
import com.aldevia.device_manage.widgets.screen.OnResetListener;
import com.aldevia.device_manage.widgets.screen.OnScreenSelectListener;
import com.aldevia.device_manage.widgets.screen.ScreenPopupWindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity is itself the listener for clicks, filter-tab selection, row clicks, reading edits
 * and pull-to-refresh, so each of these lands on a method of this class.
 */
public class PowerCollectionDetailActivity extends BaseDataBoundActivity<ActivityPowerCollectionDetileBinding>
        implements View.OnClickListener, TabLayout.OnTabSelectedListener, OnItemClickListener,
        PowerTaskDetailAdapter.OnRecordValueChangeListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Request code shared by the title-bar scan icon and the rescan dialog, so every scan result
     * comes back through the REQUEST_SCAN_CODE case in onActivityResult.
     */
    private static final int REQUEST_SCAN_CODE = 1;
    /**
     * Extra key for the serialized task; buildIntent writes it and onDataBindingCreated reads it
     * back with getSerializableExtra.
     */
    public static final String POWER_TASK = "POWER_TASK";
    /**
     * Extra key for the root space id that the space filter window starts from.
     */
    public static final String ROOT_ID = "root_id";
    private EnergyCollectionViewModel mEnergyCollectionViewModel;
    private PowerTaskDetailAdapter mTaskAdapter;
    private TabLayout mPickTab;
    private ScreenPopupWindow mStatusPopupWindow;
    private ScreenPopupWindow mItemTypeWindow;
    private ScreenPopupWindow mPositionWindow;
    private SpaceFoldPopupWindow mSpaceFoldPopupWindow;
    /**
     * Column row index that showSecondLevel and showThirdLevel hand to the position window, so
     * child spaces are attached under the row the user just picked.
     */
    private int mCurrentPosition = 0;
    private PowerTaskEntity mTask;
    /**
     * The three filter values passed to filterByCondition together; each is set back to null when
     * its "all" entry is chosen.
     */
    private String mSpaceId = null;
    private String mFillStatus = null;
    private String mSubItem = null;
    private String mRootId;
    /**
     * True only when a current user exists, that user is the task's recorder, and they hold
     * power-handle permission for the task's project; it gates the input area, the commit button,
     * the scan icon and the adapter's edit mode.
     */
    private boolean mEditable = false;
    private Space mCurrentSpace;
    /**
     * Set by changedTask and cleared by onRefresh; while set, a switchable-detail result only
     * re-checks the commit button and leaves the displayed list alone, so rows being typed into
     * are not replaced.
     */
    private boolean mIsUpdateRecord = false;
    /**
     * Starts from NetUtil at creation and then follows NetworkChangeEvent; the commit path reads
     * it to choose between sending now and queueing.
     */
    private boolean mNetworkEnable;

    /**
     * rootId may be null, and in that case the space filter tab opens nothing.
     */
    public static Intent buildIntent(Context context, PowerTaskEntity powerTaskEntity, String rootId) {
        Intent intent = new Intent();
        intent.setClass(context, PowerCollectionDetailActivity.class);
        intent.putExtra(ROOT_ID, rootId);
        intent.putExtra(POWER_TASK, powerTaskEntity);
        return intent;
    }

    @Override
    protected void initData() {
        // Asks for the task detail by task id; the observer below applies the result.
        mEnergyCollectionViewModel.getSwitchableDetailTrigger(mTask.getId());
        //可切换的详情
        mEnergyCollectionViewModel.getSwitchableDetailResult().observe(this,
                new Observer<ApiResponse<List<PowerTaskDetailEntity>>>() {
                    @Override
                    public void onChanged(ApiResponse<List<PowerTaskDetailEntity>> listApiResponse) {
                        // LOADING shows the spinner, and both SUCCESS and FAILED dismiss it before
                        // handling the payload.
                        switch (listApiResponse.state) {
                            case LOADING:
                                showLoading();
                                break;
                            case SUCCESS:
                                cancelLoading();
                                if (listApiResponse.data != null) {
                                    // The button state is worked out from the raw records before
                                    // the mIsUpdateRecord check, so it is refreshed even when the
                                    // list itself is kept as it is.
                                    getDataBinding().btnCommit.setEnabled(
                                            mEnergyCollectionViewModel.checkAllRecordHasInput(listApiResponse.data));
                                    if (mIsUpdateRecord) {
                                        //只更新按钮，但是不更新数据，
                                        return;
                                    }
                                    // The adapter receives the task-converted list, while the
                                    // empty check below looks at the raw list from the response.
                                    List<PowerTaskDetailEntity> filterData = mEnergyCollectionViewModel.getAfterConvertData(mTask, listApiResponse.data);
                                    mTaskAdapter.setList(filterData);
                                    if (listApiResponse.data.isEmpty()) {
                                        showNoDataView();
                                    } else {
                                        hideNoDataView();
                                        // Only for a non-empty result does the adapter learn the
                                        // task status and edit flag, and only then is the raw list
                                        // cached under this task.
                                        mTaskAdapter.setStatus(mTask.getStatus(), mEditable);
                                        mEnergyCollectionViewModel.saveDataAsCache(mTask, listApiResponse.data);
                                    }
                                } else {
                                    showNoDataView();
                                }
                                break;
                            case FAILED:
                                cancelLoading();
                                showToast(listApiResponse.message);
                                // The reload view appears only when nothing is shown yet, so a
                                // failed refresh over existing rows just shows the toast.
                                if (mTaskAdapter.getData().isEmpty()) {
                                    showReloadView();
                                }
                                break;
                        }
                    }
                });

        // Results of getTaskDetailList, which pull-to-refresh and the empty-view reload button
        // both trigger. Its payload is not shown directly; on success filterData re-reads the
        // records with the current filters.
        mEnergyCollectionViewModel.getTaskDetailResult().observe(this, new Observer<ApiResponse<List<PowerTaskDetailEntity>>>() {
            @Override
            public void onChanged(ApiResponse<List<PowerTaskDetailEntity>> listApiResponse) {
                // The refresh indicator is stopped for every state, LOADING included, before the
                // switch.
                getDataBinding().refresh.setRefreshing(false);
                switch (listApiResponse.state) {
                    case LOADING:
                        showLoading();
                        break;
                    case SUCCESS:
                        cancelLoading();
                        filterData();
                        break;
                    case FAILED:
                        cancelLoading();
                        showToast(listApiResponse.message);
                        if (mTaskAdapter.getData().isEmpty()) {
                            showReloadView();
                        }
                        break;
                }
            }
        });

        // The consumption result is observed, but no branch acts on it.
        mEnergyCollectionViewModel.getConsumptionResult().observe(this, powerTaskEntityApiResponse -> {
            switch (powerTaskEntityApiResponse.state) {
                case LOADING:

                    break;
                case SUCCESS:

                    break;
                case FAILED:

                    break;
            }
        });

        // On a successful submit the task's cached entry is removed, its local status is set to
        // HAS_DEAL, the success screen opens with the task name, and this screen closes.
        mEnergyCollectionViewModel.getUpdatePowerTaskResult().observe(this, objectApiResponse -> {
            switch (objectApiResponse.state) {
                case LOADING:
                    showLoading();
                    break;
                case SUCCESS:
                    cancelLoading();
                    CacheHelper.getInstance().getCache().remove(mTask.getId());
                    mEnergyCollectionViewModel.updateStatusTaskById(mTask.getId(), RestfulEnum.TaskStatus.HAS_DEAL.getValue());
                    startActivity(CommitPowerDataSuccessActivity.buildIntent(PowerCollectionDetailActivity.this, mTask.getName()));
                    finish();
                    break;
                case FAILED:
                    cancelLoading();
                    showToast(objectApiResponse.message);
                    break;
            }
        });

        // The consumption detail result is observed without any handling.
        mEnergyCollectionViewModel.getConsumptionDetailResult().observe(this, new Observer<ApiResponse<PowerTask>>() {
            @Override
            public void onChanged(ApiResponse<PowerTask> powerTaskApiResponse) {

            }
        });
        //二维码查询的设备
        mLegerDeviceViewModel.getLedgerInfoResult().observe(this, new Observer<ApiResponse<LedgerDevice>>() {
            @Override
            public void onChanged(ApiResponse<LedgerDevice> ledgerDeviceApiResponse) {
                // The ledger lookup started by delResultData for a scanned QR id; a successful
                // device is passed to matchDevice, which may be null if the response has no data.
                switch (ledgerDeviceApiResponse.state) {

                    case LOADING:
                        showLoading();
                        break;
                    case SUCCESS:
                        cancelLoading();
                        matchDevice(ledgerDeviceApiResponse.data);
                        break;
                    case FAILED:
                        cancelLoading();
                        showToast(ledgerDeviceApiResponse.message);
                        break;
                }
            }
        });
    }

    /**
     * Used only to look up the ledger device behind a scanned QR code.
     */
    private LedgerViewModel mLegerDeviceViewModel;

    /**
     * 匹配设备并定位
     */
    private void matchDevice(LedgerDevice data) {
        // Keeps the matched device's project id next to the scanned QR id in mQrCodeInfo.
        if (data != null) {
            mQrCodeInfo.projectId = data.projectId;
        }
        boolean flag = false;
        // The loop does not stop at the first match, so every row with the device id is expanded
        // and the list ends up scrolled to the last one; for example, matches at rows 2 and 5
        // leave it at row 5.
        for (int i = 0; i < mTaskAdapter.getData().size(); i++) {
            PowerTaskDetailEntity powerTaskDetailEntity = mTaskAdapter.getData().get(i);
            if (data != null && TextUtils.equals(powerTaskDetailEntity.getDeviceId(), data.id)) {
                //匹配上了展开并，跳转到相应位置
                getDataBinding().rvTask.scrollToPosition(i);
                mTaskAdapter.setItemExpand(mTaskAdapter.getData().get(i));
                flag = true;
            }
        }
        // Also reached when data is null, because no row can match then.
        if (!flag) {//没匹配上，弹框提示
            showRescanDialog();
        }
    }

    /**
     * 重新扫描弹框
     */
    private void showRescanDialog() {
        // The cancel button only closes the dialog; the confirm button opens the scanner again
        // with the same request code and then closes the dialog.
        new CustomDialog.Builder(this)
                .messageRes(R.string.task_device_not_match)
                .button1Res(R.string.cancel)
                .button2Res(R.string.ensure)
                .button2ClickListener(new CocoaDialogAction.OnClickListener() {
                    @Override
                    public void onClick(CocoaDialog dialog) {
                        startActivityForResult(new Intent(PowerCollectionDetailActivity.this, ScanCodeActivity.class), REQUEST_SCAN_CODE);
                        dialog.dismiss();
                    }
                })
                .build()
                .show();
    }

    /**
     * Switches the empty view to the reload state registered in onDataBindingCreated, whose button
     * calls onRefresh.
     */
    private void showReloadView() {
        //加载失败状态
        getDataBinding().layoutEmptyView.changedState(2147483644).setVisibility(View.VISIBLE);
    }

    private void hideNoDataView() {
        getDataBinding().layoutEmptyView.setVisibility(View.GONE);
    }

    /**
     * Switches the empty view to the no-data state, which has no action button.
     */
    private void showNoDataView() {
        //无数据状态
        getDataBinding().layoutEmptyView.changedState(2147483645).setVisibility(View.VISIBLE);
    }

    /**
     * Each call observes a fresh query built from the task id and the current space, fill-status
     * and sub-item values. The AtomicBoolean lets only the first emission of each query reach the
     * list.
     */
    private void filterData() {
        mEnergyCollectionViewModel.filterByCondition(mTask.getId(), mSpaceId, mFillStatus, mSubItem).observe(PowerCollectionDetailActivity.this, new Observer<List<PowerTaskDetailEntity>>() {
            AtomicBoolean atomicBoolean = new AtomicBoolean(false);

            @Override
            public void onChanged(List<PowerTaskDetailEntity> filterData) {
                if (!atomicBoolean.get()) {
                    // The empty check uses the filtered raw list, and the adapter then gets that
                    // list after getAfterConvertData.
                    if (filterData.isEmpty()) {
                        showNoDataView();
                    } else {
                        hideNoDataView();
                    }
                    mTaskAdapter.setList(mEnergyCollectionViewModel.getAfterConvertData(mTask, filterData));
                }
                atomicBoolean.set(true);
            }
        });
    }

    /**
     * Each text change first detaches mSearchObserver from the query it was on, so only the newest
     * query can update the list. Non-empty text starts a name search and empty text reloads all of
     * the task's devices.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (mSearchResult != null) {
                mSearchResult.removeObserver(mSearchObserver);
            }
            if (s.length() > 0) {
                queryDevLikeName(s.toString());
            } else {
                clearSearch();
            }
        }
    };

    /**
     * Search result currently observed, replaced whenever the search text changes.
     */
    private LiveData<List<PowerTaskDetailEntity>> mSearchResult;
    /**
     * Shared by every search query, so it can be removed and re-attached as the text changes.
     * Results go to the adapter as returned, without the getAfterConvertData step used by
     * filterData.
     */
    private final Observer<List<PowerTaskDetailEntity>> mSearchObserver = new Observer<List<PowerTaskDetailEntity>>() {
        @Override
        public void onChanged(List<PowerTaskDetailEntity> devices) {
            if (devices.isEmpty()) {
                //输入存在，但查不到数据
                showNoDataView();
            } else {
                hideNoDataView();
            }
            mTaskAdapter.setList(devices);
        }
    };

    /**
     * Run when the search box is emptied; it shows every device of the task, and the filters are
     * not applied here.
     */
    private void clearSearch() {
        mSearchResult = mEnergyCollectionViewModel.getAllDevices(mTask.getId());
        mSearchResult.observe(this, mSearchObserver);
    }

    /**
     * 模糊查询设备
     *
     * @param name 输入的设备名
     */
    private void queryDevLikeName(String name) {
        // The task id limits the search to this task's devices.
        mSearchResult = mEnergyCollectionViewModel.queryDevLikeName(mTask.getId(), name);
        mSearchResult.observe(this, mSearchObserver);
    }


    /**
     * Everything here reads the intent and sets up views, the adapter, the tabs and the view
     * models, which initData then needs.
     */
    @Override
    protected void onDataBindingCreated(ActivityPowerCollectionDetileBinding binding) {
        mTask = (PowerTaskEntity) getIntent().getSerializableExtra(POWER_TASK);
        mRootId = getIntent().getStringExtra(ROOT_ID);
        mNetworkEnable = NetUtil.isNetworkEnable();
        binding.titleBar.ivBack.setOnClickListener(this);
        binding.titleBar.ivRight.setOnClickListener(this);
        binding.btnCommit.setOnClickListener(this);
        binding.etInput.addTextChangedListener(mTextWatcher);
        // With no current user, mEditable stays false and all editing controls stay hidden.
        if (UserInfo.getCurrentUserInfo() != null) {
            mEditable = TextUtils.equals(UserInfo.getCurrentUserInfo().getId(), mTask.getRecordBy())
                    &&
                    DeviceManagePermission.hasPowerHandlePermission(mTask.getProjectId());
        }
        // The input area, the commit button and the scan icon below share one rule: visible only
        // for a task that is DEALING and editable.
        binding.llBg.setVisibility((mTask.getStatus() == RestfulEnum.TaskStatus.DEALING.getValue()
                &&
                mEditable) ? View.VISIBLE : View.GONE);
        binding.btnCommit.setVisibility((mTask.getStatus() == RestfulEnum.TaskStatus.DEALING.getValue()
                &&
                mEditable) ? View.VISIBLE : View.GONE);
        binding.networkError.setVisibility(mNetworkEnable ? View.GONE : View.VISIBLE);

        binding.titleBar.tvTitle.setText(mTask.getName());
        binding.titleBar.ivRight.setVisibility(
                (mEditable && mTask.getStatus() == RestfulEnum.TaskStatus.DEALING.getValue()) ?
                        View.VISIBLE :
                        View.GONE);
        binding.titleBar.ivRight.setImageResource(R.drawable.icon_scan_n);
        // Rows are spaced apart by a 14-unit item decoration.
        binding.rvTask.setLayoutManager(new LinearLayoutManager(this));
        binding.refresh.setOnRefreshListener(this);
        binding.rvTask.addItemDecoration(new SpaceItemDecoration(0, 14));
        // The adapter is built with the task's project id.
        mTaskAdapter = new PowerTaskDetailAdapter(mTask.getProjectId());
        mTaskAdapter.setOnItemClickListener(this);
        mTaskAdapter.setRecordChangeListener(this);
        binding.rvTask.setAdapter(mTaskAdapter);
        mPickTab = binding.tbPickTitle;
        initPickTabs();
        // The view models are scoped to this activity, so all the observers in initData and the
        // filter windows read the same instances.
        ViewModelProvider viewModelProvider = new ViewModelProvider(this);
        mEnergyCollectionViewModel = viewModelProvider.get(EnergyCollectionViewModel.class);
        mLegerDeviceViewModel = viewModelProvider.get(LedgerViewModel.class);
        initEventBus();
        //2147483645：无数据状态，2147483644：加载失败状态
        binding.layoutEmptyView.addState(2147483645,
                CommonEmptyView.State.createNoActionState(R.string.no_data, R.drawable.icon_data_n))
                .addState(2147483644,
                        CommonEmptyView.State.createReloadActionState(R.string.load_failed,
                                R.string.reload, R.drawable.icon_loadfailed_n))
                .registerClickView(1).setOnViewClickListener(
                new CommonEmptyView.OnViewClickListener() {
                    @Override
                    public void onViewClick(View view, int state, int viewId) {
                        onRefresh();
                    }
                });
    }

    /**
     * The tab titles come from a string array resource; showWindowOfPos reacts only to the first
     * three positions.
     */
    private List<String> getPickTitle() {
        return Arrays.asList(getResources().getStringArray(R.array.power_collection_detail_filter));
    }

    /**
     * The isRegistered check stops a second registration; onDestroy unregisters.
     */
    private void initEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onClick(View v) {
        v2.ClickTracker.onClick(v);
        // The back arrow closes the screen, the commit button submits, and the right title icon
        // starts a QR scan.
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.btn_commit) {
            // Built from all records of the task with the cached readings laid over them, so an
            // active filter or search does not decide which records are sent. Only the first
            // emission is used; the observer removes itself then.
            final LiveData<List<PowerTaskDetailEntity>> allDevices = mEnergyCollectionViewModel.getAllDevices(mTask.getId());
            allDevices.observe(this, new Observer<List<PowerTaskDetailEntity>>() {
                @Override
                public void onChanged(List<PowerTaskDetailEntity> devices) {
                    // Removing itself first means a later change to the records cannot submit a
                    // second time.
                    allDevices.removeObserver(this);
                    // The payload is built from the converted records together with the task id
                    // and its record date.
                    UpdatePowerTask updatePowerTask = PowerTaskConverter.convertToPowerTask(
                            mEnergyCollectionViewModel.getAfterConvertData(mTask, devices), mTask.getId(), mTask.getRecordDate());
                    //有网络，直接提交
                    if (mNetworkEnable) {
                        mEnergyCollectionViewModel.updatePowerTask(updatePowerTask);
                    } else {
                        //没网络时，将要提交的数据放置到缓存中
                        Queue<UpdatePowerTask>taskQueue;
                        // Offline, the payload is appended to the queue held by
                        // PowerTaskThreadLocal, or to a new queue when none is held; the queue is
                        // stored back and the screen closes without any network call.
                        if (PowerTaskThreadLocal.getTaskQueue() == null) {
                           taskQueue = new LinkedList<>();
                        } else {
                            taskQueue = PowerTaskThreadLocal.getTaskQueue();
                        }
                        taskQueue.offer(updatePowerTask);
                        PowerTaskThreadLocal.set(taskQueue);
                        finish();
                    }
                }
            });
        } else if (id == R.id.iv_right) {
            // Same scanner and request code as the rescan dialog.
            startActivityForResult(new Intent(this, ScanCodeActivity.class), REQUEST_SCAN_CODE);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Tapping a row asks the adapter to expand that entity.
        mTaskAdapter.setItemExpand((PowerTaskDetailEntity) adapter.getItem(position));
    }

    /**
     * Called by the adapter when a reading changes. It marks the screen as editing, updates the
     * record in the view model and the cached value by task and device id, and re-checks the
     * commit button against the rows now in the adapter.
     */
    @Override
    public void changedTask(PowerTaskDetailEntity entity) {
        mIsUpdateRecord = true;
        mEnergyCollectionViewModel.upDateTargetTaskDetail(entity);
        mEnergyCollectionViewModel.updateCacheRecord(mTask.getId(), entity.getDeviceId(), entity.getRecordValue());
        getDataBinding().btnCommit.setEnabled(mEnergyCollectionViewModel.checkAllRecordHasInput(mTaskAdapter.getData()));
    }

    /**
     * Runs on the main thread through EventBus; the updated flag affects the next commit, and the
     * banner follows the connection state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void delNetworkChangedEvent(NetworkChangeEvent networkChangeEvent) {
        //网络状态发生了变化
        mNetworkEnable = networkChangeEvent.isNetworkConnected;
        getDataBinding().networkError.setVisibility(networkChangeEvent.isNetworkConnected ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onRefresh() {
        mIsUpdateRecord = false;
        mEnergyCollectionViewModel.getTaskDetailList(mTask.getId());
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        showWindowOfPos(position);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    /**
     * Reselecting the same tab does not trigger onTabSelected, so the custom view is marked
     * selected again here and the popup reopens; the popups' dismiss listeners clear that mark.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        tab.getCustomView().setSelected(true);
        int position = tab.getPosition();
        showWindowOfPos(position);
    }


    /**
     * Position 0 is sub-item type, 1 is fill status and 2 is space; any other position does
     * nothing.
     */
    private void showWindowOfPos(int position) {
        switch (position) {
            case 0:
                showItemTypesWindow();
                break;
            case 1:
                showStatusWindow();
                break;
            case 2:
                showSpaceFoldPopupWindow();
        }
    }

    private void showSpaceFoldPopupWindow() {
        // With no root space id there is nothing to browse, so no window opens.
        if (mRootId == null) {
            return;
        }
        // The window and its listeners are created only once and reused on later taps.
        if (mSpaceFoldPopupWindow == null) {
            mSpaceFoldPopupWindow = new SpaceFoldPopupWindow(this, mRootId, new FoldPopupWindow.OnFoldViewClickListener() {
                @Override
                public void onFoldViewClick(int type, FilterEntity entity) {
                    // Type 4 filters to the chosen space and shows its name on the tab; type 3
                    // clears the space filter and shows the all-spaces label; other types are
                    // ignored.
                    if (type == 4) {
                        String itemName = entity.getName();
                        Space space = (Space) entity.getSource();
                        mSpaceId = space.getId();
                        setTargetTabText(2, itemName);
                        //process data
                        filterData();
                    } else if (type == 3) {
                        //全部空间
                        mCurrentSpace = new Space("", "全部空间");
                        setTargetTabText(2, mCurrentSpace.getName());
                        mSpaceId = null;
                        filterData();
                    }
                }
            });
            mSpaceFoldPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setTargetPosUnSelected(2);
                }
            });
        }

        mSpaceFoldPopupWindow.showAsDropDown(mPickTab);
    }

    /**
     * Loads the direct children of the root space as the first column of a position window.
     */
    private void showPositionWindow() {
        mEnergyCollectionViewModel.getSpaceByParentId(mRootId).observe(this, new Observer<List<Space>>() {
            @Override
            public void onChanged(List<Space> spaces) {
                List<IScreenViewData> firstLevel = new ArrayList<>();
                firstLevel.addAll(spaces);
                initPositionWindow(firstLevel);
            }
        });
    }

    /**
     * The window is created once with its selection and confirm listeners; after that each call
     * reloads the first column and sets the reset and dismiss listeners again before showing.
     */
    private void initPositionWindow(List<IScreenViewData> spaces) {
        if (mPositionWindow == null) {
            mPositionWindow = new ScreenPopupWindow(this, 3, spaces, new OnScreenSelectListener<IScreenViewData>() {
                private Space currentFirstSpace;

                @Override
                public void onFirstColumnSelect(ScreenPopupWindow window, IScreenViewData data, int firstPosition, boolean isCatch) {
                    // The tapped first-level space is remembered so that the "all" row in the
                    // second column can stand for it.
                    currentFirstSpace = (Space) data;
                    // Only when isCatch is true are that space's children loaded into the second
                    // column.
                    if (isCatch) {
                        mCurrentPosition = firstPosition;
                        showSecondLevel(data.getItemId());
                    }
                }

                @Override
                public void onSecondColumnSelect(ScreenPopupWindow window, IScreenViewData data, int firstPosition, int secondPosition, boolean isCatch) {
                    //第一项为“全部”，对应上一级空间
                    if (secondPosition == 0) {
                        mCurrentSpace = currentFirstSpace;
                    } else {
                        mCurrentSpace = (Space) data;
                    }
                    // From here mCurrentPosition holds the second-column index, which
                    // showThirdLevel uses.
                    mCurrentPosition = secondPosition;
                    showThirdLevel(data.getItemId());
                }

                @Override
                public void onThirdColumnSelect(ScreenPopupWindow window, IScreenViewData data, int firstPosition, int secondPosition, int thirdPosition) {

                }
            });
            mPositionWindow.setOnConfirmListener(new OnConfirmListener() {
                @Override
                public void onConfirm(ScreenPopupWindow window, IScreenViewData data) {
                    // Confirming filters by the confirmed space's id and puts its text on the
                    // space tab.
                    String itemName = data.getScreenViewText();
                    Space space = (Space) data;
                    mSpaceId = space.getId();
                    setTargetTabText(2, itemName);
                    filterData();
                }
            });
        }
        mPositionWindow.resetData(spaces);
        mPositionWindow.setOnResetListener(new OnResetListener() {
            @Override
            public void onReset(ScreenPopupWindow window) {
                // Reset clears the space filter and puts the all-spaces label back on the tab.
                mCurrentSpace = new Space("", "全部空间");
                setTargetTabText(2, mCurrentSpace.getName());
                mSpaceId = null;
                filterData();
            }
        });
        mPositionWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setTargetPosUnSelected(2);
            }
        });
        mPositionWindow.showAsDropDown(mPickTab);
    }

    /**
     * The second column always starts with an "all" entry with an empty id, so position 0 stands
     * for the parent space itself; for example, picking row 0 under a building keeps the building
     * as mCurrentSpace.
     */
    private void showSecondLevel(String parentId) {
        mEnergyCollectionViewModel.getSpaceByParentId(parentId).observe(this, new Observer<List<Space>>() {
            @Override
            public void onChanged(List<Space> spaces) {
                List<IScreenViewData> secondLevel = new ArrayList<>();
                secondLevel.add(new Space("", "全部"));
                secondLevel.addAll(spaces);
                mPositionWindow.setSecondColumnData(mCurrentPosition, secondLevel);
            }
        });
    }

    /**
     * The third column lists the children with no "all" entry in front.
     */
    private void showThirdLevel(String parentId) {
        mEnergyCollectionViewModel.getSpaceByParentId(parentId).observe(this, new Observer<List<Space>>() {
            @Override
            public void onChanged(List<Space> spaces) {
                List<IScreenViewData> thirdLevel = new ArrayList<>();
                thirdLevel.addAll(spaces);
                mPositionWindow.setThirdColumnData(mCurrentPosition, thirdLevel);
            }
        });
    }

    /**
     * A single-column window is built once from the view model's item types. Picking the entry
     * whose text is "全部" clears mSubItem and restores the default tab label; any other entry
     * filters by its item id.
     */
    private void showItemTypesWindow() {
        if (mItemTypeWindow == null) {
            mItemTypeWindow = new ScreenPopupWindow(this, 1,
                    mEnergyCollectionViewModel.getItemTypes(), new OnScreenSelectListener<IScreenViewData>() {
                @Override
                public void onFirstColumnSelect(ScreenPopupWindow window, IScreenViewData data, int firstPosition, boolean isCatch) {
                    // The window closes before the filter runs, so its dismiss listener clears the
                    // tab's selected mark.
                    window.dismiss();
                    if (data.getScreenViewText().equals("全部")) {
                        mSubItem = null;
                        setTargetTabText(0, "分项类型");
                    } else {
                        mSubItem = data.getItemId();
                        setTargetTabText(0, data.getScreenViewText());
                    }
                    //process data
                    filterData();
                }

                @Override
                public void onSecondColumnSelect(ScreenPopupWindow window, IScreenViewData data, int firstPosition, int secondPosition, boolean isCatch) {

                }

                @Override
                public void onThirdColumnSelect(ScreenPopupWindow window, IScreenViewData data, int firstPosition, int secondPosition, int thirdPosition) {

                }
            });
        }
        mItemTypeWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setTargetPosUnSelected(0);
            }
        });
        mItemTypeWindow.showAsDropDown(mPickTab);
    }

    /**
     * Expects the tab at pos to exist and to carry the custom view set in initPickTabs.
     */
    private void setTargetPosUnSelected(int pos) {
        mPickTab.getTabAt(pos).getCustomView().setSelected(false);
    }

    /**
     * The fill-status filter uses an entry's display text as its value, and "全部状态" maps to null;
     * either way the tab shows the picked text.
     */
    private void showStatusWindow() {
        if (mStatusPopupWindow == null) {
            mStatusPopupWindow = new ScreenPopupWindow(this, 1,
                    mEnergyCollectionViewModel.getStatuses(), new OnScreenSelectListener<IScreenViewData>() {
                @Override
                public void onFirstColumnSelect(ScreenPopupWindow window, IScreenViewData data, int firstPosition, boolean isCatch) {
                    window.dismiss();
                    setTargetTabText(1, data.getScreenViewText());
                    //process data
                    mFillStatus = data.getScreenViewText().equals("全部状态") ? null : data.getScreenViewText();
                    filterData();
                }

                @Override
                public void onSecondColumnSelect(ScreenPopupWindow window, IScreenViewData data, int firstPosition, int secondPosition, boolean isCatch) {

                }

                @Override
                public void onThirdColumnSelect(ScreenPopupWindow window, IScreenViewData data, int firstPosition, int secondPosition, int thirdPosition) {

                }
            });
        }
        mStatusPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setTargetPosUnSelected(1);
            }
        });
        mStatusPopupWindow.showAsDropDown(mPickTab);
    }

    /**
     * Writes into the tv_pick text view of the custom view inflated for that tab.
     */
    private void setTargetTabText(int position, String text) {
        TextView target = mPickTab.getTabAt(position).getCustomView().findViewById(R.id.tv_pick);
        target.setText(text);
    }

    /**
     * Unregisters from EventBus to match the registration done in initEventBus.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Tabs are added unselected so that no popup opens on start, and the selection listener is
     * attached only after all tabs exist.
     */
    private void initPickTabs() {
        List<String> titles = getPickTitle();
        for (String title : titles) {
            TabLayout.Tab tab = mPickTab.newTab();
            View customView = LayoutInflater.from(this).inflate(R.layout.item_pick, null);
            TextView tvPick = customView.findViewById(R.id.tv_pick);
            tvPick.setText(title);
            tab.setCustomView(customView);
            mPickTab.addTab(tab, false);
        }
        mPickTab.addOnTabSelectedListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans and results without an intent are ignored.
        if (data != null && resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_SCAN_CODE:
                    delResultData(data);
                    break;
            }
        }
    }

    /**
     * Set in delResultData with the scanned QR id; matchDevice later adds the matched device's
     * project id.
     */
    private QueryDevParam mQrCodeInfo;

    private void delResultData(Intent data) {
        // A result with no "data" string shows a toast and closes this screen, while a QR code
        // that parses but has no id only shows a toast.
        if (data == null || data.getStringExtra("data") == null){
            showToast("二维码信息有误");
            finish();
            return;
        }
        DeviceQrCode parseData = DeviceQrCode.parseDeviceQrCode(data.getStringExtra("data"));
        if (parseData != null && !TextUtils.isEmpty(parseData.getParam().getQrcodeId())) {
            mQrCodeInfo = new QueryDevParam();
            mQrCodeInfo.qrCode = parseData.getParam().getQrcodeId();
            KLog.verbose(mQrCodeInfo.toString());
            //查询台账
            QueryDevParam.QueryDevInfo info = new QueryDevParam.QueryDevInfo();
            info.dqId = mQrCodeInfo.qrCode;
            mLegerDeviceViewModel.getLedgerInfo(info);
        } else {
            showToast("二维码信息有误");
        }
    }
}
