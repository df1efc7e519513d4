/*
 * Shows a paged, searchable list of work orders across every project the signed-in member belongs
 * to, and lets the user act on each order. On start it fetches the member's projects, and
 * onProjectsLoaded turns them into projectCodes. loadWorkOrders then sends one page request
 * through the presenter, and onWorkOrdersLoaded appends that page (or replaces the list for a
 * search) before refreshList rebuilds the counts, the three filter selectors and the adapter.
 * workOrders, pageNum, isLoadMore and searchKeyword are shared by every load path. Row actions
 * open dialogs or fragments whose results come back on LiveEventBus keys, and most of those end in
 * a "refresh_workorder_alllist" post that reloads page one.
 */
package com.galnodor.staff.workorder.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.calnonia.firecontrol.R;
import com.galnodor.staff.base.MyLinearLayoutManager;
import com.galnodor.staff.bean.net.ResponseObjectEntity;
import com.galnodor.staff.bean.net.ResponseRecordsEntity;
import com.galnodor.staff.bean.workorder.WorkOrderDetailEntity;
import com.galnodor.staff.bean.workorder.WorkOrderDvcDeviceEntity;
import com.galnodor.staff.bean.workorder.WorkOrderMyEntity;
import com.galnodor.staff.bean.workorder.WorkOrderProjectInfoEntity;
import com.galnodor.staff.bean.workorder.WorkOrderQuestionTypeEntity;
import com.galnodor.staff.widget.NoticeDialog;
import com.galnodor.staff.widget.WorkOrderSelectorView;
import com.galnodor.staff.widget.entity.KeyValueEntity;
import com.galnodor.staff.workorder.base.BaseWorkOrderActivity;
import com.galnodor.staff.workorder.view.ClassicRefreshHeaderView;
import com.galnodor.staff.workorder.view.LoadMoreFooterView;
import com.zallato.parkcontrol.manager.UserManager;

import adapter.WorkOrderListAdapter;

import comparator.WorkOrderCreateTimeComparator;
import comparator.WorkOrderPriorityComparator;

import contract.SearchView;

import dialog.WorkOrderCompleteFragment;
import dialog.WorkOrderConfirmDialog;
import dialog.WorkOrderDetailFragment;
import dialog.WorkOrderDeviceBindDialog;
import dialog.WorkOrderDeviceDialog;
import dialog.WorkOrderEditTimeDialog;
import dialog.WorkOrderGrabDialog;
import dialog.WorkOrderReceiveDialog;
import dialog.WorkOrderUrgeDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.WorkOrderModel;

import mvp.BasePresenter;

import presenter.WorkOrderResultPresenter;

import support.AccountHelper;
import support.WorkOrderActionCallback;

import v2.ClickTracker;

import util.DensityUtil;
import util.KeyboardUtils;
import util.OuterStaffChecker;
import util.PermissionUtils;
import util.PopupDimUtils;
import util.ResourceUtils;
import util.ToastUtils;
import app.util.UserInfoUtils;

/**
 * Serves as the presenter's view, the list's refresh and load-more listener, and the adapter's
 * WorkOrderActionCallback. Presenter results and row taps therefore land on this one instance and
 * work on the same fields.
 */
@NBSInstrumented
public class WorkOrderAllListActivity extends BaseWorkOrderActivity implements SearchView, OnRefreshListener, OnLoadMoreListener, WorkOrderActionCallback{

    /**
     * Used only in the member-id log line in init.
     */
    private static final String TAG = WorkOrderAllListActivity.class.getSimpleName();
    /**
     * Set to this in init, and only after the member id and account check passes. Later code uses
     * it as the context for dialogs, the popup and the layout manager, and as a lifecycle owner
     * for observers.
     */
    private FragmentActivity hostActivity;
    private TextView backView;
    private TextView moreView;
    private ViewGroup rootLayout;
    private EditText searchEdit;
    private TextView clearView;
    /**
     * Assigned in createPresenter. Every network call goes through it, and results come back
     * through the overridden view callbacks such as onWorkOrdersLoaded and onProjectsLoaded.
     */
    private WorkOrderResultPresenter presenter;

    private WorkOrderListAdapter adapter;
    /**
     * The single backing list. Pages append to it, a search replaces its contents, the sort menu
     * reorders it in place, and filterEntities reads it without changing it.
     */
    private List<WorkOrderMyEntity> workOrders;
    private PopupWindow popupWindow;
    private View popupView;
    /**
     * An empty value means browsing mode, where pages append. A non-empty value makes
     * onWorkOrdersLoaded replace the list. The search actions set it and only onRefresh clears it.
     */
    private String searchKeyword = "";
    /**
     * Each filter string is empty when its selector is on the "all" entry. refreshList resets all
     * three after every load.
     */
    private String responsibleFilter = "";
    private String statusFilter = "";
    private String gridFilter = "";
    private String memberId;
    private String account;
    /**
     * Minimum gap between accepted pull-to-refresh gestures: 10 * 1000 = 10000 ms.
     */
    private long refreshIntervalMs = 10 * 1000L;
    /**
     * Time of the last accepted refresh. initData seeds it with the creation time.
     */
    private long lastRefreshTime;

    private IRecyclerView recyclerView;
    private LoadMoreFooterView footerView;
    /**
     * One-based page index. loadNextPage increments it, while onRefresh, reloadFirstPage and both
     * search actions put it back to 1.
     */
    private int pageNum = 1;
    /**
     * Sent with every request. Only onRefresh writes it again, and it writes the same 30.
     */
    private int pageSize = 30;

    /**
     * Org ids taken from onProjectsLoaded. While the list is empty, onStart fetches projects
     * instead of reloading the list.
     */
    private List<String> projectCodes = new ArrayList<>();
    /**
     * Tells refreshList whether to bind a new adapter (false) or notify the current one (true).
     */
    private boolean isLoadMore = false;
    private boolean isRefreshing = false;

