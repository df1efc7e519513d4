/*
 * Screen for recording why one fee subject is in arrears. onCreate fills a header from intent
 * extras, then asks the presenter for the selectable reasons, which arrive in onSuccess and fill
 * the bottom list, and for a reason saved earlier for the object, customer and subject, which
 * arrives in showReasonDetail and prefills the choice and description. Submit requires both a
 * reason and a description, then sends the passed entity list with the reason name, code and
 * description; onSubmitSuccess shows a toast and closes the screen.
 */
package com.galnodor.staff.newpayment.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.galnodor.http.R;
import com.galnodor.staff.base.activity.BaseRequestWithTitleActivity;
import com.galnodor.staff.bean.newpayment.ArrearsReasonEntity;
import com.galnodor.staff.bean.newpayment.BatchCallEntity;
import com.galnodor.staff.bean.newpayment.CallBillEntity;
import com.galnodor.staff.bean.newpayment.QueryArrearsReasonEntity;
import com.galnodor.staff.widget.PaymentBottomListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import h9.BasePresenter;
import lb.ArrearsReasonModel;
import lb.ArrearsReasonView;
import mb.ArrearsReasonModelImpl;
import nb.ArrearsReasonPresenter;

import v2.ClickTracker;

import zc.ToastUtils;

/**
 * 欠费原因页面
 *
 */
@NBSInstrumented
public class ArrearsReasonActivity extends BaseRequestWithTitleActivity<List<ArrearsReasonEntity>> implements ArrearsReasonView {
    private PaymentBottomListView reasonListView;
    private TextView subjectClassView;
    private TextView subjectNameView;
    private TextView amountView;
    private TextView monthMergeView;
    private TextView ownerNameView;
    private EditText descEdit;
    private ArrearsReasonPresenter presenter8;
    /**
     * Taken from the "list" extra and sent unchanged as "data" on submit.
     */
    private ArrayList<BatchCallEntity> selectedList;
    /**
     * Starts as the code of the saved reason from showReasonDetail and is replaced whenever the
     * list reports a code of its own, so a prefilled reason that is left untouched still submits
     * its stored code.
     */
    private String selectedCode;

    @Override
    public void onSuccess(List<ArrearsReasonEntity> data) {
        // The string resource is passed as the list's prompt, and the entities become the options.
        reasonListView.setData(getString(R.string.choose_not_reason), data);
    }

    @Override
    public BasePresenter<ArrearsReasonModel, ArrearsReasonView> createPresenter() {
        presenter8 = new ArrearsReasonPresenter(new ArrearsReasonModelImpl(), this);
        return presenter8;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        // The screen title is the objectName extra, with no fallback.
        setTitle2(getIntent().getStringExtra("objectName"));
        addChildView(R.layout.activity_arrears_reason);
        initView();
        selectedList = getIntent().getParcelableArrayListExtra("list");
        CallBillEntity.ObjectsEntity.SubjectClassesEntity.SubjectsEntity subject =
                (CallBillEntity.ObjectsEntity.SubjectClassesEntity.SubjectsEntity)
                        getIntent().getSerializableExtra("item");
        // The subject rows are filled only when an "item" extra is present; otherwise those views
        // keep their layout text. The amount is shown with a "¥" prefix.
        if (subject != null) {
            subjectClassView.setText(getIntent().getStringExtra("subjectClassName"));
            subjectNameView.setText(subject.getSubjectName());
            amountView.setText("¥" + subject.getPayAmountSum());
            monthMergeView.setText(subject.getPayMonthMerge());
        }
        ownerNameView.setText(getIntent().getStringExtra("ownerName"));
        // The option list and the saved reason are two separate requests; the saved reason is
        // looked up by object, customer and subject id from the extras.
        presenter8.getReasonList();
        String objectId = getIntent().getStringExtra("objectId");
        String custId = getIntent().getStringExtra("custId");
        String subjectId = getIntent().getStringExtra("subjectId");
        presenter8.queryReason(objectId, custId, subjectId);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initView() {
        reasonListView = findViewById(R.id.lv_reason);
        subjectClassView = findViewById(R.id.tv_title);
        TextView submitView = findViewById(com.calnonia.firecontrol.R.id.tv_submit);
        ownerNameView = findViewById(R.id.tv_owner);
        subjectNameView = findViewById(R.id.tv_name);
        amountView = findViewById(R.id.tv_amount);
        monthMergeView = findViewById(R.id.tv_rule);
        TextView counterView = findViewById(R.id.tv_counter);
        descEdit = findViewById(R.id.edt_remark);
        submitView.setOnClickListener(v -> {
            ClickTracker.onClick(v);
            if (TextUtils.isEmpty(reasonListView.getArcName())) {
                ToastUtils.showToast("请选择欠费原因");
                return;
            }
            if (TextUtils.isEmpty(descEdit.getText().toString())) {
                ToastUtils.showToast("请输入详细描述");
                return;
            }
            Map<String, Object> params = new HashMap<>();
            params.put("data", selectedList);
            params.put("arcName", reasonListView.getArcName());
            // An empty code from the list does not clear one already held, e.g. from the saved
            // reason.
            if (!TextUtils.isEmpty(reasonListView.getArcCode())) {
                selectedCode = reasonListView.getArcCode();
            }
            params.put("arcCode", selectedCode);
            params.put("arcDesc", descEdit.getText().toString());
            presenter8.submitReason(params);
        });
        descEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Updated on every edit, including the prefill from showReasonDetail, with the
                // current description length.
                counterView.setText(getString(R.string.text_counter, s.length()));
            }
        });
    }

    @Override
    public void showReasonDetail(List<QueryArrearsReasonEntity> reasonEntities) {
        if (reasonEntities.size() > 0) {
            try {
                reasonListView.setText(reasonEntities.get(0).getArcName());
                selectedCode = reasonEntities.get(0).getArcCode();
                descEdit.setText(reasonEntities.get(0).getArcDesc());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onSubmitSuccess() {
        ToastUtils.showToast("提交成功");
        finish();
    }

    /**
     * The remaining overrides only wrap the normal lifecycle and key calls with the NBS
     * instrumentation hooks, begin before super and end after it.
     */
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
