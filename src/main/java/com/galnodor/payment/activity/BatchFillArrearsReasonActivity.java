/*
 * Lets the user attach one arrears reason and a free-text description to a whole batch of selected
 * calls in a single submission. The selected calls arrive as a sticky EventBus list, which is
 * picked up when onCreate registers and then removed. The reason options come from
 * presenter.queryArrearsReasons and arrive in onRequestSuccess. Submit checks the selection,
 * reason and description, then hands a parameter map to presenter.createArrearsReasonClass. When
 * the presenter reports back through onArrearsReasonClassEmpty, a status screen opens, and an OK
 * result from it closes this screen with RESULT_OK.
 */
package com.galnodor.payment.activity;

import android.app.Activity;
import android.content.Intent;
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
import com.galnodor.payment.widget.PaymentBottomListView;

import app.util.ToastUtils2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import payment.contract.ArrearsReasonClassModel;
import payment.contract.ArrearsReasonClassView;
import app.payment.remote2.ArrearsReasonClassApi;
import payment.presenter.BatchFillArrearsReasonPresenter;
import v2.ClickTracker;

/**
 * 批量填写催缴原因
 */
public class BatchFillArrearsReasonActivity extends BaseRequestWithTitleActivity<List<ArrearsReasonEntity>>
        implements View.OnClickListener, ArrearsReasonClassView {

    /**
     * Holds the reason picker; its getArcName and getArcCode supply the chosen reason's name and
     * code at submit time.
     */
    private PaymentBottomListView reasonListView;
    private EditText remarkEdit;
    private BatchFillArrearsReasonPresenter presenter;
    /**
     * Set only by the sticky event handler; it stays null if no list was posted, and then submit
     * does nothing.
     */
    private List<BatchCallEntity> selectedCalls;

    @Override
    public void onRequestSuccess(List<ArrearsReasonEntity> data) {
        // Fills the picker with the reason list returned by queryArrearsReasons, titled with the
        // unpaid-reason label.
        reasonListView.setData(getString(R.string.payment_unpaid_reason), data);
    }

    @Override
    public void onArrearsReasonClassEmpty() {
        // Opens a success-styled status page under request code 106, which onActivityResult
        // matches so that returning from it also finishes this screen.
        Intent intent = new Intent(this, PaymentStatusActivity.class);
        intent.putExtra("title", getString(R.string.payment_fill_in_arrears_reason));
        intent.putExtra("success", true);
        intent.putExtra("content", "提交成功");
        intent.putExtra("button", "back");
        startActivityForResult(intent, 106);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result, such as backing out of the status page, leaves this screen open.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }
        if (requestCode == 106) {
            // Passes RESULT_OK back to whatever started this screen for a result.
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        ClickTracker.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_submit) {
            // Without the sticky list there is nothing to submit, so the tap is ignored without a
            // message.
            if (selectedCalls == null) {
                return;
            }
            if (TextUtils.isEmpty(reasonListView.getArcName())) {
                ToastUtils2.showShortToast(getString(R.string.payment_hint_unpaid_reason));
                return;
            }
            // Only emptiness is checked, so any non-empty description is accepted.
            if (TextUtils.isEmpty(remarkEdit.getText().toString())) {
                ToastUtils2.showShortToast("请输入详细描述");
                return;
            }
            Map<String, Object> params = new HashMap<>();
            // The whole selected list goes under one key, so every call in the batch gets the same
            // reason code, name and description.
            params.put("data", selectedCalls);
            params.put("arcName", reasonListView.getArcName());
            params.put("arcCode", reasonListView.getArcCode());
            params.put("arcDesc", remarkEdit.getText().toString());
            presenter.createArrearsReasonClass(params);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering delivers any pending sticky list right away on the main thread, so
        // selectedCalls is filled before the user can tap submit.
        EventBus.getDefault().register(this);
        setTitle(getString(R.string.payment_fill_in_arrears_reason));
        setMainLayout(R.layout.payment_activity_fill_in_unpaid_reason);
        initView();
        // presenter is assigned only in getBasePresenter, so this call depends on that method
        // having run first.
        presenter.queryArrearsReasons();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(List<BatchCallEntity> batchCallEntity) {
        if (batchCallEntity == null) {
            return;
        }
        selectedCalls = batchCallEntity;
        // Removing the sticky copy keeps a later opening of this screen from receiving the same
        // selection again.
        EventBus.getDefault().removeStickyEvent(batchCallEntity);

    }

    private void initView() {
        reasonListView = findViewById(R.id.pbp_unpaid_reason);
        TextView projectView = findViewById(R.id.tv_unpaid_project);
        TextView resourceView = findViewById(R.id.tv_unpaid_rescouce);
        remarkEdit = findViewById(R.id.et_remark);
        TextView remainingView = findViewById(R.id.tv_remaining_words);
        TextView submitView = findViewById(R.id.tv_submit);

        submitView.setOnClickListener(this);
        // The area name and the resource count arrive as ready-made strings from
        // FillInArrearsReasonActivity and are shown unchanged.
        projectView.setText(getIntent().getStringExtra("areaName"));
        resourceView.setText(getIntent().getStringExtra("resourceCount"));

        remarkEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // After every edit, shows the current description length through the
                // payment_remaining_word format string.
                remainingView.setText(getString(R.string.payment_remaining_word, s.length()));
            }
        });
    }


    @Override
    public BasePresenter<ArrearsReasonClassModel, ArrearsReasonClassView> getBasePresenter() {
        // Binds the presenter to the reason-class API and this view, and keeps the reference for
        // the query and submit calls.
        presenter = new BatchFillArrearsReasonPresenter(new ArrearsReasonClassApi(), this);
        return presenter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);    // 反注册EventBus
    }
}
