/*
 * Records why an arrear is unpaid for the objects passed in the list extra. onCreate fills the
 * header from the intent's subject entity and names, then starts two queries through
 * ArrearsReasonPresenter. The reason choices arrive in onRequestSuccess and fill the bottom list,
 * and any reason already recorded arrives in onArrearsReasonDescLoaded and prefills the form. The
 * submit click checks the choice and description and calls createArrearsReasonClass;
 * onArrearsReasonEmpty then shows a success toast and closes.
 */
package com.galnodor.payment.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galnodor.common.oldarch.activity.BaseRequestWithTitleActivity;
import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.payment.R;
import com.galnodor.payment.api.entity.ArrearsReasonEntity;
import com.galnodor.payment.api.entity.BatchCallEntity;
import com.galnodor.payment.api.entity.CallBillEntity;
import com.galnodor.payment.api.entity.QueryArrearsReasonEntity;
import com.galnodor.payment.widget.PaymentBottomListView;

import app.util.ToastUtils2;

import app.payment.remote2.ArrearsReasonApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import payment.contract.ArrearsReasonModel;
import payment.contract.ArrearsReasonView;

import payment.presenter.ArrearsReasonPresenter;

/**
 * @Description 欠费原因
 */
public class ArrearsReasonActivity extends BaseRequestWithTitleActivity<List<ArrearsReasonEntity>>
        implements ArrearsReasonView {
    private PaymentBottomListView reasonListView;
    private TextView ownerNameView;
    private TextView titleView;
    private TextView feesView;
    private TextView moneyView;
    private TextView dateView;
    private EditText remarkEdit;
    /**
     * Objects the reason applies to, sent unchanged as data.
     */
    private ArrayList<BatchCallEntity> selectedObjects;
    private ArrearsReasonPresenter presenter;
    /**
     * Reason code from an already recorded reason; replaced by the list's own code whenever the
     * list reports one.
     */
    private String arcCode;

    @Override
    public BasePresenter<ArrearsReasonModel, ArrearsReasonView> getBasePresenter() {
        // Kept in a field so onCreate and the submit handler can start requests on it.
        presenter = new ArrearsReasonPresenter(new ArrearsReasonApi(), this);
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("objectName"));
        setMainLayout(R.layout.payment_activity_unpaid_reason);
        initView();
        selectedObjects = getIntent().getParcelableArrayListExtra("list");
        CallBillEntity.ObjectsEntity.SubjectClassesEntity.SubjectsEntity subjectsEntity =
                (CallBillEntity.ObjectsEntity.SubjectClassesEntity.SubjectsEntity)
                getIntent().getSerializableExtra("item");
        // Without the item extra, the subject header stays empty, but the owner name is still set
        // and both queries still run.
        if (subjectsEntity != null) {
            titleView.setText(getIntent().getStringExtra("subjectClassName"));
            feesView.setText(subjectsEntity.getSubjectName());
            // The amount is shown with ¥ prefixed, so 120.5 becomes ¥120.5.
            moneyView.setText("¥" +subjectsEntity.getPayAmountSum());
            dateView.setText(subjectsEntity.getPayMonthMerge());
        }
        ownerNameView.setText(getIntent().getStringExtra("ownerName"));
        presenter.queryArrearsReasons();
        String objectId = getIntent().getStringExtra("objectId");
        String custId = getIntent().getStringExtra("custId");
        String subjectId = getIntent().getStringExtra("subjectId");
        // The three ids pick the recorded reason to prefill; any of them is null if its extra is
        // missing.
        presenter.queryArrearsReasonDesc(objectId, custId, subjectId);
    }

    private void initView() {
        reasonListView = findViewById(R.id.pbp_unpaid_reason);
        titleView = findViewById(R.id.tv_title);
        TextView submitView = findViewById(R.id.tv_submit);
        ownerNameView = findViewById(R.id.tv_owner_name);
        feesView = findViewById(R.id.tv_fees);
        moneyView = findViewById(R.id.tv_money);
        dateView = findViewById(R.id.tv_date);
        TextView remainingWordsView = findViewById(R.id.tv_remaining_words);
        remarkEdit = findViewById(R.id.et_remark);
        submitView.setOnClickListener(view -> {
            v2.ClickTracker.onClick(view);
            // A reason must be chosen and a description typed; if either is empty, a toast is
            // shown and nothing is submitted.
            if (TextUtils.isEmpty(reasonListView.getArcName())) {
                ToastUtils2.showShortToast("请选择欠费原因");
                return;
            }
            if (TextUtils.isEmpty(remarkEdit.getText().toString())) {
                ToastUtils2.showShortToast("请输入详细描述");
                return;
            }
            Map<String, Object> map = new HashMap<>();
            map.put("data", selectedObjects);
            map.put("arcName", reasonListView.getArcName());
            // When the list has no code, the code loaded from the recorded reason is used instead,
            // so resubmitting an unchanged prefilled reason still sends a code.
            if(!TextUtils.isEmpty(reasonListView.getArcCode())){
                arcCode = reasonListView.getArcCode();
            }
            map.put("arcCode", arcCode);
            map.put("arcDesc", remarkEdit.getText().toString());
            presenter.createArrearsReasonClass(map);
        });

        remarkEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                remainingWordsView.setText(getString(R.string.payment_remaining_word, editable.length()));
            }
        });
    }

    @Override
    public void onRequestSuccess(List<ArrearsReasonEntity> entities) {
        // Fills the bottom list with the reason choices under the reason title.
        reasonListView.setData(getString(R.string.payment_unpaid_reason), entities);
    }

    @Override
    public void onArrearsReasonEmpty() {
        // Shows the submit toast and closes without setting a result.
        ToastUtils2.showShortToast("提交成功");
        finish();
    }

    @Override
    public void onArrearsReasonDescLoaded(List<QueryArrearsReasonEntity> entities) {
        // Only the first recorded reason is used, and an empty list leaves the form blank. Any
        // exception while reading the entry is printed and ignored.
        if (entities.size() > 0) {
            try {
                reasonListView.setText(entities.get(0).getArcName());
                arcCode = entities.get(0).getArcCode();
                remarkEdit.setText(entities.get(0).getArcDesc());
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
