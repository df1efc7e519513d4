/*
 * Shows a pageable list of QuestionInfo items under a four-tab filter strip: device category,
 * fault phenomenon, main part and fault reason, at tab positions 0 to 3. Each filter choice
 * updates a field holding the chosen id and a where map keyed dt_id, qf_id, dp_id and qfr_id, then
 * calls filterDataByCondition. That method refreshes from the server through onRefresh when the
 * network is up, and otherwise filters locally through the view model. A choice clears every
 * filter below it: category resets the other three, phenomenon resets main part and reason, and
 * main part resets reason. Server results arrive through one observer set up in initData, while
 * local filtering and load-more pages each observe their own LiveData.
 */
package com.aldevia.device_manage.ui.knowledge;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.android.material.tabs.TabLayout;
import com.aldevia.device_manage.R;
import com.aldevia.device_manage.base.BaseFragment;
import com.aldevia.device_manage.cache.ACache;
import com.aldevia.device_manage.databinding.FragmentExceptionHandlerBinding;
import com.aldevia.device_manage.db.AppDataBaseHelper;
import com.aldevia.device_manage.db.converter.FaultReasonConverters;
import com.aldevia.device_manage.event.NetworkChangeEvent;
import com.aldevia.device_manage.http.model.ApiResponse;
import com.aldevia.device_manage.http.model.PageParam;
import com.aldevia.device_manage.http.model.RestfulEnum;
import com.aldevia.device_manage.network.netutils.NetUtil;
import com.aldevia.device_manage.ui.knowledge.adapter.QuestionInfoListAdapter;
import com.aldevia.device_manage.ui.knowledge.model.FaultData;
import com.aldevia.device_manage.ui.knowledge.model.KnowledgeEntry;
import com.aldevia.device_manage.ui.knowledge.model.QuestionInfo;
import com.aldevia.device_manage.ui.knowledge.vm.KnowledgeCellViewModel;
import com.aldevia.device_manage.ui.ledger.model.DeviceTypeSer;
import com.aldevia.device_manage.ui.ledger.model.LedgerDevice;
import com.aldevia.device_manage.ui.task.model.Subject;
import com.aldevia.device_manage.widgets.CommonEmptyView;
import com.aldevia.device_manage.widgets.HorizontalDividerItemDecoration;
import com.aldevia.device_manage.widgets.screen.IScreenViewData;
import com.aldevia.device_manage.widgets.screen.OnConfirmListener;
import com.aldevia.device_manage.widgets.screen.OnResetListener;
import com.aldevia.device_manage.widgets.screen.OnScreenSelectListener;
import com.aldevia.device_manage.widgets.screen.ScreenPopupWindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own tab, item-click, load-more and pull-to-refresh listener, so every user-driven
 * reload ends up in onRefresh, filterDataByCondition or onLoadMore below.
 */
public class ExceptionHandlerFragment extends BaseFragment<FragmentExceptionHandlerBinding> implements TabLayout.OnTabSelectedListener, OnItemClickListener, OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {


    /**
     * Stays true until the first onResume has sent the initial server request; later resumes do
     * not refresh.
     */
    private boolean mIsFirstLoad = true;

    /**
     * Row count at the last load-more, used as the start of the next requested page.
     */
    private int mOffset = 0;
    /**
     * Page size: a page or local result with fewer rows than this ends load-more for the list.
     */
    private static final int LOAD_MORE_LIMIT = 10;

    private QuestionInfoListAdapter mAdapter;

    private KnowledgeCellViewModel mKnowLedgeCellViewModel;

    /**
     * Holds four custom-view tabs built from the title array; the tab position is the index used
     * by showWindowOfClick, setTargetTabText and setTargetPosUnSelected.
     */
    private TabLayout mPickTab;


    // 设备分类

    private List<IScreenViewData> mDevCateLv_1;

    /**
     * Second column of the category window, refilled with Subjects under the chosen first-level
     * id.
     */
    private List<IScreenViewData> mDevCateLv_2;

    /**
     * Third column of the category window, refilled with DeviceTypeSer items under the chosen
     * second-level id.
     */
    private List<IScreenViewData> mDevCateLv_3;
    // 当前设置到二级界面的设备分类的index
    private int mDevCatePos;

    /**
     * Mirrors the rows in the adapter; its size is the offset of the next load-more page.
     */
    private List<QuestionInfo> mExceptionList;

    /**
     * All device parts gathered from every device type when the main-part window opens.
     */
    private List<LedgerDevice.DevicePart> mDeviceParts;

    /**
     * Parts keyed by id, filled only when a phenomenon is chosen, to look up the phenomenon's part
     * ids.
     */
    private Map<String, LedgerDevice.DevicePart> mDevicePartMap;

