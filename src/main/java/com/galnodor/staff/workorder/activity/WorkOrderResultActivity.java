/*
 * Shows a paged list of work orders that match filters passed in through the launching Intent, and
 * lets the user narrow the list by report time. init reads the current user, builds the views,
 * copies the Intent extras into fields, subscribes to events and sends the first query. Every
 * query goes through loadWorkOrders, which turns the current field values into one parameter map
 * for the presenter. Results and failures come back through the SearchView callbacks, where
 * pageNum, loadingMore and pageLoading decide whether records replace the list or are appended,
 * and how the footer and page number are reset. A time range comes either from a preset selector
 * or from two picker dialogs whose choices arrive over LiveEventBus keys.
 */
package com.galnodor.staff.workorder.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.google.android.flexbox.FlexboxLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.galnodor.staff.R;
import com.galnodor.staff.base.activity.BaseRequestActivity;
import com.galnodor.staff.bean.net.ResponseObjectEntity;
import com.galnodor.staff.bean.net.ResponseRecordsEntity;
import com.galnodor.staff.bean.workorder.Contact.Grid;
import com.galnodor.staff.bean.workorder.WorkOrderDateTimeEntity;
import com.galnodor.staff.bean.workorder.WorkOrderDetailEntity;
import com.galnodor.staff.bean.workorder.WorkOrderMyEntity;
import com.galnodor.staff.bean.workorder.WorkOrderOrganizaionEntity;
import com.galnodor.staff.bean.workorder.WorkOrderProjectInfoEntity;
import com.galnodor.staff.bean.workorder.WorkOrderQuestionTypeEntity;
import com.galnodor.staff.widget.WorkOrderSelectorView;
import com.galnodor.staff.widget.entity.KeyValueEntity;
import com.galnodor.staff.workorder.view.ClassicRefreshHeaderView;
import com.galnodor.staff.workorder.view.LoadMoreFooterView;
import com.zallato.parkcontrol.manager.UserManager;

import adapter.SearchContract;

import dialog.TimePickerDialog;

import ui.SearchView;

import mvp.BasePresenter;

import model.WorkOrderModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import presenter.WorkOrderResultPresenter;

import account.AccountHelper;

import v2.ClickTracker;

import app.util.UserInfoUtils;
import utils.DensityUtil;
import utils.OuterStaffChecker;
import utils.ResourceUtils;
import utils.DateUtils;
import utils.ToastUtils;

/**
 * 搜索结果展示
 */
@NBSInstrumented
public class WorkOrderResultActivity extends BaseRequestActivity implements SearchView, SearchContract.OnItemClickListener, View.OnClickListener, OnRefreshListener, OnLoadMoreListener{

    private Context context;
    private TextView backButton, titleView, hintView;
    private IRecyclerView recyclerView;
    private SearchContract adapter;
    private WorkOrderSelectorView selectorView;
    private TextView startTimeView, endTimeView;
    private ViewGroup selectorContainer, tagContainer;
    private WorkOrderResultPresenter presenter32;
    private LoadMoreFooterView loadMoreFooter;
    /**
     * Backing list for the adapter; created in initData and refilled on each fresh result, while
     * appended pages go through adapter.appendItems instead.
     */
    private List<WorkOrderMyEntity> workOrderList;
    private FlexboxLayout tagLayout;
    private Grid grid;
    private WorkOrderOrganizaionEntity organization;

    /**
     * startTime and endTime hold full "yyyy-MM-dd HH:mm:ss" text when set by initData or
     * applyTimeRange, but only the picker text while a custom range is being chosen;
     * loadWorkOrders sends them only when both are non-empty.
     */
    private String startTime, endTime, memberId, account;
    /**
     * A value of -1 means no state filter, because loadWorkOrders adds workOrderState only for
     * values above -1; initData overwrites it with the "stateValue" extra, or 0 when that extra is
     * absent.
     */
    private int stateValue = -1;
    private String keyword = "";
    private String stateName = "";
    /**
     * Scope codes; loadWorkOrders sends only the first non-empty one, checked in the order
     * areaCode, unitCode, projectCode, gridCode.
     */
    private String areaCode = "";
    private String unitCode = "";
    private String projectCode = "";
    private String gridCode = "";
    private List<String> projectCodes = new ArrayList<String>();

    /**
     * onRefresh ignores pulls that come less than 10 seconds (10 * 1000 ms) after the last
     * accepted refresh or after initData.
     */
    private long refreshIntervalMillis = 10 * 1000;
    private long lastRefreshTime;

