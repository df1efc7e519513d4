/*
 * Shows the outcome of a batch SMS send. The entries to send arrive as a sticky EventBus event on
 * the main thread. They are wrapped under the key "data" and passed to the presenter's sendSms.
 * The presenter answers through onRequestSuccess, which fills in the total, success and failure
 * counts and lists only the failed entries.
 */
package com.galnodor.payment.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.common.oldarch.activity.BaseRequestWithTitleActivity;
import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.payment.R;
import com.galnodor.payment.api.entity.ButlerSmsBatchCheckEntity;
import com.galnodor.payment.api.entity.SendSmsEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import payment.adapter.MessageResultAdapter;

import payment.contract.SendSmsModel;
import payment.contract.SendSmsView;

import payment.presenter.SmsPresenter;

import app.payment.remote2.SmsApi;

/**
 * 描述：发送短信结果
 */
public class SendMessageResultActivity extends BaseRequestWithTitleActivity<SendSmsEntity> implements SendSmsView {
    private MessageResultAdapter adapter;
    private SmsPresenter presenter;

    private RecyclerView resultList;
    private TextView failAmountView;
    private TextView successAmountView;
    private TextView totalAmountView;

    private void initAdapter() {
        adapter = new MessageResultAdapter();

        resultList.setLayoutManager(new LinearLayoutManager(this));
        resultList.setAdapter(adapter);
    }

    private void initView() {
        totalAmountView = findViewById(R.id.tv_total_amount);
        successAmountView = findViewById(R.id.tv_success_amount);
        failAmountView = findViewById(R.id.tv_fail_amount);

        resultList = findViewById(R.id.rv_list);
    }

    @Override
    public BasePresenter<SendSmsModel, SendSmsView> getBasePresenter() {
        // The presenter is kept in a field because onEvent calls it directly, so it must be set
        // before any event arrives.
        presenter = new SmsPresenter(new SmsApi(), this);
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Because onEvent is sticky, registering delivers any list already posted, so the send can
        // start here, before initView and initAdapter run. onEvent touches only the presenter, not
        // those views.
        EventBus.getDefault().register(this);

        setTitle(getString(R.string.payment_send_result));
        setMainLayout(R.layout.payment_activity_send_message_result);
        initView();
        initAdapter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(List<ButlerSmsBatchCheckEntity> entityList) {
        Map<String, Object> map = new HashMap<>();
        map.put("data", entityList);
        presenter.sendSms(map);

        // Removing the sticky list after starting the send keeps a later registration of this
        // screen from receiving it again and sending the same batch twice.
        EventBus.getDefault().removeStickyEvent(entityList);
    }

    @Override
    public void onRequestSuccess(SendSmsEntity entity) {
        // The OK result is set before the null check, so the calling screen gets RESULT_OK even
        // when no entity arrives.
        setResult(RESULT_OK);

        if (entity == null) {
            return;
        }

        // Only entries whose state exactly equals "发送失败" are kept, and any other state, null
        // included, is skipped. For example, five entries with two in that state give a two-row
        // list.
        List<SendSmsEntity.DataEntity> mDatas = new ArrayList<>();
        for (SendSmsEntity.DataEntity dataEntity : entity.getData()) {
            if ("发送失败".equals(dataEntity.getSendSmsState())) {
                mDatas.add(dataEntity);
            }
        }
        adapter.setList(mDatas);

        totalAmountView.setText(entity.getSmsSum());
        successAmountView.setText(entity.getSmsSuccess());
        failAmountView.setText(entity.getSmsError());
    }
}