    // 设备分类pop
    private ScreenPopupWindow mDeviceScreenPopupWindow;
    // 故障现象
    private ScreenPopupWindow mFaultPhenomenonWindow;
    // 主部件
    private ScreenPopupWindow mMainPartWindow;
    // 故障原因
    private ScreenPopupWindow mFaultCauseWindow;


    /**
     * Ensures the load-more listener is attached only once, on the first successful server reply.
     */
    private boolean isHasAdapterInit = false;
    /**
     * The four selected ids; null means no filter on that level. An empty-string category from
     * initView is treated like null by the TextUtils.isEmpty checks.
     */
    private String mDeviceCateId = null;
    private String mMainPartId = null;
    private String mFaultPhenomenonId = null;
    private String mFaultReasonId = null;

    /**
     * Phenomenon ids handed to local filtering; replaced whenever a phenomenon is picked or the
     * tabs are reset.
     */
    private List<String> mFaultPheIds = null;

    /**
     * Ids of every phenomenon in the current category, refilled each time the phenomenon window
     * opens, and used when its leading all entry is picked.
     */
    private List<String> mAllFaultPheIds;

    /**
     * The chosen phenomenon, or null; it narrows the lists shown in the main-part and fault-reason
     * windows.
     */
    private FaultData mTargetFaultPhenomenon;
    // 是否是加载更多
    private boolean mIsLoadMore = false;
    // 搜索条件
    private Map<String, PageParam.Where> mWhere;
    /**
     * The query and page parameters are reused across refreshes; onRefresh rebuilds their contents
     * from mWhere each time.
     */
    private PageParam.Query mQuery;
    private PageParam mPageParam;

    /**
     * Phenomenon ids loaded once in initData with no category id; resetAllTabs copies them back
     * into mFaultPheIds.
     */
    private List<String> mResetPheIds;

