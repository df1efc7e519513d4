/*
 * Lists batch-call entries for an area and aging type, lets the user tick some of them, and
 * forwards the ticked ones to BatchFillArrearsReasonActivity. loadList sends the area, account,
 * aging type, a fixed object type and the search text to presenter.queryBatchCall; it runs on
 * start and on the keyboard's search action. Each entity's iconStatus holds its selection, with 1
 * counted as ticked. Row taps and the select-all box change it, and the check box and count label
 * are updated after each change. The ticked list reaches the next screen as a sticky EventBus
 * event rather than through the intent.
 */
package com.galnodor.payment.activity;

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
import com.galnodor.common.oldarch.activity.BaseRequestWithTitleActivity;
import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.payment.R;
import com.galnodor.payment.api.entity.BatchCallEntity;

import app.util.ToastUtils2;
import app.util.UserInfoUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import payment.adapter.BatchCallAdapter;
import payment.contract.AgingCallDetailModel;
import payment.contract.AgingCallDetailView;
import app.payment.remote2.AgingCallApi;
import payment.presenter.BatchCallPresenter2;
import v2.ClickTracker;

/**
 * 填写催缴原因页面
 */
public class FillInArrearsReasonActivity extends BaseRequestWithTitleActivity<List<BatchCallEntity>> implements View.OnClickListener, AgingCallDetailView {

    private EditText searchEdit;
    private RecyclerView recyclerView;
    private BatchCallAdapter adapter;
    private BatchCallPresenter2 presenter;
    /**
     * Both filter values are read from the intent in onCreate before the first loadList, which
     * sends them.
     */
    private String areaId;
    private String agingTypeId;
    private CheckBox checkAll;
    private TextView choosedCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.payment_fill_in_arrears_reason));
        setMainLayout(R.layout.payment_activity_fill_in_arrears_reason);
        initView();
        initAdapter();
        areaId = getIntent().getStringExtra("areaId");
        agingTypeId = getIntent().getStringExtra("agingTypeId");
        loadList();
    }

    /**
     * Toggles iconStatus between 0 and 1; any other value is left as it is and the row is not
     * redrawn.
     */
    private void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
        if (this.adapter.getData().get(position).getIconStatus() == 0) {
            this.adapter.getData().get(position).setIconStatus(1);
            this.adapter.notifyItemChanged(position);
        } else if (this.adapter.getData().get(position).getIconStatus() == 1) {
            this.adapter.getData().get(position).setIconStatus(0);
            this.adapter.notifyItemChanged(position);
        }
        // The select-all box follows the adapter after each toggle. For example, unticking one of
        // three ticked rows unchecks it, and the label then shows 2.
        checkAll.setChecked(this.adapter.isAllSelected());
        choosedCount.setText(getString(R.string.payment_select_item, this.adapter.getSelectedItems().size()));
    }

    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action reloads; returning false for other actions lets the editor handle
        // them as usual.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            loadList();
            return true;
        }
        return false;
    }

    private void loadList() {
        Map<String, Object> params = new HashMap<>();
        params.put("areaId", areaId);
        params.put("butlerAccount", UserInfoUtils.getUserAccount());
        params.put("agingTypeId", agingTypeId);
        params.put("objectType", "04");
        // The search box is read at send time, so whatever it holds, even empty, goes into each
        // query.
        params.put("custNameObjectName", searchEdit.getText().toString());
        presenter.queryBatchCall(params);
    }

    private void initAdapter() {
        adapter = new BatchCallAdapter(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClicked(adapter, view, position));
    }

    private void initView() {
        searchEdit = findViewById(R.id.et_search_payment);
        recyclerView = findViewById(R.id.rv_list);
        checkAll = findViewById(R.id.cb_check_all);
        choosedCount = findViewById(R.id.tv_choosed_count);
        TextView unpaidReasonView = findViewById(R.id.tv_unpaid_reason);
        unpaidReasonView.setOnClickListener(this);
        searchEdit.setOnEditorActionListener((v, actionId, event) -> onSearchAction(v, actionId, event));

        // The click has already flipped the box, so its new state decides whether every row is
        // selected or cleared.
        checkAll.setOnClickListener(view -> {
            ClickTracker.onClick(view);
            if (checkAll.isChecked()) {
                adapter.selectAll();
            } else {
                adapter.deselectAll();
            }
            choosedCount.setText(getString(R.string.payment_select_item, adapter.getSelectedItems().size()));
        });
    }

    @Override
    public void onRequestSuccess(List<BatchCallEntity> data) {
        adapter.setList(data);
        // An empty list leaves select-all unchecked even if the adapter reports everything as
        // selected.
        checkAll.setChecked(!adapter.getData().isEmpty() && adapter.isAllSelected());
        choosedCount.setText(getString(R.string.payment_select_item, adapter.getSelectedItems().size()));
    }

    @Override
    public BasePresenter<AgingCallDetailModel, AgingCallDetailView> getBasePresenter() {
        presenter = new BatchCallPresenter2(new AgingCallApi(), this);
        return presenter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        ClickTracker.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_unpaid_reason) {
            List<BatchCallEntity> batchCallEntityList = new ArrayList<>();
            // Builds the selection from iconStatus, keeping only rows whose status is 1.
            for (BatchCallEntity item : adapter.getData()
            ) {
                if (item.getIconStatus() == 1) {
                    batchCallEntityList.add(item);
                }
            }
            // With nothing ticked, a toast asks for at least one item and the next screen is not
            // opened.
            if (batchCallEntityList.size() == 0) {
                ToastUtils2.showShortToast("请至少选择一项");
                return;
            }
            Intent intent = new Intent(FillInArrearsReasonActivity.this, BatchFillArrearsReasonActivity.class);
            intent.putExtra("areaName", getIntent().getStringExtra("areaName"));
            // The ticked-row count is formatted here into text that the next screen shows
            // unchanged.
            intent.putExtra("resourceCount", getString(R.string.payment_resource_count,
                    batchCallEntityList.size()));
            startActivityForResult(intent, 101);
            // Posted after startActivityForResult. The new screen's onCreate runs later on the
            // main thread, and its registration then receives this sticky list.
            EventBus.getDefault().postSticky(batchCallEntityList);
        }
    }
}
