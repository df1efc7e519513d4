/*
 * Shows every work order of the signed-in member's projects as a paged list with pull-to-refresh,
 * load-more, a search box, three dropdown filters labelled with counts and a time-limit sort, and
 * routes each row action to a dialog or a presenter request. On the first start the project ids
 * are fetched, showProjects stores them and requests page one; later starts reload page one. Each
 * loadWorkOrders call builds a request from current, size, searchKey and projectCodes, and
 * showWorkOrderList appends the valid orders to workOrders, after which refreshList recounts the
 * filters and rebinds the adapter. Dropdown choices and sorting work only on orders already loaded
 * and send no request. Dialogs and presenter results report back through LiveEventBus keys, most
 * often refresh_workorder_alllist, whose observer reloads page one.
 */
package com.galnodor.workorder.activity;

import building.Region2;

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
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.common.oldarch.network.entity.ResponseRecordsEntity;
import com.galnodor.common.widget.LoadMoreFooterView;
import com.galnodor.common.widget.entity.KeyValueEntity;
import com.galnodor.workorder.R;
import com.galnodor.workorder.api.bean.WorkOrderDetailEntity;
import com.galnodor.workorder.api.bean.WorkOrderDvcDeviceEntity;
import com.galnodor.workorder.api.bean.WorkOrderMyEntity;
import com.galnodor.workorder.api.bean.WorkOrderQuestionTypeEntity;
import com.galnodor.workorder.base.BaseWorkOrderActivity;
import com.galnodor.workorder.dialog.ArrivalConfirmDialog;
import com.galnodor.workorder.dialog.WorkOrderMoreOperationDialog;
import com.galnodor.workorder.dialog.WorkOrderUrgeDialog;
import com.galnodor.workorder.dialog.WorkOrderReceiveDialog;
import com.galnodor.workorder.dialog.WorkOrderReplyDialog;
import com.galnodor.workorder.dialog.FollowUpDialog;
import com.galnodor.workorder.dialog.WorkOrderCompleteDialog;
import com.galnodor.workorder.dialog.WorkOrderResultDialog;
import com.galnodor.workorder.dialog.WorkOrderSendDialog;
import com.galnodor.workorder.view.ClassicRefreshHeaderView;
import com.galnodor.workorder.view.MyLinearLayoutManager;
import com.galnodor.workorder.view.WorkOrderSelectorView;
import com.zallato.parkcontrol.manager.UserManager;

import app.util.KeyboardUtils2;
import app.util.ToastUtils2;
import app.util.PermissionUtils2;
import app.util.WindowUtils;
import app.util.UserInfoUtils;
import app.util.RegexUtils;
import app.util.AppUtils;
import app.util.ResourceUtils2;

import dialog2.ConfirmDialog2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.workorder.sort.FollowTimeLimitComparator;
import app.workorder.sort.WorkOrderTimeLimitComparator;

import workorder.contract.WorkOrderMyView;

import workorder.presenter.WorkOrderPresenter2;

import app.imagepicker.WorkOrderCache;
import app.imagepicker.WorkOrderMyCallback;

import workorder.list.WorkOrderDetailAdapter;

import app.workorder.remote.WorkOrderMyRepository;

import v2.ClickTracker;

/**
 * 全部工单列表
 *
 */