    private static final String TAG = WorkOrderResultActivity.class.getSimpleName();

    // 设置最大能获取的量
    private int pageNum = 1;
    /**
     * Each request asks for page pageNum of pageSize records; pageNum goes back to 1 on a refresh
     * or a new range, goes up in loadNextPage and goes down again in handleRequestFailure.
     */
    private int pageSize = 30;

    /**
     * Track the two-step custom range: onTimeRangeChanged opens the start picker, then the end
     * picker, and queries only once both are set; a loaded result or a preset choice clears both.
     */
    private boolean startTimeSelected = false;
    private boolean endTimeSelected = false;
    /**
     * When true, the next result is appended to the adapter instead of replacing the list.
     * onRefresh and a newly picked time range set it back to false.
     */
    private boolean loadingMore = false;
    /**
     * True only while a next-page request is outstanding, so handleRequestFailure knows whether to
     * roll pageNum back and hide the footer.
     */
    private boolean pageLoading = false;

    private void showEndTimePicker() {
        // The key "get_reportout_time" is the same one the end-time observer in initEvent
        // subscribes to, and that observer stores endTime and calls onTimeRangeChanged.
        TimePickerDialog endTimePicker = new TimePickerDialog(this, 1, "get_reportout_time");
        endTimePicker.show();
        endTimePicker.setTitle("结束时间");
    }

    /**
     * 0表示近一周内，1近一个月，2近3个月，3近半年
     */
    /**
     * @param timeIndex 从0开始
     */
    private void applyTimeRange(int timeIndex) {
        // Indexes follow the order of buildTimeRangeOptions: 0 is 7 days back, 1 is 30, 2 is 90, 3
        // is 180, and any negative index also gives 30 days. An index above 3 keeps the previous
        // times but still redraws them and queries again.
        if (timeIndex < 0) {
            // 默认为一个月
            endTime = DateUtils.formatNow("yyyy-MM-dd HH:mm:ss");
            startTime = DateUtils.addDays("yyyy-MM-dd HH:mm:ss", new Date(), -30);
        } else if (timeIndex == 0) {
            endTime = DateUtils.formatNow("yyyy-MM-dd HH:mm:ss");
            startTime = DateUtils.addDays("yyyy-MM-dd HH:mm:ss", new Date(), -7);
        } else if (timeIndex == 1) {
            endTime = DateUtils.formatNow("yyyy-MM-dd HH:mm:ss");
            startTime = DateUtils.addDays("yyyy-MM-dd HH:mm:ss", new Date(), -30);
        } else if (timeIndex == 2) {
            endTime = DateUtils.formatNow("yyyy-MM-dd HH:mm:ss");
            startTime = DateUtils.addDays("yyyy-MM-dd HH:mm:ss", new Date(), -90);
        } else if (timeIndex == 3) {
            endTime = DateUtils.formatNow("yyyy-MM-dd HH:mm:ss");
            startTime = DateUtils.addDays("yyyy-MM-dd HH:mm:ss", new Date(), -180);
        }
        // The first ten characters of the "yyyy-MM-dd HH:mm:ss" text are the date, which is shown
        // with slashes in place of dashes.
        startTimeView.setText(startTime.substring(0, 10).replace("-", "/"));
        endTimeView.setText(endTime.substring(0, 10).replace("-", "/"));
        // A new range always restarts at page 1 and replaces the list instead of appending to it.
        pageNum = 1;
        loadingMore = false;
        loadWorkOrders();
    }

    private void loadWorkOrders() {
        // Stops any pull-to-refresh spinner before the request is sent; the callbacks stop it
        // again when the answer arrives.
        recyclerView.setRefreshing(false);
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);

