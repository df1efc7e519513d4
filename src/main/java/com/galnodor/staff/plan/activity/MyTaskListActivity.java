/*
 * Shows the user's plan task nodes as a paged list with pull-to-refresh, load-more, a text search
 * and two dropdown filters. Every reload goes through loadTaskList, which reads pageNum, the two
 * filters and the search text. The presenter returns each page to showPlanNodes, which appends it
 * to nodeList. Changing a filter or searching first calls resetPaging so the new results replace
 * the old ones. Pull-to-refresh is throttled by lastRefreshTime. Returning with RESULT_OK from a
 * node's detail screen bypasses that throttle.
 */
package com.galnodor.staff.plan.activity;

import listener.PlanNodeActionListener;
import planmodel.PlanTaskModel;
import app.plan.presenter.PlanListPresenter;
import app.util.AppUtils;
import app.util.KeyboardUtils2;

import plan.PlanListView;
import plan.adapter.PlanNodeAdapter;

import v2.ClickTracker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.widget.LoadMoreFooterView;
import com.galnodor.common.widget.entity.KeyValueEntity;
import com.galnodor.staff.R;
import com.galnodor.staff.bean.plan.PlanNode;
import com.galnodor.staff.bean.plan.PlanStatus;
import com.galnodor.staff.plan.base.BasePlanActivity;
import com.galnodor.staff.widget.PlanSelectorView;
import com.galnodor.common.widget.DjRefreshHeaderView;
import com.zallato.parkcontrol.manager.UserManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyTaskListActivity extends BasePlanActivity implements
        PlanListView, OnRefreshListener, OnLoadMoreListener, PlanNodeActionListener {
    private static final String TAG = "MyTaskListActivity";

    private LinearLayout dropTableLayout;
    private PlanSelectorView selectorStatus;
    private PlanSelectorView selectorTime;
    private EditText searchEditText;
    private TextView cancelSearchView;

    private IRecyclerView recyclerView;
    LoadMoreFooterView footerView;

    private Toolbar toolbar;
    private TextView titleText;

    /**
     * The value -1 means no filter. loadTaskList sends null instead of -1, and a selection stores
     * the chosen item's type here.
     */
    int statusFilter = -1;
    int timeFilter = -1;
    private List<KeyValueEntity> statusList;
    private List<KeyValueEntity> timeList;

    private List<PlanNode> nodeList = new ArrayList<PlanNode>();
    private PlanNodeAdapter nodeAdapter;
    private PlanListPresenter presenter;


    private long lastRefreshTime;
    /**
     * The pull-to-refresh throttle, in milliseconds (10 s). onRefresh ignores a pull that comes
     * sooner than this after the last accepted one.
     */
    private long refreshInterval = 10 * 1000;
    private String userId;
    private String userAccount;
    Context context;

    private int pageSize = 10;
    /**
     * Pages are 1-based. Page 1 rebuilds the adapter in showPlanNodes, and later pages only notify
     * it.
     */
    private int pageNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard hidden when the screen opens, even though the search field is in the
        // layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setMainLayout(R.layout.activity_plan_mytasklist);
        init();
    }

    @Override
    public void showStatusByNode(List<PlanStatus> data) {

        // The list starts with an "all" entry whose key is null, followed by one entry per status
        // in the order received. Three statuses give four entries.
        List<KeyValueEntity> statusList=new ArrayList<>();
        KeyValueEntity statusHeader=new KeyValueEntity(null,"全部");
        statusList.add(statusHeader);

        for (PlanStatus status:data) {
            KeyValueEntity entity=new KeyValueEntity(status.getStatus(),status.getDesc());
            statusList.add(entity);
        }
        selectorTime.setDataList(statusList );

    }

    @Override
    public void showStatusByTime(List<PlanStatus> data) {


        // Built the same way as the other status list: an "all" entry with a null key first, then
        // one entry per status.
        List<KeyValueEntity> timeList=new ArrayList<>();
        KeyValueEntity timeHeader=new KeyValueEntity(null,"全部");
        timeList.add(timeHeader);

        for (PlanStatus status:data) {
            KeyValueEntity entity=new KeyValueEntity(status.getStatus(),status.getDesc());
            timeList.add(entity);
        }
        selectorStatus.setDataList(timeList);

    }

    /**
     * 重设分页参数
     */
    private void resetPaging() {
        // Both steps are needed together. Page 1 makes showPlanNodes build a new adapter, and
        // clearing the list stops old rows from staying in front of the new ones.
        pageNum = 1;
        nodeList.clear();
    }

    private void loadTaskList() {
        // Stops any refresh spinner before sending the request. showPlanNodes stops it again when
        // the page arrives.
        recyclerView.setRefreshing(false);

        Map<String, Object> params = new HashMap<String, Object>();
        // Example: status filter 2, no time filter, page 3 gives status=2, time=null, pageNum=3,
        // pageSize=10.
        params.put("status", statusFilter == -1 ? null : statusFilter);
        params.put("time", timeFilter == -1 ? null : timeFilter);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);

        // An empty search box still sends nodeName as an empty string rather than leaving the key
        // out.
        String searchWords = searchEditText.getText().toString();
        if (!TextUtils.isEmpty(searchWords)) {
            params.put("nodeName", searchWords);
        } else {
            params.put("nodeName", "");
        }
        presenter.loadPlanNodes(params);

    }

    private void loadStatusOptions() {
        recyclerView.setRefreshing(false);

        // The presenter returns the options through one of the showStatusBy... callbacks.
        presenter.loadNodeStatus();

    }

    private void loadTimeOptions() {
        recyclerView.setRefreshing(false);

        presenter.loadTimeStatus();

    }


    private void initRecyclerView() {
        recyclerView = findViewById(R.id.rvApprove);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        DjRefreshHeaderView refreshHeaderView = new DjRefreshHeaderView(context);
        // The refresh header is full width and 72 dp tall. context must already be set, because it
        // is used here and for the layout manager.
        refreshHeaderView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.dpToPx(this, 72)));
        recyclerView.setRefreshHeaderView(refreshHeaderView);
        recyclerView.setRefreshEnabled(true);
        recyclerView.setOnRefreshListener(this);

        // The footer is cast to the common LoadMoreFooterView. showPlanNodes and onLoadMore drive
        // its status to decide whether another page may load.
        footerView = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setOnLoadMoreListener(this);
    }

    private void onStatusSelected(KeyValueEntity item, int position) {
        // The "all" entry carries a null key, so what is stored here for it depends on how
        // KeyValueEntity reports a null key.
        statusFilter = item.getType();
        selectorStatus.setDefaultText(item.getValue());
        resetPaging();
        loadTaskList();

    }

    private void onTimeSelectorClick(View view) {
        ClickTracker.onClick(view);
        // Only one dropdown is open at a time, so the other one is closed before this one opens,
        // anchored at the drop table with no offset.
        if (selectorStatus.isShowing()) {
            selectorStatus.dismiss();
        }
        selectorTime.show(dropTableLayout, 0, 0);
    }

    private void onTimeSelected(KeyValueEntity item, int position) {
        timeFilter = item.getType();
        selectorTime.setDefaultText(item.getValue());
        resetPaging();
        loadTaskList();

    }

    private void loadNextPage() {
        // The page number moves forward before the request, so loadTaskList asks for the next page
        // and showPlanNodes appends to the existing rows.
        pageNum++;
        loadTaskList();
    }

    private void init() {
        dropTableLayout = findViewById(R.id.layoutDropTable);
        selectorStatus = findViewById(R.id.selectStatus);
        searchEditText = findViewById(R.id.txtSearch);
        recyclerView = findViewById(R.id.rvApprove);
        cancelSearchView = findViewById(R.id.txtCancelSearch);
        toolbar = findViewById(R.id.tlb_main);
        titleText = findViewById(R.id.tv_title);
        titleText.setText("我的任务");
        toolbar.setNavigationOnClickListener(v -> {
            ClickTracker.onClick(v);
            finish();
        });
        userId = UserManager.getInstance().getUid();
        userAccount = UserManager.getInstance().getAccount();
        Log.d("GetMemberId", TAG + " id: " + userId + " account: " + userAccount);
        // context is set before initView because initRecyclerView reads it. initView, initData and
        // initEvent must run in this order: initData uses selectorTime, which is only found in
        // initView, and the listeners are attached last.
        context = this;
        initView();
        initData();
        initEvent();
    }

    private void initData() {
        selectorStatus.setDefaultText("节点状态");
        selectorTime.setDefaultText("时间");
        // Starting the throttle clock now means a pull in the first 10 s only stops the spinner,
        // because the first page is already being loaded here.
        lastRefreshTime = System.currentTimeMillis();
        statusList = new ArrayList<>();
        timeList = new ArrayList<>();
        // The first page and both option lists are requested together. Each answers through its
        // own callback, in no fixed order.
        loadTaskList();
        loadStatusOptions();
        loadTimeOptions();
    }

    private void initEvent() {
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The cancel button is visible only while the field holds text. Clearing the field
                // through the cancel button or onRefresh hides it again.
                if (s == null || s.toString().length() == 0) {
                    cancelSearchView.setVisibility(View.GONE);
                } else {
                    cancelSearchView.setVisibility(View.VISIBLE);
                }
            }
        };
        searchEditText.addTextChangedListener(textWatcher);
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // The keyboard's search action comes without a KeyEvent; a hardware enter key
                // reacts on key down only. Returning false lets the editor carry on with its
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH && event == null
                        || (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) && event != null
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // A search goes back to page 1 and clears the rows, so the matches replace the
                    // list instead of being added after it.
                    resetPaging();
                    loadTaskList();
                }

                return false;
            }
        });

        cancelSearchView.setOnClickListener(v -> {
            ClickTracker.onClick(v);
            // Emptying the text hides this button through the watcher. The list is not reloaded
            // here, so it keeps the last search's results until the next search, filter change or
            // refresh.
            searchEditText.setText("");
            searchEditText.clearFocus();
            KeyboardUtils2.hideKeyboard(cancelSearchView);

        });

        selectorStatus.setOnClickListener(v -> {
            ClickTracker.onClick(v);
            if (selectorTime.isShowing()) {
                selectorTime.dismiss();
            }
            selectorStatus.show(dropTableLayout, 0, 0);

        });
        selectorStatus.setOnItemClickListener((item, position) -> onStatusSelected(item, position));
        selectorTime.setOnClickListener(view -> onTimeSelectorClick(view));
        selectorTime.setOnItemClickListener((item, position) -> onTimeSelected(item, position));
    }

    private void initView() {
        toolbar = findViewById(R.id.tlb_main);
        titleText = findViewById(R.id.tv_title);
        selectorStatus = findViewById(R.id.selectStatus);
        selectorTime = findViewById(R.id.selectTime);
        searchEditText = findViewById(R.id.txtSearch);
        recyclerView = findViewById(R.id.rvApprove);
        initRecyclerView();
    }

    @Override
    public BasePresenter getBasePresenter() {
        presenter = new PlanListPresenter(new PlanTaskModel(), this);
        return presenter;
    }

    @Override
    public void onPlanNodeClick(PlanNode node, int position) {
        Intent intent = new Intent();
        // The node travels as a Serializable extra under "INTENT_ENTITY". Request code 1 is the
        // one onActivityResult checks.
        intent.setClass(context, NodeFeedBackDetailActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("INTENT_ENTITY", node);
        intent.putExtras(mBundle);
        startActivityForResult(intent, 1);
    }

    @Override
    public void showPlanNodes(List<PlanNode> data) {
        recyclerView.setRefreshing(false);
        // An empty page marks the footer as at the end, and any non-empty page hides it. There is
        // no comparison against pageSize, so reaching the end takes one extra, empty request.
        if (data.isEmpty()) {
            footerView.setStatus(LoadMoreFooterView.Status.THE_END);
        } else {
            footerView.setStatus(LoadMoreFooterView.Status.GONE);
        }

        for (PlanNode node : data) {
            // Null entries in the response are skipped rather than added to the list.
            if (node != null) {
                nodeList.add(node);
            }
        }

        if (pageNum == 1) {
            // A new adapter is built around the current nodeList object. This matters because
            // onRefresh swaps in a new list instead of clearing the old one.
            nodeAdapter = new PlanNodeAdapter(this, nodeList);
            nodeAdapter.setListener(this);
            recyclerView.setIAdapter(nodeAdapter);
        } else {
            nodeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // Setting the time to zero makes now - lastRefreshTime larger than refreshInterval, so
            // the refresh below always runs even right after another one.
            lastRefreshTime = 0;
            onRefresh();
        }
    }

    @Override
    public void onLoadMore() {
        Log.d("LoadMoreList", "call " + String.valueOf(footerView.canLoadMore()) + " " + nodeAdapter.getItemCount());

        // The footer decides whether another page may load. Setting it to LOADING before the
        // request keeps repeated scroll events from asking for the same page twice.
        if (footerView.canLoadMore()) {
            Log.d("LoadMoreList", "start");
            footerView.setStatus(LoadMoreFooterView.Status.LOADING);
            loadNextPage();
        }
    }

    @Override
    public void onRefresh() {
        long now = System.currentTimeMillis();
        // Example: a pull 4000 ms after the last accepted one gives 4000 < 10000, so only the
        // spinner is stopped. A pull after 12000 ms reloads page 1.
        if (now - lastRefreshTime >= refreshInterval) {
            pageNum = 1;
            nodeList = new ArrayList<>();
            lastRefreshTime = now;
            // Clearing the search text here means the refreshed list is unfiltered by text. The
            // status and time filters are kept.
            searchEditText.setText("");
            loadTaskList();
        } else {
            recyclerView.setRefreshing(false);
        }
    }
}
