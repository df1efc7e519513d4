/*
 * Shows the list of batch payment-reminder entries for one area and aging type, lets the user tick
 * entries, and sends one reminder request for the ticked ones. onCreate reads areaId and
 * agingTypeId from the launching intent, and loadBatchCalls builds the query map and hands it to
 * the presenter. The presenter answers through showBatchCalls and showSendResult. Each entry's
 * iconStatus holds the selection state: 0 unticked, 1 ticked, 2 locked. The row handler, the
 * select-all box, the count label and the send handler all read it from the adapter's data. An OK
 * return from the send-result screen reloads the list.
 */
package com.galnodor.staff.newpayment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.calnonia.firecontrol.R;
import com.galnodor.staff.base.activity.BaseRequestWithTitleActivity;
import com.galnodor.staff.bean.newpayment.BatchCallEntity;
import com.galnodor.staff.bean.newpayment.ButlerSmsBatchCheckEntity;

import h9.BasePresenter;
import kb.BatchCallAdapter;
import lb.BaseListView;
import lb.BatchCallView;
import mb.BatchCallModel;
import nb.BatchCallPresenter;
import ph.EventBus;
import v2.ClickTracker;
import zc.ToastUtils;
import app.util.UserInfoUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 批量催款
 */
@NBSInstrumented
public class BatchCallActivity extends BaseRequestWithTitleActivity<List<BatchCallEntity>> implements View.OnClickListener, BatchCallView {

    private RecyclerView         recyclerView;
    private EditText             searchEdit;
    private CheckBox             selectAllBox;
    private TextView             selectedCountView;
    private BatchCallAdapter     adapter;
    private BatchCallPresenter   presenter;
    /**
     * Read from the launching intent in onCreate, put into every list query, and forwarded to the
     * reason screen.
     */
    private String               areaId;
    /**
     * Read from the launching intent like areaId and used the same way.
     */
    private String               agingTypeId;

    /**
     * Flips an entry between 0 and 1, refreshes only that row, then re-syncs the select-all box
     * and the count label from the adapter. Status 2 entries are never toggled. For them a toast
     * says multiple owners must be handled offline, but only when both name and id contain a
     * comma; already-sent entries give no feedback.
     */
    private void toggleItemSelection(BaseQuickAdapter adapter, View view, int position) {
        if (this.adapter.getData().get(position).getIconStatus() == 0) {
            this.adapter.getData().get(position).setIconStatus(1);
            this.adapter.notifyItemChanged(position);
            this.selectAllBox.setChecked(this.adapter.isAllSelected());
            this.selectedCountView.setText(getString(R.string.choose_num, this.adapter.getSelectedItems().size()));
        } else if (this.adapter.getData().get(position).getIconStatus() == 1) {
            this.adapter.getData().get(position).setIconStatus(0);
            this.adapter.notifyItemChanged(position);
            this.selectAllBox.setChecked(this.adapter.isAllSelected());
            this.selectedCountView.setText(getString(R.string.choose_num, this.adapter.getSelectedItems().size()));

        } else if (this.adapter.getData().get(position).getCustName().contains(",") && this.adapter.getData().get(position).getCustId().contains(",")) {
            ToastUtils.show("该资源存在多业主需线下处理");
        }
    }

