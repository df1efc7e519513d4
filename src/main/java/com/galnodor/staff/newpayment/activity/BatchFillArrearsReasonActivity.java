/*
 * Lets the user pick an arrears reason from a list and type a detailed description, then submits
 * both for a list of reminder entries received in onEvent. onCreate builds the views and asks the
 * presenter to load the reason options, which come back through showArrearsReasons. On submit, the
 * chosen reason and description are sent to the presenter together with the received entries.
 * Success opens a status screen, and when that screen returns RESULT_OK, this one finishes with
 * RESULT_OK too.
 */
package com.galnodor.staff.newpayment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.calnonia.firecontrol.R;
import com.galnodor.staff.base.activity.BaseRequestWithTitleActivity;
import com.galnodor.staff.bean.newpayment.ArrearsReasonEntity;
import com.galnodor.staff.bean.newpayment.BatchCallEntity;
import com.galnodor.staff.widget.PaymentBottomListView;

import h9.BasePresenter;
import lb.ArrearsReasonListView;
import lb.FillArrearsReasonView;
import mb.FillArrearsReasonModel;
import nb.FillArrearsReasonPresenter;
import org.greenrobot.eventbus.ThreadMode;
import ph.EventBus;
import ph.Subscribe;
import v2.ClickTracker;
import zc.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 批量催款——填写欠费原因
 */
@NBSInstrumented
public class BatchFillArrearsReasonActivity extends BaseRequestWithTitleActivity<List<ArrearsReasonEntity>> implements View.OnClickListener, FillArrearsReasonView {

    private PaymentBottomListView  arrearsListView;
    private EditText               reasonEdit;
    /**
     * Stays null until onEvent delivers a list, and submit does nothing while it is null.
     */
    private List<BatchCallEntity>  selectedBatchList;
    private FillArrearsReasonPresenter presenter;

    /**
     * 初始化控件
     */
    private void initView() {
        arrearsListView = findViewById(R.id.lv_arrears_reason);
        TextView areaNameText = findViewById(R.id.tv_area_name);
        TextView resourceCountText = findViewById(R.id.tv_resource_count);
        reasonEdit = findViewById(R.id.et_reason);
        TextView countText = findViewById(R.id.tv_count);
        TextView submitButton = findViewById(R.id.tv_submit);
        submitButton.setOnClickListener(this);
        areaNameText.setText(getIntent().getStringExtra("areaName"));
        resourceCountText.setText(getIntent().getStringExtra("resourceCount"));
        reasonEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the description's current length after every edit, e.g. 12
                // after twelve characters are typed.
                countText.setText(getString(R.string.choose_count, s.length()));
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        EventBus.c().q(this);
        setTitle2(getString(R.string.batch_fill_arrears_reason));
        addChildView(R.layout.activity_batch_arrears_reason);
        initView();
        // presenter is assigned only in createPresenter, so that method must already have run by
        // this point or this call fails.
        presenter.loadData();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.c().t(BatchFillArrearsReasonActivity.this);
    }

    /**
     * The annotation asks for sticky delivery in main thread mode. A null list is ignored, and
     * selectedBatchList keeps its previous value.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(List<BatchCallEntity> list) {
        if (list != null) {
            selectedBatchList = list;
            EventBus.c().r(list);
        }
    }

    @Override
    public BasePresenter<ArrearsReasonListView, FillArrearsReasonView> createPresenter() {
        presenter = new FillArrearsReasonPresenter(new FillArrearsReasonModel(), this);
        return presenter;
    }

    @Override
    public void showArrearsReasons(List<ArrearsReasonEntity> arrearsReasons) {
        // The list's title is the fill-arrears-reason string. Its current choice is read back
        // through getArcName and getArcCode on submit.
        arrearsListView.setData(getString(R.string.fill_arrears_reason), arrearsReasons);
    }

    @Override
    public void showSubmitSuccess() {
        Intent intent = new Intent(BatchFillArrearsReasonActivity.this, PaymentStatusActivity.class);
        // Request code 106 is matched in onActivityResult. The extras pass a success flag, the
        // content "submitted successfully" and the button value "back".
        intent.putExtra("title", getString(R.string.batch_fill_arrears_reason));
        intent.putExtra("success", true);
        intent.putExtra("content", "提交成功");
        intent.putExtra("button", "back");
        startActivityForResult(intent, 106);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK != resultCode) {
            return;
        }
        if (requestCode == 106) {
            // Passes RESULT_OK on to the screen that started this one for a result, then closes
            // this screen.
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        ClickTracker.onClick(v);
        if (v.getId() == R.id.tv_submit) {
            // Checks run in order: a missing entry list returns silently, then a missing reason
            // and an empty description each show a toast. Each early return closes the click
            // instrumentation first.
            if (selectedBatchList == null) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            if (TextUtils.isEmpty(arrearsListView.getArcName())) {
                ToastUtils.show(getString(R.string.choose_arrears_reason));
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            // Only an empty string is rejected, so a description made only of spaces passes.
            if (TextUtils.isEmpty(reasonEdit.getText().toString())) {
                ToastUtils.show("请输入详细描述");
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            // data is the received entry list itself, not a copy. arcName and arcCode come from
            // the current choice in the reason list, and arcDesc is the typed text.
            Map<String, Object> map = new HashMap<>();
            map.put("data", selectedBatchList);
            map.put("arcName", arrearsListView.getArcName());
            map.put("arcCode", arrearsListView.getArcCode());
            map.put("arcDesc", reasonEdit.getText().toString());
            presenter.submitArrearsReason(map);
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
