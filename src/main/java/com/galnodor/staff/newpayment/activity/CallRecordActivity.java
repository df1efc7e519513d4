/*
 * Shows the reminder records for one object in a list that two dropdown filters, month and
 * reminder way, narrow. On creation it reads areaId, objectId, weiheId and a title from the
 * launching intent and asks the presenter for records. Each filter choice stores its key and
 * repeats the same request, and onSuccess fills the adapter with the answer. The month choices are
 * built once from the first response, while the way choices are a fixed code list. A touch
 * anywhere first closes an open dropdown, and the NBS calls bracket lifecycle and click events for
 * instrumentation.
 */
package com.galnodor.staff.newpayment.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.galnodor.staff.R;
import com.galnodor.staff.base.activity.BaseRequestWithTitleActivity;
import com.galnodor.staff.bean.newpayment.CallRecordEntity;
import com.galnodor.staff.widget.PaymentStringDropdownSelectorView;
import com.galnodor.staff.widget.entity.KeyValueEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mvp.BasePresenter;

import adapter.CallRecordAdapter;

import contract.CallRecordModel;
import contract.CallRecordView;

import model.CallRecordRemote;

import presenter.CallRecordPresenter;

import v2.ClickTracker;

import utils.ResourceUtils;
import app.util.UserInfoUtils;

/**
 * 催缴记录
 **/
@NBSInstrumented
public class CallRecordActivity extends BaseRequestWithTitleActivity<List<CallRecordEntity>> implements View.OnClickListener, CallRecordView {

    private RecyclerView recyclerView;
    private PaymentStringDropdownSelectorView monthSelector;
    private PaymentStringDropdownSelectorView waySelector;
    private FrameLayout monthLayout;
    private FrameLayout wayLayout;
    private CallRecordPresenter presenter;
    private CallRecordAdapter recordAdapter;
    private String areaId;
    /**
     * Both filter keys start empty, the same key the "all" entries use, so the first request is
     * unfiltered and choosing "all" later clears that filter again.
     */
    private String selectedMonth = "";
    private String reminderWayCode = "";
    /**
     * Set after the first successful response so that later filtered responses, which may hold
     * fewer months, never shrink the month choices.
     */
    private boolean monthListInitialized;

    @Override
    public BasePresenter<CallRecordModel, CallRecordView> createPresenter() {
        // Kept in a field as well as returned, because loadCallRecords needs the typed presenter
        // to call getCallRecordList.
        presenter = new CallRecordPresenter(new CallRecordRemote(), this);
        return presenter;
    }

    @Override
    public void onSuccess(List<CallRecordEntity> callRecordEntities) {
        // Only the first response builds the month list, and with the initial empty filters it
        // carries every month; e.g. months "A" and "B" give three choices, all, A and B, each
        // keyed and labelled by its month string.
        if (!monthListInitialized) {
            List<KeyValueEntity> list = new ArrayList<>();
            list.add(new KeyValueEntity("", "全部时间"));
            for (CallRecordEntity item : callRecordEntities) {
                list.add(new KeyValueEntity(item.getMonth(), item.getMonth()));
            }
            monthSelector.setDataList(list);
            monthListInitialized = true;
        }

        // The list is replaced on every response, whichever filter produced it.
        recordAdapter.setList(callRecordEntities);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setTitle2(getIntent().getStringExtra("objectName"));
        addChildView(R.layout.activity_call_record);
        // initView must run before initAdapter, which binds to the RecyclerView found here, and
        // both must run before the first load, since onSuccess uses the selector and the adapter.
        initView();
        initAdapter();
        // Read before the first load because loadCallRecords puts it into the request.
        areaId = getIntent().getStringExtra("areaId");
        loadCallRecords();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initAdapter() {
        recordAdapter = new CallRecordAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(recordAdapter);
    }

    private void initView() {
        monthLayout = findViewById(R.id.screen_month);
        wayLayout = findViewById(R.id.screen_type);
        monthSelector = findViewById(R.id.month_filter);
        waySelector = findViewById(R.id.way_filter);
        recyclerView = findViewById(R.id.recycler_view);
        monthLayout.setOnClickListener(this);
        wayLayout.setOnClickListener(this);
        monthSelector.setDefaultText(getString(R.string.select_time));
        monthSelector.setSelectedBg(ResourceUtils.getColor(R.color.white));
        waySelector.setDefaultText(getString(R.string.screen_mode));
        waySelector.setSelectedBg(ResourceUtils.getColor(R.color.white));
        // Each key is the code sent as reminderWayCode; the empty key means no way filter.
        List<KeyValueEntity> list = new ArrayList<>();
        list.add(new KeyValueEntity("", "全部"));
        list.add(new KeyValueEntity("01", "上门拜访"));
        list.add(new KeyValueEntity("02", "拨打电话"));
        list.add(new KeyValueEntity("03", "寄送催缴函"));
        list.add(new KeyValueEntity("04", "批量短信催缴"));
        list.add(new KeyValueEntity("05", "单个短信催缴"));
        list.add(new KeyValueEntity("06", "微信分享"));
        list.add(new KeyValueEntity("07", "短信分享"));
        list.add(new KeyValueEntity("08", "复制链接"));
        list.add(new KeyValueEntity("09", "发送催缴二维码"));
        waySelector.setDataList(list);

        monthSelector.setOnItemClickListener(this::onMonthSelected);
        waySelector.setOnItemClickListener(this::onReminderWaySelected);
    }

    /**
     * 下拉框展开时，任意触摸先收起下拉框
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false without calling super keeps the closing touch from also reaching the
        // list or the filter bars, so one tap only dismisses.
        if (monthSelector.isShowing() || waySelector.isShowing()) {
            monthSelector.dismiss();
            waySelector.dismiss();
            return false;
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    private void onMonthSelected(KeyValueEntity keyValueEntity, int position) {
        selectedMonth = keyValueEntity.getKey();
        loadCallRecords();
    }

    private void onReminderWaySelected(KeyValueEntity keyValueEntity, int position) {
        reminderWayCode = keyValueEntity.getKey();
        loadCallRecords();
    }

    /**
     * Builds the whole request each time from the intent extras, the current user account and both
     * stored keys, so changing one filter keeps the other in effect.
     */
    private void loadCallRecords() {
        Map<String, Object> map = new HashMap<>();
        map.put("areaId", areaId);
        map.put("objectId", getIntent().getStringExtra("objectId"));
        map.put("butlerAccount", UserInfoUtils.getUserAccount());
        map.put("callreateMonth", selectedMonth);
        map.put("reminderWayCode", reminderWayCode);
        map.put("weiheId", getIntent().getStringExtra("weiheId"));
        presenter.getCallRecordList(map);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        ClickTracker.onClick(v);
        int id = v.getId();
        if (id == R.id.screen_month) {
            // Each filter bar opens its own selector anchored to itself with no offset.
            monthSelector.show(monthLayout, 0, 0);
        } else if (id == R.id.screen_type) {
            waySelector.show(wayLayout, 0, 0);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes both selectors once the screen is destroyed.
        monthSelector.dismiss();
        waySelector.dismiss();
    }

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
        // The NBS lifecycle hooks wrap each super call so the instrumentation sees start, resume,
        // restart and stop of this screen.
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