    /**
     * Only the keyboard's search action reloads the list with the current search text, and
     * returning true consumes it. Any other action returns false, so default handling still runs.
     */
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            loadBatchCalls();
            return true;
        }
        return false;
    }

    /**
     * 按条件加载列表
     */
    private void loadBatchCalls() {
        // butlerAccount comes from the logged-in user and objectType is fixed to "04".
        // custNameObjectName is the raw search text, an empty string when nothing is typed.
        Map<String, Object> map = new HashMap<>();
        map.put("areaId", areaId);
        map.put("butlerAccount", UserInfoUtils.getButlerAccount());
        map.put("agingTypeId", agingTypeId);
        map.put("objectType", "04");
        map.put("custNameObjectName", searchEdit.getText().toString());
        presenter.fetchBatchCalls(map);
    }

    /**
     * 初始化列表
     */
    private void initAdapter() {
        adapter = new BatchCallAdapter(false);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Row taps go to toggleItemSelection, which indexes the adapter data by the tapped
        // position.
        adapter.setOnItemClickListener((view, view1, i) -> toggleItemSelection(view, view1, i));
    }

    /**
     * 初始化控件
     */
    private void initView() {
        searchEdit = findViewById(R.id.et_search);
        recyclerView = findViewById(R.id.rv_maintains);
        selectAllBox = findViewById(R.id.cb_all);
        selectedCountView = findViewById(R.id.tv_selected);
        TextView sendButton = findViewById(R.id.tv_send);
        sendButton.setOnClickListener(this);
        searchEdit.setOnEditorActionListener((v, actionId, event) -> onSearchAction(v, actionId, event));
        // The box's checked state has already flipped when the click arrives, so it decides
        // whether to select or clear the entries. The count label is then recomputed from the
        // adapter's selected items.
        selectAllBox.setOnClickListener(v -> {
            ClickTracker.onClick(v);
            if (selectAllBox.isChecked()) {
                adapter.selectAll();
            } else {
                adapter.deselectAll();
            }
            selectedCountView.setText(getString(R.string.choose_num, adapter.getSelectedItems().size()));
        });
        // The title bar's right item opens the reason screen with the same area and aging type.
        // areaName is copied straight from this screen's own intent, since no field keeps it.
        setRightItemClickListener(view -> {
            Intent intent = new Intent(BatchCallActivity.this, FillInArrearsReasonActivity.class);
            intent.putExtra("areaId", areaId);
            intent.putExtra("areaName", getIntent().getStringExtra("areaName"));
            intent.putExtra("agingTypeId", agingTypeId);
            startActivity(intent);
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setRightText(getString(R.string.fill_arrears_reason));
        addChildView(R.layout.activity_batch_call);
        initView();
        initAdapter();
        // The extras are read after the views are built and before the first load, because
        // loadBatchCalls needs both the search box and these ids.
        areaId = getIntent().getStringExtra("areaId");
        String agingType = getIntent().getStringExtra("agingType");
        agingTypeId = getIntent().getStringExtra("agingTypeId");
        setTitle2(agingType);
        loadBatchCalls();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public BasePresenter<BaseListView, BatchCallView> createPresenter() {
        presenter = new BatchCallPresenter(new BatchCallModel(), this);
        return presenter;
    }

    @Override
    public void showSendResult(List<ButlerSmsBatchCheckEntity> listResult) {
        // Request code 108 is matched in onActivityResult so the list reloads after the result
        // screen returns RESULT_OK.
        startActivityForResult(new Intent(BatchCallActivity.this, SendMessageResultActivity.class), 108);
        EventBus.c().o(listResult);
    }

    @Override
    public void showBatchCalls(List<BatchCallEntity> batchCalls) {
        // A new list resets the select-all box and shows a count of 0.
        selectAllBox.setChecked(false);
        selectedCountView.setText(getString(R.string.choose_num, 0));
        for (BatchCallEntity item : batchCalls) {
            // Entries already sent (isSend "1"), or whose id and name both contain a comma, get
            // status 2, so taps and the send handler skip them. Because && binds tighter than ||,
            // custId "a,b" with custName "x,y" is locked, while custId "a,b" with a plain name
            // stays selectable.
            if ("1".equals(item.getIsSend()) || item.getCustId().contains(",") && item.getCustName().contains(",")) {
                item.setIconStatus(2);
            }
        }
        adapter.setList(batchCalls);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result, such as the user backing out, leaves the list unchanged.
        if (RESULT_OK != resultCode) {
            return;
        }
        if (requestCode == 108) {
            loadBatchCalls();
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        ClickTracker.onClick(v);
        if (v.getId() == R.id.tv_send) {
            List<BatchCallEntity> selectedItems = new ArrayList<>();
            Map<String, Object> map = new HashMap<>();
            // Only status-1 entries are sent. Each one gets the logged-in user's phone written
            // into the entity object itself before it is collected.
            for (BatchCallEntity batchCall : adapter.getData()) {
                if (batchCall.getIconStatus() == 1) {
                    batchCall.setButlerPhone(UserInfoUtils.getButlerPhone());
                    selectedItems.add(batchCall);
                }
            }
            // An empty selection shows a toast and returns early, closing the click
            // instrumentation first just as the normal path does at the end.
            if (selectedItems.size() == 0) {
                ToastUtils.show("请至少选择一项");
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            map.put("data", selectedItems);
            map.put("reminderType", "批量");
            presenter.sendReminder(map);
        }
        NBSActionInstrumentation.onClickEventExit();

    }

    /**
     * This override and the lifecycle overrides below only wrap the superclass call with tracing
     * hooks, so the super call must stay between each begin and end hook.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

}