    private NoticeDialog noticeDialog;
    /**
     * Written by onCheckClassification and onDeviceBind. Read by checkQuestionClassification,
     * onQuestionTypesLoaded and handleDeviceArrival, which receive no entity of their own.
     */
    private WorkOrderMyEntity selectedEntity;
    /**
     * Written by onFollow. The follow branch of onQuestionTypesLoaded opens the follow fragment
     * for this entity.
     */
    private WorkOrderMyEntity followEntity;

    private LinearLayout filterContainer;
    private WorkOrderSelectorView responsibleSelector;    //责任人选择
    /**
     * Maps each key to the number of listed orders with that key. countFilters rebuilds the three
     * maps on every refreshList.
     */
    private Map<String, Integer> responsibleCounts;   //统计责任人工单数量
    /**
     * setupSelector fills each options list with an "all" entry followed by one entry per counted
     * key, then hands it to its selector.
     */
    private List<KeyValueEntity> responsibleOptions;
    private WorkOrderSelectorView statusSelector;    //状态选择
    private Map<String, Integer> statusCounts;   //统计状态工单数量
    private List<KeyValueEntity> statusOptions;
    private WorkOrderSelectorView gridSelector;      //网格选择
    private Map<String, Integer> gridCounts;       //统计网格工单数量
    private List<KeyValueEntity> gridOptions;

    @Override
    public BasePresenter createPresenter() {
        // Keeps the concrete presenter type in the field so later calls can use
        // WorkOrderResultPresenter's own methods.
        presenter = new WorkOrderResultPresenter(new WorkOrderModel(), this);
        return presenter;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        // The content layout must be set before init runs, because initView looks up every view
        // inside it.
        setContentLayout(2131493091);
        init();
        NBSAppInstrumentation.activityCreateEndIns();

    }

    @Override
    public void onLoadMore() {
        Log.d("LoadMoreList", "call " + String.valueOf(footerView.canLoadMore()) + " " + adapter.getItemCount());
        // Asks for the next page only when the footer allows it. The footer shows LOADING until
        // onWorkOrdersLoaded sets it to THE_END or GONE.
        if (footerView.canLoadMore()) {
            Log.d("LoadMoreList", "start");
            footerView.setStatus(LoadMoreFooterView.LoadStatus.LOADING);
            loadNextPage();
        }
    }

