/*
 * Lists memo reminders for one object grouped by month, with filters for month and use status, and
 * lets the user add, edit, enable or disable them. Requests send the user account, the chosen
 * month, the chosen status and the objectId from the intent, and onSuccess turns the per-month
 * response into one flat list where each month's first row carries the month title. Row taps, and
 * switch taps on an expired disabled memo, open AddMemoReminderActivity with request 118, and an
 * OK result reloads. The right title button opens it in create mode with request 119, and an OK
 * result there closes this screen. Other switch taps go through the presenter, and
 * onUseStatusUpdated flips the row's local state when the server reports success.
 */
package com.galnodor.staff.newpayment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.galnodor.staff.R;
import com.galnodor.staff.base.activity.BaseRequestWithTitleActivity;
import com.galnodor.staff.bean.newpayment.BatchCallEntity;
import com.galnodor.staff.bean.newpayment.IsSuccessEntity;
import com.galnodor.staff.bean.newpayment.MemoRecordEntity;
import com.galnodor.staff.widget.PaymentStringDropdownSelectorView;
import com.galnodor.staff.widget.entity.KeyValueEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mvp.BasePresenter;

import adapter.MemoRecordAdapter;

import contract.MemoReminderModel;
import contract.MemoReminderView;

import presenter.MemoReminderPresenter;

import model.MemoReminderRemote;

import v2.ClickTracker;

import utils.DateUtils;
import utils.ResourceUtils;
import app.util.UserInfoUtils;
import utils.ToastUtils;

/**
 * 备忘记录
 **/
@NBSInstrumented
public class MemoRecordActivity extends BaseRequestWithTitleActivity<List<MemoRecordEntity>> implements View.OnClickListener, MemoReminderView {

    private RecyclerView recyclerView;
    private PaymentStringDropdownSelectorView monthSelector;
    private PaymentStringDropdownSelectorView statusSelector;
    private FrameLayout monthLayout;
    private FrameLayout statusLayout;
    private MemoReminderPresenter presenter;
    private MemoRecordAdapter memoAdapter;
    private boolean monthListInitialized;
    /**
     * Read from the intent extra "params" and passed unchanged to every AddMemoReminderActivity
     * launch.
     */
    private BatchCallEntity batchCallEntity;

    private String selectedMonth = "";
    /**
     * The status filter starts at "1", matching the selector's default text, so the first load
     * shows only enabled memos, while the month filter starts empty, the key of "all".
     */
    private String useStatus = "1";

    @Override
    public BasePresenter<MemoReminderModel, MemoReminderView> createPresenter() {
        presenter = new MemoReminderPresenter(new MemoReminderRemote(), this);
        return presenter;
    }

