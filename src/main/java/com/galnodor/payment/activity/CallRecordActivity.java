/*
 * Shows the reminder history for one object in an area, filtered by month and by reminder way.
 * Every filter change goes through loadRecords, which rebuilds the whole query from intent extras,
 * the signed-in account and the two current filter keys, then passes it to presenter.queryCall.
 * Results come back in onRequestSuccess, which fills the month dropdown once from the first
 * response and then replaces the list contents. The two dropdown popups share one touch rule:
 * while either is open, a touch only closes them.
 */
package com.galnodor.payment.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.common.oldarch.activity.BaseRequestWithTitleActivity;
import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.widget.entity.KeyValueEntity;
import com.galnodor.payment.R;
import com.galnodor.payment.api.entity.CallRecordEntity;
import com.galnodor.payment.widget.PaymentStringDropdownSelectorView;

import app.util.ResourceUtils2;
import app.util.UserInfoUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import payment.adapter.CallRecordAdapter;
import payment.contract.CallRecordModel;
import payment.contract.CallRecordView;
import app.payment.remote2.CallRecordApi;
import payment.presenter.CallRecordPresenter;
import v2.ClickTracker;

/**
 * 催缴记录
 */
public class CallRecordActivity extends BaseRequestWithTitleActivity<List<CallRecordEntity>> implements View.OnClickListener, CallRecordView {
    private FrameLayout timeLayout;
    private FrameLayout statusLayout;
    private PaymentStringDropdownSelectorView timeSelector;
    private PaymentStringDropdownSelectorView statusSelector;
    private RecyclerView recordList;
    private CallRecordPresenter presenter;
    private CallRecordAdapter adapter;
    /**
     * Read from the intent in onCreate just before the first loadRecords call, which puts it into
     * the query.
     */
    private String areaId;
    /**
     * Guards the month dropdown, so later filtered responses cannot overwrite the month list built
     * from the first one.
     */
    private boolean monthsLoaded;
    /**
     * An empty key means no month filter; it matches the key of the 全部时间 entry.
     */
    private String createMonth = "";
    /**
     * An empty key means every reminder way; it matches the key of the 全部 entry.
     */
    private String reminderWay = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("objectName"));// 对象名称
        setMainLayout(R.layout.payment_activity_call_record);
        initView();
        initAdapter();
        areaId = getIntent().getStringExtra("areaId");
        loadRecords();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses both popups as the screen is torn down, so neither is left showing.
        timeSelector.dismiss();
        statusSelector.dismiss();
    }

    // 处理触摸事件
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 如果关于pop弹框了
        if (timeSelector.isShowing() || statusSelector.isShowing()) {
            // Both popups are dismissed because either may be the open one. Returning false
            // without calling super keeps the touch from reaching the views underneath, so closing
            // a popup never also triggers a click.
            timeSelector.dismiss();
            statusSelector.dismiss();
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void initAdapter() {
        adapter = new CallRecordAdapter();
        recordList.setLayoutManager(new LinearLayoutManager(this));
        recordList.setAdapter(adapter);
    }

    private void initView() {
        timeLayout = findViewById(R.id.fl_choose_time);
        statusLayout = findViewById(R.id.fl_choose_status);
        timeSelector = findViewById(R.id.dsv_time);
        statusSelector = findViewById(R.id.dsv_style);
        recordList = findViewById(R.id.rv_record);

        timeLayout.setOnClickListener(this);
        statusLayout.setOnClickListener(this);

        timeSelector.setDefaultText(getString(R.string.payment_call_pay_time));
        timeSelector.setSelectedBg(ResourceUtils2.getColor(R.color.white));
        statusSelector.setDefaultText(getString(R.string.payment_call_pay_style));
        statusSelector.setSelectedBg(ResourceUtils2.getColor(R.color.white));

        // These are the codes sent as reminderWayCode; the first entry's empty key clears the
        // filter.
        List<KeyValueEntity> reminderWayList = new ArrayList<>();
        reminderWayList.add(new KeyValueEntity("", "全部"));
        reminderWayList.add(new KeyValueEntity("01", "上门拜访"));
        reminderWayList.add(new KeyValueEntity("02", "拨打电话"));
        reminderWayList.add(new KeyValueEntity("03", "寄送催缴函"));
        reminderWayList.add(new KeyValueEntity("04", "批量短信催缴"));
        reminderWayList.add(new KeyValueEntity("05", "单个短信催缴"));
        reminderWayList.add(new KeyValueEntity("06", "微信分享"));
        reminderWayList.add(new KeyValueEntity("07", "短信分享"));
        reminderWayList.add(new KeyValueEntity("08", "复制链接"));
        reminderWayList.add(new KeyValueEntity("09", "发送催缴二维码"));
        reminderWayList.add(new KeyValueEntity("20", "系统短信催缴"));
        statusSelector.setDataList(reminderWayList);

        // Each selection stores its key and reloads, so both filters apply together in every
        // query.
        timeSelector.setOnItemClickListener((key, position) -> onTimeSelected(key, position));
        statusSelector.setOnItemClickListener((key, position) -> onStatusSelected(key, position));
    }

    @Override
    public void onClick(View v) {
        ClickTracker.onClick(v);
        int id = v.getId();
        if (id == R.id.fl_choose_time) {
            // Anchors the popup directly under its header cell with no offset.
            timeSelector.showAsDropDown(timeLayout, 0, 0);
        } else if (id == R.id.fl_choose_status) {
            statusSelector.showAsDropDown(statusLayout, 0, 0);
        }
    }

    @Override
    public void onRequestSuccess(List<CallRecordEntity> data) {
        // Month options come only from the first response, which is unfiltered because both keys
        // start empty. For example, records for two months give three options: 全部时间 plus those two
        // months.
        if (!monthsLoaded) {
            List<KeyValueEntity> months = new ArrayList<>();
            months.add(new KeyValueEntity("", "全部时间"));
            for (CallRecordEntity entity : data) {
                months.add(new KeyValueEntity(entity.getMonth(), entity.getMonth()));
            }
            timeSelector.setDataList(months);
            monthsLoaded = true;
        }
        // Each response replaces the list rather than appending to it.
        adapter.setList(data);
    }

    @Override
    public BasePresenter<CallRecordModel, CallRecordView> getBasePresenter() {
        presenter = new CallRecordPresenter(new CallRecordApi(), this);
        return presenter;
    }

    private void onTimeSelected(KeyValueEntity entity, int position) {
        createMonth = entity.getKey();
        loadRecords();
    }

    private void onStatusSelected(KeyValueEntity entity, int position) {
        reminderWay = entity.getKey();
        loadRecords();
    }

    /**
     * Builds a fresh map on each call; objectId and weiheId are read from the intent every time
     * instead of being cached like areaId.
     */
    private void loadRecords() {
        Map<String, Object> params = new HashMap<>();
        params.put("areaId", areaId);
        params.put("objectId", getIntent().getStringExtra("objectId"));
        params.put("butlerAccount", UserInfoUtils.getUserAccount());
        params.put("callreateMonth", createMonth);
        params.put("reminderWayCode", reminderWay);
        params.put("weiheId", getIntent().getStringExtra("weiheId"));
        presenter.queryCall(params);
    }
}