        if (stateValue > -1) {
            params.put("workOrderState", stateValue);
        }
        //判断是否为设备号
        if (!TextUtils.isEmpty(keyword)) {
            //根据keywork过滤模糊查询
            if (OuterStaffChecker.isDeviceCode(keyword)){
                // The keyword fills exactly one field: deviceCode if it passes the device-code
                // check, otherwise workOrderCode if it passes the work-order-code check, otherwise
                // locationName.
                params.put("deviceCode", keyword);
            }else if (OuterStaffChecker.isWorkOrderCode(keyword)){
                params.put("workOrderCode", keyword);
            }else{
                params.put("locationName", keyword);
            }
        }
        //判断时间是否为空
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            // Both bounds are sent together or not at all, so a half-chosen range never reaches
            // the request.
            params.put("reportTimeIn", startTime);
            params.put("reportTimeOut", endTime);
        }
        // projectCodes is taken as-is from the "projects" extra and is sent even when it is empty.
        params.put("projectCodes", projectCodes);

        if (!TextUtils.isEmpty(areaCode)){
            params.put("areaCode", areaCode);
        }else if (!TextUtils.isEmpty(unitCode)){
            // unitCode is sent under the areaCode key, and only when areaCode itself is empty.
            params.put("areaCode", unitCode);
        }else if (!TextUtils.isEmpty(projectCode)){
            params.put("projectCode", projectCode);
        }else if (!TextUtils.isEmpty(gridCode)){
            params.put("gridCode", gridCode);
        }

        params.put("currentUserMemberId", memberId);
        params.put("currentUserAccount", AccountHelper.getAccount());
        params.put("currentUserName", UserInfoUtils.getUserName());
        // The stored phone is sent unless it is null, empty or contains '*', in which case the
        // backup phone replaces it; a masked value such as "138****0000" is therefore never sent.
        if (UserInfoUtils.getPhone() != null && !UserInfoUtils.getPhone().equals("")) {
            params.put("currentUserPhone", UserInfoUtils.getPhone());
            if (UserInfoUtils.getPhone().indexOf('*') != -1) {
                params.put("currentUserPhone", UserInfoUtils.getBackupPhone());
            }
        } else {
            params.put("currentUserPhone", UserInfoUtils.getBackupPhone());
        }

        // The presenter answers through onRecordsLoaded, or through onFailure or onError, which
        // both end in handleRequestFailure.
        presenter32.queryWorkOrders(params);
    }

    /**
     * The position of each label in this list is the index that applyTimeRange receives from the
     * selector.
     */
    private List<String> buildTimeRangeOptions() {
        List<String> items = new ArrayList<>();
        items.add("近一周");
        items.add("近一个月");
        items.add("近三个月");
        items.add("近半年");
        return items;
    }
    private void initRecyclerView() {
        recyclerView = findViewById(R.id.irecyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        RelativeLayout refreshHeaderView = new ClassicRefreshHeaderView(context);
        // The refresh header is 72 dp high, converted to pixels for the current screen density.
        LinearLayout.LayoutParams refreshViewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(this, 72));
        refreshHeaderView.setLayoutParams(refreshViewParams);
        recyclerView.setRefreshHeaderView(refreshHeaderView);
        recyclerView.setRefreshEnabled(true);
        recyclerView.setOnRefreshListener(this);
        // The footer's status decides in onLoadMore whether another page may be requested.
        loadMoreFooter = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setOnLoadMoreListener(this);
    }

    @Override
    public void onLoadMore() {
        // A page is requested only when the footer allows it. Its status stays LOADING until
        // onRecordsLoaded sets THE_END or GONE, or a failed request sets GONE.
        if (loadMoreFooter.canLoadMore()) {
            loadMoreFooter.setStatus(LoadMoreFooterView.LoadStatus.LOADING);
            loadNextPage();
        }
    }

    private void loadNextPage() {
        // The page number is advanced before the request. A failed request moves it back in
        // handleRequestFailure.
        pageNum++;
        loadingMore = true;
        pageLoading = true;
        loadWorkOrders();
    }

    @Override
    public void onRecordsLoaded(ResponseObjectEntity<ResponseRecordsEntity<WorkOrderMyEntity>> data) {
        List<WorkOrderMyEntity> newList = data.getData().getRecords();
        Log.e("@@@@@@@", newList.size() + "");
        recyclerView.setRefreshing(false);
        pageLoading = false;
        // The footer status is set from the raw page before filtering, so a page whose records are
        // all dropped still counts as non-empty and hides the footer instead of showing the end.
        if (newList.isEmpty()) {
            loadMoreFooter.setStatus(LoadMoreFooterView.LoadStatus.THE_END);
        } else {
            loadMoreFooter.setStatus(LoadMoreFooterView.LoadStatus.GONE);
        }
        // A loaded result cancels any custom range in progress, so the next picker choice starts
        // again with the start picker.
        startTimeSelected = false;
        endTimeSelected = false;
        List<WorkOrderMyEntity> filterList = new ArrayList<>();
        // Records that are null or have no prime operate status or no work order type are dropped
        // before display.
        for (WorkOrderMyEntity entity : newList) {
            if (entity == null || entity.getPrimeOperateStatus() == null || entity.getWorkOrderType() == null) {
                continue;
            }
            filterList.add(entity);
        }
        // A fresh query clears workOrderList and builds a new adapter on it; a next page appends
        // the filtered records, and only when the raw page was not empty.
        if (!loadingMore) {
            workOrderList.clear();
            workOrderList.addAll(filterList);
            adapter = new SearchContract(context, workOrderList);
            adapter.setOnItemClickListener(this);
            recyclerView.setIAdapter(adapter);
        } else {
            if (!newList.isEmpty()) {
                adapter.appendItems(filterList);
            }
        }
    }

    @Override
    public void onDetailLoaded(WorkOrderDetailEntity detail) {
        // Opens WorkOrderDetailActivity with the loaded detail under "entity" and fixed "type" and
        // "timelimit" extras.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity", detail);
        bundle.putString("type", "allList");
        bundle.putString("timelimit", "");
        intent.setClass(WorkOrderResultActivity.this, WorkOrderDetailActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onFailure(String errorMessage) {
        // Failures and errors share one handler, so both reset paging the same way.
        handleRequestFailure(errorMessage);
    }

    @Override
    public void onError(String errorMessage) {
        handleRequestFailure(errorMessage);
    }

    private void handleRequestFailure(String errorMessage) {
        recyclerView.setRefreshing(false);
        // Only a failed next page changes paging: for example, if loading page 3 fails, pageNum
        // goes from 3 back to 2, so the next scroll asks for page 3 again.
        if (pageLoading) {
            pageLoading = false;
            // A new range or a refresh has already set pageNum back to 1 and cleared loadingMore.
            if (loadingMore) {
                pageNum--;
            }
            loadMoreFooter.setStatus(LoadMoreFooterView.LoadStatus.GONE);
        }
        // The error text is shown as a toast only when it is non-empty.
        if (!TextUtils.isEmpty(errorMessage)) {
            ToastUtils.showToast(errorMessage);
        }
    }

    /**
     * Fills the selector with the time-range labels, using each label as both its key and its
     * value.
     */
    private void setupSelector(String defaultText, WorkOrderSelectorView view) {
        List<String> items = buildTimeRangeOptions();
        List<KeyValueEntity> dataList = new ArrayList<>();
        for (String item : items) {
            dataList.add(new KeyValueEntity(item, item));
        }
        view.setDataList(dataList);
    }

    private void onTimeRangeChanged() {
        // The first call opens the start picker, the call after a start choice opens the end
        // picker, and only the call after both choices sends a query.
        if (!startTimeSelected) {
            showStartTimePicker();
        } else if (!endTimeSelected) {
            showEndTimePicker();
        } else {
            // A single chosen day covers 00:00:00 to 23:59:59. For different days the range runs
            // from the start day's 00:00:00 to the end day's 23:59:59. Appending a time
            // only gives the yyyy-MM-dd HH:mm:ss form when the picker text holds just the date.
            if (startTime.equals(endTime)) {
                startTime += " 00:00:00";
                endTime += " 23:59:59";
            } else {
                startTime += " 00:00:00";
                endTime += " 23:59:59";
            }
            // A custom range restarts at page 1 and replaces the list.
            pageNum = 1;
            loadingMore = false;
            loadWorkOrders();
        }
    }

    private void init() {
        // Without a member id and an account the screen closes before any view is built, so no
        // query is ever sent.
        memberId = UserManager.getInstance().getUid();
        account = UserManager.getInstance().getAccount();
        Log.d("GetMemberId", TAG + " id: " + memberId + " account: " + account);
        if (TextUtils.isEmpty(memberId) || TextUtils.isEmpty(account)) {
            ToastUtils.showToast("memberId或账号获取失败, 请重试");
            finish();
            return;
        }
        // Order matters: initView finds the views that initData writes the time text into, and
        // initData fills the filters and workOrderList that the first loadWorkOrders call and its
        // result need.
        context = this;
        initView();
        initData();
        initEvent();
        loadWorkOrders();
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        // A missing "stateValue" extra becomes 0, which is above -1, so a state filter of 0 is
        // still sent.
        keyword = bundle.getString("key", "");
        projectCodes = bundle.getStringArrayList("projects");
        stateValue = bundle.getInt("stateValue", 0);
        stateName = bundle.getString("stateName", "");
        areaCode = bundle.getString("areaCode", "");
        unitCode = bundle.getString("unitCode", "");
        projectCode = bundle.getString("projectCode", "");
        gridCode = bundle.getString("gridCode", "");
        organization = (WorkOrderOrganizaionEntity) bundle.getSerializable("org");
        grid = (Grid) bundle.getSerializable("grid");

        // The default window is the last 30 days, the same range applyTimeRange uses for a
        // negative index.
        endTime = DateUtils.formatNow("yyyy-MM-dd HH:mm:ss");
        startTime = DateUtils.addDays("yyyy-MM-dd HH:mm:ss", new Date(), -30);
        startTimeView.setText(startTime.substring(0, 10).replace("-", "/"));
        endTimeView.setText(endTime.substring(0, 10).replace("-", "/"));

        // Starts the refresh cooldown, so a pull within 10 seconds of opening the screen is
        // ignored.
        lastRefreshTime = System.currentTimeMillis();
        workOrderList = new ArrayList<>();
        setupSelector("", selectorView);
        showConditionTags();
    }

    private void initEvent() {
        backButton.setOnClickListener(this);
        selectorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                ClickTracker.onClick(v);
                // Tapping the selector shows its dropdown inside selectorContainer.
                selectorView.show(selectorContainer, 0, 0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        selectorView.setOnItemClickListener(new WorkOrderSelectorView.OnItemClickListener() {
            @Override
            public void onItemClick(KeyValueEntity data, int position) {
                // Choosing a preset cancels any half-made custom range before the preset is
                // applied.
                startTimeSelected = false;
                endTimeSelected = false;
                selectorView.setDefaultText(data.getKey());
                applyTimeRange(position);
            }
        });

        startTimeView.setOnClickListener(this);
        endTimeView.setOnClickListener(this);

        // Observing with this activity as the owner ties both subscriptions to its lifecycle; each
        // choice stores the picker text, marks its side as selected and lets onTimeRangeChanged
        // decide between the next picker and a query.
        LiveEventBus
                .get("get_reportin_time", WorkOrderDateTimeEntity.class)
                .observe(this, new Observer<WorkOrderDateTimeEntity>() {
                    @Override
                    public void onChanged(WorkOrderDateTimeEntity textTimeEntity) {
                        Log.d("TimeRange", "start " + textTimeEntity.getRealDateTime() + "  " + textTimeEntity.getTextDateTime());
                        startTime = textTimeEntity.getTextDateTime();
                        startTimeView.setText(textTimeEntity.getTextDateTime().replace("-", "/"));
                        startTimeSelected = true;
                        onTimeRangeChanged();
                    }
                });
        // Mirrors the start observer for the end bound, using the key the end picker is created
        // with.
        LiveEventBus
                .get("get_reportout_time", WorkOrderDateTimeEntity.class)
                .observe(this, new Observer<WorkOrderDateTimeEntity>() {
                    @Override
                    public void onChanged(WorkOrderDateTimeEntity textTimeEntity) {
                        Log.d("TimeRange", "end " + textTimeEntity.getRealDateTime() + "  " + textTimeEntity.getTextDateTime());
                        endTime = textTimeEntity.getTextDateTime();
                        endTimeView.setText(textTimeEntity.getTextDateTime().replace("-", "/"));
                        endTimeSelected = true;
                        onTimeRangeChanged();
                    }
                });
    }

    private void initView() {
        backButton = findViewById(R.id.tv_back);
        titleView = findViewById(R.id.tv_title);
        titleView.setText(ResourceUtils.getString(R.string.work_order_search_result));

        hintView = findViewById(R.id.tv_hint);
        // INVISIBLE keeps the hint's space in the layout while hiding it.
        hintView.setVisibility(View.INVISIBLE);

        selectorView = findViewById(R.id.selector_view);
        // This text stays until a preset is picked; the item listener then replaces it with the
        // picked label.
        selectorView.setDefaultText(ResourceUtils.getString(R.string.work_order_this_week));

        startTimeView = findViewById(R.id.tv_start_time);
        endTimeView = findViewById(R.id.tv_end_time);
        selectorContainer = findViewById(R.id.fl_selector);

        tagContainer = findViewById(R.id.ll_tag);
        tagLayout = findViewById(R.id.fbl_tag);

        initRecyclerView();
    }

    /**
     * Rebuilds the tag row: a search tag when stateName is set, plus one scope tag taken from the
     * organization if present, otherwise from the grid.
     */
    private void showConditionTags() {
        tagLayout.removeAllViews();
        if (!TextUtils.isEmpty(stateName)) {
            TextView tagView = createTagView("搜索: " + stateName);
            tagLayout.addView(tagView);
        }
        if (organization != null) {
            TextView tagView = createTagView("范围: " + organization.getName());
            tagLayout.addView(tagView);
        }else if(grid != null) {
            TextView tagView = createTagView("范围: " + grid.getGridName());
            tagLayout.addView(tagView);
        }
    }

    private TextView createTagView(String tagValue) {
        // The tag is inflated without a parent, so its layout params are set here: wrap content,
        // with an 8 dp right margin and a 16 dp bottom margin.
        TextView textView = (TextView) LayoutInflater.from(this).inflate(R.layout.view_tag, null, false);
        FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, 0, DensityUtil.dp2px(this, 8), DensityUtil.dp2px(this, 16));
        textView.setLayoutParams(lp);
        textView.setText(tagValue);
        textView.setBackground(getResources().getDrawable(R.drawable.shape_bg_style_tag_01));
        textView.setTextColor(getResources().getColor(R.color.txt_color_007187));
        textView.setTag(tagValue);
        return textView;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While the dropdown is open, any touch only closes it and is not passed on to any view.
        if (selectorView.isShowing()) {
            selectorView.dismiss();
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public BasePresenter createPresenter() {
        // The presenter is kept in presenter32 as well as returned, so loadWorkOrders and
        // onWorkOrderAction can call it.
        presenter32 = new WorkOrderResultPresenter(new WorkOrderModel(), this);
        return presenter32;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        ClickTracker.onClick(v);
        if (v.getId() == R.id.tv_back) {
            finish();
        } else if (v.getId() == R.id.tv_start_time) {
            showStartTimePicker();
        } else if (v.getId() == R.id.tv_end_time) {
            showEndTimePicker();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onProjectsLoaded(List<WorkOrderProjectInfoEntity> items) {

    }

    @Override
    public void onStringResult(String result) {
    }

    @Override
    public void onQuestionTypesLoaded(List<WorkOrderQuestionTypeEntity> items) {
    }

    @Override
    public void onRefresh() {
        // For example, with the last accepted refresh at time t, a pull at t + 4 s only stops the
        // spinner, while a pull at t + 12 s resets to page 1, restarts the cooldown and queries
        // again.
        long now = System.currentTimeMillis();
        if (now - lastRefreshTime >= refreshIntervalMillis) {
            pageNum = 1;
            loadingMore = false;
            pageSize = 30;
            workOrderList = new ArrayList<>();
            lastRefreshTime = now;
            loadWorkOrders();
        } else {
            recyclerView.setRefreshing(false);
        }
    }

    private void showStartTimePicker() {
        // The key "get_reportin_time" is the same one the start-time observer in initEvent
        // subscribes to.
        TimePickerDialog startTimePicker = new TimePickerDialog(this, 1, "get_reportin_time");
        startTimePicker.show();
        startTimePicker.setTitle("起始时间");
    }

    @Override
    public void onWorkOrderAction(WorkOrderMyEntity workOrder, int position) {
        // Sends the item's work order code with the same user fields and the same phone fallback
        // that loadWorkOrders uses.
        Map<String, Object> params = new HashMap<>();
        params.put("workOrderCode", workOrder.getWorkOrderCode());
        params.put("currentUserMemberId", memberId);
        params.put("currentUserAccount", AccountHelper.getAccount());
        params.put("currentUserName", UserInfoUtils.getUserName());
        if (UserInfoUtils.getPhone() != null && !UserInfoUtils.getPhone().equals("")) {
            params.put("currentUserPhone", UserInfoUtils.getPhone());
            if (UserInfoUtils.getPhone().indexOf('*') != -1) {
                params.put("currentUserPhone", UserInfoUtils.getBackupPhone());
            }
        } else {
            params.put("currentUserPhone", UserInfoUtils.getBackupPhone());
        }
        presenter32.doWorkOrderAction(params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(WorkOrderResultActivity.this.getClass().getName());
        super.onCreate(savedInstanceState);
        // The layout must be added before init, because init looks its views up by id.
        addChildView(R.layout.activity_work_order_result);
        init();
        NBSAppInstrumentation.activityCreateEndIns();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, WorkOrderResultActivity.this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(WorkOrderResultActivity.this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(WorkOrderResultActivity.this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }
    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(WorkOrderResultActivity.this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(WorkOrderResultActivity.this.getClass().getName());
        super.onStop();
    }
}