    @Override
    public void onSuccess(List<MemoRecordEntity> list) {
        // Built only from the first response, which is requested with the status filter at "1", so
        // the month choices come from that answer and later filters never change them.
        if (!monthListInitialized) {
            List<KeyValueEntity> list1 = new ArrayList<>();
            list1.add(new KeyValueEntity("", "全部时间"));
            for (MemoRecordEntity item : list) {
                list1.add(new KeyValueEntity(item.getMonth(), item.getMonth()));
            }
            monthSelector.setDataList(list1);
            monthListInitialized = true;
        }

        // 按月展开为平铺列表，每月第一条带上月份标题
        List<MemoRecordEntity.MonthListEntity> list1 = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // Months with an empty list are skipped. Example: month A with two rows, B with none
            // and C with one give three rows, with A's title on index 0 and C's on index 2.
            if (list.get(i).getMonthList().size() > 0) {
                list.get(i).getMonthList().get(0).setMonthTitle(list.get(i).getMonth());
                list1.addAll(list.get(i).getMonthList());
            }
        }
        memoAdapter.setList(list1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setTitle2(getIntent().getStringExtra("objectName"));
        setRightText(getString(R.string.add_reminder));
        addChildView(R.layout.activity_memo_record);
        initView();
        initAdapter();
        loadMemoRecords();
        // loadMemoRecords does not use batchCallEntity, so it may be read after the first request
        // has been sent.
        batchCallEntity = getIntent().getParcelableExtra("params");
        setRightItemClickListener(this::onAddClick);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initAdapter() {
        memoAdapter = new MemoRecordAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(memoAdapter);
        memoAdapter.setOnItemClickListener(this::onItemClick);
        // The switch id must be registered before clicks on it reach onItemChildClick.
        memoAdapter.addChildClickViewIds(R.id.switch_img);
        memoAdapter.setOnItemChildClickListener(this::onItemChildClick);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(this, AddMemoReminderActivity.class);
        intent.putExtra("hasResource", true);
        intent.putExtra("isCreate", false);
        intent.putExtra("params", batchCallEntity);
        intent.putExtra("monthEntity", (MemoRecordEntity.MonthListEntity) memoAdapter.getItem(position));
        startActivityForResult(intent, 118);
    }

    /**
     * 启用/禁用开关：已过期的备忘需先重新编辑，否则直接启用
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.switch_img) {
            // An enabled memo ("1") is disabled at once by sending "0"; the position goes along so
            // the response updates the same row.
            if ("1".equals(memoAdapter.getItem(position).getIsUse())) {
                presenter.updateUseStatus(position, memoAdapter.getItem(position).getRemarkId(), "0");
            } else {
                Date date = new Date();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String now = simpleDateFormat.format(date);
                // Days between the memo's end time and today, both parsed as yyyy-MM-dd; a result
                // of zero or less opens the editor instead of enabling.
                long diffDay = DateUtils.getDayDiff("yyyy-MM-dd", memoAdapter.getItem(position).getRemarkEndTime(), "yyyy-MM-dd", now);

                if (diffDay <= 0) {
                    Intent intent = new Intent(this, AddMemoReminderActivity.class);
                    intent.putExtra("hasResource", true);
                    intent.putExtra("isCreate", false);
                    intent.putExtra("params", batchCallEntity);
                    intent.putExtra("monthEntity", memoAdapter.getItem(position));
                    startActivityForResult(intent, 118);
                } else {
                    presenter.updateUseStatus(position, memoAdapter.getItem(position).getRemarkId(), "1");
                }
            }
        }
    }

    private void initView() {
        monthLayout = findViewById(R.id.screen_month);
        statusLayout = findViewById(R.id.screen_type);
        monthSelector = findViewById(R.id.memo_month_filter);
        statusSelector = findViewById(R.id.status_filter);
        recyclerView = findViewById(R.id.recycler_view);
        monthLayout.setOnClickListener(this);
        statusLayout.setOnClickListener(this);
        monthSelector.setDefaultText(getString(R.string.select_month));
        monthSelector.setSelectedBg(ResourceUtils.getColor(R.color.white));
        // The default text shows the enabled label because useStatus starts at "1".
        statusSelector.setDefaultText("启用");
        statusSelector.setSelectedBg(ResourceUtils.getColor(R.color.white));
        List<KeyValueEntity> list = new ArrayList<>();
        list.add(new KeyValueEntity("", "全部"));
        list.add(new KeyValueEntity("1", "启用"));
        list.add(new KeyValueEntity("0", "禁用"));
        statusSelector.setDataList(list);

        monthSelector.setOnItemClickListener(this::onMonthSelected);
        statusSelector.setOnItemClickListener(this::onStatusSelected);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false without calling super means the touch that closes a selector does not
        // also open a memo or flip a switch.
        if (monthSelector.isShowing() || statusSelector.isShowing()) {
            monthSelector.dismiss();
            statusSelector.dismiss();
            return false;
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    private void onMonthSelected(KeyValueEntity keyValueEntity, int position) {
        selectedMonth = keyValueEntity.getKey();
        loadMemoRecords();
    }

    private void onStatusSelected(KeyValueEntity keyValueEntity, int position) {
        useStatus = keyValueEntity.getKey();
        loadMemoRecords();
    }

    private void onAddClick(View v) {
        Intent intent = new Intent(this, AddMemoReminderActivity.class);
        intent.putExtra("hasResource", true);
        intent.putExtra("isCreate", true);
        intent.putExtra("params", batchCallEntity);
        startActivityForResult(intent, 119);
    }

    private void loadMemoRecords() {
        Map<String, Object> map = new HashMap<>();
        map.put("butlerAccount", UserInfoUtils.getUserAccount());
        // remarkCreateTime carries the chosen month key, and an empty key means no month filter.
        map.put("remarkCreateTime", selectedMonth);
        map.put("isUse", useStatus);
        map.put("objectId", getIntent().getStringExtra("objectId"));
        presenter.getMemoRecordList(map);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled results change nothing on this screen.
        if (RESULT_OK != resultCode) {
            return;
        }

        // After an edit (118) the list is reloaded to show the changed memo; after a create (119)
        // this screen ends.
        if (requestCode == 118) {
            loadMemoRecords();
        } else if (requestCode == 119) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        ClickTracker.onClick(v);
        int id = v.getId();
        if (id == R.id.screen_month) {
            monthSelector.show(monthLayout, 0, 0);
        } else if (id == R.id.screen_type) {
            statusSelector.show(statusLayout, 0, 0);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes both selectors once the screen is destroyed.
        monthSelector.dismiss();
        statusSelector.dismiss();
    }

    @Override
    public void onUseStatusUpdated(IsSuccessEntity entity, int position) {
        String isSuccess = entity.getIsSuccess();
        if ("1".equals(isSuccess)) {
            ToastUtils.showMessage("设置成功");
            // The row's isUse is flipped locally instead of reloaded: "1" becomes "0" and any
            // other value becomes "1", and notifyItemChanged redraws just that row.
            memoAdapter.getItem(position).setIsUse("1".equals(memoAdapter.getItem(position).getIsUse()) ? "0" : "1");
            memoAdapter.notifyItemChanged(position);
        } else {
            ToastUtils.showMessage("设置失败");
        }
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