    @Override
    public void onRefresh() {
        // Throttles refreshes. Example: with the last accepted refresh at t=0, a pull at t=7000
        // gives 7000 < 10000, so it is ignored; a pull at t=12000 is accepted.
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastRefreshTime >= refreshIntervalMs) {
            // A full reset. Clearing the keyword and the box puts the reply in append mode onto
            // the emptied list, and isLoadMore=false makes refreshList bind a fresh adapter.
            isRefreshing = true;
            workOrders.clear();
            pageNum = 1;
            pageSize = 30;
            lastRefreshTime = currentTime;
            searchKeyword = "";
            searchEdit.setText("");
            isLoadMore = false;
            loadWorkOrders();
        } else {
            // Too soon: only the spinner is stopped, and the list and page state stay as they
            // were.
            isRefreshing = false;
            recyclerView.setRefreshing(false);
        }
    }

    /**
     * With a search keyword the result replaces the list and paging ends. Without one, the page is
     * appended to whatever workOrders already holds; onRefresh and reloadFirstPage clear the list
     * beforehand.
     */
    @Override
    public void onWorkOrdersLoaded(ResponseObjectEntity<ResponseRecordsEntity<WorkOrderMyEntity>> workOrderList) {
        // When data or records are null, the method returns without touching the list or the
        // footer. A footer left in LOADING by onLoadMore stays that way.
        isRefreshing = false;
        if (workOrderList.getData() == null || workOrderList.getData().getRecords() == null) {
            return;
        }
        List<WorkOrderMyEntity> newOrders = workOrderList.getData().getRecords();
        // Search mode: the reply replaces the whole list and the footer is set to THE_END.
        if (!searchKeyword.equals("")) {        //搜索之后直接展示结果
            workOrders.clear();
            if (newOrders != null) {
                addListableOrders(newOrders);
            }
            refreshList();
            // Set after refreshList, because refreshList always sets the footer to GONE and would
            // overwrite this status.
            footerView.setStatus(LoadMoreFooterView.LoadStatus.THE_END);
        } else {
            // Browse mode: the page is appended. loadWorkOrders already stopped the spinner when
            // it sent the request, so this covers a gesture started after that.
            recyclerView.setRefreshing(false);

            addListableOrders(newOrders);
            refreshList();
            // Example: page 3 returns 0 records, so the footer shows THE_END. Page 2 with 30
            // records hides the footer again.
            if (newOrders.isEmpty()) {
                footerView.setStatus(LoadMoreFooterView.LoadStatus.THE_END);
            } else { //非搜索情况下展示
                footerView.setStatus(LoadMoreFooterView.LoadStatus.GONE);
            }
        }
    }

    /**
     * Drops null entries and entries without a prime operate status or a work order type. Because
     * of this, countFilters, filterEntities and onConfirm can dereference those two values
     * directly.
     */
    private void addListableOrders(List<WorkOrderMyEntity> newOrders) {
        for (WorkOrderMyEntity e: newOrders) {
            if (e != null && e.getPrimeOperateStatus() != null && e.getWorkOrderType() != null) {
                workOrders.add(e);
            }
        }
    }

    @Override
    public void onUrge(WorkOrderMyEntity entity, int position) {
        // The dialog's result key is observed in initEvent, where it shows a toast and reloads
        // page one.
        new WorkOrderUrgeDialog(hostActivity, entity, "urge_from_alllist").show();
    }

    @Override
    public void onGrab(WorkOrderMyEntity entity, int position) {
        showGrabDialog(entity);
    }

    @Override
    public void onFollow(WorkOrderMyEntity entity, int position) {
        // Stored so the follow branch of onQuestionTypesLoaded can open the same order later. The
        // fragment is also opened right away.
        followEntity = entity;
        openFollowFragment(entity);
    }

    /**
     * The dialog's result reaches the "recieve_from_alllist" observer registered in initEvent. The
     * refresh that observer posts reloads the list.
     */
    @Override
    public void onReceive(WorkOrderMyEntity entity, int position) { //接收
        new WorkOrderReceiveDialog(this, entity, "recieve_from_alllist").show();
    }

    @Override
    public void onConfirm(WorkOrderMyEntity entity, int position) {     //确认完成
        // workOrderType is non-null here because addListableOrders admits only orders that have
        // one.
        String workOrderType = entity.getWorkOrderType().getCode();
        if (workOrderType.equals("G1")) {
            // Type "G1" is confirmed directly, with both flags set to "Y". On success the
            // presenter calls onConfirmed, which posts the list refresh.
            Map<String, Object> params = new HashMap<>();
            params.put("isValetConfirmation", "Y");
            params.put("isProcessingCompleted", "Y");
            params.put("workOrderType", workOrderType);
            params.put("workOrderCode", entity.getWorkOrderCode());

            params.put("currentUserMemberId", memberId);
            params.put("currentUserAccount", AccountHelper.getAccount());
            params.put("currentUserName", UserInfoUtils.getUserName());
            // Phone rule, repeated in every request builder here: use getMobile when getPhone is
            // null or empty, and also when getPhone contains '*'. Example: a phone value with '*'
            // in it falls back to the mobile value.
            if (UserInfoUtils.getPhone() == null || UserInfoUtils.getPhone().equals("")) {
                params.put("currentUserPhone", UserInfoUtils.getMobile());
            } else {
                params.put("currentUserPhone", UserInfoUtils.getPhone());
                if (UserInfoUtils.getPhone().indexOf('*') != -1) {
                    params.put("currentUserPhone", UserInfoUtils.getMobile());
                }
            }

            presenter.confirmWorkOrder(params);        //确认接口调用
        } else {
            // Every other type goes through the dialog. Its "confirm_from_mylist" key is observed
            // in initEvent, which posts the refresh and then finishes this activity.
            new WorkOrderConfirmDialog(hostActivity, entity, "confirm_from_mylist").show();
        }
    }

    @Override
    public void onAction(WorkOrderMyEntity entity, int position, String action) {
        // Only the "workorder_urge" action is handled; other action strings are ignored. This
        // dialog gets the refresh key itself, so a post on that key reloads page one without the
        // "urge_from_alllist" toast.
        if (action.equals("workorder_urge")) {
            new WorkOrderUrgeDialog(hostActivity, entity, "refresh_workorder_alllist").show();
        }
    }

    /**
     * Resets only the search box UI. searchKeyword keeps its value, so the next load is still in
     * search mode if a search was made.
     */
    public void cancelFocus(View v) {
        searchEdit.clearFocus();
        KeyboardUtils.hideKeyboard(v);
        clearView.setVisibility(View.GONE);
        searchEdit.setText("");
    }

    @Override
    public void onRestart() {     //前台重新显示到最前
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {     //前台重新显示到最前
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }
    @Override
    protected void onStart() {      //打开时
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        // The first start has no project codes, so it fetches projects, and onProjectsLoaded
        // starts the first page load. Every later start, such as returning from a detail screen,
        // reloads page one.
        if (projectCodes.isEmpty()) {
            loadProjects(); //虽然项目没显示, 但是能根据账号获取到项目列表
        } else {
            reloadFirstPage();
        }
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {       //关闭或后台
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

    @Override
    public void onConfirmed(String message) {
        // The posted refresh reaches the "refresh_workorder_alllist" observer registered in
        // initEvent, which calls reloadFirstPage.
        ToastUtils.show("工单确认完成");
        LiveEventBus.get("refresh_workorder_alllist").post("");
    }

    @Override
    public void onRefreshDetail(WorkOrderMyEntity entity, int position) {
        // Re-fetches this order by its code through the presenter.
        refreshWorkOrder(entity);
    }

    @Override
    public void onTransfer(WorkOrderMyEntity entity, int position) {
        transferWorkOrder(entity);
    }

    @Override
    public void onGrabbed(String message) {
        ToastUtils.show("抢单已成功");
        // Same refresh path as onConfirmed: the observer reloads page one.
        LiveEventBus.get("refresh_workorder_alllist").post("");
    }

    @Override
    public void onMessage(String message) {}

    @Override
    public void onCheckClassification(WorkOrderMyEntity entity, int position) {
        // Stored before the check because checkQuestionClassification and the later
        // onQuestionTypesLoaded both read the entity from this field.
        selectedEntity = entity;
        checkQuestionClassification();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onEditTime(WorkOrderMyEntity entity, int position) {
        // The dialog receives the list refresh key plus a second key of its own.
        new WorkOrderEditTimeDialog(this, entity, "refresh_workorder_alllist", "edit_time_from_detail").show();
    }

    @Override
    public void onDeviceBind(WorkOrderMyEntity entity, int position) {
        // Stored because the two arrival events carry only a device entity. handleDeviceArrival
        // pairs that device with this order.
        selectedEntity = entity;
        new WorkOrderDeviceBindDialog(this, entity, "refresh_workorder_alllist", "qrcode_list_arrival",
                "inputcode_list_arrival").show();
    }

    private void loadWorkOrders() {
        // Stops any refresh spinner as soon as the request is sent.
        recyclerView.setRefreshing(false);
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("mobile", 1);
        // A keyword is sent under exactly one key. It is checked as a device code first, then as a
        // work order code, and anything else is sent as locationName.
        if (!TextUtils.isEmpty(searchKeyword)) {
            if (OuterStaffChecker.isDeviceCode(searchKeyword)) {
                params.put("deviceCode", searchKeyword);
            } else if (OuterStaffChecker.isWorkOrderCode(searchKeyword)){
                params.put("workOrderCode", searchKeyword);
            } else {
                params.put("locationName", searchKeyword);
            }
        }
        // The list object itself is sent. onStart ensures it was filled by onProjectsLoaded before
        // the first load.
        params.put("projectCodes", projectCodes);
        params.put("currentUserMemberId", memberId);
        params.put("currentUserAccount", AccountHelper.getAccount());
        params.put("currentUserName", UserInfoUtils.getUserName());
        if (UserInfoUtils.getPhone() == null || UserInfoUtils.getPhone().equals("")) {
            params.put("currentUserPhone", UserInfoUtils.getMobile());
        } else {
            params.put("currentUserPhone", UserInfoUtils.getPhone());
            if (UserInfoUtils.getPhone().indexOf('*') != -1) {
                params.put("currentUserPhone", UserInfoUtils.getMobile());
            }
        }
        // The reply arrives in onWorkOrdersLoaded.
        presenter.loadWorkOrderList(params);
    }

    private void initRecyclerView() {
        recyclerView = findViewById(R.id.ir_workorder_my);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(hostActivity));

        // The pull-to-refresh header is full width and 72 dp tall.
        RelativeLayout headerView = new ClassicRefreshHeaderView(hostActivity);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                DensityUtil.dp2px(this, 72)
        );
        headerView.setLayoutParams(lp);
        recyclerView.setRefreshHeaderView(headerView);

        recyclerView.setRefreshEnabled(true);
        recyclerView.setOnRefreshListener(this);

        // The cast requires the library's footer view to be a LoadMoreFooterView. Both onLoadMore
        // and onWorkOrdersLoaded drive it through setStatus.
        footerView = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setOnLoadMoreListener(this);
    }

    private void initView() {
        backView = findViewById(R.id.tv_workorder_back);
        moreView = findViewById(R.id.tv_more);
        rootLayout = findViewById(R.id.ll_rootview);
        searchEdit = findViewById(R.id.et_content);
        clearView = findViewById(R.id.tv_clear);

        filterContainer = findViewById(R.id.ll_filter_container); //筛选框
        responsibleSelector = findViewById(R.id.selector_responsible);
        statusSelector = findViewById(R.id.selector_status);
        gridSelector = findViewById(R.id.selector_grid);

        initRecyclerView();
    }

    private void init() {
        // If either the member id or the account is empty, the activity finishes before any views,
        // data or listeners are set up.
        memberId = UserManager.getInstance().getUid();
        account = UserManager.getInstance().getAccount();
        Log.d("GetMemberId", TAG + " id: " + memberId + " account: " + account);
        if (TextUtils.isEmpty(memberId) || TextUtils.isEmpty(account)) {
            ToastUtils.show("memberId或账号获取失败, 请重试");
            finish();
        } else {
            // hostActivity is assigned before initView because initRecyclerView uses it as the
            // context for the layout manager and the header.
            hostActivity = this;
            initView();
            initData();
            initEvent();
        }
    }

    private void initData() {
        // The same three string resources supply the "all" labels that refreshList rebuilds after
        // each load.
        responsibleSelector.setDefaultText(ResourceUtils.getString(2131822158));
        statusSelector.setDefaultText(ResourceUtils.getString(2131822132));
        gridSelector.setDefaultText(ResourceUtils.getString(2131822136));

        responsibleCounts = new HashMap<>();
        statusCounts = new HashMap<>();
        gridCounts = new HashMap<>();
        workOrders = new ArrayList<>();

        responsibleOptions = new ArrayList<>();
        statusOptions = new ArrayList<>();
        gridOptions = new ArrayList<>();

        // Seeding the time here means a pull within 10000 ms of creation is ignored by onRefresh.
        lastRefreshTime = System.currentTimeMillis();
    }

    private void initEvent() {
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                ClickTracker.onClick(view);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                ClickTracker.onClick(view);
                showMorePopup();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Focus shows the clear button. Only the clear button or cancelFocus hides it again.
        searchEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                ClickTracker.onFocusChange(v, hasFocus);
                if (hasFocus) {
                    clearView.setVisibility(View.VISIBLE);
                }
            }
        });

        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles only the IME search action and returns true to consume it. The list is
                // not cleared here, because the search branch of onWorkOrdersLoaded replaces it.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchKeyword = searchEdit.getText().toString();
                    if (TextUtils.isEmpty(searchKeyword)) {
                        ToastUtils.show(ResourceUtils.getString(2131821538));
                    } else {
                        pageNum = 1;
                        loadWorkOrders();
                    }
                    return true;
                }
                return false;
            }
        });

        searchEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // getCompoundDrawables returns left, top, right, bottom, so index 2 is the
                // right-hand search icon. Without that icon, the touch is left to the EditText.
                Drawable drawable = searchEdit.getCompoundDrawables()[2];    //DRAWABLE_RIGHT index
                if (drawable == null) {
                    return false;
                }
                // Runs only when the finger lifts, so one tap starts one search.
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                // The hit zone starts at the drawable's left edge. Example: width 600, right
                // padding 20 and icon width 48 give start = 532, so a tap at x = 540 searches.
                int start = searchEdit.getWidth() - searchEdit.getPaddingRight() - drawable.getIntrinsicWidth();
                if (event.getX() > start) {
                    KeyboardUtils.hideKeyboard(searchEdit);
                    if (TextUtils.isEmpty(searchEdit.getText())) {
                        ToastUtils.show(ResourceUtils.getString(2131821538));
                    } else {
                        searchKeyword = searchEdit.getText().toString();
                        pageNum = 1;
                        loadWorkOrders();
                    }
                }
                // Always returns false so the EditText still handles the touch for focus and
                // cursor placement.
                return false;
            }
        });

        clearView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                ClickTracker.onClick(view);
                // Empties the box and hides the button. searchKeyword keeps its last value.
                searchEdit.setText("");
                searchEdit.clearFocus();
                KeyboardUtils.hideKeyboard(clearView);
                clearView.setVisibility(View.GONE);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        responsibleSelector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                ClickTracker.onClick(view);
                // Opens the selector anchored to the filter bar. dispatchTouchEvent closes it on
                // the next touch.
                responsibleSelector.show(filterContainer, 0, 0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        responsibleSelector.setOnItemClickListener(new WorkOrderSelectorView.OnItemClickListener() {
            @Override
            public void onItemClick(KeyValueEntity entity, int position) {
                // Position 0 is the "all" entry that setupSelector puts first, so it clears this
                // filter. The selector then shows the bare key, without its count.
                responsibleFilter = entity.getKey();
                responsibleSelector.setDefaultText(entity.getKey());
                if (position == 0) {
                    responsibleFilter = "";
                }
                // Combines with the other two current filters, and a new adapter is bound to the
                // filtered result.
                List<WorkOrderMyEntity> filteredEntity = filterEntities(responsibleFilter, statusFilter, gridFilter);

                adapter = new WorkOrderListAdapter(WorkOrderAllListActivity.this, filteredEntity);
                adapter.setCallback(WorkOrderAllListActivity.this);
                recyclerView.setIAdapter(adapter);
            }
        });

        statusSelector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                ClickTracker.onClick(view);
                statusSelector.show(filterContainer, 0, 0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        statusSelector.setOnItemClickListener(new WorkOrderSelectorView.OnItemClickListener() {
            @Override
            public void onItemClick(KeyValueEntity entity, int position) {
                // Same rule as the responsible filter: position 0 clears the status filter, and
                // the other two filters still apply.
                statusFilter = entity.getKey();
                statusSelector.setDefaultText(entity.getKey());
                if (position == 0) {
                    statusFilter = "";
                }
                List<WorkOrderMyEntity> filteredEntity = filterEntities(responsibleFilter, statusFilter, gridFilter);

                adapter = new WorkOrderListAdapter(WorkOrderAllListActivity.this, filteredEntity);
                adapter.setCallback(WorkOrderAllListActivity.this);
                recyclerView.setIAdapter(adapter);
            }
        });

        gridSelector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                ClickTracker.onClick(view);
                gridSelector.show(filterContainer, 0, 0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        gridSelector.setOnItemClickListener(new WorkOrderSelectorView.OnItemClickListener() {
            @Override
            public void onItemClick(KeyValueEntity entity, int position) {
                // Same rule for the grid filter: position 0 clears it, and the other two filters
                // still apply.
                gridFilter = entity.getKey();
                gridSelector.setDefaultText(entity.getKey());
                if (position == 0) {
                    gridFilter = "";
                }
                List<WorkOrderMyEntity> filteredEntity = filterEntities(responsibleFilter, statusFilter, gridFilter);

                adapter = new WorkOrderListAdapter(WorkOrderAllListActivity.this, filteredEntity);
                adapter.setCallback(WorkOrderAllListActivity.this);
                recyclerView.setIAdapter(adapter);
            }
        });

        // The central reload point. It is posted by onConfirmed, onGrabbed and the receive and
        // confirm observers, and its key is passed to several dialogs and to the complete
        // fragment.
        LiveEventBus.get("refresh_workorder_alllist", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                reloadFirstPage();
            }
        });

        // Shows the dialog's message, then triggers the common reload.
        LiveEventBus.get("recieve_from_alllist", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                ToastUtils.show(s);
                LiveEventBus.get("refresh_workorder_alllist").post("");
            }
        });

        // Posts the reload and then finishes this activity, so the list is closed after a dialog
        // confirmation.
        LiveEventBus.get("confirm_from_mylist", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                LiveEventBus.get("refresh_workorder_alllist").post("");
                finish();
            }
        });

        // Toasts and reloads page one directly instead of posting the refresh key.
        LiveEventBus.get("urge_from_alllist", String.class).observe(hostActivity, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                ToastUtils.show("工单已催办");
                reloadFirstPage();
            }
        });

        // The QR-code and typed-code arrival events are handled the same way.
        LiveEventBus.get("qrcode_list_arrival", WorkOrderDvcDeviceEntity.class).observe(hostActivity, new Observer<WorkOrderDvcDeviceEntity>() {
            @Override
            public void onChanged(@Nullable WorkOrderDvcDeviceEntity entity) {
                handleDeviceArrival(entity);
            }
        });

        LiveEventBus.get("inputcode_list_arrival", WorkOrderDvcDeviceEntity.class).observe(hostActivity, new Observer<WorkOrderDvcDeviceEntity>() {
            @Override
            public void onChanged(@Nullable WorkOrderDvcDeviceEntity entity) {
                handleDeviceArrival(entity);
            }
        });

    }

    private void loadProjects() {
        // The result comes back in onProjectsLoaded.
        presenter.loadProjects(memberId);
    }

    private void handleDeviceArrival(WorkOrderDvcDeviceEntity entity) {
        // Arrivals are ignored until onDeviceBind has chosen an order.
        if (selectedEntity != null) {
            new WorkOrderDeviceDialog(this, selectedEntity.getWorkOrderCode(), selectedEntity.getVersion(), entity, "").show();
        }
    }

    private void openFollowFragment(WorkOrderMyEntity entity) {
        // Permissions are requested before the fragment opens. The fragment gets
        // "refresh_workorder_mylist" as its path, which no observer in this activity listens to.
        PermissionUtils.requestPermissions(this);
        WorkOrderDetailFragment fragment = new WorkOrderDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("path", "refresh_workorder_mylist");
        bundle.putString("workOrderCode", entity.getWorkOrderCode());
        bundle.putSerializable("entity", entity);
        fragment.setArguments(bundle);
        getSupportFragmentManager().n().f(fragment, fragment.getTag()).l();
    }

    private void refreshWorkOrder(WorkOrderMyEntity entity) {
        Map<String, Object> params = new HashMap<>();
        params.put("workOrderCode", entity.getWorkOrderCode());

        params.put("currentUserMemberId", UserManager.getInstance().getUid());
        params.put("currentUserAccount", AccountHelper.getAccount());
        params.put("currentUserName", UserInfoUtils.getUserName());
        if (UserInfoUtils.getPhone() == null || UserInfoUtils.getPhone().equals("")) {
            params.put("currentUserPhone", UserInfoUtils.getMobile());
        } else {
            params.put("currentUserPhone", UserInfoUtils.getPhone());
            if (UserInfoUtils.getPhone().indexOf('*') != -1) {
                params.put("currentUserPhone", UserInfoUtils.getMobile());
            }
        }
        presenter.loadWorkOrderDetail(params);        //刷新接口调用
    }

    @Override
    public void onProjectsLoaded(List<WorkOrderProjectInfoEntity> response) {       //获取到项目列表,发起查询
        // An empty or null project list ends the screen, because no list request could be scoped
        // without project codes.
        if (response == null || response.isEmpty()) {
            ToastUtils.show("项目列表不能为空,请联系管理员");
            finish();
            return;
        }
        // A new list replaces the old one, so later calls of onProjectsLoaded do not accumulate
        // codes.
        projectCodes = new ArrayList<>();
        for (WorkOrderProjectInfoEntity e : response) {
            projectCodes.add(e.getOrgId());
        }
        // The first page load, with pageNum still 1 and isLoadMore false.
        loadWorkOrders();
    }

    @Override
    public void openDetail(WorkOrderDetailEntity entity) {
        // Opens the detail screen with the detail entity, a "mylist" type and an empty time limit.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity", entity);
        bundle.putString("type", "mylist");
        bundle.putString("timelimit", "");
        intent.setClass(this, WorkOrderDetailActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onQuestionTypesLoaded(List<WorkOrderQuestionTypeEntity> response) {
        // isDeal "Y" selects the fast-close branch, which completes the order. Any other value
        // selects the follow branch.
        boolean isFastClose = selectedEntity.getIsDeal().equals("Y");
        if (isFastClose) {  //完成工单
            // Exactly one question type must match. Example: a reply of size 0 or size 2 shows the
            // mismatch toast and opens nothing.
            if (response.isEmpty() || response.size() > 1) {
                ToastUtils.show("问题分类不匹配, 请联系管理员");
            } else {
                WorkOrderQuestionTypeEntity entity = response.get(0);
                // Only a leaf classification can be completed.
                if (entity.getIsLeafNode().equals("Y")) {
                    boolean isTimeout = false;
                    // Timeout is true only when the ranking factor exists and its completion
                    // timeout is "Y".
                    if (selectedEntity.getStatisticRankingFactor() != null && selectedEntity.getStatisticRankingFactor().getCompletionTimeout().equals("Y")) {
                        isTimeout = true;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("entity", selectedEntity);
                    bundle.putString("path", "refresh_workorder_alllist");
                    bundle.putBoolean("timeout", isTimeout);
                    bundle.putBoolean("isFast", selectedEntity.getIsDeal().equals("Y"));
                    WorkOrderCompleteFragment fragment = new WorkOrderCompleteFragment();
                    fragment.setArguments(bundle);

                    // The complete fragment receives the selected entity, the alllist refresh key
                    // as its path, and the timeout and fast flags.
                    hostActivity.getSupportFragmentManager().n().f(fragment, fragment.getTag()).l();
                } else {
                    ToastUtils.show("无法完成: 请选择问题分类到末级");
                }
            }
        } else {    //跟进工单
            // The follow branch uses the same exactly-one, leaf-only rule as the fast-close
            // branch.
            if (response.isEmpty() || response.size() > 1) {
                ToastUtils.show("问题分类不匹配, 请联系管理员");
            } else {
                WorkOrderQuestionTypeEntity entity = response.get(0);
                if (entity.getIsLeafNode().equals("Y")) {
                    // Opens followEntity, the order most recently passed to onFollow, not
                    // selectedEntity.
                    openFollowFragment(followEntity);
                } else {
                    ToastUtils.show("无法跟进: 请选择问题分类到末级");
                }
            }
        }
    }

    private void checkQuestionClassification() {
        // Question types are fetched when the classification name is empty, when it contains
        // "工程服务", or when the order has neither a device name nor a device code. Any other order
        // shows the mismatch notice instead.
        if (TextUtils.isEmpty(selectedEntity.getQuestionClassificationName())
            || selectedEntity.getQuestionClassificationName().contains("工程服务")
            || (TextUtils.isEmpty(selectedEntity.getDeviceName()) && TextUtils.isEmpty(selectedEntity.getDeviceCode()))
        ) {
            Map<String, Object> params = new HashMap<>();
            params.put("questionClassifyNumber", selectedEntity.getQuestionClassificationCode());
            presenter.loadQuestionTypes(params);
        } else {
            showMismatchNotice();
        }
    }

    private void loadNextPage() {
        // Example: pageNum 2 becomes 3. isLoadMore=true makes refreshList notify the existing
        // adapter after the page is appended.
        isLoadMore = true;
        pageNum++;
        loadWorkOrders();
    }

    private void reloadFirstPage() {
        // Unlike onRefresh, this keeps searchKeyword and pageSize and ignores the refresh
        // interval.
        workOrders.clear();
        pageNum = 1;
        isLoadMore = false;
        loadWorkOrders();
    }

    /**
     * Must run before countFilters and setupSelector, because setupSelector appends to the options
     * lists.
     */
    private void clearFilterCounts() {
        responsibleCounts.clear();
        statusCounts.clear();
        gridCounts.clear();
        responsibleOptions.clear();
        statusOptions.clear();
        gridOptions.clear();
    }

    /**
     * Every order is counted by status. Orders without a current responsible skip the rest of the
     * loop, so they are missing from both the responsible and the grid counts. Example: three
     * orders, one with grid X but no responsible, give a status total of 3, a responsible total of
     * 2, and no grid count from that one order.
     */
    private void countFilters(List<WorkOrderMyEntity> workOrderList) {
        for (WorkOrderMyEntity entity : workOrderList) {
            if (!statusCounts.containsKey(entity.getPrimeOperateStatus().getInternalName())) {
                statusCounts.put(entity.getPrimeOperateStatus().getInternalName(), 1);
            } else {
                int value = statusCounts.get(entity.getPrimeOperateStatus().getInternalName());
                value += 1;
                statusCounts.put(entity.getPrimeOperateStatus().getInternalName(), value);
            }

            if (!TextUtils.isEmpty(entity.getCurrentResponsible())
                    && entity.getPrimeOperateStatus() != null && !TextUtils.isEmpty(entity.getPrimeOperateStatus().getInternalName())
            ) {
                if (!responsibleCounts.containsKey(entity.getCurrentResponsible())) {
                    responsibleCounts.put(entity.getCurrentResponsible(), 1);
                } else {
                    int value = responsibleCounts.get(entity.getCurrentResponsible());
                    value += 1;
                    responsibleCounts.put(entity.getCurrentResponsible(), value);
                }
            } else {
                continue;
            }
            if (!TextUtils.isEmpty(entity.getGridName())) {
                if (!gridCounts.containsKey(entity.getGridName())) {
                    gridCounts.put(entity.getGridName(), 1);
                } else {
                    int value = gridCounts.get(entity.getGridName());
                    value += 1;
                    gridCounts.put(entity.getGridName(), value);
                }
            }
        }
    }

    private void refreshList() {    //清空所有过滤条件
        // The filters are reset because the counts and options are rebuilt from scratch, so the
        // old selections may no longer exist.
        responsibleFilter = "";
        statusFilter = "";
        gridFilter = "";
        clearFilterCounts();
        countFilters(workOrders);

        // isLoadMore becomes true on the first next-page request and is set back to false by
        // onRefresh and reloadFirstPage. Until then, every later load notifies the existing
        // adapter instead of binding a new one.
        if (!isLoadMore) {
            adapter = new WorkOrderListAdapter(this, workOrders);
            adapter.setCallback(this);
            recyclerView.setIAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

        // The same resource ids as initData, so each "all" label stays the same across loads.
        String defaultAllLabel = ResourceUtils.getString(2131822158);
        setupSelector(responsibleCounts, defaultAllLabel, responsibleOptions, responsibleSelector);
        String defaultStatusLabel = ResourceUtils.getString(2131822132);
        setupSelector(statusCounts, defaultStatusLabel, statusOptions, statusSelector);
        String defaultGridLabel = ResourceUtils.getString(2131822136);
        setupSelector(gridCounts, defaultGridLabel, gridOptions, gridSelector);


        // The selector texts are reset to match the cleared filters.
        responsibleSelector.setDefaultText(defaultAllLabel);
        statusSelector.setDefaultText(defaultStatusLabel);
        gridSelector.setDefaultText(defaultGridLabel);

        // The callers in onWorkOrdersLoaded may overwrite this status right after.
        footerView.setStatus(LoadMoreFooterView.LoadStatus.GONE);
    }

    private void setupSelector(Map<String, Integer> dataCounts, String defaultLabel,
                               List<KeyValueEntity> options, WorkOrderSelectorView selectorView
    ) {
        // Example: counts {A: 2, B: 3} produce "all(5)", then "A(2)" and "B(3)". The order after
        // the first entry follows the map's key order.
        List<KeyValueEntity> countList = new ArrayList<>();
        int sumCount = 0;
        for (String key : dataCounts.keySet()) {
            int count = dataCounts.get(key);
            sumCount += count;
            String label = key + "(" + count + ")";
            countList.add(new KeyValueEntity(key, label));
        }

        String defaultText = defaultLabel + "(" + sumCount + ")";
        // The "all" entry's key is the label itself. The item listeners discard it, because they
        // treat position 0 as no filter.
        options.add(new KeyValueEntity(defaultLabel, defaultText));
        options.addAll(countList);
        selectorView.setDataList(options);
    }

    private List<WorkOrderMyEntity> filterEntities(String responsible, String status, String grid) {
        List<WorkOrderMyEntity> filteredEntity = new ArrayList<>();
        // The concatenation is empty only when all three filters are empty.
        if (!TextUtils.isEmpty(responsible + status + grid)) {
            for (WorkOrderMyEntity entity : workOrders) {
                // The seven branches cover every non-empty combination. Each filter that is set
                // must match, so an order is kept only when all of them match.
                if (!TextUtils.isEmpty(responsible) && !TextUtils.isEmpty(status) && !TextUtils.isEmpty(grid)) {
                    if (responsible.equals(entity.getCurrentResponsible()) && entity.getPrimeOperateStatus().getInternalName().equals(status)
                        && grid.equals(entity.getGridName())) filteredEntity.add(entity);
                } else if (!TextUtils.isEmpty(responsible) && TextUtils.isEmpty(status) && !TextUtils.isEmpty(grid)) {
                    if (responsible.equals(entity.getCurrentResponsible()) && grid.equals(entity.getGridName())) filteredEntity.add(entity);
                } else if (TextUtils.isEmpty(responsible) && TextUtils.isEmpty(status) && !TextUtils.isEmpty(grid)) {
                    if (grid.equals(entity.getGridName())) filteredEntity.add(entity);
                } else if (!TextUtils.isEmpty(responsible) && !TextUtils.isEmpty(status) && TextUtils.isEmpty(grid)) {
                    if (responsible.equals(entity.getCurrentResponsible()) && entity.getPrimeOperateStatus().getInternalName().equals(status))
                        filteredEntity.add(entity);
                } else if (!TextUtils.isEmpty(responsible) && TextUtils.isEmpty(status) && TextUtils.isEmpty(grid)) {
                    if (responsible.equals(entity.getCurrentResponsible())) filteredEntity.add(entity);
                } else if (TextUtils.isEmpty(responsible) && !TextUtils.isEmpty(status) && TextUtils.isEmpty(grid)) {
                    if (entity.getPrimeOperateStatus().getInternalName().equals(status)) filteredEntity.add(entity);
                } else if (TextUtils.isEmpty(responsible) && !TextUtils.isEmpty(status) && !TextUtils.isEmpty(grid)) {
                    if (entity.getPrimeOperateStatus().getInternalName().equals(status) && grid.equals(entity.getGridName()))
                        filteredEntity.add(entity);
                }
            }
            return filteredEntity;
        } else {
            // Returns workOrders itself, not a copy, so the adapter built from it shares the
            // backing list.
            return workOrders;
        }
    }

    private void transferWorkOrder(WorkOrderMyEntity entity) {
        Map<String, Object> params = new HashMap<>();
        // The current account is both the sender and the receiver, with mode "0".
        params.put("currentAccount", AccountHelper.getAccount());
        params.put("receiveAccount", AccountHelper.getAccount());
        params.put("projectCode", entity.getProjectCode());
        params.put("workOrderCode", entity.getWorkOrderCode());
        params.put("mode", "0");

        params.put("currentUserMemberId", UserManager.getInstance().getUid());
        params.put("currentUserAccount", AccountHelper.getAccount());
        params.put("currentUserName", UserInfoUtils.getUserName());
        if (UserInfoUtils.getPhone() == null || UserInfoUtils.getPhone().equals("")) {
            params.put("currentUserPhone", UserInfoUtils.getMobile());
        } else {
            params.put("currentUserPhone", UserInfoUtils.getPhone());
            if (UserInfoUtils.getPhone().indexOf('*') != -1) {
                params.put("currentUserPhone", UserInfoUtils.getMobile());
            }
        }
        presenter.transferWorkOrder(params);        //转单接口调用
    }

    private void showGrabDialog(WorkOrderMyEntity entity) {
        // The grab dialog gets the list refresh key, which reloads page one through the initEvent
        // observer.
        new WorkOrderGrabDialog(this, entity, "refresh_workorder_alllist").show();
    }

    private void showMorePopup() {
        int statusBarHeight = DensityUtil.getStatusBarHeight();
        // A new popup and view are built on every open.
        popupView = LayoutInflater.from(hostActivity).inflate(2131493930, null);
        ViewGroup timeFormat = popupView.findViewById(R.id.ll_format_sort_time);
        timeFormat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                ClickTracker.onClick(view);
                // Sorts the backing list in place and binds a new adapter to all of it. The filter
                // fields keep their values, but no filter is applied to this binding.
                Collections.sort(workOrders, new WorkOrderCreateTimeComparator());
                adapter = new WorkOrderListAdapter(WorkOrderAllListActivity.this, workOrders);
                adapter.setCallback(WorkOrderAllListActivity.this);
                recyclerView.setIAdapter(adapter);
                popupWindow.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        ViewGroup priorityFormat = popupView.findViewById(R.id.ll_format_sort_priority);
        priorityFormat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                ClickTracker.onClick(view);
                // Same as the time sort, using the priority comparator.
                Collections.sort(workOrders, new WorkOrderPriorityComparator());
                adapter = new WorkOrderListAdapter(WorkOrderAllListActivity.this, workOrders);
                adapter.setCallback(WorkOrderAllListActivity.this);
                recyclerView.setIAdapter(adapter);
                popupWindow.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The popup is 180 × 112 dp and focusable.
        popupWindow = new PopupWindow(popupView,
                DensityUtil.dp2px(hostActivity, 180),
                DensityUtil.dp2px(hostActivity, 112),
                true);
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        // The background is dimmed before the popup shows, and the dismiss listener restores it.
        PopupDimUtils.dimBackground(this);
        popupWindow.setAnimationStyle(R.style.dropdown_pop_animation);
        // Placed at the top right, 8 dp from the right edge and 56 dp below the status bar.
        popupWindow.showAtLocation(popupView, Gravity.TOP | Gravity.RIGHT,
                DensityUtil.dp2px(hostActivity, 8),
                statusBarHeight + DensityUtil.dp2px(hostActivity, 56));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                PopupDimUtils.restoreBackground(WorkOrderAllListActivity.this);
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any touch while a selector is open only closes it. Returning false swallows the touch,
        // and only the first open selector in this order is dismissed per touch.
        if (responsibleSelector.isShowing()) {
            responsibleSelector.dismiss();
            return false;
        }
        if (statusSelector.isShowing()) {
            statusSelector.dismiss();
            return false;
        }
        if (gridSelector.isShowing()) {
            gridSelector.dismiss();
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void showMismatchNotice() {
        // The notice dialog is created once and reused.
        if (noticeDialog == null) {
            noticeDialog = new NoticeDialog(hostActivity);
        }
        // The notice is shown only while the host activity is neither destroyed nor finishing.
        if (hostActivity != null && !hostActivity.isDestroyed() && !hostActivity.isFinishing()) {
            noticeDialog.show("设备信息与分类不一致", false);
        }
    }
}