public class WorkOrderAllListActivity extends BaseWorkOrderActivity implements WorkOrderMyView,
        OnRefreshListener, OnLoadMoreListener, WorkOrderMyCallback {

    private static final String logTag = "WorkOrderAllListActivity";

    private TextView txtBack;
    private TextView txtSortTag;
    private ViewGroup layoutSearch;
    private EditText txtSearch;
    private TextView txtSearchCancel;

    private LinearLayout layoutDropTable;
    private WorkOrderSelectorView selectResponsible;
    private WorkOrderSelectorView selectStatus;
    private WorkOrderSelectorView selectScope;

    private IRecyclerView rvWorkOrders;
    private WorkOrderDetailAdapter adapter;
    private LoadMoreFooterView loadMoreFooterView;

    /**
     * A non-empty value makes loadWorkOrders add exactly one search parameter and makes
     * showWorkOrderList replace the list instead of appending. The cancel button and cancelFocus
     * clear only the text box. onRefresh resets this field, and so does an empty IME search
     * submit.
     */
    private String searchKey = ""; 
    /**
     * Each selector key is empty when that field is not filtered. Picking the first dropdown item,
     * the total entry, sets the key back to empty.
     */
    private String selectResponsibleKey = "";
    private String selectStatusKey = "";
    private String selectScopeKey = "";

    /**
     * Holds every loaded page. When no selector filter is set, the adapter wraps this same list,
     * so appended pages show after notifyDataSetChanged without a new adapter.
     */
    private List<WorkOrderMyEntity> workOrders;
    /**
     * Rebuilt on every refreshList. clearFilterCounts empties these lists and populateSelector
     * refills them, always with the total entry first.
     */
    private List<KeyValueEntity> responsibleKeyValueList;
    private List<KeyValueEntity> statusKeyValueList;
    private List<KeyValueEntity> scopeKeyValueList;

    /**
     * Each map holds a value seen on the loaded orders and how many loaded orders carry it.
     * countOrders fills the maps and populateSelector turns them into dropdown labels.
     */
    private Map<String, Integer> responsibleMap;
    private Map<String, Integer> statusMap;
    private Map<String, Integer> scopeMap;

    /**
     * Both come from UserManager in init. If either is empty the activity finishes before any view
     * or listener is set up.
     */
    private String memberId;
    private String account;
    /**
     * Assigned in init before initView runs, because initRecyclerView and the LiveEventBus
     * observers read it.
     */
    private FragmentActivity context;
    private WorkOrderPresenter2 presenter;

    /**
     * Set by onConfirm and onFinish. showQuestionTypes, checkQuestionClassification and
     * onDeviceScanned read it, so it always refers to the row most recently picked through one of
     * those two actions.
     */
    private WorkOrderMyEntity currentOrder;
    /**
     * Set only by onEvaluate. The non-deal branch of showQuestionTypes reads it instead of
     * currentOrder.
     */
    private WorkOrderMyEntity currentOrderPerm;
    /**
     * Created lazily in showMismatchTip and then reused for later tips.
     */
    private ConfirmDialog2 dialog;
    /**
     * onRefresh goes ahead only when at least minRequestInterval ms have passed since the last
     * accepted refresh. initData stamps the creation time here. Example: created at t=0, a pull at
     * t=4000 gives 4000 < 10000, so the spinner stops and nothing loads; a pull at t=12000 is
     * accepted and restarts the clock.
     */
    private long lastRequestTime;
    private long minRequestInterval = 10000L;
    /**
     * 1-based page number. onRefresh and reloadFirstPage reset it, and loadNextPage increases it.
     */
    private int current = 1;
    /**
     * Page size sent as pageSize. onRefresh sets it back to 30.
     */
    private int size = 30;
    /**
     * showSortPopup builds a new window and view each time it runs.
     */
    private PopupWindow sortWindow;
    private View sortPopupView;
    /**
     * Set by loadNextPage and cleared by onRefresh and reloadFirstPage. refreshList reads it to
     * choose between notifying the adapter and building a new one.
     */
    private boolean isLoadMore = false;
    private boolean isRefresh = false;
    /**
     * Stays empty until showProjects succeeds. onStart uses its emptiness to choose between
     * loading projects and reloading the list.
     */
    private List<String> projectCodes = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before init, because initView looks up views in it.
        setMainLayout(R.layout.activity_workorder_alllist);
        init();
    }

    /**
     * Stops early with a toast and finish() when the member id or account is missing. Otherwise it
     * sets context first, then views, then default data, then listeners. The listeners use the
     * lists and maps from initData, so the order matters.
     */
    private void init() {
        memberId = UserManager.getInstance().getUid();
        account = UserManager.getInstance().getAccount();
        Log.d("GetMemberId", logTag + " id: " + memberId + " account: " + account);
        if (TextUtils.isEmpty(memberId) || TextUtils.isEmpty(account)) {
            ToastUtils2.showShortToast("memberId或账号获取失败, 请重试");
            finish();
        } else {
            context = this;
            initView();
            initData();
            initEvent();
        }
    }

    private void initView() {
        txtBack = findViewById(R.id.txtBack);
        txtSortTag = findViewById(R.id.txtSortTag);
        layoutSearch = findViewById(R.id.layoutSearch);
        txtSearch = findViewById(R.id.txtSearch);
        txtSearchCancel = findViewById(R.id.txtSearchCancel);
        layoutDropTable = findViewById(R.id.layoutDropTable);
        selectResponsible = findViewById(R.id.selectResponsible);
        selectStatus = findViewById(R.id.selectStatus);
        selectScope = findViewById(R.id.selectScope);

        // Runs after context is set in init, so the layout manager and header get a non-null
        // context.
        initRecyclerView();
    }

    private void initData() {
        // These default texts are also the labels populateSelector uses for each total entry.
        selectResponsible.setDefaultText(ResourceUtils2.getString(R.string.workorder_responsible_person));
        selectStatus.setDefaultText(ResourceUtils2.getString(R.string.workorder_all_status));
        selectScope.setDefaultText(ResourceUtils2.getString(R.string.workorder_choose_scope));

        responsibleMap = new HashMap<>();
        statusMap = new HashMap<>();
        scopeMap = new HashMap<>();

        workOrders = new ArrayList<>();

        responsibleKeyValueList = new ArrayList<>();
        statusKeyValueList = new ArrayList<>();
        scopeKeyValueList = new ArrayList<>();

        // Starts the refresh throttle at creation time, so the first pull-to-refresh is accepted
        // only 10 s after the screen opens.
        lastRequestTime = System.currentTimeMillis();
    }

    private void initEvent() {
        txtBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                finish();
            }
        });
        txtSortTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                showSortPopup();
            }
        });
        // The cancel button only appears on focus. The cancel button and cancelFocus hide it
        // again.
        txtSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                ClickTracker.onFocusChange(v, hasFocus);
                if (hasFocus) {
                    txtSearchCancel.setVisibility(View.VISIBLE);
                }
            }
        });
        // Only the IME search action is handled, and returning true consumes it. Any other action
        // returns false and gets default handling.
        txtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // searchKey is overwritten before the emptiness check, so an empty submit
                    // clears the stored key and only shows the toast, without reloading.
                    searchKey = txtSearch.getText().toString();
                    if (TextUtils.isEmpty(searchKey)) {
                        ToastUtils2.showShortToast(ResourceUtils2.getString(R.string.please_input_search_content));
                    } else {
                        // A new search starts from page one, and its response replaces workOrders
                        // in showWorkOrderList.
                        current = 1;
                        loadWorkOrders();
                    }
                    return true;
                }
                return false;
            }
        });
        txtSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 of getCompoundDrawables is the right-hand drawable. If none is set, the
                // touch is left to the EditText.
                Drawable drawableLeft = txtSearch.getCompoundDrawables()[2];
                if (drawableLeft == null)
                    return false;
                if (event.getAction() != MotionEvent.ACTION_UP)
                    return false;
                // A tap counts as a search-icon tap when its x lies within the drawable at the
                // right edge. Example: width 600, right padding 20, icon 40 gives x > 540.
                if (event.getX() > txtSearch.getWidth()
                        - txtSearch.getPaddingRight()
                        - drawableLeft.getIntrinsicWidth()) {
                    KeyboardUtils2.hideKeyboard(txtSearch);
                    // Unlike the IME path, an empty box here leaves the previous searchKey
                    // untouched.
                    if (TextUtils.isEmpty(txtSearch.getText())) {
                        ToastUtils2.showShortToast(ResourceUtils2.getString(R.string.please_input_search_content));
                    } else {
                        searchKey = txtSearch.getText().toString();
                        current = 1;
                        loadWorkOrders();
                    }
                }
                // Always false, so the EditText still handles the touch for focus and cursor
                // placement.
                return false;
            }
        });
        // Clears the box, focus, keyboard and the button itself. searchKey is kept, so
        // reloadFirstPage repeats the last search until onRefresh resets it.
        txtSearchCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                txtSearch.setText("");
                txtSearch.clearFocus();
                KeyboardUtils2.hideKeyboard(txtSearchCancel);
                txtSearchCancel.setVisibility(View.GONE);
            }
        });

        selectResponsible.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                // The dropdown is anchored under layoutDropTable. dispatchTouchEvent closes it on
                // the next touch.
                selectResponsible.showDropDown(layoutDropTable, 0, 0);
            }
        });
        selectResponsible.setOnItemClickListener(new WorkOrderSelectorView.OnItemClickListener2() {
            @Override
            public void onItemClick(KeyValueEntity item, int pos) {
                // A choice filters the orders already in workOrders with the other two keys and
                // builds a new adapter, without a server request. Position 0 is the total entry
                // added first by populateSelector. Its key is the label itself, so the position,
                // not the key, clears the filter.
                selectResponsibleKey = item.getKey();
                selectResponsible.setDefaultText(item.getKey());
                if (pos == 0) {
                    selectResponsibleKey = "";
                }
                List<WorkOrderMyEntity> orders = filterOrders(selectResponsibleKey, selectStatusKey, selectScopeKey);
                // With all three keys empty, filterOrders returns workOrders itself, and the new
                // adapter shares the loaded list.
                adapter = new WorkOrderDetailAdapter(WorkOrderAllListActivity.this, orders);
                adapter.setListener(WorkOrderAllListActivity.this);
                rvWorkOrders.setIAdapter(adapter);
            }
        });
        selectStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                selectStatus.showDropDown(layoutDropTable, 0, 0);
            }
        });
        selectStatus.setOnItemClickListener(new WorkOrderSelectorView.OnItemClickListener2() {
            @Override
            public void onItemClick(KeyValueEntity item, int pos) {
                // Same flow as the responsible selector. The key is matched against the order's
                // primeOperateStatus internal name.
                selectStatusKey = item.getKey();
                selectStatus.setDefaultText(item.getKey());
                if (pos == 0) {
                    selectStatusKey = "";
                }
                List<WorkOrderMyEntity> orders = filterOrders(selectResponsibleKey, selectStatusKey, selectScopeKey);
                adapter = new WorkOrderDetailAdapter(WorkOrderAllListActivity.this, orders);
                adapter.setListener(WorkOrderAllListActivity.this);
                rvWorkOrders.setIAdapter(adapter);
            }
        });
        selectScope.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                selectScope.showDropDown(layoutDropTable, 0, 0);
            }
        });
        selectScope.setOnItemClickListener(new WorkOrderSelectorView.OnItemClickListener2() {
            @Override
            public void onItemClick(KeyValueEntity item, int pos) {
                // Same flow again. The key is matched against the order's grid name.
                selectScopeKey = item.getKey();
                selectScope.setDefaultText(item.getKey());
                if (pos == 0) {
                    selectScopeKey = "";
                }
                List<WorkOrderMyEntity> orders = filterOrders(selectResponsibleKey, selectStatusKey, selectScopeKey);
                adapter = new WorkOrderDetailAdapter(WorkOrderAllListActivity.this, orders);
                adapter.setListener(WorkOrderAllListActivity.this);
                rvWorkOrders.setIAdapter(adapter);
            }
        });
        // The main reload signal. Dialogs opened here post it, and so do the receive observer,
        // showSeckillSucceeded and showConfirmationSucceeded. Observers bound to this activity's
        // lifecycle stop receiving once it is destroyed.
        LiveEventBus.get("refresh_workorder_alllist", String.class).observe(this, obs -> {
            reloadFirstPage();
        });
        // The receive dialog posts its message here. After the toast, the refresh post lands in
        // the observer above and reloads page one.
        LiveEventBus.get("recieve_from_alllist", String.class).observe(this, obs -> {
                ToastUtils2.showShortToast(obs);
                LiveEventBus.get("refresh_workorder_alllist").post("");
        });
        // When the result dialog confirms, the list is told to refresh and this screen closes.
        LiveEventBus.get("confirm_from_mylist", String.class).observe(this, obs -> {
                LiveEventBus.get("refresh_workorder_alllist").post("");
                finish();
        });
        // Posted by the urge dialog opened in onCancel.
        LiveEventBus.get("urge_from_alllist", String.class).observe(context,
                obs -> {
                    ToastUtils2.showShortToast("工单已催办");
                    reloadFirstPage();
                });
        // Both keys are the ones handed to WorkOrderMoreOperationDialog in onConfirm. A QR scan
        // and a typed code both end in onDeviceScanned with the order stored as currentOrder.
        LiveEventBus.get("qrcode_list_arrival", WorkOrderDvcDeviceEntity.class)
                .observe(context, obs -> {
                    onDeviceScanned(obs);
                });
        LiveEventBus.get("inputcode_list_arrival", WorkOrderDvcDeviceEntity.class)
                .observe(context, obs -> {
                    onDeviceScanned(obs);
                });
    }

    private void initRecyclerView() {
        rvWorkOrders = findViewById(R.id.rvWorkOrders);
        rvWorkOrders.setLayoutManager(new MyLinearLayoutManager(context));

        ClassicRefreshHeaderView header = new ClassicRefreshHeaderView(context);
        // The refresh header is 72 dp tall and spans the full width.
        header.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.dpToPx(this, 72.0F)));
        rvWorkOrders.setRefreshHeaderView(header);
        rvWorkOrders.setRefreshEnabled(true);
        rvWorkOrders.setOnRefreshListener(this);
        
        // This footer's status drives onLoadMore through canLoadMore. showWorkOrderList and
        // refreshList set its status.
        loadMoreFooterView = (LoadMoreFooterView) rvWorkOrders.getLoadMoreFooterView();
        rvWorkOrders.setLoadMoreEnabled(true);
        rvWorkOrders.setOnLoadMoreListener(this);
    }

    /**
     * Counts are cleared and rebuilt before the selectors are refilled. The adapter is rebuilt
     * unless this is a load-more with no selector filter, where the existing adapter already wraps
     * workOrders and only needs notifying.
     */
    private void refreshList() {
        // Clearing first matters because countOrders counts the whole accumulated list. Example:
        // page one brings 5 orders in status X and page two adds 3. After the clear the count is
        // 8; without it the labels would read 13.
        clearFilterCounts();
        countOrders(workOrders);
        if (!isLoadMore) {
            adapter = new WorkOrderDetailAdapter(this, workOrders);
            adapter.setListener(this);
            rvWorkOrders.setIAdapter(adapter);
        } else if (TextUtils.isEmpty(selectResponsibleKey + selectStatusKey + selectScopeKey)) {
            adapter.notifyDataSetChanged();
        } else {
            adapter = new WorkOrderDetailAdapter(this, filterOrders(selectResponsibleKey, selectStatusKey, selectScopeKey));
            adapter.setListener(this);
            rvWorkOrders.setIAdapter(adapter);
        }
        // Each populateSelector call appends to a list that clearFilterCounts has just emptied, so
        // the total entry ends up first.
        String taskOwner = ResourceUtils2.getString(R.string.workorder_responsible_person);
        populateSelector(responsibleMap, taskOwner, responsibleKeyValueList, selectResponsible);
        String all = ResourceUtils2.getString(R.string.workorder_all_status);
        populateSelector(statusMap, all, statusKeyValueList, selectStatus);
        String grid = ResourceUtils2.getString(R.string.workorder_choose_scope);
        populateSelector(scopeMap, grid, scopeKeyValueList, selectScope);
        // Only the responsible and status labels go back to their defaults. The scope label and
        // all three keys keep their values.
        selectResponsible.setDefaultText(taskOwner);
        selectStatus.setDefaultText(all);
        // In showWorkOrderList's search branch, THE_END is set after this call and wins. In the
        // paging branch, the status set before this call is replaced by GONE.
        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
    }

    /**
     * Turns one count map into dropdown entries. The first entry uses the plain label as key and
     * the sum of all counts in its text. Each map key follows, with its own count. Example: label
     * L with map {A:3, B:2} gives L(5), then A(3) and B(2). The order after the total follows
     * HashMap iteration order, which is unspecified.
     */
    private void populateSelector(Map<String, Integer> map, String label, List<KeyValueEntity> list, WorkOrderSelectorView view) {
        List<KeyValueEntity> items = new ArrayList<>();
        int count = 0;
        for (String key : map.keySet()) {
            int val = map.get(key);
            count += val;
            String labels = key + "(" + val + ")";
            KeyValueEntity entry = new KeyValueEntity(key, labels);
            items.add(entry);
        }
        String labelTotal = label + "(" + count + ")";
        KeyValueEntity totalEntry = new KeyValueEntity(label, labelTotal);
        list.add(totalEntry);
        list.addAll(items);
        view.setDataList(list);
    }

    /**
     * Must run before countOrders and populateSelector. Otherwise counts add up across calls and
     * the dropdown lists grow duplicate entries.
     */
    private void clearFilterCounts() {
        responsibleMap.clear();
        statusMap.clear();
        scopeMap.clear();
        responsibleKeyValueList.clear();
        statusKeyValueList.clear();
        scopeKeyValueList.clear();
    }


    /**
     * addValidOrders keeps only orders with a non-null primeOperateStatus, so the status lookups
     * here need no null check. Every order is counted by status. Responsible is counted only when
     * both the responsible name and the status name are non-empty. Scope is counted only under
     * that same condition and with a non-empty grid name. So an order with no responsible person
     * but grid G counts for status but not for scope, and the scope total can be smaller than the
     * status total.
     */
    private void countOrders(List<WorkOrderMyEntity> orders) {
        for (WorkOrderMyEntity entity : orders) {
            if (!statusMap.containsKey(entity.getPrimeOperateStatus().getInternalName())) {
                statusMap.put(entity.getPrimeOperateStatus().getInternalName(), 1);
            } else {
                int val = statusMap.get(entity.getPrimeOperateStatus().getInternalName());
                statusMap.put(entity.getPrimeOperateStatus().getInternalName(), val + 1);
            }
            if (!TextUtils.isEmpty(entity.getCurrentResponsible()) && entity.getPrimeOperateStatus() != null
                    && !TextUtils.isEmpty(entity.getPrimeOperateStatus().getInternalName())) {
                if (!responsibleMap.containsKey(entity.getCurrentResponsible())) {
                    responsibleMap.put(entity.getCurrentResponsible(), 1);
                } else {
                    int val = responsibleMap.get(entity.getCurrentResponsible());
                    responsibleMap.put(entity.getCurrentResponsible(), val + 1);
                }
                if (!TextUtils.isEmpty(entity.getGridName())) {
                    if (!scopeMap.containsKey(entity.getGridName())) {
                        scopeMap.put(entity.getGridName(), 1);
                    } else {
                        int val = scopeMap.get(entity.getGridName());
                        scopeMap.put(entity.getGridName(), val + 1);
                    }
                }
            }
        }
    }

    /**
     * The parameters shadow the fields with the same names. With no key set, the live workOrders
     * list itself is returned, not a copy. Otherwise one of the seven branches handles the
     * combination of non-empty keys, and each branch requires an exact match on every non-empty
     * key.
     */
    private List<WorkOrderMyEntity> filterOrders(String selectResponsibleKey, String selectStatusKey, String selectScopeKey) {
        List<WorkOrderMyEntity> orders = new ArrayList<>();
        if (TextUtils.isEmpty(selectResponsibleKey + selectStatusKey + selectScopeKey)) {
            return workOrders;
        }
        for (WorkOrderMyEntity entity : workOrders) {
            if (!TextUtils.isEmpty(selectResponsibleKey) && !TextUtils.isEmpty(selectStatusKey)
                    && !TextUtils.isEmpty(selectScopeKey)) {
                if (entity.getCurrentResponsible().equals(selectResponsibleKey) &&
                        entity.getPrimeOperateStatus().getInternalName().equals(selectStatusKey) &&
                        selectScopeKey.equals(entity.getGridName())) {
                    orders.add(entity);
                }
            } else if (!TextUtils.isEmpty(selectResponsibleKey) && TextUtils.isEmpty(selectStatusKey)
                    && !TextUtils.isEmpty(selectScopeKey)) {
                if (entity.getCurrentResponsible().equals(selectResponsibleKey) &&
                        selectScopeKey.equals(entity.getGridName())) {
                    orders.add(entity);
                }
            } else if (TextUtils.isEmpty(selectResponsibleKey) && TextUtils.isEmpty(selectStatusKey)
                    && !TextUtils.isEmpty(selectScopeKey)) {
                if (selectScopeKey.equals(entity.getGridName())) {
                    orders.add(entity);
                }
            } else if (!TextUtils.isEmpty(selectResponsibleKey) && !TextUtils.isEmpty(selectStatusKey)
                    && TextUtils.isEmpty(selectScopeKey)) {
                if (entity.getCurrentResponsible().equals(selectResponsibleKey) &&
                        entity.getPrimeOperateStatus().getInternalName().equals(selectStatusKey)) {
                    orders.add(entity);
                }
            } else if (!TextUtils.isEmpty(selectResponsibleKey) && TextUtils.isEmpty(selectStatusKey)
                    && TextUtils.isEmpty(selectScopeKey)) {
                if (entity.getCurrentResponsible().equals(selectResponsibleKey)) {
                    orders.add(entity);
                }
            } else if (TextUtils.isEmpty(selectResponsibleKey) && !TextUtils.isEmpty(selectStatusKey)
                    && TextUtils.isEmpty(selectScopeKey)) {
                if (entity.getPrimeOperateStatus().getInternalName().equals(selectStatusKey)) {
                    orders.add(entity);
                }
            } else if (TextUtils.isEmpty(selectResponsibleKey) && !TextUtils.isEmpty(selectStatusKey)
                    && !TextUtils.isEmpty(selectScopeKey)) {
                if (entity.getPrimeOperateStatus().getInternalName().equals(selectStatusKey) &&
                        selectScopeKey.equals(entity.getGridName())) {
                    orders.add(entity);
                }
            }
        }
        return orders;
    }

    /**
     * Both sort options reorder workOrders in place and show the whole list in a new adapter, even
     * while a selector key is set. A later refreshList then uses this order. The window is 180x112
     * dp, pinned to the top right, 8 dp from the edge and 56 dp below the status bar.
     */
    private void showSortPopup() {
        int height = AppUtils.getStatusBarHeight();
        sortPopupView = LayoutInflater.from(context).inflate(R.layout.workorder_timesort_window, null);
        ViewGroup layoutFinishLimit = sortPopupView.findViewById(R.id.layoutFinishLimit);
        layoutFinishLimit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                Collections.sort(workOrders, new WorkOrderTimeLimitComparator());
                adapter = new WorkOrderDetailAdapter(WorkOrderAllListActivity.this, workOrders);
                adapter.setListener(WorkOrderAllListActivity.this);
                rvWorkOrders.setIAdapter(adapter);
                sortWindow.dismiss();
            }
        });
        ViewGroup layoutFollowLimit = sortPopupView.findViewById(R.id.layoutFollowLimit);
        layoutFollowLimit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                Collections.sort(workOrders, new FollowTimeLimitComparator());
                adapter = new WorkOrderDetailAdapter(WorkOrderAllListActivity.this, workOrders);
                adapter.setListener(WorkOrderAllListActivity.this);
                rvWorkOrders.setIAdapter(adapter);
                sortWindow.dismiss();
            }
        });

        // The last argument makes the popup focusable. Together with the background drawable, this
        // lets a touch outside dismiss it.
        sortWindow = new PopupWindow(sortPopupView,
                AppUtils.dpToPx(context, 180.0F), AppUtils.dpToPx(context, 112.0F), true);
        sortWindow.setTouchable(true);
        sortWindow.setBackgroundDrawable(new ColorDrawable());
        // The window is dimmed before the popup shows, and the dismiss listener restores it
        // however the popup closes.
        WindowUtils.dimWindow(this);
        sortWindow.setAnimationStyle(R.style.dropdown_pop_animation);
        sortWindow.showAtLocation(sortPopupView, Gravity.TOP | Gravity.RIGHT,
                AppUtils.dpToPx(context, 8.0F), height + AppUtils.dpToPx(context, 56.0F));
        sortWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowUtils.restoreWindowAlpha(WorkOrderAllListActivity.this);
            }
        });
    }

    @Override
    public void onCancel(WorkOrderMyEntity entity, int pos) {
        // Despite the callback name, this opens the urge dialog. Its result arrives through
        // urge_from_alllist, which shows a toast and reloads page one.
        new WorkOrderUrgeDialog(context, entity, "urge_from_alllist").show();
    }

    @Override
    public void onDelete(WorkOrderMyEntity entity, int pos) {
        // getWorkOrderType is non-null here because addValidOrders drops orders without a type.
        String type = entity.getWorkOrderType().getCode();
        // G1 orders are confirmed straight away through confirm. Other types go through the
        // result dialog.
        if (type.equals("G1")) {
            Map<String, Object> requestParams = new HashMap<>();
            requestParams.put("isValetConfirmation", "Y");
            requestParams.put("isProcessingCompleted", "Y");
            requestParams.put("workOrderType", type);
            requestParams.put("workOrderCode", entity.getWorkOrderCode());
            String userId = memberId;
            requestParams.put("currentUserMemberId", userId);
            String accountPre = WorkOrderCache.getAccountPrefixUpper();
            requestParams.put("currentUserAccount", accountPre);
            String userNickName = UserInfoUtils.getUserNickname();
            requestParams.put("currentUserName", userNickName);
            if (UserInfoUtils.getUserPhone() == null || UserInfoUtils.getUserPhone().equals("")) {
                requestParams.put("currentUserPhone", UserInfoUtils.getLoginPhone());
            } else {
                requestParams.put("currentUserPhone", UserInfoUtils.getUserPhone());
                if (UserInfoUtils.getUserPhone().indexOf('*') != -1) {
                    requestParams.put("currentUserPhone", UserInfoUtils.getLoginPhone());
                }
            }

            // On success the presenter calls showConfirmationSucceeded, which posts the refresh
            // event.
            presenter.confirm(requestParams);
        } else {
            // This dialog reports on confirm_from_mylist, and the observer for that key refreshes
            // and closes this screen.
            new WorkOrderResultDialog(context, entity, "confirm_from_mylist").show();
        }
    }

    @Override
    public void onConfirm(WorkOrderMyEntity entity, int pos) {
        // Stored so the arrival scan events, which carry only device data, can be matched to this
        // order in onDeviceScanned.
        currentOrder = entity;
        new WorkOrderMoreOperationDialog(this, entity, "refresh_workorder_alllist", "qrcode_list_arrival", "inputcode_list_arrival").show();
    }

    @Override
    public void onCheck(WorkOrderMyEntity entity, int pos) {
        // The receive dialog reports through recieve_from_alllist, which shows its message and
        // triggers a reload.
        new WorkOrderReceiveDialog(this, entity, "recieve_from_alllist").show();
    }

    @Override
    public void onUrge(WorkOrderMyEntity entity, int pos) {
        showSendDialog(entity);
    }

    private void showSendDialog(WorkOrderMyEntity entity) {
        // The send dialog reports through the plain refresh key.
        new WorkOrderSendDialog(this, entity, "refresh_workorder_alllist").show();
    }

    @Override
    public void onReply(WorkOrderMyEntity entity, int pos) {
        requestGrabOrder(entity);
    }

    /**
     * Builds the grab request for one order. The current and receiving accounts are the same
     * account prefix. The member id is read fresh from UserManager rather than from the memberId
     * field. Success arrives in showSeckillSucceeded.
     */
    private void requestGrabOrder(WorkOrderMyEntity entity) {
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("currentAccount", WorkOrderCache.getAccountPrefixUpper());
        requestParams.put("receiveAccount", WorkOrderCache.getAccountPrefixUpper());
        requestParams.put("projectCode", entity.getProjectCode());
        requestParams.put("workOrderCode", entity.getWorkOrderCode());
        requestParams.put("mode", "0");
        String userId = UserManager.getInstance().getUid();
        requestParams.put("currentUserMemberId", userId);
        String accountPre = WorkOrderCache.getAccountPrefixUpper();
        requestParams.put("currentUserAccount", accountPre);
        String userNickName = UserInfoUtils.getUserNickname();
        requestParams.put("currentUserName", userNickName);
        if (UserInfoUtils.getUserPhone() == null || UserInfoUtils.getUserPhone().equals("")) {
            requestParams.put("currentUserPhone", UserInfoUtils.getLoginPhone());
        } else {
            requestParams.put("currentUserPhone", UserInfoUtils.getUserPhone());
            if (UserInfoUtils.getUserPhone().indexOf('*') != -1) {
                requestParams.put("currentUserPhone", UserInfoUtils.getLoginPhone());
            }
        }

        presenter.seckill(requestParams);
    }

    @Override
    public void onEvaluate(WorkOrderMyEntity entity, int pos) {
        // Only this action sets currentOrderPerm, which the non-deal branch of showQuestionTypes
        // uses later.
        currentOrderPerm = entity;
        showWorkOrderFragment(entity);
    }

    @Override
    public void onDetail(WorkOrderMyEntity entity, int pos) {
        requestOrderOperation(entity);
    }

    /**
     * The presenter answers in showDetail, which opens the detail screen.
     */
    private void requestOrderOperation(WorkOrderMyEntity entity) {
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("workOrderCode", entity.getWorkOrderCode());
        String userId = UserManager.getInstance().getUid();
        requestParams.put("currentUserMemberId", userId);
        // This local account shadows the field of the same name, which holds the full account from
        // UserManager.
        String account = WorkOrderCache.getAccountPrefixUpper();
        requestParams.put("currentUserAccount", account);
        String userNickName = UserInfoUtils.getUserNickname();
        requestParams.put("currentUserName", userNickName);
        if (UserInfoUtils.getUserPhone() == null || UserInfoUtils.getUserPhone().equals("")) {
            requestParams.put("currentUserPhone", UserInfoUtils.getLoginPhone());
        } else {
            requestParams.put("currentUserPhone", UserInfoUtils.getUserPhone());
            if (UserInfoUtils.getUserPhone().indexOf('*') != -1) {
                requestParams.put("currentUserPhone", UserInfoUtils.getLoginPhone());
            }
        }

        presenter.loadDetail(requestParams);
    }

    @Override
    public void onReject(WorkOrderMyEntity entity, int pos) {
        // The reply dialog gets the refresh key along with its second key.
        new WorkOrderReplyDialog(this, entity, "refresh_workorder_alllist", "edit_time_from_detail").show();
    }

    /**
     * An accepted refresh clears workOrders right away, resets paging and the search, and clears
     * isLoadMore, so the next refreshList builds a fresh adapter. A rejected pull only stops the
     * spinner.
     */
    @Override
    public void onRefresh() {
        long now = System.currentTimeMillis();
        if (now - lastRequestTime >= minRequestInterval) {
            isRefresh = true;
            workOrders.clear();
            current = 1;
            size = 30;
            lastRequestTime = now;
            searchKey = "";
            txtSearch.setText("");
            isLoadMore = false;
            loadWorkOrders();
        } else {
            isRefresh = false;
            rvWorkOrders.setRefreshing(false);
        }
    }

    @Override
    public void onLoadMore() {
        // adapter must already exist here, because its item count is logged before the canLoadMore
        // check.
        Log.d("LoadMoreList", "call " + String.valueOf(loadMoreFooterView.canLoadMore()) + " " + adapter.getItemCount());
        // Nothing happens while the footer reports that it cannot load more, for example while it
        // is already LOADING.
        if (loadMoreFooterView.canLoadMore()) {
            Log.d("LoadMoreList", "start");
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
            loadNextPage();
        }
    }

    /**
     * isLoadMore stays true until onRefresh or reloadFirstPage clears it. From then on,
     * refreshList notifies the existing adapter instead of rebuilding it, unless a selector
     * filter is applied.
     */
    private void loadNextPage() {
        // Page numbers are 1-based. From page one, the first load-more requests pageNum 2.
        isLoadMore = true;
        current++;
        loadWorkOrders();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The first start fetches the project codes, and showProjects then loads the list. Later
        // starts, such as returning from the detail screen, reload page one. If the project fetch
        // never succeeds, each start tries again.
        if (projectCodes.isEmpty()) {
            loadProjects();
        } else {
            reloadFirstPage();
        }
    }

    /**
     * searchKey is not reset here, so an active search is repeated and its response replaces the
     * list.
     */
    private void reloadFirstPage() {
        workOrders.clear();
        current = 1;
        isLoadMore = false;
        loadWorkOrders();
    }

    private void loadWorkOrders() {
        // Stops any refresh spinner as soon as a request is sent, before the response arrives.
        rvWorkOrders.setRefreshing(false);
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("pageNum", current);
        requestParams.put("pageSize", size);
        requestParams.put("mobile", 1);
        if (!TextUtils.isEmpty(searchKey)) {
            // The three checks run in this order, and the first match decides which single search
            // key is sent.
            if (RegexUtils.isValidUsername(searchKey)) {
                requestParams.put("deviceCode", searchKey);
            } else if(RegexUtils.isDigits(searchKey)){
                requestParams.put("workOrderCode", searchKey);
            } else {
                requestParams.put("locationName", searchKey);
            }
        }
        // The whole id list from showProjects goes out. Before it arrives the list is empty, but
        // onStart only requests orders once it is filled.
        requestParams.put("projectCodes", projectCodes);
        requestParams.put("currentUserMemberId", memberId);
        String accountPre = WorkOrderCache.getAccountPrefixUpper();
        requestParams.put("currentUserAccount", accountPre);
        String userNickName = UserInfoUtils.getUserNickname();
        requestParams.put("currentUserName", userNickName);
        // currentUserPhone is the user phone, unless it is null, empty or contains '*'. Then the
        // login phone is sent instead. The same rule repeats in every request built here.
        if (UserInfoUtils.getUserPhone() == null || UserInfoUtils.getUserPhone().equals("")) {
            requestParams.put("currentUserPhone", UserInfoUtils.getLoginPhone());
        } else {
            requestParams.put("currentUserPhone", UserInfoUtils.getUserPhone());
            if (UserInfoUtils.getUserPhone().indexOf('*') != -1) {
                requestParams.put("currentUserPhone", UserInfoUtils.getLoginPhone());
            }
        }
        presenter.loadList(requestParams);
    }

    @Override
    public void showProjectMessage(String message) {

    }

    private void loadProjects() {
        // The result comes back through showProjects.
        presenter.loadProjects(memberId);
    }

    @Override
    public BasePresenter getBasePresenter() {
        // Stores the presenter that every request method in this class uses, so this must have run
        // before the first request.
        presenter = new WorkOrderPresenter2(new WorkOrderMyRepository(), this);
        return presenter;
    }

    /**
     * Called for first pages, next pages and search results. Outside a search, each page is
     * appended to workOrders, which is cleared only by onRefresh and reloadFirstPage. A search
     * response replaces the whole list.
     */
    @Override
    public void showWorkOrderList(ResponseObjectEntity<ResponseRecordsEntity<WorkOrderMyEntity>> response) {
        isRefresh = false;
        // A response without data or records changes nothing. The footer and the list keep their
        // previous state.
        if (response.getData() != null && response.getData().getRecords() != null) {
            List<WorkOrderMyEntity> list = response.getData().getRecords();
            // A search response replaces the list, and then the footer ends at THE_END, after
            // refreshList has set it to GONE.
            if (!searchKey.equals("")) {
                workOrders.clear();
                if (list != null) {
                    addValidOrders(list);
                }
                refreshList();
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
            } else {
                rvWorkOrders.setRefreshing(false);
                // In paging mode an empty page marks THE_END before the orders are appended. A
                // non-empty page marks GONE.
                if (list.isEmpty()) {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                } else {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                }
                addValidOrders(list);
                refreshList();
            }
        }
    }

    /**
     * Keeps only non-null orders that have both primeOperateStatus and workOrderType. countOrders,
     * filterOrders and onDelete rely on this and call through both without checks. Dropped records
     * mean a page of 30 can add fewer than 30 rows.
     */
    private void addValidOrders(List<WorkOrderMyEntity> list) {
        for (WorkOrderMyEntity entity : list) {
            if (entity != null) {
                if (entity.getPrimeOperateStatus() != null && entity.getWorkOrderType() != null) {
                    workOrders.add(entity);
                }
            }
        }
    }

    private void showWorkOrderFragment(WorkOrderMyEntity entity) {
        // Storage and camera permissions are requested before the follow-up fragment is added.
        PermissionUtils2.requestStorageAndCamera(this);
        Fragment dialog = new FollowUpDialog();
        Bundle args = new Bundle();
        args.putString("path", "refresh_workorder_alllist");
        args.putString("workOrderCode", entity.getWorkOrderCode());
        args.putSerializable("entity", entity);
        dialog.setArguments(args);
        // The fragment is added without a container. A newly created fragment has no tag, so
        // dialog.getTag() is null here and the fragment is added untagged.
        getSupportFragmentManager().beginTransaction()
                .add(dialog, dialog.getTag())
                .commit();
    }

    @Override
    public void showProjects(List<Region2> list) {
        // Without any project the list cannot be requested, so the screen closes after the toast.
        if (list == null || list.isEmpty()) {
            ToastUtils2.showShortToast("项目列表不能为空,请联系管理员");
            finish();
            return;
        }
        // A new list replaces the old one, holding each project id in response order. The first
        // page is then requested with the current paging state.
        projectCodes = new ArrayList<>();
        for (Region2 project : list) {
            projectCodes.add(project.getId());
        }
        loadWorkOrders();
    }

    @Override
    public void showDetail(WorkOrderDetailEntity response) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity", response);
        // The detail screen receives the entity, the type marker mylist and an empty timelimit.
        bundle.putString("type", "mylist");
        bundle.putString("timelimit", "");
        intent.setClass(context, WorkOrderDetailActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void showSeckillSucceeded(String message) {
        ToastUtils2.showShortToast("抢单已成功");
        // The refresh post reaches the observer in initEvent, which reloads page one.
        LiveEventBus.get("refresh_workorder_alllist").post("");
    }

    @Override
    public void showConfirmationSucceeded(String message) {
        ToastUtils2.showShortToast("工单确认完成");
        LiveEventBus.get("refresh_workorder_alllist").post("");
    }

    @Override
    public void showQuestionTypes(List<WorkOrderQuestionTypeEntity> response) {
        // Only checkQuestionClassification requests question types, and only after onFinish has
        // set currentOrder. currentOrder is therefore the order being finished, and its isDeal
        // flag picks the branch.
        if (currentOrder.getIsDeal().equals("Y")) {
            // Requires exactly one question type. An empty list or two or more types both end in
            // the mismatch toast.
            if (!response.isEmpty() && response.size() <= 1) {
                boolean timeout = false;
                boolean leafNode = response.get(0).getIsLeafNode().equals("Y");
                if (leafNode) {
                    // The timeout flag is true only when the order has a ranking factor whose
                    // completion-timeout flag is Y.
                    if (currentOrder.getStatisticRankingFactor() != null && currentOrder.getStatisticRankingFactor().getCompletionTimeout().equals("Y")) {
                        timeout = true;
                    }
                    Bundle args = new Bundle();
                    args.putSerializable("entity", currentOrder);
                    args.putString("path", "refresh_workorder_alllist");
                    args.putBoolean("timeout", timeout);
                    // Always true in this branch, because the enclosing check already requires
                    // isDeal to be Y.
                    args.putBoolean("isFast", currentOrder.getIsDeal().equals("Y"));
                    Fragment dialog = new WorkOrderCompleteDialog();
                    dialog.setArguments(args);
                    context.getSupportFragmentManager().beginTransaction()
                            .add(dialog, dialog.getTag())
                            .commit();
                } else {
                    ToastUtils2.showShortToast("无法完成: 请选择问题分类到末级");
                }
            } else {
                ToastUtils2.showShortToast("问题分类不匹配, 请联系管理员");
            }
        } else {
            if (!response.isEmpty() && response.size() <= 1) {
                boolean leafNode = response.get(0).getIsLeafNode().equals("Y");
                if (leafNode) {
                    // The follow-up dialog opens for currentOrderPerm, the order last chosen
                    // through onEvaluate, not for currentOrder.
                    showWorkOrderFragment(currentOrderPerm);
                } else {
                    ToastUtils2.showShortToast("无法跟进: 请选择问题分类到末级");
                }
            } else {
                ToastUtils2.showShortToast("问题分类不匹配, 请联系管理员");
            }
        }
    }

    /**
     * Resets the search box the same way as the cancel button, hiding the keyboard through the
     * given view. searchKey is kept.
     */
    public void cancelFocus(View v) {
        txtSearch.clearFocus();
        KeyboardUtils2.hideKeyboard(v);
        txtSearchCancel.setVisibility(View.GONE);
        txtSearch.setText("");
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While any selector dropdown is open, the touch dismisses it and is not dispatched
        // further, so that tap does not reach the list. Only the first open popup in this order is
        // closed per event.
        if (selectResponsible.isPopupShowing()) {
            selectResponsible.dismiss();
            return false;
        }
        if (selectStatus.isPopupShowing()) {
            selectStatus.dismiss();
            return false;
        }
        if (selectScope.isPopupShowing()) {
            selectScope.dismiss();
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * The check passes when the order has no classification name, or its name contains the fixed
     * classification text, or the order has neither a device name nor a device code. Example:
     * classification X without that text and device code D1 fails and shows the mismatch tip; the
     * same order with no device data passes.
     */
    private void checkQuestionClassification() {
        boolean checkPass = false;
        if (TextUtils.isEmpty(currentOrder.getQuestionClassificationName()) || currentOrder.getQuestionClassificationName().contains("工程服务")) {
            checkPass = true;
        }
        if (TextUtils.isEmpty(currentOrder.getDeviceName()) && TextUtils.isEmpty(currentOrder.getDeviceCode())) {
            checkPass = true;
        }
        if (checkPass) {
            Map<String, Object> requestParams = new HashMap<>();
            String questionClassificationCode = currentOrder.getQuestionClassificationCode();
            requestParams.put("questionClassifyNumber", questionClassificationCode);
            String bookSource = currentOrder.getBookSource();
            requestParams.put("bookSource", bookSource);
            String projectCode = currentOrder.getProjectCode();
            requestParams.put("projectCode", projectCode);
            // The answer arrives in showQuestionTypes, which reads currentOrder again.
            presenter.loadQuestionTypes(requestParams);
        } else {
            showMismatchTip();
        }
    }

    private void showMismatchTip() {
        if (dialog == null) {
            dialog = new ConfirmDialog2(context);
        }
        // The tip is shown only while the activity is alive and not finishing.
        if (context != null && !context.isDestroyed() && !context.isFinishing()) {
            dialog.showWithCancelButton("设备信息与分类不一致", false);
        }
    }

    @Override
    public void onFinish(WorkOrderMyEntity entity, int pos) {
        // Must be stored before the check, because both checkQuestionClassification and the later
        // showQuestionTypes callback read currentOrder.
        currentOrder = entity;
        checkQuestionClassification();
    }

    @Override
    public void onTransfer(WorkOrderMyEntity entity, int pos, String code) {
        // Only the urge code is handled, and any other code is ignored. This urge dialog reports
        // through the plain refresh key.
        if (code.equals("workorder_urge")) {
            new WorkOrderUrgeDialog(context, entity, "refresh_workorder_alllist").show();
        }
    }

    private void onDeviceScanned(WorkOrderDvcDeviceEntity data) {
        // Scans that arrive before any order was picked through onConfirm are ignored.
        if (currentOrder != null) {
            // The arrival dialog gets the stored order's code and version together with the
            // scanned device.
            new ArrivalConfirmDialog(
                    this,
                    currentOrder.getWorkOrderCode(),
                    currentOrder.getVersion(),
                    data, "").show();
        }
    }
}
