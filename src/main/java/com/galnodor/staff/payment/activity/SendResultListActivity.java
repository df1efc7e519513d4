/*
 * Sends the batch SMS prepared by PaymentListActivity and shows how it went. The request map is
 * read from the static BaseConstant.SENDMESSAGEINFO, and the indicators first show the number of
 * rows to send. sendPresenter.loadCallList runs at the end of onCreate, and its answer in
 * showSmsBatchData fills in the success and failure counts and the per-row results. The shared map
 * is emptied and set to null once results arrive and again in onDestroy, and the right title
 * action returns RESULT_OK.
 */
package com.galnodor.staff.payment.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.galnodor.common.oldarch.activity.BaseRequestWithTitleActivity;
import com.galnodor.common.oldarch.activity.BaseWithTitleActivity;
import com.galnodor.common.oldarch.constant.BaseConstant;
import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.widget.IndicatorRecyclerView;
import com.galnodor.common.widget.entity.KeyValueEntity;
import com.galnodor.staff.R;
import com.galnodor.staff.bean.payment.DatasEntity;
import com.galnodor.staff.bean.payment.PaymentOwnedInfoEntity;

import app.payment.mvp.SmsBatchView;

import app.util.ResourceUtils2;
import app.util.ToastUtils2;

import payment.owner.OwnedInfoListFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.payment2.SmsBatchPresenter;

import app.payment.remote.PaymentSummaryRepository;

public class SendResultListActivity extends BaseRequestWithTitleActivity implements SmsBatchView {
    private IndicatorRecyclerView indicatorView;
    private OwnedInfoListFragment resultListFragment;
    private SmsBatchPresenter sendPresenter;
    /**
     * Refers to the same map object as the static field, so clearing the static map empties this
     * one too.
     */
    private Map<String, Object> sendMessageInfo;


    /**
     * A null map means no send data was prepared, which gives a toast asking the user to go back
     * instead of a request.
     */
    private void sendSmsRequest() {
        Map<String, Object> params = loadSendInfo();
        if (params != null) {
            sendPresenter.loadCallList(params);
        } else {
            ToastUtils2.showLongToast("发送催缴短信数据有误，请退回重试。");
        }
    }

    private Map<String, Object> loadSendInfo() {
        sendMessageInfo = BaseConstant.SENDMESSAGEINFO;
        return sendMessageInfo;
    }

    @Override
    public BasePresenter getBasePresenter() {
        sendPresenter = new SmsBatchPresenter(new PaymentSummaryRepository(), this);
        return sendPresenter;
    }

    /**
     * Replaces the placeholder indicators with the sent, succeeded and failed counts; "" + int
     * turns a count such as 12 into "12".
     */
    @Override
    public void showSmsBatchData(DatasEntity smsResultModel) {
        List<KeyValueEntity> indicatorDataList = new ArrayList<>();
        indicatorDataList.add(new KeyValueEntity(ResourceUtils2.getString(R.string.total_send_count), "" + smsResultModel.getSmsSum()));
        indicatorDataList.add(new KeyValueEntity(ResourceUtils2.getString(R.string.send_success_count), "" + smsResultModel.getSmsSuccess()));
        indicatorDataList.add(new KeyValueEntity(ResourceUtils2.getString(R.string.send_failure_count), "" + smsResultModel.getSmsError()));
        indicatorView.setDataList(indicatorDataList);

        //清除发送数据
        HashMap<String, Object> sendMessageInfo = BaseConstant.SENDMESSAGEINFO;
        if (sendMessageInfo != null) {
            sendMessageInfo.clear();
        }
        // Once the field is cleared and set to null, a later loadSendInfo returns null, so
        // sendSmsRequest would show the toast instead of sending this batch again.
        BaseConstant.SENDMESSAGEINFO = null;

        // With no failures, the result list is hidden and the success panel shown; the rows are
        // still set on the fragment below.
        if (smsResultModel.getSmsError() == 0) {
            findViewById(R.id.fl_list).setVisibility(View.GONE);
            findViewById(R.id.mLlSendSuccess).setVisibility(View.VISIBLE);
        }
        if (resultListFragment != null && smsResultModel.getDatas() != null) {
            resultListFragment.setEntities(smsResultModel.getDatas());
        }
    }

    /**
     * The send data is read and the placeholder indicators are built before sendSmsRequest is
     * called last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLoadingMessage("发送中");
        setTitle("发送结果");
        setMainLayout(R.layout.activity_send_result_list);

        indicatorView = findViewById(R.id.irv_up_indicator);

        //配置标题栏
        titleBar.setLeftImgVisible(false);
        setTitleRightText("完成");
        // Ending through this action sets RESULT_OK; PaymentListActivity reacts to request code
        // 10001 whatever the result code is.
        setOnRightItemClickListener(new BaseWithTitleActivity.OnRightItemClickListener() {
            @Override
            public void onRightItemClick(View view) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        });


        // When no map is present, the empty list stays in place and the total shows 0.
        this.sendMessageInfo = loadSendInfo();
        List<PaymentOwnedInfoEntity> datasInfos = new ArrayList<>();
        if (sendMessageInfo != null) {
            // Unchecked cast: "datas" is expected to hold the list of checked rows put there by
            // the list screen.
            datasInfos = (List<PaymentOwnedInfoEntity>) sendMessageInfo.get("datas");
        }

        //配置列表
        resultListFragment = new OwnedInfoListFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_list, resultListFragment).commit();

        //配置上方指标栏
        int indicatorViewPaddingTop = ResourceUtils2.getDimensionPixelSize(R.dimen.indicator_view_vertical_padding_5);
        int indicatorViewPaddingBottom = ResourceUtils2.getDimensionPixelSize(R.dimen.indicator_view_vertical_padding_18);
        indicatorView.setItemPadding(0, indicatorViewPaddingTop, 0, indicatorViewPaddingBottom);

        // Uses the same 26-span layout as the list screen: 8 + 8 + 10 puts the three indicators on
        // one row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 26);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                switch (position) {
                    case 2:
                        return 10;
                    default:
                        return 8;
                }
            }
        });
        indicatorView.setLayoutManager(gridLayoutManager);

        //默认指标
        List<KeyValueEntity> indicatorDataList = new ArrayList<>();
        // Until results arrive, the total is the number of rows being sent and the other two
        // indicators show the empty marker.
        indicatorDataList.add(new KeyValueEntity(ResourceUtils2.getString(R.string.total_send_count), "" + datasInfos.size()));
        indicatorDataList.add(new KeyValueEntity(ResourceUtils2.getString(R.string.send_success_count), ResourceUtils2.getString(R.string.empty_indicator_data)));
        indicatorDataList.add(new KeyValueEntity(ResourceUtils2.getString(R.string.send_failure_count), ResourceUtils2.getString(R.string.empty_indicator_data)));
        indicatorView.setDataList(indicatorDataList);

        //请求数据
        sendSmsRequest();
    }


    /**
     * Clears the shared send data again, which covers the case where the activity ends before any
     * result came back; both steps do nothing harmful when the field is already null.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //清除发送数据
        HashMap<String, Object> sendMessageInfo = BaseConstant.SENDMESSAGEINFO;
        if (sendMessageInfo != null) {
            sendMessageInfo.clear();
        }
        BaseConstant.SENDMESSAGEINFO = null;


    }

    /**
     * Required by SmsBatchView; this screen does not use candidate lists.
     */
    @Override
    public void showSmsOwnedList(List<PaymentOwnedInfoEntity> datas) {
    }


}
