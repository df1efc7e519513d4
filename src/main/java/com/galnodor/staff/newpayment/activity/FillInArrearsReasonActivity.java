/*
 * Lets the user pick items to remind about from a searchable, selectable list and passes the
 * picked items on to the next screen. On creation it reads areaId and agingTypeId from the intent
 * and loads the list, and a search action on the keyboard reloads it with the typed text. Each
 * row's iconStatus holds its selection, 1 for picked and 0 for not. After a change by row tap, the
 * select-all box or a reload, the box and the count text are resynced from the adapter. The
 * next-step button gathers the picked rows, refuses an empty pick, and starts the batch fill
 * screen for result.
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
import com.galnodor.staff.R;
import com.galnodor.staff.base.activity.BaseRequestWithTitleActivity;
import com.galnodor.staff.bean.newpayment.BatchCallEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mvp.BasePresenter;

import adapter.BatchCallAdapter;

import contract.FillArrearsModel;
import contract.FillArrearsView;

import presenter.FillArrearsPresenter;

import model.FillArrearsRemote;

import v2.ClickTracker;

import app.util.UserInfoUtils;
import utils.ToastUtils;

/**
 * 选择催缴项目
 **/
@NBSInstrumented
public class FillInArrearsReasonActivity extends BaseRequestWithTitleActivity<List<BatchCallEntity>> implements View.OnClickListener, FillArrearsView {

    private RecyclerView recyclerView;
    private CheckBox selectAllCheckBox;
    private TextView selectedCountView;
    private BatchCallAdapter batchCallAdapter;
    private String areaId;
    private String agingTypeId;
    private EditText searchInput;
    private FillArrearsPresenter presenter;

    @Override
    public BasePresenter<FillArrearsModel, FillArrearsView> createPresenter() {
        // The typed reference is kept so loadData can call getBatchCallList directly.
        presenter = new FillArrearsPresenter(new FillArrearsRemote(), this);
        return presenter;
    }

    @Override
    public void onSuccess(List<BatchCallEntity> batchCallEntities) {
        // A reload keeps whatever iconStatus the new items carry, so the box and the count are
        // recomputed from them instead of kept from the old list.
        batchCallAdapter.setList(batchCallEntities);
        selectAllCheckBox.setChecked(batchCallAdapter.isAllSelected());
        selectedCountView.setText(getString(R.string.has_select, batchCallAdapter.getSelectedList().size()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setTitle2(getString(R.string.fill_in_arrears_reason));
        addChildView(R.layout.activity_fill_in_arrears_reason);
        initView();
        initAdapter();
        areaId = getIntent().getStringExtra("areaId");
        agingTypeId = getIntent().getStringExtra("agingTypeId");

        loadData();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initAdapter() {
        batchCallAdapter = new BatchCallAdapter(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(batchCallAdapter);
        batchCallAdapter.setOnItemClickListener(this::onItemClick);
    }

    /**
     * 切换条目的选中状态，并同步全选框和已选数量
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only 0 and 1 toggle; any other status is left as it is, though the box and count are
        // still resynced, and notifyItemChanged redraws only the tapped row.
        if (batchCallAdapter.getData().get(position).getIconStatus() == 0) {
            batchCallAdapter.getData().get(position).setIconStatus(1);
            batchCallAdapter.notifyItemChanged(position);
        } else if (batchCallAdapter.getData().get(position).getIconStatus() == 1) {
            batchCallAdapter.getData().get(position).setIconStatus(0);
            batchCallAdapter.notifyItemChanged(position);
        }
        selectAllCheckBox.setChecked(batchCallAdapter.isAllSelected());
        selectedCountView.setText(getString(R.string.has_select, batchCallAdapter.getSelectedList().size()));
    }

    private void initView() {
        searchInput = findViewById(R.id.search_input);
        recyclerView = findViewById(R.id.arrears_recycler_view);
        selectAllCheckBox = findViewById(R.id.select_all_check);
        selectedCountView = findViewById(R.id.select_item_total);
        TextView next_step = findViewById(R.id.next_step);
        next_step.setOnClickListener(this);
        searchInput.setOnEditorActionListener(this::onSearchEditorAction);

        // The CheckBox has already flipped when this listener runs, so isChecked gives the new
        // state: checked selects every row, unchecked clears them all.
        selectAllCheckBox.setOnClickListener(v -> {
            ClickTracker.onClick(v);
            if (selectAllCheckBox.isChecked()) {
                batchCallAdapter.selectAll();
            } else {
                batchCallAdapter.unselectAll();
            }
            selectedCountView.setText(getString(R.string.has_select, batchCallAdapter.getSelectedList().size()));
        });
    }

    private boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action reloads; for any other action returning false lets the default
        // editor handling go on.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            loadData();
            return true;
        }
        return false;
    }

    /**
     * Every load sends the same area, account and aging type with the fixed objectType "04" and
     * the current search text, which is an empty string when nothing has been typed.
     */
    private void loadData() {
        Map<String, Object> map = new HashMap<>();
        map.put("areaId", areaId);
        map.put("butlerAccount", UserInfoUtils.getUserAccount());
        map.put("agingTypeId", agingTypeId);
        map.put("objectType", "04");
        map.put("custNameObjectName", searchInput.getText().toString());
        presenter.getBatchCallList(map);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        ClickTracker.onClick(v);
        int id = v.getId();
        if (id == R.id.next_step) {
            List<BatchCallEntity> list = new ArrayList<>();
            // Scans the whole adapter data, not only the visible rows, for iconStatus 1.
            for (BatchCallEntity item : batchCallAdapter.getData()) {
                if (item.getIconStatus() == 1) {
                    list.add(item);
                }
            }
            if (list.size() == 0) {
                ToastUtils.showHint("请至少选择一项");
                // The exit hook has to run before this early return so each onClickEventEnter
                // stays paired with an exit.
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            Intent intent = new Intent(this, BatchFillArrearsReasonActivity.class);
            intent.putExtra("areaName", getIntent().getStringExtra("areaName"));
            // resourceCount carries ready-made text holding the pick count, e.g. three picked rows
            // format the string resource with 3; areaName is forwarded from this screen's own
            // intent.
            intent.putExtra("resourceCount", getString(R.string.selected_call_customer_num, list.size()));
            startActivityForResult(intent, 101);

            ph.c_2.c().o(list);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        // The NBS lifecycle hooks wrap each super call so the instrumentation sees start, resume,
        // restart and stop of this screen.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
