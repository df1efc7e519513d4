/*
 * Sends a batch of SMS reminders and shows the outcome. onEvent receives a list of items, wraps it
 * under the key "data" and hands it to the presenter built in createPresenter, which passes the
 * response to showSmsResult. That method puts only the entries whose state matches the failure
 * text into the list, while the three counters show the totals from the response. The ph.c_2 calls
 * in onCreate and onDestroy are made on this same instance. The remaining lifecycle overrides wrap
 * the superclass calls with NetworkBench instrumentation.
 */
package com.galnodor.staff.newpayment.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.galnodor.staff.R;
import com.galnodor.staff.base.activity.BaseRequestWithTitleActivity;
import com.galnodor.staff.bean.newpayment.ButlerSmsBatchCheckEntity;
import com.galnodor.staff.bean.newpayment.SendSmsEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import h9.BasePresenter;

import kb.SmsFailureAdapter;

import lb.SendMessagePresenter;
import lb.SendMessageView;

import mb.SendMessageModel;

import nb.SendMessagePresenterImpl;

import org.greenrobot.eventbus.ThreadMode;

@NBSInstrumented
public class SendMessageResultActivity extends BaseRequestWithTitleActivity<SendSmsEntity> implements SendMessageView {
    /**
     * Set only in createPresenter. onEvent uses it without a null check, so createPresenter must
     * have run before any event arrives.
     */
    private SendMessagePresenterImpl sendMessagePresenter;
    private TextView tvSmsSum, tvSmsSuccess, tvSmsError;
    private RecyclerView recyclerView;
    private SmsFailureAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        // Paired with the t(this) call in onDestroy on the same instance.
        ph.c_2.c().q(this);
        setTitleText(getString(R.string.send_message_record));
        setContentLayout(R.layout.activity_sms_result);
        // initView must run before initAdapter, because initAdapter uses the recyclerView that
        // initView looks up.
        initView();
        initAdapter();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initAdapter() {
        adapter = new SmsFailureAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    private void initView() {
        tvSmsSum = findViewById(R.id.tv_sms_sum);
        tvSmsSuccess = findViewById(R.id.tv_sms_success);
        tvSmsError = findViewById(R.id.tv_sms_error);
        recyclerView = findViewById(R.id.recycler_view);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ph.c_2.c().t(this);
    }

    /**
     * Sticky handler on the main thread. The list is wrapped under the single key "data", so the
     * presenter gets the whole batch as one parameter.
     */
    @ph.m_2(sticky = true,threadMode = ThreadMode.MAIN)
    public void onEvent(List<ButlerSmsBatchCheckEntity> smsEntityList) {
        Map<String,Object> params = new HashMap<>();
        params.put("data",smsEntityList);
        sendMessagePresenter.sendBatchSms(params);
        // The same list object is passed to r only after the send has been started.
        ph.c_2.c().r(smsEntityList);
    }

    @Override
    public BasePresenter<SendMessagePresenter, SendMessageView> createPresenter() {
        sendMessagePresenter = new SendMessagePresenterImpl(
                new SendMessageModel(),  this
        );
        return sendMessagePresenter;
    }

    /**
     * 展示短信发送结果，只列出发送失败的记录
     */
    @Override
    public void showSmsResult(SendSmsEntity entity) {
        // RESULT_OK is set before the null check, so the caller gets an OK result even when the
        // response is null and the screen stays empty.
        setResult(RESULT_OK);
        if (entity == null) {
            return;
        }
        List<SendSmsEntity.DataEntity> errorList = new ArrayList<>();
        // getData() must not be null here. For example, a response with 5 entries, 2 of them
        // failed, gives a 2-row list.
        for (SendSmsEntity.DataEntity dataEntity : entity.getData()) {
            if ("发送失败".equals(dataEntity.getSendSmsState())) {
                errorList.add(dataEntity);
            }
        }
        adapter.setList(errorList);
        // The counters come straight from the response fields, not from the size of the filtered
        // list, so they can show the successful sends as well.
        tvSmsSum.setText(entity.getSmsSum());
        tvSmsSuccess.setText(entity.getSmsSuccess());
        tvSmsError.setText(entity.getSmsError());
    }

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
