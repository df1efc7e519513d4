/*
 * Shows a pageable list of ledger devices, narrowed by tab filters and a name search, and lets the
 * user bind a chosen device to the QR code passed in the arguments. Every filter writes a
 * condition into the shared mQueryMap and then calls onRefresh, which resets the offset to zero
 * and sends the whole map as an AND query. Load-more reuses the same map, with the current list
 * size as its offset. The ledger results observer replaces the list when the offset is zero and
 * appends otherwise. Projects, then root spaces, then first-level spaces are requested through a
 * chain of observers, so the location filter can open once the matching project is known. Tapping
 * a device asks for confirmation and sends the association request; on success the device detail
 * screen replaces this one.
 */
package com.aldevia.device_manage.ui.ledger;

import com.berwin.cocoadialog.CocoaDialogAction;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.berwin.cocoadialog.CocoaDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.android.material.tabs.TabLayout;
import com.aldevia.device_manage.R;
import com.aldevia.device_manage.base.BaseFragment;
import com.aldevia.device_manage.base.BaseFragmentActivity;
import com.aldevia.device_manage.databinding.FragmentAssociateDeviceBinding;
import com.aldevia.device_manage.http.model.ApiResponse;
import com.aldevia.device_manage.http.model.BasicListResponse;
import com.aldevia.device_manage.http.model.PageParam;
import com.aldevia.device_manage.http.model.RestfulEnum;
import com.aldevia.device_manage.network.api.HttpApi;
import com.aldevia.device_manage.ui.ledger.adpter.AssociateDeviceAdapter;
import com.aldevia.device_manage.ui.ledger.model.LedgerDevice;
import com.aldevia.device_manage.ui.ledger.model.QueryDevParam;
import com.aldevia.device_manage.ui.ledger.vm.LedgerViewModel;
import com.aldevia.device_manage.ui.task.model.DeviceStatus;
import com.aldevia.device_manage.ui.task.model.Project;
import com.aldevia.device_manage.ui.task.model.Space;
import com.aldevia.device_manage.vm.project.ProjectViewModel;
import com.aldevia.device_manage.vm.space.SpaceViewModel;
import com.aldevia.device_manage.widgets.CustomDialog;
import com.aldevia.device_manage.widgets.SpaceItemDecoration;
import com.aldevia.device_manage.widgets.foldview.FoldPopupWindow;
import com.aldevia.device_manage.widgets.foldview.SpaceFoldPopupWindow;
import com.aldevia.device_manage.widgets.foldview.entity.impl.FilterEntity;
import com.aldevia.device_manage.widgets.screen.IScreenViewData;
import com.aldevia.device_manage.widgets.screen.OnConfirmListener;
import com.aldevia.device_manage.widgets.screen.OnMultipleListener;
import com.aldevia.device_manage.widgets.screen.OnResetListener;
import com.aldevia.device_manage.widgets.screen.OnScreenSelectListener;
import com.aldevia.device_manage.widgets.screen.ScreenPopupWindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import v2.ClickTracker;

/**
 * 台账修改关联设备
 */
