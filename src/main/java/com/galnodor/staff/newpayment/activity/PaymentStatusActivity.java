/*
 * Displays the outcome of a payment operation, built entirely from the launching intent's extras:
 * title, message, a success flag and a "button" mode that decides which actions appear. Each
 * action button sets a result for the caller and closes the screen, using extras "return" or
 * "page" to say which action was chosen. The activity makes no requests of its own, so
 * createPresenter returns no presenter.
 */
package com.galnodor.staff.newpayment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.galnodor.staff.R;
import com.galnodor.staff.base.activity.BaseRequestWithTitleActivity;

import mvp.BasePresenter;

import v2.ClickTracker;

/**
 * 收款操作结果页面
 */
@NBSInstrumented
public class PaymentStatusActivity extends BaseRequestWithTitleActivity<String> implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setTitle2(getIntent().getStringExtra("title"));
        addChildView(R.layout.activity_payment_status);
        initView();
        NBSAppInstrumentation.activityCreateEndIns();;
    }

    private void initView() {
        TextView status = findViewById(R.id.status_tv);
        TextView customerComplete = findViewById(R.id.customer_complete_tv);
        TextView customerUncomplete = findViewById(R.id.customer_uncomplete_tv);
        ImageView statusImg = findViewById(R.id.status_img);
        TextView returnBtn = findViewById(R.id.return_tv);
        TextView returnHomeBtn = findViewById(R.id.return_home_tv);
        TextView callRecordBtn = findViewById(R.id.call_record_tv);
        TextView memoRecordBtn = findViewById(R.id.memo_record_tv);

        customerComplete.setOnClickListener(this);
        customerUncomplete.setOnClickListener(this);
        returnBtn.setOnClickListener(this);
        returnHomeBtn.setOnClickListener(this);
        callRecordBtn.setOnClickListener(this);
        memoRecordBtn.setOnClickListener(this);

        // The message text comes from the "content" extra; the switch below relies on the "button"
        // extra to pick the visible actions.
        status.setText(getIntent().getStringExtra("content"));
        String button = getIntent().getStringExtra("button");
        // "memo" shows the complete/incomplete pair, "offline" shows home and the two record
        // links, and "back" shows only return; any other value changes no visibility.
        switch (button){
            case "memo":
                customerComplete.setVisibility(View.VISIBLE);
                customerUncomplete.setVisibility(View.VISIBLE);
                break;
            case "offline":
                returnHomeBtn.setVisibility(View.VISIBLE);
                callRecordBtn.setVisibility(View.VISIBLE);
                memoRecordBtn.setVisibility(View.VISIBLE);
                break;
            case "back":
                returnBtn.setVisibility(View.VISIBLE);
                break;
        }

        // A missing "success" extra counts as success, so only an explicit false shows the failure
        // image.
        if (getIntent().getBooleanExtra("success",true)){
            statusImg.setImageResource(R.drawable.common_success_icon);
        }else {
            statusImg.setImageResource(R.drawable.operate_fail);
        }

    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
        ClickTracker.onClick(v);
        int id = v.getId();
        // A single intent is prepared for all branches, but only the branches that add an extra
        // return it; return and home send RESULT_OK with no data.
        Intent intent = new Intent();
        if (id == R.id.return_tv) {
            // 返回
            setResult(RESULT_OK);
        }else if (id == R.id.customer_complete_tv) {
            // The caller can tell the complete and incomplete choices apart by this boolean, since
            // both use RESULT_OK.
            intent.putExtra("return",true);
            setResult(RESULT_OK,intent);
        }else if (id == R.id.customer_uncomplete_tv) {
            intent.putExtra("return",false);
            setResult(RESULT_OK,intent);
        }else if(id == R.id.return_home_tv){
            setResult(RESULT_OK);
        }else if (id == R.id.call_record_tv) {
            // 通联记录
            intent.putExtra("page","call_record");
            setResult(RESULT_OK,intent);
        } else if (id == R.id.memo_record_tv) {
            // 备忘录
            intent.putExtra("page","memo_record");
            setResult(RESULT_OK,intent);
        }
        // Every click ends the screen after its result is set, so the result reaches the caller in
        // the same step.
        finish();
        NBSActionInstrumentation.onClickEventExit();;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,getClass().getName());
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();;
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
    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

}
