/*
 * Lists work orders that match filters passed in the intent, in pages of 30, with a preset or
 * custom time range, pull-to-refresh and load-more. onCreate sets the layout, and init checks the
 * current user, then builds the views, reads the filters, wires the listeners and sends the first
 * request. Every request goes through loadWorkOrders, which packs paging, filters, dates and user
 * fields into a map for the presenter. Results come back through the view callbacks
 * showWorkOrderList and onRequestError. The loadingMore and pageRequestPending flags decide
 * whether a response replaces or extends the list, and whether a failed page is rolled back.
 * Tapping an order requests its detail, and showDetail opens the detail screen.
 */
package com.galnodor.workorder.activity;

import building.Region2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.imagepicker.WorkOrderCache;
import app.util.AppUtils;
import app.util.DateUtils;
import app.util.RegexUtils;
import app.util.ResourceUtils2;
import app.util.ToastUtils2;
import app.util.UserInfoUtils;
import app.workorder.remote.WorkOrderMyRepository;
import v2.ClickTracker;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.google.android.flexbox.FlexboxLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.galnodor.common.oldarch.activity.BaseRequestActivity;
import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.common.oldarch.network.entity.ResponseRecordsEntity;
import com.galnodor.common.widget.LoadMoreFooterView;
import com.galnodor.common.widget.entity.KeyValueEntity;
import com.galnodor.workorder.R;
import com.galnodor.workorder.api.bean.Grid;
import com.galnodor.workorder.api.bean.WorkOrderDateTimeEntity;
import com.galnodor.workorder.api.bean.WorkOrderDetailEntity;
import com.galnodor.workorder.api.bean.WorkOrderMyEntity;
import com.galnodor.workorder.api.bean.WorkOrderOrganizaionEntity;
import com.galnodor.workorder.api.bean.WorkOrderQuestionTypeEntity;
import com.galnodor.workorder.dialog.WheelDateDialog;
import com.galnodor.workorder.view.ClassicRefreshHeaderView;
import com.galnodor.workorder.view.WorkOrderSelectorView;
import com.zallato.parkcontrol.manager.UserManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import workorder.contract.WorkOrderMyView;
import workorder.list.WorkOrderMyAdapter;
import workorder.presenter.WorkOrderPresenter2;

