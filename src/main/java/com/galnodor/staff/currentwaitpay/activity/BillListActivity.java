/*
 * Shows the bill detail of one object for one month. onCreate reads title, endMonth, payState and
 * objectId from the launching intent, fills the header views, mounts a PaymentDetailFragment and
 * then calls getData. getData sends those values to the PaymentDetailPresenter built in
 * getBasePresenter, which answers through the PaymentFinalView callbacks. The detail list goes
 * into the fragment, and the key-value callback does nothing. The pay button opens
 * CreateQrcodeActivity, and the remaining overrides wrap the lifecycle calls in NBS
 * instrumentation hooks.
 */
package com.galnodor.staff.currentwaitpay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.galnodor.staff.R;
import com.galnodor.common.oldarch.activity.BaseRequestWithTitleActivity;
import com.galnodor.payment.api.entity.PaymentDetailFinalEntity;
import com.galnodor.staff.CreateQrcodeActivity;
import com.galnodor.common.widget.entity.KeyValueEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import payment.owner.PaymentDetailFragment;

import app.payment.mvp.PaymentFinalView;

import app.payment.remote.PaymentDetailRepository;

import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;

import app.payment2.PaymentDetailPresenter;

import v2.ClickTracker;

import app.util.ResourceUtils2;
import app.util.DateUtils;

/**
 * 缴费详情列表
 *
 */
@NBSInstrumented
public class BillListActivity extends BaseRequestWithTitleActivity implements PaymentFinalView {

    LinearLayout layoutContent;

    TextView dateText;

    TextView payStateText;

    Button payButton;

    /**
     * Created in onCreate before getData is called, so the fragment is in place by the time
     * showPaymentDetailFinalList fills it.
     */
    private PaymentDetailFragment billListFragment;
    /**
     * TitleBar设置
     */
    //标题
    private String titleText;

    //请求参数
    private String endMonth;

    private String payState;

    private String objectId;

    /**
     * Not carried in the intent; onCreate reads it from a string resource and getData sends it
     * along with the intent values.
     */
    private String payType;

    private PaymentDetailPresenter presenter;

    /**
     * 开启并获取数据
     */
    private void getData() {
        Map<String, Object> param = new HashMap<>();
        param.put("objectId", objectId);
        param.put("endMonth", endMonth);
        param.put("payState", payState);
        // This put reuses the key of the earlier endMonth entry and replaces the raw intent value.
        // The request therefore carries only the month rewritten from the yyyy.MM form sent by the
        // list screen into the yyyy-MM pattern.
        param.put("endMonth", DateUtils.convertDateFormat("yyyy-MM", "yyyy.MM", endMonth));
        param.put("payType", payType);
        // presenter is assigned in createPresenter and must already be set when this runs.
        presenter.loadDetails(param);
    }

    @Override
    public void showPaymentDetailFinalList(List<PaymentDetailFinalEntity> list) {
        // Hands the presenter's result straight to the fragment; the activity keeps no copy of the
        // list.
        billListFragment.setEntities(list);
    }

    @Override
    public void showFinalKeyValues(List<KeyValueEntity> list) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setMainLayout(R.layout.activity_bill_list);
        hideWaterMark();
        titleText = getIntent().getStringExtra("title");
        endMonth = getIntent().getStringExtra("endMonth");
        payState = getIntent().getStringExtra("payState");
        objectId = getIntent().getStringExtra("objectId");
        layoutContent = (LinearLayout) findViewById(R.id.layoutContent);
        dateText = (TextView) findViewById(R.id.tvDate);
        payStateText = (TextView) findViewById(R.id.tvPayState);
        payButton = (Button) findViewById(R.id.btnPay);
        // The header month is rebuilt from the yyyy.MM intent value into a sentence pattern, and
        // the state label shows payState exactly as the list screen sent it.
        dateText.setText(DateUtils.convertDateFormat("截至yyyy年MM月","yyyy.MM",endMonth));
        payStateText.setText(payState);
        setTitle(titleText);
        payType = ResourceUtils2.getString(2131820605);
        billListFragment = new PaymentDetailFragment();
        // The fragment is put in place before getData runs, so results coming back have a view to
        // land in.
        getSupportFragmentManager().beginTransaction().replace(R.id.layoutFragmentContainer, billListFragment).commit();

        payButton.setOnClickListener(new View.OnClickListener() {
                                         @Override
                                         public void onClick(View v) {
                                             NBSActionInstrumentation.onClickEventEnter(v, this);
                                             ClickTracker.onClick(v);
                                             // Opens the QR code screen with no extras; the object
                                             // and month shown here are not passed on.
                                             Intent intent = new Intent(BillListActivity.this,
                                                     CreateQrcodeActivity.class);
                                             startActivity(intent);
                                             NBSActionInstrumentation.onClickEventExit();
                                         }
                                     }
        );
        getData();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Builds the presenter with a new repository and stores it in the field that getData reads to
     * start loading.
     */
    @Override
    public BasePresenter getBasePresenter() {
        presenter = new PaymentDetailPresenter(new PaymentDetailRepository(), this);
        return presenter;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // This override and the lifecycle overrides below only bracket the framework call with NBS
        // hooks and change no screen behaviour.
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
