/*
 * Shows a paged, searchable list of node-delay items with pull-to-refresh and load-more. Setup
 * runs in a fixed order: the views and recycler are bound, then initData and initEvent each
 * request page 1. loadData builds the request from the shared pageNum, the fixed pageSize and the
 * search box text, and passes it to the presenter. showNodeDelayList takes each returned page and
 * either replaces the list (page 1) or appends to it. resetPaging, loadNextPage and onRefresh are
 * the only places that move pageNum.
 */
package com.galnodor.staff.plan.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.plan.presenter.NodeDelayPresenter;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.widget.LoadMoreFooterView;
import com.galnodor.common.widget.entity.KeyValueEntity;
import com.galnodor.staff.R;
import com.galnodor.staff.bean.plan.NodeDelayItem;
import com.galnodor.staff.plan.base.BasePlanActivity;
import com.galnodor.common.widget.DjRefreshHeaderView;
import com.zallato.parkcontrol.manager.UserManager;

import app.util.AppUtils;
import app.util.KeyboardUtils2;

import plan.NodeDelayView;
import plan.adapter.NodeDelayAdapter;
import plan.model.NodeDelayModel;

import v2.ClickTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NodeDelayActivity extends BasePlanActivity implements NodeDelayView, OnRefreshListener, OnLoadMoreListener {
    private static final String TAG = "NodeDelayActivity";
    private Toolbar toolbar;
    private TextView titleView;
    private EditText searchEdit;
    private IRecyclerView recyclerView;
    private TextView cancelSearchView;
    private List<NodeDelayItem> items = new ArrayList<>();
    private NodeDelayPresenter presenter;
    private String uid, account;
    Context context;
    private List<KeyValueEntity> keyValueList;
    private List<KeyValueEntity> extraKeyValueList;
    private NodeDelayAdapter adapter;
    private long lastRefreshTime;
    /**
     * Minimum gap between accepted pull-to-refresh requests, in milliseconds (10 s).
     */
    private long refreshIntervalMillis = 10000;
    // 每页数量
    private int pageSize = 10;
    // 当前页码
    private int pageNum = 1;
    LoadMoreFooterView loadMoreFooter;


    @Override
    public void showNodeDelayList(List<NodeDelayItem> bean) {
        recyclerView.setRefreshing(false);
        // An empty page marks the footer THE_END and a non-empty one hides it; onLoadMore checks
        // the footer before asking for more.
        if (bean.isEmpty()) {
            loadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
        } else {
            loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
        }
        if (pageNum == 1) {
            items.clear();
        }
        for (NodeDelayItem item : bean) {
            // Null entries are dropped, so a page may add fewer than pageSize items.
            if (item != null) {
                items.add(item);
            }
        }
        if (pageNum == 1) {
            adapter = new NodeDelayAdapter(this, items);
            recyclerView.setIAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Empties the list at once, before the new reply arrives, so the bound adapter briefly shows
     * nothing.
     */
    private void resetPaging() {
        pageNum = 1;
        this.items.clear();
    }

    private void loadData() {
        // Stops any refresh spinner as soon as a request is sent, not when the reply arrives.
        recyclerView.setRefreshing(false);
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("pageNum", pageNum);
        paramsMap.put("pageSize", pageSize);


        String searchText = searchEdit.getText().toString();

        // planNodeName is always sent, as an empty string when there is no search text.
        if (!TextUtils.isEmpty(searchText)) {
            paramsMap.put("planNodeName", searchText);
        } else {
            paramsMap.put("planNodeName", "");
        }

        // loadData relies on the presenter field that getBasePresenter sets.
        presenter.loadNodeDelays(paramsMap);
    }

    private void initRecyclerView() {
        recyclerView = findViewById(R.id.rvApprove);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        DjRefreshHeaderView autoRefreshHeaderView = new DjRefreshHeaderView(context);
        // The refresh header is 72 dp tall and spans the full width.
        autoRefreshHeaderView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AppUtils.dpToPx(this, 72.0F)));
        recyclerView.setRefreshHeaderView(autoRefreshHeaderView);
        recyclerView.setRefreshEnabled(true);
        recyclerView.setOnRefreshListener(this);

        // The footer is cast so its status can be set to LOADING, GONE or THE_END.
        loadMoreFooter = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setOnLoadMoreListener(this);
    }

    private void loadNextPage() {
        // The page number is advanced before the request is built, so loadData sends the new page.
        pageNum += 1;
        loadData();
    }

    @Override
    public BasePresenter getBasePresenter() {
        presenter = new NodeDelayPresenter(new NodeDelayModel(), this);
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden on entry even though the screen opens with a search
        // field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setMainLayout(R.layout.activity_plan_delay);
        init();
    }

    private void init() {
        searchEdit = findViewById(R.id.txtSearch);
        recyclerView = findViewById(R.id.rvApprove);
        cancelSearchView = findViewById(R.id.txtCancelSearch);

        toolbar = findViewById(R.id.tlb_main);
        titleView = findViewById(R.id.tv_title);
        titleView.setText("节点逾期预警表");
        toolbar.setNavigationOnClickListener(view -> {
            ClickTracker.onClick(view);
            finish();
        });
        // The user id and account are only logged here.
        uid = UserManager.getInstance().getUid();
        account = UserManager.getInstance().getAccount();
        Log.d("GetMemberId", TAG + " id: " + uid + " account: " + account);
        // context must be set before initView, because initRecyclerView passes it to the layout
        // manager and the refresh header.
        context = this;
        initView();
        initData();
        initEvent();
    }

    private void initData() {
        // Starts the refresh throttle clock, so a pull within 10 s of opening is ignored.
        lastRefreshTime = System.currentTimeMillis();
        keyValueList = new ArrayList<>();
        extraKeyValueList = new ArrayList<>();
        loadData();
    }

    private void initEvent() {
        TextWatcher searchTWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The cancel button shows only while the search box has text.
                if (s == null || s.toString().length() == 0) {
                    cancelSearchView.setVisibility(View.GONE);
                } else {
                    cancelSearchView.setVisibility(View.VISIBLE);

                }
            }
        };
        searchEdit.addTextChangedListener(searchTWatcher);

        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A search action, or IME_NULL with a key event such as a hardware Enter, restarts
                // from page 1 with the current text. Returning false lets the default editor
                // handling go on.
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 2 处理事件
                    if (actionId == EditorInfo.IME_ACTION_SEARCH || event != null) {
                        resetPaging();
                        loadData();
                    }
                }
                return false;
            }
        });
        // Clearing the text only hides the cancel button through the watcher. It does not reload
        // the list; a new search or refresh does.
        cancelSearchView.setOnClickListener(view -> {
            ClickTracker.onClick(view);
            searchEdit.setText("");
            searchEdit.clearFocus();
            KeyboardUtils2.hideKeyboard(cancelSearchView);
        });
        // initData has already requested page 1, so page 1 is requested again here. Each page-1
        // reply replaces the list contents, so the two replies do not stack.
        resetPaging();
        loadData();
    }


    private void initView() {
        toolbar = findViewById(R.id.tlb_main);
        titleView = findViewById(R.id.tv_title);
        searchEdit = findViewById(R.id.txtSearch);
        recyclerView = findViewById(R.id.rvApprove);
        // initRecyclerView looks up the recycler again and attaches the header, footer and
        // listeners.
        initRecyclerView();

    }


    @Override
    public void onRefresh() {
        long currentTime = System.currentTimeMillis();
        // For example, a pull 4 s after the last accepted refresh only stops the spinner, while
        // one at 12 s reloads.
        if (currentTime - lastRefreshTime >= refreshIntervalMillis) {
            pageNum = 1;
            // Swaps in a new list instead of clearing it, so the old adapter keeps the old list
            // until the page-1 reply builds a new adapter.
            items = new ArrayList<>();
            lastRefreshTime = currentTime;
            // Clearing the search text makes this refresh request an unfiltered page 1.
            searchEdit.setText("");
            loadData();
        } else {
            recyclerView.setRefreshing(false);
        }
    }

    @Override
    public void onLoadMore() {
        Log.d("LoadMoreList", "call " + loadMoreFooter.canLoadMore() + " " + adapter.getItemCount());
        // Marks the footer LOADING before the request. The reply then sets it to GONE or THE_END.
        if (loadMoreFooter.canLoadMore()) {
            Log.d("LoadMoreList", "start");
            loadMoreFooter.setStatus(LoadMoreFooterView.Status.LOADING);
            loadNextPage();
        }
    }
}