public class WorkOrderResultActivity extends BaseRequestActivity implements
        WorkOrderMyView,
        WorkOrderMyAdapter.OnOrderClickListener,
        View.OnClickListener,
        OnRefreshListener,
        OnLoadMoreListener {

    private static final String TAG = WorkOrderResultActivity.class.getSimpleName();
    private WorkOrderPresenter2 presenter;
    private IRecyclerView recyclerView;
    private LoadMoreFooterView loadMoreFooter;
    private Context context;

    //all components
    private TextView backView;
    private TextView headerView;
    private TextView sortTagView;
    private WorkOrderSelectorView timeRangeSelector;
    private TextView reportTimeInView;
    private TextView reportTimeOutView;
    private ViewGroup dropTableLayout;
    private ViewGroup tagLayout;
    private FlexboxLayout labelsLayout;

    // received data
    private String memberId;
    private String account;
    private String keyword = "";
    private List<String> projectCodes = new ArrayList<>();
    /**
     * -1 means no state filter, because loadWorkOrders only sends workOrderState when it is above
     * -1. initData replaces it with the stateValue extra, which defaults to 0, so a missing extra
     * still filters on state 0.
     */
    private int workOrderState = -1;
    private String stateName = "";
    private String areaCode = "";
    private String unitCode = "";
    private String projectCode = "";
    private WorkOrderOrganizaionEntity organization;
    private Grid grid;
    private String gridCode = "";

    private String startDate;
    private String endDate;
    private List<WorkOrderMyEntity> workOrders;
    private WorkOrderMyAdapter adapter;

    /**
     * Used with refreshInterval, in milliseconds, to throttle pull-to-refresh in onRefresh.
     * initData first sets it when the screen opens.
     */
    private long lastRefreshTime;
    private long refreshInterval = 10 * 1000; // 10 second

    /**
     * Pages start at 1. Any fresh list resets pageNum to 1, and only loadNextPage increments it.
     */
    private int pageNum = 1;
    private int pageSize = 30;

    /**
     * Record whether each end of a custom range has been picked. onTimeSelectionChanged loads only
     * once both are true. A preset range choice and each list response clear both flags.
     */
    private boolean startDateSelected = false;
    private boolean endDateSelected = false;

    /**
     * When true, the next response is appended to the adapter instead of replacing it. onRefresh
     * and a new time range set it back to false.
     */
    private boolean loadingMore = false;

    /**
     * True only while a load-more request is outstanding. onRequestError uses it to decide whether
     * pageNum must be rolled back.
     */
    private boolean pageRequestPending = false;

    /**
     * Rebuilds the chips from scratch: at most one state chip, and at most one scope chip that
     * shows the organization name, or the grid name when there is no organization.
     */
    private void updateTagViews() {
        labelsLayout.removeAllViews();

        if (!TextUtils.isEmpty(stateName)) {
            String text = "搜索: " + stateName;
            TextView tagView = createTagView(text);
            labelsLayout.addView(tagView);
        }

        if (organization != null) {
            String text = "范围: " + organization.getName();
            TextView tagView = createTagView(text);
            labelsLayout.addView(tagView);
        } else if (grid != null) {
            String text = "范围: " + grid.getGridName();
            TextView tagView = createTagView(text);
            labelsLayout.addView(tagView);
        }
    }

    /**
     * Inflates one chip with 8dp right and 16dp bottom margins so the chips wrap with gaps. The
     * text is also stored as the view tag.
     */
    private TextView createTagView(String text) {
        LayoutInflater inflater = LayoutInflater.from(this);
        TextView tagView = (TextView) inflater.inflate(R.layout.workorder_create_tag_item, null, false);

        FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        layoutParams.setMargins(0, 0, AppUtils.dpToPx(this, 8), AppUtils.dpToPx(this, 16));
        tagView.setLayoutParams(layoutParams);
        tagView.setText(text);
        tagView.setBackground(getResources().getDrawable(R.drawable.workorder_shape_corner_white_tag));
        tagView.setTextColor(getResources().getColor(R.color.gray_999));
        tagView.setTag(text);
        return tagView;
    }

    /**
     * The key passed to the dialog is the same string that initEvent observes for the start time.
     * The end picker uses the end-time key in the same way.
     */
    private void showStartTimePicker() {
        WheelDateDialog dialog = new WheelDateDialog(this, 1, "get_reportin_time");
        dialog.show();
        dialog.updateTitle("起始时间");
    }

    private void showEndTimePicker() {
        WheelDateDialog dialog = new WheelDateDialog(this, 1, "get_reportout_time");
        dialog.show();
        dialog.updateTitle("结束时间");
    }

    /**
     * Sets both ends of a preset range, shows them and reloads from page 1. Index 0 to 3 follow
     * getTimeRangeOptions with offsets of -7, -30, -90 and -180 from now. A negative index gets
     * the same -30 range as index 1.
     */
    private void applyTimeRange(int rangeIndex) {
        if (rangeIndex < 0) {
            endDate = DateUtils.formatNow("yyyy-MM-dd HH:mm:ss") ;
            startDate = DateUtils.formatDateOffset("yyyy-MM-dd HH:mm:ss", new Date(), -30);
        }
        else if (rangeIndex == 0) {
            endDate = DateUtils.formatNow("yyyy-MM-dd HH:mm:ss") ;
            startDate = DateUtils.formatDateOffset("yyyy-MM-dd HH:mm:ss", new Date(), -7);
        } else if (rangeIndex == 1) {
            endDate = DateUtils.formatNow("yyyy-MM-dd HH:mm:ss") ;
            startDate = DateUtils.formatDateOffset("yyyy-MM-dd HH:mm:ss", new Date(), -30);
        } else if (rangeIndex == 2) {
            endDate = DateUtils.formatNow("yyyy-MM-dd HH:mm:ss") ;
            startDate = DateUtils.formatDateOffset("yyyy-MM-dd HH:mm:ss", new Date(), -90);
        } else if (rangeIndex == 3) {
            endDate = DateUtils.formatNow("yyyy-MM-dd HH:mm:ss") ;
            startDate = DateUtils.formatDateOffset("yyyy-MM-dd HH:mm:ss", new Date(), -180);
        }

        // The first 10 characters of "yyyy-MM-dd HH:mm:ss" are the date part. Replacing the dashes
        // shows it as yyyy/MM/dd.
        reportTimeInView.setText(startDate.substring(0, 10).replace("-", "/"));
        reportTimeOutView.setText(endDate.substring(0, 10).replace("-", "/"));

        // A new range always starts a fresh list, so the response replaces the adapter contents
        // instead of being appended to them.
        pageNum = 1;
        loadingMore = false;
        loadWorkOrders();
    }

    /**
     * Builds the full query for the current page from the field state and hands it to the
     * presenter. Optional filters are left out of the map when they are empty.
     */
    private void loadWorkOrders() {

        // Stops any refresh spinner before the request goes out.
        recyclerView.setRefreshing(false);

        Map<String, Object> params = new HashMap<>();

        // 列表请求参数

        //页数
        params.put("pageNum", pageNum);   //页数
        //条数
        params.put("pageSize", pageSize);
        if (workOrderState > -1) {
            params.put("workOrderState", workOrderState);
        }

        // Tried in order: a keyword that passes isValidUsername goes out as deviceCode, even if it
        // is also all digits. Otherwise digits go out as workOrderCode, and anything else as
        // locationName.
        if (!TextUtils.isEmpty(keyword)) {
            if (RegexUtils.isValidUsername(keyword)) {
                params.put("deviceCode", keyword);
            } else if (RegexUtils.isDigits(keyword)) {
                params.put("workOrderCode", keyword);
            } else {
                params.put("locationName", keyword);
            }
        }
        if (!TextUtils.isEmpty(startDate) && !TextUtils
                .isEmpty(endDate)) {
            params.put("reportTimeIn", startDate); // 起始时间
            params.put("reportTimeOut", endDate);
        }

        // Sent as is, with no emptiness check, unlike the other filters.
        params.put("projectCodes", projectCodes);

        // Only the first non-empty scope is sent, in the order area, unit, project, grid. Note
        // that unitCode is sent under the areaCode key.
        if (!TextUtils.isEmpty(areaCode)) {
            params.put("areaCode", areaCode);
        } else if (!TextUtils.isEmpty(unitCode)) {
            params.put("areaCode", unitCode);
        } else if (!TextUtils.isEmpty(projectCode)) {
            params.put("projectCode", projectCode);
        } else if (!TextUtils.isEmpty(gridCode)) {
            params.put("gridCode", gridCode);
        }
        params.put("currentUserMemberId", memberId);
        params.put("currentUserAccount", WorkOrderCache.getAccountPrefixUpper());   //当前登录用户账号
        params.put("currentUserName", UserInfoUtils.getUserNickname());   //当前登录用户名称
        // The user phone is sent as currentUserPhone unless it is null, empty or contains '*'. In
        // those cases the login phone is sent instead.
        if (UserInfoUtils.getUserPhone() == null || UserInfoUtils.getUserPhone().equals("")) {
            params.put("currentUserPhone", UserInfoUtils.getLoginPhone());
        } else {
            params.put("currentUserPhone", UserInfoUtils.getUserPhone());
            if (UserInfoUtils.getUserPhone().indexOf('*') != -1) {
                params.put("currentUserPhone", UserInfoUtils.getLoginPhone());
            }
        }
        presenter.loadList(params);
    }


    private List<String> getTimeRangeOptions() {
        List<String> options = new ArrayList<>();
        options.add("近一周");
        options.add("近一个月");
        options.add("近三个月");
        options.add("近半年");
        return options;
    }


    /**
     * Sets up the list with a 72dp-high custom pull-to-refresh header, and turns on refresh and
     * load-more with this activity as the listener for both.
     */
    private void initRecyclerView() {

        recyclerView = (IRecyclerView) findViewById(R.id.rvWorkOrders);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        ClassicRefreshHeaderView header = new ClassicRefreshHeaderView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                AppUtils.dpToPx(this, 72)
        );
        header.setLayoutParams(params);

        recyclerView.setRefreshHeaderView(header);
        recyclerView.setRefreshEnabled(true);
        recyclerView.setOnRefreshListener(this);

        // Kept so onLoadMore, showWorkOrderList and onRequestError can read and set the footer
        // status.
        loadMoreFooter = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setOnLoadMoreListener(this);
    }

    /**
     * Moves to the next page and marks the request as an append. pageRequestPending lets
     * onRequestError undo the increment if the request fails.
     */
    private void loadNextPage() {
        pageNum += 1;
        loadingMore = true;
        pageRequestPending = true;
        loadWorkOrders();
    }

    /**
     * Each label becomes an entry whose key and value are both the label. The item click handler
     * in initEvent shows the key and passes the position to applyTimeRange.
     */
    private void setupTimeRangeSelector(String time, WorkOrderSelectorView timeRangeSelector) {
        List<String> timeList = getTimeRangeOptions();

        List<KeyValueEntity> list = new ArrayList<>();
        for (String value : timeList) {
            list.add(new KeyValueEntity(value, value));
        }
        timeRangeSelector.setDataList(list);
    }

    /**
     * Runs after each picker result. If the start is still unpicked it opens the start picker, if
     * the end is still unpicked it opens the end picker, and once both are set it adds times of
     * day to the picked dates and reloads.
     */
    private void onTimeSelectionChanged() {
        if (!startDateSelected) {
            // must select start and end time
            showStartTimePicker();
        } else if (!endDateSelected) {
            showEndTimePicker();
        } else {
            // If the same day D is picked for both ends, the range is "D 00:00:00" to "D
            // 23:59:59". Otherwise the start is at midnight and the end at 23:59:59.
            if (startDate.equals(endDate)) {
                startDate += " 00:00:00";
                endDate += " 23:59:59";
            } else {
                startDate += " 00:00:00";
                endDate += " 23:59:59";
            }
            // A custom range also starts a fresh list from page 1.
            pageNum = 1;
            loadingMore = false;
            loadWorkOrders();
        }
    }

    /**
     * Stops early if the user id or account is empty, before any view is looked up. Otherwise the
     * order matters: initData writes into views that initView finds, and the first load needs the
     * filters from initData.
     */
    private void init() {
        memberId = UserManager.getInstance().getUid();
        account = UserManager.getInstance().getAccount();
        Log.d("GetMemberId", TAG + " id: " + memberId + " account: " + account);
        if (TextUtils.isEmpty(memberId) || TextUtils.isEmpty(account)) {
            ToastUtils2.showShortToast("memberId或账号获取失败, 请重试");
            finish();
        } else
            {
                context = this;

            initView();
                initData();
                initEvent();
                loadWorkOrders();
            }
    }

    private void initData() {

        Bundle bundle = getIntent().getExtras();
        // Throws if the intent has no extras, since getExtras then returns null.
        keyword = bundle.getString("key", "");
        projectCodes = bundle.getStringArrayList("projects");

        workOrderState =  bundle.getInt("stateValue", 0);   //工单状态
        stateName = bundle.getString("stateName", "");
        areaCode = bundle.getString("areaCode", "");
        unitCode = bundle.getString("unitCode", "");
        projectCode =  bundle.getString("projectCode", "");
        gridCode =  bundle.getString("gridCode", "");
        // These are only used for the scope chip in updateTagViews. The codes read above are what
        // loadWorkOrders actually sends.
        organization = (WorkOrderOrganizaionEntity) bundle.getSerializable("org");
        grid = (Grid) bundle.getSerializable("grid");

        // The default range is the last 30 offset units from now, the same as the one-month preset
        // that initView shows as the selector text.
        endDate = DateUtils.formatNow("yyyy-MM-dd HH:mm:ss") ;
        startDate = DateUtils.formatDateOffset("yyyy-MM-dd HH:mm:ss", new Date(), -30);

        reportTimeInView.setText(startDate.substring(0, 10).replace("-", "/"));
        reportTimeOutView.setText(endDate.substring(0, 10).replace("-", "/"));

        lastRefreshTime = System.currentTimeMillis();
        workOrders = new ArrayList<>();
        setupTimeRangeSelector("", timeRangeSelector);

        updateTagViews();
    }

    private void initEvent() {
        backView.setOnClickListener(this);
        // Tapping the selector opens its dropdown anchored to dropTableLayout.
        timeRangeSelector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                timeRangeSelector.showDropDown(dropTableLayout, 0, 0);
            }
        });
        // A preset choice throws away any half-picked custom range before applying the new range.
        timeRangeSelector.setOnItemClickListener(new WorkOrderSelectorView.OnItemClickListener2() {
            @Override
            public void onItemClick(KeyValueEntity item, int pos) {
                startDateSelected = false;
                endDateSelected = false;
                timeRangeSelector.setDefaultText(item.getKey());
                applyTimeRange(pos);
            }
        });

        reportTimeInView.setOnClickListener(this);
        reportTimeOutView.setOnClickListener(this);

        // Receives the start picker's result, stores the picked text as startDate, marks the start
        // as chosen and moves the custom-range flow on. The end observer below does the same for
        // endDate.
        LiveEventBus.get("get_reportin_time", WorkOrderDateTimeEntity.class)
                .observe(this, new Observer<WorkOrderDateTimeEntity>() {
                    @Override
                    public void onChanged(WorkOrderDateTimeEntity workOrderDateTimeEntity) {
                        Log.d("TimeRange", "start " + workOrderDateTimeEntity.getRealDateTime() + "  " + workOrderDateTimeEntity.getTextDateTime()
                        );
                        startDate = workOrderDateTimeEntity.getTextDateTime();
                        reportTimeInView.setText(workOrderDateTimeEntity.getTextDateTime().replace("-", "/"));
                        startDateSelected = true;
                        onTimeSelectionChanged();
                    }
                });
        LiveEventBus.get("get_reportout_time", WorkOrderDateTimeEntity.class)
                .observe(this, new Observer<WorkOrderDateTimeEntity>() {
                    @Override
                    public void onChanged(WorkOrderDateTimeEntity workOrderDateTimeEntity) {
                        Log.d("TimeRange", "end " + workOrderDateTimeEntity.getRealDateTime() + "  " + workOrderDateTimeEntity.getTextDateTime()
                        );
                        endDate = workOrderDateTimeEntity.getTextDateTime();
                        reportTimeOutView.setText(workOrderDateTimeEntity.getTextDateTime().replace("-", "/"));
                        endDateSelected = true;
                        onTimeSelectionChanged();
                    }
                });
    }

    /**
     * Only looks up views and sets static text. The date texts and the selector options are filled
     * later in initData.
     */
    private void initView() {
        backView = findViewById(R.id.txtBack);

        headerView = (TextView) findViewById(R.id.txtHeader);
        headerView.setText(ResourceUtils2.getString(R.string.search_order));

        sortTagView = findViewById(R.id.txtSortTag);
        sortTagView.setVisibility(View.INVISIBLE);

        timeRangeSelector = findViewById(R.id.selectTimeRange);
        timeRangeSelector.setDefaultText(ResourceUtils2.getString(R.string.workorder_range_one_month));

        reportTimeInView = findViewById(R.id.txtReportTimeIn);
        reportTimeOutView = findViewById(R.id.txtReportTimeOut);
        dropTableLayout = findViewById(R.id.layoutDropTable);

        tagLayout = findViewById(R.id.layoutTag);
        labelsLayout = findViewById(R.id.layoutLables);

        initRecyclerView();
    }

    /**
     * Opens the detail screen with the entity, a fixed type of "allList" and an empty timelimit.
     */
    @Override
    public void showDetail(WorkOrderDetailEntity workOrderDetailEntity) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity", workOrderDetailEntity);
        bundle.putString("type", "allList");
        bundle.putString("timelimit", "");
        intent.setClass(WorkOrderResultActivity.this, WorkOrderDetailActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * While the range dropdown is open, any touch only closes it and is not passed on, so the
     * views underneath never get it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (timeRangeSelector.isPopupShowing()) {
            timeRangeSelector.dismiss();
            return false;
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    /**
     * presenter is assigned only here, so loadWorkOrders and onOrderClick need this method to have
     * run first.
     */
    @Override
    public BasePresenter getBasePresenter() {
        presenter = new WorkOrderPresenter2(new WorkOrderMyRepository(), this);
        return presenter;
    }

    /**
     * Tapping either date text opens that end's picker directly. The chosen value then goes
     * through the same observers and flags as the custom-range flow.
     */
    @Override
    public void onClick(View view) {
        ClickTracker.onClick(view);
        if (view.getId() == R.id.txtBack) {
            finish();
        } else  if (view.getId() == R.id.txtReportTimeIn) {
            showStartTimePicker();
        } else if (view.getId() == R.id.txtReportTimeOut) {
            showEndTimePicker();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMainLayout(R.layout.activity_workorder_result);
        init();
    }

    /**
     * Only asks for a new page when the footer reports it can load more. The footer shows loading
     * until the response or an error changes its status.
     */
    @Override
    public void onLoadMore() {
        if (loadMoreFooter.canLoadMore()) {
            loadMoreFooter.setStatus(LoadMoreFooterView.Status.LOADING);
            loadNextPage();
        }
    }

    /**
     * A pull within refreshInterval of the last accepted refresh is dropped. For example, a pull 4
     * s after the last one gives 4000 < 10000, so the spinner stops and no request is sent.
     * Otherwise paging resets and the first page is reloaded.
     */
    @Override
    public void onRefresh() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastRefreshTime < refreshInterval) {
            recyclerView.setRefreshing(false);
        } else {
            pageNum = 1;
            loadingMore = false;
            pageSize = 30;
            // A new list object is used, and showWorkOrderList later clears it and fills it in
            // place.
            workOrders = new ArrayList<>();
            lastRefreshTime = currentTime;
            loadWorkOrders();
        }
    }

    /**
     * Handles each page response. It stops the spinner, sets the footer, clears the custom-range
     * flags, drops unusable rows, and then either replaces the whole list or appends to it,
     * depending on loadingMore.
     */
    @Override
    public void showWorkOrderList(ResponseObjectEntity<ResponseRecordsEntity<WorkOrderMyEntity>> response) {

        ResponseRecordsEntity<WorkOrderMyEntity> workOrderMyEntityResponseRecordsEntity = response.getData();
        List<WorkOrderMyEntity> orderMyEntities = workOrderMyEntityResponseRecordsEntity
                .getRecords();
        Log.e("@@@@@@@", orderMyEntities.size() + "");
        recyclerView.setRefreshing(false);
        pageRequestPending = false;
        // The end marker is based on the raw record count, before filtering. A page whose rows are
        // all filtered out still counts as non-empty.
        if (orderMyEntities.isEmpty()) {
            loadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
        } else {
            loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
        }
        startDateSelected = false;
        endDateSelected = false;

        List<WorkOrderMyEntity> newOrders = new ArrayList<>();
        for (WorkOrderMyEntity order : orderMyEntities) {
            // Rows missing primeOperateStatus or workOrderType are skipped, together with null
            // rows.
            if (order != null && order.getPrimeOperateStatus() != null && order.getWorkOrderType() != null) {
                newOrders.add(order);
            }
        }

        // A fresh list gets a new adapter built around workOrders. Appends go through the existing
        // adapter, which only exists after at least one fresh response.
        if (!loadingMore) {
            workOrders.clear();
            workOrders.addAll(newOrders);
            adapter = new WorkOrderMyAdapter(context, workOrders);
            adapter.setOnOrderClickListener(this);
            recyclerView.setIAdapter(adapter);
        } else {
            if (!orderMyEntities.isEmpty()) {
                adapter.appendEntities(newOrders);
            }
        }
    }

    /**
     * Builds a detail request keyed by the tapped order's code, plus the same user fields as the
     * list request.
     */
    @Override
    public void onOrderClick(WorkOrderMyEntity workOrderMyEntity, int position) {
        Map<String, Object> params = new HashMap<>();

        // 列表请求参数

        params.put("workOrderCode", workOrderMyEntity.getWorkOrderCode());
        params.put("currentUserMemberId", memberId);
        params.put("currentUserAccount", WorkOrderCache.getAccountPrefixUpper());   //当前登录用户账号
        params.put("currentUserName", UserInfoUtils.getUserNickname());   //当前登录用户名称
        // Same phone rule as in loadWorkOrders: if the stored phone is null, empty or contains
        // '*', the login phone is sent instead.
        if (UserInfoUtils.getUserPhone() == null || UserInfoUtils.getUserPhone().equals("")) {
            params.put("currentUserPhone", UserInfoUtils.getLoginPhone());
        } else {
            params.put("currentUserPhone", UserInfoUtils.getUserPhone());
            if (UserInfoUtils.getUserPhone().indexOf('*') != -1) {
                params.put("currentUserPhone", UserInfoUtils.getLoginPhone());
            }
        }

        presenter.loadDetail(params);
    }

    @Override
    public void showConfirmationSucceeded(String message) {

    }

    @Override
    public void showProjects(List<Region2> regionEntities) {

    }

    @Override
    public void showQuestionTypes(List<WorkOrderQuestionTypeEntity> questionTypeEntities) {
    }

    @Override
    public void showProjectMessage(String message) {

    }

    @Override
    public void showSeckillSucceeded(String message) {

    }

    /**
     * Stops the spinner on any error. For a failed load-more it also clears the pending flag and
     * hides the footer.
     */
    @Override
    public void onRequestError(String errorMsg) {
        super.onRequestError(errorMsg);
        recyclerView.setRefreshing(false);
        if (pageRequestPending) {
            pageRequestPending = false;
            // A new range or a refresh has already set pageNum back to 1 and cleared loadingMore.
            if (loadingMore) {
                // For example, if page 3 fails, pageNum goes back to 2, and the next onLoadMore
                // asks for page 3 again.
                pageNum -= 1;
            }
            loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
        }
    }
}