    /**
     * The id is stored under DEVICE_TYPE_ID and read back in initView as the starting category.
     */
    public static ExceptionHandlerFragment newInstance(String deviceTypeId) {
        ExceptionHandlerFragment fragment = new ExceptionHandlerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("DEVICE_TYPE_ID", deviceTypeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Applies the four filter levels; callers must update mWhere and the id fields before calling
     * so both paths see the same filters.
     */
    private void filterDataByCondition(String cateId,
                                       List<String> faultPheIds,
                                       String mainPartId,
                                       String faultReasonId) {
        // With network the arguments are not used: onRefresh sends mWhere, which holds the same
        // ids, so the server applies the filters.
        if (NetUtil.isNetworkEnable()) {
            onRefresh();
            return;
        }
        // Local results replace the whole list, so a pending load-more flag must not survive.
        mIsLoadMore = false;
        // 根据四个字段的值，筛选数据
        mKnowLedgeCellViewModel.filterDataByCondition(cateId, faultPheIds, mainPartId, faultReasonId).observe(this, new Observer<List<QuestionInfo>>() {
            @Override
            public void onChanged(List<QuestionInfo> data) {
                mAdapter.setList(data);
                mExceptionList.clear();
                mExceptionList.addAll(data);
                // For example, 7 local rows end load-more at once, while 10 rows leave it open for
                // another page.
                if (data.size() < LOAD_MORE_LIMIT) {
                    mAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    mAdapter.getLoadMoreModule().loadMoreComplete();
                }
                // An empty local result shows the no-data state; any rows hide it again.
                if (data.isEmpty()) {
                    showNoDataView();
                } else {
                    hideNoDataView();
                }
            }
        });
    }

    /**
     * The array order sets the tab positions, so it must hold at least four titles, as
     * setTargetTabText reaches index 3.
     */
    private List<String> getPickTitle() {
        String[] strArray = getResources().getStringArray(R.array.knowledge_exception_category);
        return Arrays.asList(strArray);
    }

    private void hideNoDataView() {
        getDataBinding().layoutEmptyView.setVisibility(View.GONE);
    }

    /**
     * Must run after the view model is created, as both observers below are registered on it.
     */
    private void initData() {
        // 数据初始化
        mDevCateLv_1 = new ArrayList<>();
        mDevCateLv_2 = new ArrayList<>();
        mDevCateLv_3 = new ArrayList<>();
        mExceptionList = new ArrayList<>();
        mDeviceParts = new ArrayList<>();
        mDevicePartMap = new HashMap<>();
        mFaultPheIds = new ArrayList<>();
        mAllFaultPheIds = new ArrayList<>();
        mPageParam = new PageParam();
        mWhere = new HashMap<>();
        // The starting category from the arguments becomes the first server condition.
        if (!TextUtils.isEmpty(mDeviceCateId)) {
            mWhere.put("dt_id", new PageParam.Equal<>(mDeviceCateId));
        }
        mQuery = new PageParam.Query();
        // 获取分类下故障现象id集合数据
        mKnowLedgeCellViewModel.getPheByDtId(null)
                .observe(this, new Observer<List<FaultData>>() {
                    @Override
                    public void onChanged(List<FaultData> faultDataList) {
                        // These ids come from a query with no category id; mResetPheIds gets its
                        // own separate list from the same data so later edits to mFaultPheIds do
                        // not change it.
                        mFaultPheIds.clear();
                        mFaultPheIds.addAll(mKnowLedgeCellViewModel.getAllPheIds(faultDataList));
                        mResetPheIds = mKnowLedgeCellViewModel.getAllPheIds(faultDataList);
                    }
                });


        // The single observer for every server reply; onRefresh only sends the request and the
        // result arrives here.
        mKnowLedgeCellViewModel.getExceptionGuideListResult()
                .observe(this, new Observer<ApiResponse<List<QuestionInfo>>>() {
                    @Override
                    public void onChanged(ApiResponse<List<QuestionInfo>> response) {
                        // The pull-to-refresh spinner stops on every state, including LOADING, so
                        // the loading dialog replaces it.
                        getDataBinding().refresh.setRefreshing(false);
                        switch (response.state) {
                            case LOADING:
                                showLoadingDialog();
                                break;
                            case FAILED:
                                dismissLoadingDialog();
                                showToast(response.message);
                                // A failed reply keeps rows already shown; the reload view appears
                                // only when the list is empty.
                                if (mAdapter.getItemCount() == 0) {
                                    showReloadView();
                                }
                                break;
                            case SUCCESS:
                                dismissLoadingDialog();
                                // 数据请求完毕，判断是否拥有加载更多
                                // 数据为空则显示空试图
                                List<QuestionInfo> questionInfoList = response.data;
                                // A null payload leaves the list unchanged after the dialog is
                                // dismissed.
                                if (questionInfoList == null) return;
                                // Load-more pages arrive through onLoadMore's own observer, so a
                                // reply while mIsLoadMore is set does not replace the list.
                                if (!mIsLoadMore) {
                                    mExceptionList.clear();
                                    mAdapter.setList(response.data);
                                    // An empty reply leaves mExceptionList empty, shows the
                                    // no-data state and skips enabling load-more.
                                    if (response.data.isEmpty()) {
                                        showNoDataView();
                                    } else {
                                        mExceptionList.addAll(response.data);
                                        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
                                        hideNoDataView();
                                    }
                                }
                                // Load-more cannot fire before the first successful reply, because
                                // its listener is only attached here.
                                if (!isHasAdapterInit) {
                                    isHasAdapterInit = true;
                                    mAdapter.getLoadMoreModule().setOnLoadMoreListener(ExceptionHandlerFragment.this);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    /**
     * 设备分类弹窗
     */
    private void initDevCategoryWindow() {
        // The window is built only once; showDeviceCategoryWindow refills mDevCateLv_1 in place
        // before each call.
        if (mDeviceScreenPopupWindow == null && getActivity() != null) {
            mDeviceScreenPopupWindow = new ScreenPopupWindow(getActivity(), 3, mDevCateLv_1, true, new OnScreenSelectListener<IScreenViewData>() {
                @Override
                public void onFirstColumnSelect(ScreenPopupWindow screenPopupWindow,
                                                IScreenViewData data,
                                                int pos,
                                                boolean hasNext) {
                    // Only an item with children loads the next column; mDevCatePos records which
                    // first-column row it belongs to.
                    if (hasNext) {
                        mDevCatePos = pos;
                        showSecondLevel(data.getItemId());
                    }
                }

                @Override
                public void onSecondColumnSelect(ScreenPopupWindow screenPopupWindow,
                                                 IScreenViewData data,
                                                 int pos,
                                                 int pos2,
                                                 boolean hasNext) {
                    // Here mDevCatePos becomes the second-column position for filling the third
                    // column.
                    if (hasNext) {
                        mDevCatePos = pos2;
                        showThirdLevel(data.getItemId());
                    }
                }

                @Override
                public void onThirdColumnSelect(ScreenPopupWindow screenPopupWindow,
                                                IScreenViewData data,
                                                int pos,
                                                int pos2,
                                                int pos3) {

                }
            });

            mDeviceScreenPopupWindow.setOnConfirmListener(new OnConfirmListener() {
                @Override
                public void onConfirm(ScreenPopupWindow screenPopupWindow, IScreenViewData selectedViewData) {
                    // The leading entry with an empty id stands for all categories, so the dt_id
                    // condition is dropped.
                    if (TextUtils.isEmpty(selectedViewData.getItemId())) {
                        mDeviceCateId = null;
                        mWhere.remove("dt_id");
                    } else {
                        // Any confirmed item with a non-empty id must be a DeviceTypeSer, or this
                        // cast throws ClassCastException.
                        DeviceTypeSer deviceTypeSer = (DeviceTypeSer) selectedViewData;
                        mDeviceCateId = deviceTypeSer.getId();
                        mWhere.put("dt_id", new PageParam.Equal<>(mDeviceCateId));
                    }
                    setTargetTabText(0,
                            selectedViewData.getScreenViewText());
                    // Must run before filtering: it clears the lower filters and restores
                    // mFaultPheIds, so no phenomenon, part or reason survives a category change.
                    resetAllTabs();
                    // 根据设备分类是否存在来进行数据过滤
                    filterDataByCondition(mDeviceCateId, mResetPheIds, mMainPartId, mFaultReasonId);
                }
            });
            mDeviceScreenPopupWindow.setOnResetListener(new OnResetListener() {
                @Override
                public void onReset(ScreenPopupWindow pop) {
                    // Reset clears the category and every lower filter, then reloads with no dt_id
                    // condition.
                    setTargetTabText(0, "设备分类");
                    resetAllTabs();
                    mDeviceCateId = null;
                    mWhere.remove("dt_id");
                    // resetAllTabs has already removed the lower server conditions (qf_id, dp_id,
                    // qfr_id) and set mMainPartId and mFaultReasonId to null.
                    filterDataByCondition(null, mResetPheIds, mMainPartId, mFaultReasonId);
                }
            });
        }
        // The dismiss listener and drop-down are set on every call, including when the window is
        // reused.
        mDeviceScreenPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setTargetPosUnSelected(0);
            }
        });
        mDeviceScreenPopupWindow.showAsDropDown(getDataBinding().tbPickTitle);
    }

    /**
     * EventBus throws if the same subscriber registers twice, so registration is guarded.
     */
    private void initEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 故障现象弹窗
     */
    private void initFaultPhenomenonWindow(List<IScreenViewData> phenomenonList) {
        if (getActivity() != null) {
            // The window and its list are set again on each call, so the latest list is shown.
            mFaultPhenomenonWindow = new ScreenPopupWindow(getActivity(), 1, phenomenonList, new OnScreenSelectListener<IScreenViewData>() {
                @Override
                public void onFirstColumnSelect(ScreenPopupWindow screenPopupWindow,
                                                IScreenViewData data,
                                                int pos,
                                                boolean hasNext) {
                    // Dismissing fires the dismiss listener, which clears the tab's selected look
                    // before the reload.
                    screenPopupWindow.dismiss();
                    mFaultPheIds.clear();
                    // The leading entry has an empty id and stands for all phenomena of the
                    // current category.
                    if (TextUtils.isEmpty(data.getItemId())) {
                        mFaultPheIds.addAll(mAllFaultPheIds);
                        // 所选是全部
                        mFaultPhenomenonId = null;
                        mTargetFaultPhenomenon = null;
                        mWhere.remove("qf_id");
                        setTargetTabText(1, "故障现象");
                    } else {
                        mFaultPhenomenonId = data.getItemId();
                        mTargetFaultPhenomenon = (FaultData) data;
                        // A picked phenomenon contributes its own id list to local filtering and
                        // its id to the qf_id server condition.
                        mFaultPheIds.addAll(mTargetFaultPhenomenon.getPheIds());
                        mWhere.put("qf_id", new PageParam.Equal<>(mFaultPhenomenonId));
                        setTargetTabText(1, data.getScreenViewText());
                    }
                    // 重置主部件,故障原因条目
                    mMainPartId = null;
                    mFaultReasonId = null;
                    // The server conditions for the lower levels are dropped too, so they match
                    // the cleared id fields.
                    mWhere.remove("dp_id");
                    mWhere.remove("qfr_id");
                    setTargetTabText(2, "主部件");
                    setTargetTabText(3, "故障原因");
                    // 走搜索接口
                    filterDataByCondition(mDeviceCateId, mFaultPheIds, mMainPartId, mFaultReasonId);
                }

                @Override
                public void onSecondColumnSelect(ScreenPopupWindow screenPopupWindow,
                                                 IScreenViewData data,
                                                 int pos,
                                                 int pos2,
                                                 boolean hasNext) {

                }

                @Override
                public void onThirdColumnSelect(ScreenPopupWindow screenPopupWindow,
                                                IScreenViewData data,
                                                int pos,
                                                int pos2,
                                                int pos3) {

                }
            });
        }
        // The dismiss listener and drop-down assume the window field is set; it is only built
        // while the fragment has an activity.
        mFaultPhenomenonWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setTargetPosUnSelected(1);
            }
        });
        mFaultPhenomenonWindow.showAsDropDown(getDataBinding().tbPickTitle);
    }

    /**
     * 故障原因弹窗
     */
    private void initFaultReasonWindow(List<IScreenViewData> causeList) {
        if (getActivity() != null) {
            // Created on each call, so showFaultCauseWindow's latest list is shown.
            mFaultCauseWindow = new ScreenPopupWindow(getActivity(), 1, causeList, new OnScreenSelectListener<IScreenViewData>() {
                @Override
                public void onFirstColumnSelect(ScreenPopupWindow screenPopupWindow,
                                                IScreenViewData data,
                                                int pos,
                                                boolean hasNext) {
                    screenPopupWindow.dismiss();
                    // The leading entry has an empty id and means no reason filter.
                    if (TextUtils.isEmpty(data.getItemId())) {
                        mFaultReasonId = null;
                        mWhere.remove("qfr_id");
                        setTargetTabText(3, "故障原因");
                    } else {
                        mFaultReasonId = data.getItemId();
                        mWhere.put("qfr_id", new PageParam.Equal<>(mFaultReasonId));
                        setTargetTabText(3, data.getScreenViewText());
                    }
                    // 走搜索接口
                    filterDataByCondition(mDeviceCateId, mFaultPheIds, mMainPartId, mFaultReasonId);
                }

                @Override
                public void onSecondColumnSelect(ScreenPopupWindow screenPopupWindow,
                                                 IScreenViewData data,
                                                 int pos,
                                                 int pos2,
                                                 boolean hasNext) {

                }

                @Override
                public void onThirdColumnSelect(ScreenPopupWindow screenPopupWindow,
                                                IScreenViewData data,
                                                int pos,
                                                int pos2,
                                                int pos3) {

                }
            });
        }
        mFaultCauseWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Tab 3 loses its selected look when this window closes, so tapping it again
                // reopens the window.
                setTargetPosUnSelected(3);
            }
        });
        mFaultCauseWindow.showAsDropDown(getDataBinding().tbPickTitle);
    }

    /**
     * 主部件弹窗
     */
    private void initMainPartWindow(List<IScreenViewData> mainPartList) {
        if (getActivity() != null) {
            // Created on each call, so showMainPartWindow's latest list is shown.
            mMainPartWindow = new ScreenPopupWindow(getActivity(), 1, mainPartList, new OnScreenSelectListener<IScreenViewData>() {
                @Override
                public void onFirstColumnSelect(ScreenPopupWindow screenPopupWindow,
                                                IScreenViewData data,
                                                int pos,
                                                boolean hasNext) {
                    screenPopupWindow.dismiss();
                    // The leading entry has an empty id and means no main-part filter.
                    if (TextUtils.isEmpty(data.getItemId())) {
                        mMainPartId = null;
                        mWhere.remove("dp_id");
                        setTargetTabText(2, "主部件");
                    } else {
                        mMainPartId = data.getItemId();
                        mWhere.put("dp_id", new PageParam.Equal<>(mMainPartId));
                        setTargetTabText(2, data.getScreenViewText());
                    }
                    // 重置故障原因
                    mFaultReasonId = null;
                    // The reason list depends on the chosen part, so any earlier reason is cleared
                    // along with its server condition.
                    mWhere.remove("qfr_id");
                    setTargetTabText(3, "故障原因");
                    // 走搜索接口
                    filterDataByCondition(mDeviceCateId, mFaultPheIds, mMainPartId, mFaultReasonId);
                }

                @Override
                public void onSecondColumnSelect(ScreenPopupWindow screenPopupWindow,
                                                 IScreenViewData data,
                                                 int pos,
                                                 int pos2,
                                                 boolean hasNext) {

                }

                @Override
                public void onThirdColumnSelect(ScreenPopupWindow screenPopupWindow,
                                                IScreenViewData data,
                                                int pos,
                                                int pos2,
                                                int pos3) {

                }
            });
        }
        mMainPartWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setTargetPosUnSelected(2);
            }
        });
        mMainPartWindow.showAsDropDown(getDataBinding().tbPickTitle);
    }

    /**
     * Each title gets its own inflated item_pick view, whose tv_pick text setTargetTabText later
     * replaces.
     */
    private void initPickTabs() {
        List<String> titleList = getPickTitle();
        for (String title : titleList) {
            TabLayout.Tab tab = mPickTab.newTab();
            View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.item_pick, null);
            TextView tvPick = itemView.findViewById(R.id.tv_pick);
            tvPick.setText(title);
            tab.setCustomView(itemView);
            // Tabs are added unselected and the listener is attached after the loop, so building
            // the strip opens no window.
            mPickTab.addTab(tab, false);
        }
        mPickTab.addOnTabSelectedListener(this);
    }

    /**
     * Any network change triggers a server refresh on the main thread with the current filters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealNetworkChangedEvent(NetworkChangeEvent event) {
        onRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_exception_handler;
    }

    @Override
    protected void initView(View view, Bundle state) {
        if (getActivity() == null) return;
        // Without arguments the id becomes an empty string, which initData treats like no
        // category.
        mDeviceCateId = getArguments() == null
                ? ""
                : getArguments().getString("DEVICE_TYPE_ID");
        mAdapter = new QuestionInfoListAdapter();
        mAdapter.setOnItemClickListener(this);

        getDataBinding().rvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        getDataBinding().rvContent.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .color(getResources().getColor(R.color.win_bg)).build());
        getDataBinding().rvContent.setAdapter(mAdapter);
        // 开启刷新
        getDataBinding().refresh.setOnRefreshListener(this);
        // 筛选条件
        mPickTab = getDataBinding().tbPickTitle;
        initPickTabs();

        // The view model must exist before initData, which registers observers on it.
        mKnowLedgeCellViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication()).create(KnowledgeCellViewModel.class);

        // Registration here is undone in onDestroyView.
        initEventBus();
        initData();

        // Two states are registered under the ids that showNoDataView and showReloadView later
        // switch to; a click on the view in any state triggers onRefresh.
        getDataBinding().layoutEmptyView
                .addState(2147483645,
                        CommonEmptyView.State.createNoActionState(R.string.no_data,
                                R.drawable.icon_data_n))
                .addState(2147483644,
                        CommonEmptyView.State.createReloadActionState(R.string.load_failed,
                                R.string.reload,
                                R.drawable.icon_loadfailed_n))
                .registerClickView(1)
                .setOnViewClickListener(new CommonEmptyView.OnViewClickListener() {
                    @Override
                    public void onViewClick(View clickView, int viewId, int state) {
                        onRefresh();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here stops network events from refreshing after the view is gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        // The adapter holds QuestionInfo rows, so the item at the clicked position is cast and
        // passed to the detail screen.
        QuestionInfo questionInfo = (QuestionInfo) baseQuickAdapter.getItem(i);
        Intent intent = QuestionInfoDetailActivity.buildIntent(getActivity(), questionInfo, 2);
        startActivity(intent);
    }

    @Override
    public void onLoadMore() {
        // 说明进入到下一页了
        mIsLoadMore = true;
        // For example, with 20 rows shown the offset becomes 20 and the request covers 20 to 30; a
        // reply of 4 rows ends load-more, while 10 rows leave it open.
        mOffset = mExceptionList.size();
        // These are also kept on mPageParam, but onRefresh sets offset back to 0; getDataPaging
        // takes its range from its arguments.
        mPageParam.offset = mOffset;
        mPageParam.limit = LOAD_MORE_LIMIT;
        mKnowLedgeCellViewModel.getDataPaging(2,
                mOffset,
                mOffset + LOAD_MORE_LIMIT).observe(this, new Observer<List<QuestionInfo>>() {
            @Override
            public void onChanged(List<QuestionInfo> data) {
                // Rows are appended to both the adapter and mExceptionList so the next offset
                // counts them.
                mAdapter.addData(data);
                if (data.size() < LOAD_MORE_LIMIT) {
                    mAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    mAdapter.getLoadMoreModule().loadMoreComplete();
                }
                mExceptionList.addAll(data);
            }
        });
    }

    @Override
    public void onRefresh() {
        // A refresh always starts from the first page and replaces the list when the reply
        // arrives.
        mIsLoadMore = false;
        mOffset = 0;
        // All conditions in mWhere are combined with AND, so each active filter narrows the
        // result.
        mQuery.logic = RestfulEnum.Logic.AND;
        mQuery.where = mWhere;
        mPageParam.query = mQuery;
        mPageParam.offset = 0;
        // The reply is delivered to the observer on getExceptionGuideListResult set up in
        // initData.
        mKnowLedgeCellViewModel.getExceptionGuideList(mPageParam);
    }

    /**
     * Clears the phenomenon, main-part and reason filters with their server conditions and tab
     * texts; the category filter and tab 0 are left as they are.
     */
    private void resetAllTabs() {
        mMainPartId = null;
        mFaultReasonId = null;
        mTargetFaultPhenomenon = null;
        mFaultPhenomenonId = null;
        mWhere.remove("qf_id");
        mWhere.remove("dp_id");
        mWhere.remove("qfr_id");
        mFaultPheIds.clear();
        // Restores the ids from mResetPheIds, not mAllFaultPheIds, so local filtering spans all
        // phenomena again.
        mFaultPheIds.addAll(mResetPheIds);
        setTargetTabText(1, "故障现象");
        setTargetTabText(2, "主部件");
        setTargetTabText(3, "故障原因");
    }

    private void setTargetPosUnSelected(int pos) {
        // Only the custom view's selected flag is cleared; the tab stays selected in TabLayout, so
        // a later tap on it arrives as a reselect.
        mPickTab.getTabAt(pos)
                .getCustomView()
                .setSelected(false);
    }

    private void setTargetTabText(int pos, String text) {
        // The tab at pos must exist with the item_pick custom view, which initPickTabs guarantees
        // for each title.
        TextView textView = mPickTab.getTabAt(pos).getCustomView().findViewById(R.id.tv_pick);
        textView.setText(text);
    }

    private void showDeviceCategoryWindow() {
        // The observer is removed at its first emission, so each show copies the top-level list
        // once.
        final LiveData<List<Subject>> topLevelSubjects = AppDataBaseHelper.getInstance()
                .getAppDataBase()
                .subjectDao()
                .getTopLevelSubjects();
        topLevelSubjects.observe(this, new Observer<List<Subject>>() {
                    @Override
                    public void onChanged(List<Subject> subjects) {
                        topLevelSubjects.removeObserver(this);
                        // The first-level list is cleared and refilled in place before the window
                        // is shown.
                        mDevCateLv_1.clear();
                        mDevCateLv_1.addAll(subjects);
                        initDevCategoryWindow();
                    }
                });
    }

    private void showFaultCauseWindow() {
        if (mTargetFaultPhenomenon == null) {
            // 未选择故障现象
            List<IScreenViewData> faultCauseList = new ArrayList<>();
            // With no phenomenon chosen, the reasons come from the FAULT_REASON string in the
            // cache, parsed by FaultReasonConverters.
            String faultCauseStr = ACache.get(getActivity()).getAsString("FAULT_REASON");
            List<KnowledgeEntry.FaultReason> faultReasonList = FaultReasonConverters.convertToList(faultCauseStr);
            faultCauseList.clear();
            faultCauseList.add(new Subject("", "全部"));
            faultCauseList.addAll(faultReasonList);
            initFaultReasonWindow(faultCauseList);
        } else {
            // 已选故障现象
            List<IScreenViewData> faultCauseList = new ArrayList<>();
            // With a phenomenon but no main part, every reason of that phenomenon is offered.
            if (mMainPartId == null) {
                // 未选择主部件
                faultCauseList.clear();
                faultCauseList.add(new Subject("", "全部"));
                faultCauseList.addAll(mTargetFaultPhenomenon.getAllFaultReasons());
            } else {
                // 已选择主部件
                List<KnowledgeEntry.FaultReason> filterReasons = new ArrayList<>();
                Map<String, List<KnowledgeEntry.FaultReason>> faultReasonMap = mTargetFaultPhenomenon.getFaultReasonMap();
                // A part missing from the map, or mapped to null, leaves only the leading all
                // entry in the list.
                if (faultReasonMap.containsKey(mMainPartId) && faultReasonMap.get(mMainPartId) != null) {
                    filterReasons.clear();
                    filterReasons.addAll(faultReasonMap.get(mMainPartId));
                }
                faultCauseList.clear();
                faultCauseList.add(new Subject("", "全部"));
                faultCauseList.addAll(filterReasons);
            }
            initFaultReasonWindow(faultCauseList);
        }
    }

    private void showFaultPhenomenonWindow() {
        // 加载故障现象数据
        final LiveData<List<FaultData>> phenomenons = mKnowLedgeCellViewModel.getPheByDtId(mDeviceCateId);
        phenomenons.observe(this, new Observer<List<FaultData>>() {
                    @Override
                    public void onChanged(List<FaultData> faultDataList) {
                        // Removing the observer at its first emission means each open reads the
                        // phenomena once.
                        phenomenons.removeObserver(this);
                        mAllFaultPheIds.clear();
                        // These ids back the all choice in the window, so they always match the
                        // category used to open it.
                        mAllFaultPheIds.addAll(mKnowLedgeCellViewModel.getAllPheIds(faultDataList));
                        List<IScreenViewData> phenomenonList = new ArrayList<>();
                        phenomenonList.add(new Subject("", "全部"));
                        // The window lists an all entry first, followed by the view model's merged
                        // phenomena for the category.
                        phenomenonList.addAll(mKnowLedgeCellViewModel.mergeFaultData(faultDataList));
                        initFaultPhenomenonWindow(phenomenonList);
                    }
                });
    }
    private void showMainPartWindow() {
        final LiveData<List<DeviceTypeSer>> devicePartTypes = AppDataBaseHelper.getInstance()
                .getAppDataBase()
                .deviceTypeDao()
                .getAllDevicePart();
        devicePartTypes.observe(this, new Observer<List<DeviceTypeSer>>() {
                    @Override
                    public void onChanged(List<DeviceTypeSer> deviceTypeSers) {
                        devicePartTypes.removeObserver(this);
                        // Both collections are cleared on each open so parts from an earlier open
                        // do not pile up.
                        mDeviceParts.clear();
                        mDevicePartMap.clear();

                        List<IScreenViewData> totalUnit = new ArrayList<>();
                        // The all entry is always first, even when the query returns nothing.
                        totalUnit.add(new DeviceTypeSer("", "全部"));

                        if (deviceTypeSers != null && !deviceTypeSers.isEmpty()) {
                            for (DeviceTypeSer ds : deviceTypeSers) {
                                // Device types without parts are skipped.
                                if (ds.getDevicePart() != null) {
                                    mDeviceParts.addAll(ds.getDevicePart());
                                }
                            }
                            // With no phenomenon chosen, every gathered part is offered, in query
                            // order.
                            if (mTargetFaultPhenomenon == null) {
                                // 未选择故障现象
                                totalUnit.addAll(mDeviceParts);
                            } else {
                                // 已选择故障现象时，需要去筛选
                                if (!mDeviceParts.isEmpty()) {
                                    for (LedgerDevice.DevicePart p : mDeviceParts) {
                                        // If two parts share an id, the later one is kept in the
                                        // map.
                                        mDevicePartMap.put(p.id, p);
                                    }
                                }
                                if (mTargetFaultPhenomenon.getDpIds() != null
                                        && !mTargetFaultPhenomenon.getDpIds().isEmpty()) {
                                    // For example, with parts a and b and getDpIds of [a, x], the
                                    // list becomes all then a; x has no part and is skipped, and
                                    // the order follows getDpIds.
                                    for (String dpId : mTargetFaultPhenomenon.getDpIds()) {
                                        if (mDevicePartMap.containsKey(dpId)) {
                                            totalUnit.add(mDevicePartMap.get(dpId));
                                        }
                                    }
                                }
                            }
                        }
                        // The window opens even when only the all entry is present.
                        initMainPartWindow(totalUnit);
                    }
                });
    }

    private void showNoDataView() {
        // Switches to the no-action state registered in initView and makes the view visible.
        getDataBinding().layoutEmptyView
                .changedState(2147483645)
                .setVisibility(View.VISIBLE);
    }

    private void showReloadView() {
        // Switches to the reload state registered in initView; its click runs onRefresh.
        getDataBinding().layoutEmptyView
                .changedState(2147483644)
                .setVisibility(View.VISIBLE);
    }

    private void showSecondLevel(String firstParentId) {
        AppDataBaseHelper.getInstance()
                .getAppDataBase()
                .subjectDao()
                .getSubjectsWithParent(2, firstParentId)
                .observe(this, new Observer<List<Subject>>() {
                    // Each observer has its own flag, so only the first emission of this query
                    // fills the second column; the observer stays registered but later emissions
                    // change nothing.
                    AtomicBoolean atomicBoolean = new AtomicBoolean(false);

                    @Override
                    public void onChanged(List<Subject> subjects) {
                        if (!atomicBoolean.get()) {
                            mDevCateLv_2.clear();
                            mDevCateLv_2.addAll(subjects);
                            // mDevCatePos holds the first-column position recorded just before
                            // this query.
                            mDeviceScreenPopupWindow.setSecondColumnData(mDevCatePos, mDevCateLv_2);
                            atomicBoolean.set(true);
                        }
                    }
                });
    }
    private void showThirdLevel(String secondDevCateId) {
        AppDataBaseHelper.getInstance()
                .getAppDataBase()
                .deviceTypeDao()
                .getDeviceTypeById(secondDevCateId)
                .observe(this, new Observer<List<DeviceTypeSer>>() {
                    // Like the second level, only the first emission fills the third column.
                    AtomicBoolean atomicBoolean = new AtomicBoolean(false);

                    @Override
                    public void onChanged(List<DeviceTypeSer> subjects) {
                        if (!atomicBoolean.get()) {
                            mDevCateLv_3.clear();
                            mDevCateLv_3.addAll(subjects);
                            // Here mDevCatePos holds the second-column position recorded in
                            // onSecondColumnSelect.
                            mDeviceScreenPopupWindow.setThirdColumnData(mDevCatePos, mDevCateLv_3);
                            atomicBoolean.set(true);
                        }
                    }
                });
    }
    private void showWindowOfClick(int type) {
        // Positions 0 to 3 follow the tab order from the title array; any other position opens
        // nothing.
        switch (type) {
            // 显示设备分类弹窗
            case 0:
                showDeviceCategoryWindow();
                break;
            // 显示故障现象弹窗
            case 1:
                showFaultPhenomenonWindow();
                break;
            // 显示主部件弹窗
            case 2:
                showMainPartWindow();
                break;
            // 显示故障原因弹窗
            case 3:
                showFaultCauseWindow();
                break;
            default:break;
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Only the first resume refreshes; later refreshes come from pull-to-refresh, network
        // events, the reload view or filter changes with network.
        if (mIsFirstLoad) {
            onRefresh();
            mIsFirstLoad = false;
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // A tab stays selected after its popup closes, so tapping it again arrives here; the view
        // is marked selected again and the window reopens.
        tab.getCustomView().setSelected(true);
        showWindowOfClick(tab.getPosition());
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Selecting a different tab opens that tab's window.
        showWindowOfClick(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }
}