public class AssociateDeviceFragment extends BaseFragment<FragmentAssociateDeviceBinding> implements View.OnClickListener,
        OnItemClickListener, TabLayout.OnTabSelectedListener, SwipeRefreshLayout.OnRefreshListener, TextWatcher {

    /**
     * Page size for load-more requests and the end-of-list threshold: a result page with fewer
     * rows than this marks loading as finished.
     */
    private static final int LOAD_MORE_LIMIT = 10;

    private TabLayout mPickTab;
    private ScreenPopupWindow mAssociateQrCodeWindow, mDeviceStatusWindow, mSpacePopupWindow;
    private SpaceFoldPopupWindow mSpaceFoldPopupWindow;
    private AssociateDeviceAdapter mAdapter;
    /**
     * Mirrors the rows shown in the adapter; its size is the offset of the next load-more request,
     * so 20 loaded rows give offset 20.
     */
    private List<LedgerDevice> mDevices;
    private PageParam mParam;
    private PageParam.Query mQuery;
    /**
     * Filter conditions keyed by server field name, shared by every filter callback and sent as
     * the where clause on each refresh; the keys used here are project_id, dq_id, is_app,
     * device_status, is_qrcode, space_id and device_name.
     */
    private Map<String, PageParam.Where> mQueryMap;
    /**
     * Offset of the request in flight; zero tells the results observer to replace the list rather
     * than append to it.
     */
    private int mOffset;
    /**
     * Project id and QR code read from the fragment arguments; when null, no project or QR code
     * condition is added and the association request carries no dqId.
     */
    private QueryDevParam mParams;
    /**
     * Device the user confirmed; set when the association request is sent and read by the success
     * observer to open its detail screen.
     */
    private LedgerDevice mLedgerDevice;
    private LedgerViewModel mViewModel;
    /**
     * First-level spaces of the current project, refilled by the level-1 spaces observer and
     * handed to the space screen window.
     */
    private List<IScreenViewData> mLevel1SpaceList = new ArrayList<>();
    /**
     * Position reported by the last first- or second-column selection in the space window, used to
     * place child spaces when their result arrives.
     */
    private int mCurrentPosition = 0;
    private ProjectViewModel mProjectViewModel;
    /**
     * Project whose id matches mParams.projectId, found when the project list loads; it stays null
     * until then, which keeps the location filter from opening.
     */
    private Project mCurrentProject;
    private Space mCurrentSpace;
    private SpaceViewModel mSpaceViewModel;

    /**
     * Packs the query parameters as a Serializable under qr_code_info, the key initView reads them
     * back from.
     */
    public static AssociateDeviceFragment newInstance(QueryDevParam params) {
        AssociateDeviceFragment fragment = new AssociateDeviceFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("qr_code_info", params);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_associate_device;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Without an activity or arguments nothing is bound and no data is requested.
        if (getActivity() == null || getArguments() == null) {
            return;
        }
        mParams = (QueryDevParam) getArguments().getSerializable("qr_code_info");
        mPickTab = getDataBinding().tbPickTitle;
        getDataBinding().toolbar.ivBack.setOnClickListener(this);
        getDataBinding().toolbar.tvTitle.setText(getString(R.string.ledger_associate_dev));
        getDataBinding().refresh.setOnRefreshListener(this);
        getDataBinding().rvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        getDataBinding().etSearch.addTextChangedListener(this);
        mAdapter = new AssociateDeviceAdapter();
        mAdapter.setOnItemClickListener(this);
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        // Load-more continues from the number of rows already held, with a fixed page size, and
        // keeps the current filters already stored in mParam.query.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mOffset = mDevices.size();
                mParam.offset = mOffset;
                mParam.limit = LOAD_MORE_LIMIT;
                mViewModel.getLedgerDevices(mParam);
            }
        });
        getDataBinding().rvContent.addItemDecoration(new SpaceItemDecoration(0, 12));
        getDataBinding().rvContent.setAdapter(mAdapter);
        // AndroidViewModelFactory.create builds a new instance on each call, so these view models
        // belong to this fragment view and are not shared through a ViewModelStore.
        ViewModelProvider.AndroidViewModelFactory factory = ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication());
        mViewModel = factory.create(LedgerViewModel.class);
        mSpaceViewModel = factory.create(SpaceViewModel.class);
        mProjectViewModel = factory.create(ProjectViewModel.class);
        // Tabs must exist before initData, because its filter callbacks and results update tab
        // text and highlight.
        initPickTabs();
        initData();
    }

    private void initPickTabs() {
        // Each title from the ledger_dev_filter array gets a custom item_pick view, so its text
        // and selected state can be changed later through setTargetTabText and
        // setTargetPosSelected.
        for (int i = 0; i < getPickTitle().size(); i++) {
            TabLayout.Tab tab = mPickTab.newTab();
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_pick, null);
            TextView tv = view.findViewById(R.id.tv_pick);
            tv.setText(getPickTitle().get(i));
            if (i == 1) { // 第二个筛选项不可用
                tv.setEnabled(false);
                tv.setTextColor(ContextCompat.getColor(getContext(), R.color.main_grey_color));
            }
            tab.setCustomView(view);
            // Tab 3, device status, starts selected to match the default status filter set in
            // initData.
            if (i == 3) {
                mPickTab.addTab(tab, true);
            } else {
                mPickTab.addTab(tab, false);
            }

        }
        // Registered only after all tabs are added, so preselecting tab 3 above does not open its
        // window at start-up.
        mPickTab.addOnTabSelectedListener(this);
    }

    private List<String> getPickTitle() {
        return Arrays.asList(getResources().getStringArray(R.array.ledger_dev_filter));
    }

    private void showSpaceFoldPopupWindow() {
        // The space tree is rooted at the current project's root id, so the window cannot be built
        // until the project list has loaded and matched.
        if (mCurrentProject == null) {
            return;
        }
        // Built once and reused; later shows keep the root id given at creation.
        if (mSpaceFoldPopupWindow == null) {
            mSpaceFoldPopupWindow = new SpaceFoldPopupWindow(getActivity(), mCurrentProject.getRootId(), new FoldPopupWindow.OnFoldViewClickListener() {
                @Override
                public void onFoldViewClick(int position, FilterEntity entity) {
                    if (position == 4) { // 选择具体空间
                        String name = entity.getName();
                        setTargetPosUnSelected(0);
                        setTargetTabText(0, name);
                        // An entity with an empty id clears the space condition instead of
                        // filtering on an empty id.
                        if (TextUtils.isEmpty(entity.getId())) {
                            mQueryMap.remove("space_id");
                        } else {
                            mQueryMap.put("space_id", new PageParam.Equal<>(entity.getId()));
                        }
                        onRefresh();
                    } else if (position == 3) { // 点击全部
                        setTargetPosUnSelected(0);
                        setTargetTabText(0, "全部");
                        mQueryMap.remove("space_id");
                        onRefresh();
                    }
                }
            });
            mSpaceFoldPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
        }
        mSpaceFoldPopupWindow.showAsDropDown(getDataBinding().tbPickTitle);
    }

    private void showWindowOfClick(int position) {
        // Maps a tab index to its filter window; index 1 has no case, so selecting that tab opens
        // nothing.
        switch (position) {
            case 0: // 位置
                showSpaceFoldPopupWindow();
                break;
            case 2: // 二维码
                showAssociateQrCodeWindow();
                break;
            case 3: // 设备状态
                showDeviceStatusWindow();
                break;
        }
    }

    private void showAssociateQrCodeWindow() {
        if (mAssociateQrCodeWindow == null) {
            // Single-column window over the association states from the view model, created once
            // and reused.
            mAssociateQrCodeWindow = new ScreenPopupWindow(getActivity(), 1, mViewModel.getAssociateStatus(),
                    new OnScreenSelectListener<IScreenViewData>() {
                        @Override
                        public void onFirstColumnSelect(ScreenPopupWindow popupWindow, IScreenViewData data, int previousPosition, boolean isItemMoved) {
                            popupWindow.dismiss();
                            setTargetTabText(2, data.getScreenViewText());
                            setTargetPosUnSelected(2);
                            // The all item drops the condition; status_not_yet maps to is_qrcode 0
                            // and any other id to 1, so an item with id status_not_yet sends
                            // Equal(0).
                            if (data.getItemId().equals("all")) {
                                mQueryMap.remove("is_qrcode");
                            } else {
                                mQueryMap.put("is_qrcode", new PageParam.Equal<>(!data.getItemId().equals("status_not_yet") ? 1 : 0));
                            }
                            onRefresh();
                        }

                        @Override
                        public void onSecondColumnSelect(ScreenPopupWindow popupWindow, IScreenViewData data, int column1Position, int previousPosition, boolean isItemMoved) {

                        }

                        @Override
                        public void onThirdColumnSelect(ScreenPopupWindow popupWindow, IScreenViewData data, int column1Position, int column2Position, int previousPosition) {

                        }
                    });
        }
        // Set on every show, so closing the window always clears the QR code tab highlight.
        mAssociateQrCodeWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setTargetPosUnSelected(2);
            }
        });
        mAssociateQrCodeWindow.showAsDropDown(getDataBinding().tbPickTitle);
    }

    private void showDeviceStatusWindow() {
        if (mDeviceStatusWindow == null) {
            // Selections are reported through the multiple listener set below, so the column
            // callbacks of this window do nothing.
            mDeviceStatusWindow = new ScreenPopupWindow(getActivity(), 1, mViewModel.getDeviceStatus(),
                    false, true, true,
                    new OnScreenSelectListener<IScreenViewData>() {
                        @Override
                        public void onFirstColumnSelect(ScreenPopupWindow popupWindow, IScreenViewData data, int previousPosition, boolean isItemMoved) {

                        }

                        @Override
                        public void onSecondColumnSelect(ScreenPopupWindow popupWindow, IScreenViewData data, int column1Position, int previousPosition, boolean isItemMoved) {

                        }

                        @Override
                        public void onThirdColumnSelect(ScreenPopupWindow popupWindow, IScreenViewData data, int column1Position, int column2Position, int previousPosition) {

                        }
                    });
            mDeviceStatusWindow.setOnMultipleListener(new OnMultipleListener<DeviceStatus>() {
                @Override
                public void onConfirm(ScreenPopupWindow popupWindow, List<DeviceStatus> unselectedItems, List<DeviceStatus> currentSelectItems) {
                    if (unselectedItems.size() == 0) {//如果一个都没选，默认是选中全部。所以筛选框直接恢复初始设定以及参数恢复初始设定
                        // Removing the key drops the status condition entirely, so the query no
                        // longer limits results to the three statuses set in initData.
                        mQueryMap.remove("device_status");
                        setTargetPosUnSelected(3);
                        setTargetTabText(3, "设备状态");
                    } else if (unselectedItems.size() == currentSelectItems.size()) { // 点击全选或选中全部
                        // Each item's status value is copied, in list order, into the array used
                        // for the In condition.
                        Object[] statuses = new Object[unselectedItems.size()];
                        for (int i = 0; i < unselectedItems.size(); i++) {
                            statuses[i] = unselectedItems.get(i).getStatus().getValue();
                        }
                        mQueryMap.put("device_status", new PageParam.In(statuses));
                        setTargetTabText(3, "全部");
                    } else {
                        Object[] statuses = new Object[unselectedItems.size()];
                        for (int i = 0; i < unselectedItems.size(); i++) {
                            statuses[i] = unselectedItems.get(i).getStatus().getValue();
                        }
                        mQueryMap.put("device_status", new PageParam.In(statuses));
                        if (unselectedItems.size() == 1) { // 只选中了一种
                            setTargetTabText(3, unselectedItems.get(0).getScreenViewText());
                        } else {
                            setTargetTabText(3, "设备状态");
                        }
                    }
                    // Every confirm path ends in a refresh from offset zero.
                    onRefresh();
                }

            });


            mDeviceStatusWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });

            // Reset clears the status condition and restores the tab title before refreshing.
            mDeviceStatusWindow.setOnResetListener(new OnResetListener() {
                @Override
                public void onReset(ScreenPopupWindow popupWindow) {
                    mQueryMap.remove("device_status");
                    setTargetPosUnSelected(3);
                    setTargetTabText(3, "设备状态");
                    onRefresh();
                }
            });
        }

        mDeviceStatusWindow.showAsDropDown(getDataBinding().tbPickTitle);
    }

    private void setTargetPosSelected(int position) {
        // getTabAt returns null for an index outside the tab count; callers here pass only 0, 2 or
        // 3.
        mPickTab.getTabAt(position).getCustomView().setSelected(true);
    }

    private void setTargetPosUnSelected(int position) {
        mPickTab.getTabAt(position).getCustomView().setSelected(false);
    }

    private void initData() {
        // Fresh paging state of offset zero and an empty list, so the first result replaces
        // whatever the adapter shows.
        mDevices = new ArrayList<>();
        mParam = new PageParam();
        mOffset = 0;
        mQuery = new PageParam.Query();
        // All conditions in mQueryMap are joined with AND.
        mQuery.logic = RestfulEnum.Logic.AND;
        mQueryMap = new HashMap<>();
        // The project and QR code conditions are added only when the arguments supplied them.
        if (mParams != null) {
            mQueryMap.put("project_id", new PageParam.Equal<>(mParams.projectId));
            mQueryMap.put("dq_id", new PageParam.Equal<>(mParams.qrCode));
        }
        mQueryMap.put("is_app", new PageParam.Equal<>("1"));
        // Default status filter of the NORMAL, BREAKDOWN and GONNA_STOP values; the device status
        // window later replaces or removes this key.
        mQueryMap.put("device_status", new PageParam.In(RestfulEnum.DeviceStatus.NORMAL.getValue(),
                RestfulEnum.DeviceStatus.BREAKDOWN.getValue(), RestfulEnum.DeviceStatus.GONNA_STOP.getValue()));
        // Starts the project, root space and level-1 space request chain handled by the observers
        // below.
        mProjectViewModel.getProjects();
        mViewModel.ledgerDevicesResult().observe(this, new Observer<ApiResponse<BasicListResponse<LedgerDevice>>>() {
            @Override
            public void onChanged(ApiResponse<BasicListResponse<LedgerDevice>> apiResponse) {
                // The pull-to-refresh spinner is stopped for every state this observer receives.
                getDataBinding().refresh.setRefreshing(false);
                switch (apiResponse.state) {
                    case SUCCESS:
                        if (apiResponse.data != null) {
                            List<LedgerDevice> devices = apiResponse.data.list;
                            // Offset zero means a refresh: the adapter list is replaced and
                            // load-more is enabled again in case an earlier short page had ended
                            // it.
                            if (mOffset == 0) {
                                mDevices.clear();
                                mAdapter.setList(devices);
                                mAdapter.getLoadMoreModule().setEnableLoadMore(true);
                            } else {
                                mAdapter.addData(devices);
                            }
                            // mDevices is cleared first on a refresh, so after this line it
                            // matches the adapter and its size is the next offset.
                            mDevices.addAll(devices);
                            // A short page means no more data: with limit 10, a page of 7 rows
                            // calls loadMoreEnd and a page of 10 calls loadMoreComplete, so
                            // scrolling can request more.
                            if (apiResponse.data.list.size() < LOAD_MORE_LIMIT) {
                                mAdapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                mAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                        }
                        break;
                    case FAILED:
                        showToast(apiResponse.message);
                        // Only a load-more request has a load-more footer waiting, so a failed
                        // refresh just shows the message.
                        if (mOffset != 0) {
                            mAdapter.getLoadMoreModule().loadMoreFail();
                        }
                        break;
                }
            }
        });
        mViewModel.getAssociateDevResult().observe(this, new Observer<ApiResponse<Object>>() {
            @Override
            public void onChanged(ApiResponse<Object> objectApiResponse) {
                switch (objectApiResponse.state) {
                    case LOADING:
                        showLoadingDialog();
                        break;
                    case SUCCESS:
                        dismissLoadingDialog();
                        // 台账修改-关联设备跳转
                        if (getActivity() != null) {
                            showToast(getString(R.string.ledger_device_associate_success));
                            if (mParams != null) {
                                // The chosen device takes the project id from the arguments before
                                // it is passed to the detail screen.
                                mLedgerDevice.projectId = mParams.projectId;
                            }
                            ((BaseFragmentActivity) getActivity()).navigateTo(LedgerDevInfoFragment.newInstance(0, mLedgerDevice), true, true);
                        }
                        break;
                    case FAILED:
                        dismissLoadingDialog();
                        showToast(objectApiResponse.message);
                        break;
                }
            }
        });
        mProjectViewModel.getProjectsResult().observe(this, new Observer<ApiResponse<List<Project>>>() {
            @Override
            public void onChanged(ApiResponse<List<Project>> listApiResponse) {
                if (listApiResponse.state == ApiResponse.NetworkState.SUCCESS) {
                    if (listApiResponse.data != null && !listApiResponse.data.isEmpty()) {
                        // The loop does not stop at a match, so if several projects share the id
                        // the last one wins; with no match mCurrentProject stays null and the
                        // chain stops here.
                        for (Project project : listApiResponse.data) {
                            if (mParams != null && TextUtils.equals(project.getId(), mParams.projectId)) {
                                mCurrentProject = project;
                            }
                        }
                        if (mCurrentProject != null) {
                            mSpaceViewModel.getSpacesByRootId(mCurrentProject.getRootId());
                        }
                    }
                }
            }
        });
        mSpaceViewModel.getRootSpacesResult().observe(this, new Observer<ApiResponse<List<Space>>>() {
            @Override
            public void onChanged(ApiResponse<List<Space>> listApiResponse) {
                // The root spaces data itself is not used here; its success only triggers the
                // level-1 request for the same root id.
                if (listApiResponse.state == ApiResponse.NetworkState.SUCCESS && mCurrentProject != null) {
                    mSpaceViewModel.getLevel1Spaces(mCurrentProject.getRootId());
                }
            }
        });
        mSpaceViewModel.getLevel1SpacesResult().observe(this, new Observer<ApiResponse<List<Space>>>() {
            @Override
            public void onChanged(ApiResponse<List<Space>> listApiResponse) {
                if (listApiResponse.state == ApiResponse.NetworkState.SUCCESS && listApiResponse.data != null) {
                    // Refilled in place rather than replaced, then pushed to the space window if
                    // that window exists.
                    mLevel1SpaceList.clear();
                    mLevel1SpaceList.addAll(listApiResponse.data);
                    if (mSpacePopupWindow != null) {
                        mSpacePopupWindow.resetData(mLevel1SpaceList);
                    }
                }
            }
        });
        mSpaceViewModel.getLevel2SpacesResult().observe(this, new Observer<ApiResponse<List<Space>>>() {
            @Override
            public void onChanged(ApiResponse<List<Space>> listApiResponse) {
                if (listApiResponse.state == ApiResponse.NetworkState.SUCCESS && listApiResponse.data != null) {
                    List<IScreenViewData> spaces = new ArrayList<>();
                    spaces.addAll(listApiResponse.data);
                    // Child spaces go into the second column at the position saved by the last
                    // first-column selection.
                    mSpacePopupWindow.setSecondColumnData(mCurrentPosition, spaces);
                }
            }
        });
        mSpaceViewModel.getLevel3SpacesResult().observe(this, new Observer<ApiResponse<List<Space>>>() {
            @Override
            public void onChanged(ApiResponse<List<Space>> listApiResponse) {
                if (listApiResponse.state == ApiResponse.NetworkState.SUCCESS && listApiResponse.data != null) {
                    List<IScreenViewData> spaces = new ArrayList<>();
                    spaces.addAll(listApiResponse.data);
                    // Grandchild spaces go into the third column at the position saved by the last
                    // second-column selection.
                    mSpacePopupWindow.setThirdColumnData(mCurrentPosition, spaces);
                }
            }
        });
        // Loads the first page with the default filters once all observers are registered.
        onRefresh();

    }

    private void associateDev(LedgerDevice device) {
        HttpApi.AssociateDevice associateDevice = new HttpApi.AssociateDevice();
        // The request pairs the device id with the QR code from the arguments.
        associateDevice.deviceId = device.id;
        if (mParams != null) {
            associateDevice.dqId = mParams.qrCode;
        }
        mViewModel.associateDev(associateDevice);
        // Stored for the success observer, which reads it to set the project id and open the
        // detail screen.
        mLedgerDevice = device;
    }

    @Override
    public void onClick(View v) {
        ClickTracker.onClick(v);
        // Only the toolbar back button is wired to this listener.
        if (v.getId() == R.id.iv_back) {
            finishFragment();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any non-empty text becomes a Like condition on device_name and an empty field removes
        // it; each edit starts a new refresh.
        if (!TextUtils.isEmpty(s.toString())) {
            mQueryMap.put("device_name", new PageParam.Like<>(s.toString()));
        } else {
            mQueryMap.remove("device_name");
        }
        onRefresh();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Reads from the adapter's own list, which holds the same rows as mDevices.
        LedgerDevice device = (LedgerDevice) adapter.getData().get(position);
        showChooseDialog(device);
    }

    private void showChooseDialog(LedgerDevice device) {
        // Asks for confirmation with the device name formatted into the message; only the ensure
        // button sends the association.
        CustomDialog dialog = new CustomDialog.Builder(getActivity())
                .messageText(getString(R.string.ledger_sure_associate, device.baseInfo.deviceName))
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
                        associateDev(device);
                    }
                }).build();
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onRefresh() {
        // Each refresh starts again from offset zero and reattaches the current filter map; limit
        // is left as the last request set it.
        mOffset = 0;
        mParam.offset = mOffset;
        mQuery.where = mQueryMap;
        mParam.query = mQuery;
        mViewModel.getLedgerDevices(mParam);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        showWindowOfClick(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Runs for whichever tab loses selection but only updates tab 3, which stays highlighted
        // while the status window has selections, or while that window has never been opened and
        // the default status filter still applies.
        if (mDeviceStatusWindow != null) {
            if (mDeviceStatusWindow.getCurrentSelectItems().size() == 0) {
                setTargetPosUnSelected(3);
            } else {
                setTargetPosSelected(3);
            }
        } else {
            setTargetPosSelected(3);
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // TabLayout does not call onTabSelected for a tab that is already selected, so a repeat
        // tap highlights it again and reopens its window here.
        tab.getCustomView().setSelected(true);
        showWindowOfClick(tab.getPosition());
    }

    private void showSpaceWindow() {
        // Three-column space picker over mLevel1SpaceList; it is created once, then refilled with
        // the latest level-1 list on each show.
        if (mSpacePopupWindow == null && getActivity() != null) {
            mSpacePopupWindow = new ScreenPopupWindow(getActivity(), 3, mLevel1SpaceList, new OnScreenSelectListener<IScreenViewData>() {
                private Space currentFirstSpace;
                @Override
                public void onFirstColumnSelect(ScreenPopupWindow popupWindow, IScreenViewData data, int previousPosition, boolean isItemMoved) {
                    // The cast relies on first-column items being Space objects, as
                    // mLevel1SpaceList is filled from Space results.
                    currentFirstSpace = (Space) data;
                    mCurrentPosition = previousPosition;
                    // Child spaces are requested only when the selection moved, so tapping the
                    // current item again sends nothing.
                    if (isItemMoved) {
                        mSpaceViewModel.getLevel2Spaces(currentFirstSpace.getId());
                    }
                }

                @Override
                public void onSecondColumnSelect(ScreenPopupWindow popupWindow, IScreenViewData data, int column1Position, int previousPosition, boolean isItemMoved) {
                    mCurrentPosition = previousPosition;
                    if (isItemMoved) {
                        mSpaceViewModel.getLevel3Spaces(data.getItemId());
                    }
                }

                @Override
                public void onThirdColumnSelect(ScreenPopupWindow popupWindow, IScreenViewData data, int column1Position, int column2Position, int previousPosition) {

                }
            });
            mSpacePopupWindow.setOnConfirmListener(new OnConfirmListener() {
                @Override
                public void onConfirm(ScreenPopupWindow popupWindow, IScreenViewData data) {
                    String name = data.getScreenViewText();
                    setTargetPosUnSelected(0);
                    setTargetTabText(0, name);
                    // An empty id clears the space filter; otherwise the chosen space id is
                    // matched exactly.
                    if (TextUtils.isEmpty(data.getItemId())) {
                        mQueryMap.remove("space_id");
                    } else {
                        mQueryMap.put("space_id", new PageParam.Equal<>(data.getItemId()));
                    }
                    onRefresh();
                }
            });
            mSpacePopupWindow.setOnResetListener(new OnResetListener() {
                @Override
                public void onReset(ScreenPopupWindow popupWindow) {
                    setTargetPosUnSelected(0);
                    setTargetTabText(0, "全部");
                    mQueryMap.remove("space_id");
                    onRefresh();
                }
            });
        }
        // Refilled on every show so spaces loaded after creation appear.
        mSpacePopupWindow.resetData(mLevel1SpaceList);
        mSpacePopupWindow.showAsDropDown(getDataBinding().tbPickTitle);
    }

    private void setTargetTabText(int position, String text) {
        // Writes into the tv_pick view of the tab's custom item_pick layout set up in
        // initPickTabs.
        TabLayout.Tab tab = mPickTab.getTabAt(position);
        TextView title = (TextView) tab.getCustomView().findViewById(R.id.tv_pick);
        title.setText(text);
    }
}
