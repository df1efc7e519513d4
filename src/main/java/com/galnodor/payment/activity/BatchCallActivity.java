/*
 * Lists the overdue objects of one area and aging type for batch selection, then sends an SMS
 * check for the selected ones. loadList builds the query from the intent's area and aging ids, the
 * user account and the search box. onRequestSuccess resets the selection and locks rows that
 * cannot be chosen. Row taps and the check-all box change each row's icon status, and the send
 * click reads that status to collect the selection for checkButlerSms. onSmsBatchChecked opens
 * SendMessageResultActivity and hands it the check results; an OK result from that screen reloads
 * the list.
 */
package com.galnodor.payment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.galnodor.payment.api.entity.ButlerSmsBatchCheckEntity;

import app.util.ToastUtils2;
import app.util.UserInfoUtils;

import app.payment.remote2.ButlerSmsApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import payment.adapter.BatchCallAdapter;

import payment.contract.AgingCallSmsModel;
import payment.contract.AgingCallSmsView;

import payment.presenter.BatchCallPresenter;

/**
 * @Description 批量催缴
 */
public class BatchCallActivity extends BaseRequestWithTitleActivity<List<BatchCallEntity>>
        implements AgingCallSmsView, View.OnClickListener {
    private CheckBox checkAllBox;
    private RecyclerView recyclerView;
    private EditText searchEdit;
    private TextView countView;
    private BatchCallAdapter adapter;
    private BatchCallPresenter presenter;
    /**
     * Area and aging-type ids from the intent, sent with every list query.
     */
    private String areaId;
    private String agingTypeId;

    @Override
    public BasePresenter<AgingCallSmsModel, AgingCallSmsView> getBasePresenter() {
        // Kept in a field for loadList and the send click.
        presenter = new BatchCallPresenter(new ButlerSmsApi(), this);
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleRightText("");
        setMainLayout(R.layout.payment_activity_batch_call);
        initView();
        initAdapter();
        // The ids are read after initView and initAdapter but before loadList, which sends them.
        areaId = getIntent().getStringExtra("areaId");
        String agingType = getIntent().getStringExtra("agingType");
        agingTypeId = getIntent().getStringExtra("agingTypeId");
        setTitle(agingType);
        loadList();
    }

    private void initView() {
        searchEdit = findViewById(R.id.et_search_payment);
        recyclerView = findViewById(R.id.rv_list);
        checkAllBox = findViewById(R.id.cb_check_all);
        countView = findViewById(R.id.tv_choosed_count);
        TextView sendMessageView = findViewById(R.id.tv_send_message);
        sendMessageView.setOnClickListener(this);
        // The keyboard's search action reloads the list with the current text; returning false
        // leaves other actions to default handling.
        searchEdit.setOnEditorActionListener((view, i, keyEvent) -> onSearchAction(view, i, keyEvent));
        checkAllBox.setOnClickListener(view -> {
            v2.ClickTracker.onClick(view);
            // The box state after the click decides the action: checked selects all, unchecked
            // clears all. The count is then refreshed from the adapter's selection.
            if (checkAllBox.isChecked()) {
                adapter.selectAll();
            }
            else {
                adapter.deselectAll();
            }
            countView.setText(getString(R.string.payment_select_item, adapter.getSelectedItems().size()));
        });
    }

    private boolean onSearchAction(TextView view, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            loadList();
            return true;
        }
        return false;
    }

    // icon status: 0 = selectable, 1 = selected, 2 = not selectable
    private void toggleItemSelect(BaseQuickAdapter adapter, View view, int position) {
        // The parameter named adapter shadows the field, so this.adapter is the BatchCallAdapter.
        // Status 0 becomes 1 and 1 becomes 0, while a row at 2 ignores taps. After each change the
        // check-all box follows isAllSelected and the count label is recomputed.
        if (this.adapter.getData().get(position).getIconStatus() == 0) {
            this.adapter.getData().get(position).setIconStatus(1);
            this.adapter.notifyItemChanged(position);
            checkAllBox.setChecked(this.adapter.isAllSelected());
            countView.setText(getString(R.string.payment_select_item, this.adapter.getSelectedItems().size()));
        }
        else if (this.adapter.getData().get(position).getIconStatus() == 1) {
            this.adapter.getData().get(position).setIconStatus(0);
            this.adapter.notifyItemChanged(position);
            checkAllBox.setChecked(this.adapter.isAllSelected());
            countView.setText(getString(R.string.payment_select_item, this.adapter.getSelectedItems().size()));
        }
    }

    private void loadList() {
        Map<String, Object> params = new HashMap<>();
        params.put("areaId", areaId);
        params.put("butlerAccount", UserInfoUtils.getUserAccount());
        params.put("agingTypeId", agingTypeId);
        // Object type is fixed at "04". The search box text goes under custNameObjectName, as an
        // empty string when nothing is typed.
        params.put("objectType", "04");
        params.put("custNameObjectName", searchEdit.getText().toString());
        presenter.queryAgingCallDetail(params);
    }

    private void initAdapter() {
        // initView must run first, since this uses recyclerView.
        adapter = new BatchCallAdapter(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> toggleItemSelect(adapter1, view, position));
    }

    @Override
    public void onRequestSuccess(List<BatchCallEntity> data) {
        // Each new result clears the previous check-all state and selection count.
        checkAllBox.setChecked(false);
        countView.setText(getString(R.string.payment_select_item, 0));
        for (BatchCallEntity entity : data) {
            // A row is locked at status 2 when isSend is "1", when both custId and custName
            // contain a comma, or when zjRelation is "01". For example, custId "7,9" with custName
            // "A,B" is locked, while custId "7,9" with custName "A" stays selectable.
            if ("1".equals(entity.getIsSend()) || (entity.getCustId().contains(",") && entity.getCustName().contains(","))
                    || (!TextUtils.isEmpty(entity.getZjRelation()) && entity.getZjRelation().equals("01"))) {
                entity.setIconStatus(2);
            }
        }
        adapter.setList(data);
    }

    @Override
    public void onSmsBatchChecked(List<ButlerSmsBatchCheckEntity> checkEntities) {
        // The result screen is started first and the check list is posted sticky, so EventBus
        // keeps it for a subscriber that registers after the post. Request code 108 is matched in
        // onActivityResult.
        Intent intent = new Intent(this, SendMessageResultActivity.class);
        startActivityForResult(intent, 108);
        EventBus.getDefault().postSticky(checkEntities);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK != resultCode) {
            return;
        }
        // An OK result from the send-result screen reloads the list with the current search text.
        if (requestCode == 108) {
            loadList();
        }
    }

    @Override
    public void onClick(View view) {
        v2.ClickTracker.onClick(view);
        if (view.getId() == R.id.tv_send_message) {
            List<BatchCallEntity> params = new ArrayList<>();
            Map<String, Object> map = new HashMap<>();
            for (BatchCallEntity entity : adapter.getData()) {
                // Only selected rows are sent. Each one gets the user's phone from UserInfoUtils
                // written into butlerPhone, which changes the adapter's own items.
                if (entity.getIconStatus() == 1) {
                    entity.setButlerPhone(UserInfoUtils.getUserPhone());
                    params.add(entity);
                }
            }
            // If nothing is selected, a toast is shown and no request is sent.
            if (params.size() == 0) {
                ToastUtils2.showShortToast("请至少选择一项");
                return;
            }
            map.put("data", params);
            // The reminder type is always the literal 批量 on this screen.
            map.put("reminderType", "批量");
            presenter.checkButlerSms(map);
        }
    }
}
