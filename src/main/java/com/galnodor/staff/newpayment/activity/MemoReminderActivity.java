/*
 * Shows memo reminders as one flat list, filtered by the text in the search field and the account
 * from UserInfoUtils, and lets the user add, edit or switch each reminder on and off. loadMemoList
 * sends the query to the presenter, and the result arrives in onSuccess. The add button, a row tap
 * and, for some rows, the switch all open AddMemoReminderActivity under request code 103, and a
 * RESULT_OK for that code reloads the list. Switch changes are sent with the row position so that
 * onSetUseResult can update that same row when the reply comes. The presenter field is filled by
 * createPresenter, and every load or switch request goes through it.
 */
package com.galnodor.staff.newpayment.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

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
import com.galnodor.staff.bean.newpayment.IsSuccessEntity;
import com.galnodor.staff.bean.newpayment.MemoRecordEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mvp.BasePresenter;

import adapters.MemoListAdapter;

import contracts.MemoReminderModel;
import contracts.MemoReminderView;

import models.MemoReminderRemote;

import presenters.MemoReminderPresenter;

import v2.ClickTracker;

import utils.DateUtils;
import utils.DensityUtil;
import utils.ToastUtils;
import app.util.UserInfoUtils;

/**
 * The type argument List<MemoRecordEntity> is the reply type that the base class hands to
 * onSuccess.
 */
@NBSInstrumented
public class MemoReminderActivity extends BaseRequestWithTitleActivity<List<MemoRecordEntity>> implements View.OnClickListener, MemoReminderView {
    /**
     * These views are looked up in initView and stay null until onCreate calls it, so initAdapter
     * and loadMemoList must run after it.
     */
    RecyclerView recyclerView;
    TextView addButton;
    FrameLayout emptyContainer;
    EditText searchEdit;
    private MemoListAdapter adapter;
    private MemoReminderPresenter presenter;


    /**
     * Returning true only for IME_ACTION_SEARCH consumes the keyboard's search action and reruns
     * the query. Any other editor action returns false and gets default handling.
     */
    private void initView() {
        recyclerView = findViewById(R.id.recycler_view);
        addButton = findViewById(R.id.tv_register);
        emptyContainer = findViewById(R.id.framelayout);
        searchEdit = findViewById(R.id.editText);
        addButton.setOnClickListener(this);
        searchEdit.setHint("请输入房间名称");
        searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                loadMemoList();
                return true;
            }
            return false;
        });
    }

    /**
     * A tap on a row opens the editor. A tap on the view with id cl_switch goes to
     * onItemChildClick instead, because the adapter delivers child clicks only for ids registered
     * with addChildClickViewIds.
     */
    private void initAdapter() {
        adapter = new MemoListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        View emptyView = getLayoutInflater().inflate(R.layout.no_message_new, recyclerView, false);
        adapter.setEmptyView(emptyView);
        adapter.setOnItemClickListener((adapter, view1, position) -> {
            openMemoEdit(adapter, view1, position);
        });
        adapter.addChildClickViewIds(R.id.cl_switch);
        adapter.setOnItemChildClickListener((adapter, view1, position) -> {
            onItemChildClick(adapter, view1, position);

        });
    }

    /**
     * A row whose isUse is "1" is switched off at once with "0". For any other row, today's date
     * is compared with the row's end date. When DateUtils.compareDates gives zero or less, nothing
     * is sent and the editor opens for that row. Otherwise the row is switched on with "1".
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // 按钮单击事件

        if (view.getId() == R.id.cl_switch) {
            // this.adapter is the field, while the bare name adapter used for getData below is the
            // listener's parameter.
            if ("1".equals(this.adapter.getItem(position).getIsUse())) {
                presenter.setMemoUse(position, this.adapter.getItem(position).getRemarkId(), "0");
            } else {
                Date date = new Date();
                // Today is formatted with the same yyyy-MM-dd pattern that is passed to
                // compareDates for both dates.
                SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
                String currenTimeString = sf.format(date);//先拿到当前时间

                if (DateUtils.compareDates("yyyy-MM-dd",
                        this.adapter.getItem(position).getRemarkEndTime(), "yyyy-MM-dd",
                        currenTimeString) <= 0) {
                    Intent intent = new Intent(MemoReminderActivity.this, AddMemoReminderActivity.class);
                    intent.putExtra("hasResource", false);
                    intent.putExtra("isCreate", false);
                    intent.putExtra("areaId", getIntent().getStringExtra("areaId"));
                    intent.putExtra("areaName", getIntent().getStringExtra("areaName"));
                    intent.putExtra("monthEntity", (Parcelable) adapter.getData().get(position));
                    startActivityForResult(intent, 103);

                } else {

                    presenter.setMemoUse(position, this.adapter.getItem(position).getRemarkId(), "1");

                }
            }


        }
    }

    /**
     * Opens the editor in edit mode (isCreate false) with the tapped row as the monthEntity extra,
     * and the cast requires every list item to be Parcelable. Request code 103 makes a RESULT_OK
     * return reload the list.
     */
    private void openMemoEdit(BaseQuickAdapter adapter, View view1, int position) {
        Intent intent = new Intent(MemoReminderActivity.this, AddMemoReminderActivity.class);
        intent.putExtra("hasResource", false);
        intent.putExtra("isCreate", false);
        intent.putExtra("areaId", getIntent().getStringExtra("areaId"));
        intent.putExtra("areaName", getIntent().getStringExtra("areaName"));
        intent.putExtra("monthEntity", (Parcelable) adapter.getData().get(position));
        startActivityForResult(intent, 103);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setTitle2(getString(R.string.memo_reminder));
        addChildView(R.layout.activity_memo_reminder);
        initView();
        initAdapter();
        loadMemoList();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * The current search text is sent as objectName, and an empty field sends an empty string.
     * remarkCreateTime and isUse are always empty, so a reload after an edit repeats the filter
     * the user typed.
     */
    private void loadMemoList() {
        Map<String, Object> param = new HashMap<>();
        param.put("objectName", searchEdit.getText().toString());
        param.put("butlerAccount", UserInfoUtils.getAccount());
        param.put("remarkCreateTime", "");
        param.put("isUse", "");
        presenter.queryMemoList(param);
    }

    @Override
    public void onSuccess(List<MemoRecordEntity> monthList) {
        List arr = new ArrayList<>();
        for (int i = 0; i < monthList.size(); i++) {
            arr.addAll(monthList.get(i).getMonthList());
        }
        adapter.setList(arr);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK != resultCode) {
            return;
        }
        switch (requestCode) {
            //备注提醒添加
            case 103:
                loadMemoList();
                break;
        }
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        ClickTracker.onClick(view);
        if (DensityUtil.isFastClick()) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        Intent intent;
        if (view.getId() == R.id.tv_register) {
            intent = new Intent(MemoReminderActivity.this, AddMemoReminderActivity.class);
            intent.putExtra("hasResource", false);
            intent.putExtra("isCreate", true);
            intent.putExtra("areaId", getIntent().getStringExtra("areaId"));
            intent.putExtra("areaName", getIntent().getStringExtra("areaName"));
            intent.putExtra("butlerName", getIntent().getStringExtra("butlerName"));
            intent.putExtra("butlerPhone", getIntent().getStringExtra("butlerPhone"));
            startActivityForResult( intent, 103);

        }
        NBSActionInstrumentation.onClickEventExit();
    }
    @Override
    public void onSetUseResult(IsSuccessEntity isSuccessEntity, int position) {
        if ("1".equals(isSuccessEntity.getIsSuccess())) {
            ToastUtils.showToast("设置成功");
            adapter.getItem(position).setIsUse("1".equals(adapter.getItem(position).getIsUse()) ? "0" : "1");
            adapter.notifyItemChanged(position);
        } else {
            ToastUtils.showToast("设置失败");
        }
    }

    @Override
    public BasePresenter<MemoReminderModel, MemoReminderView> createPresenter() {
        presenter = new MemoReminderPresenter(new MemoReminderRemote(), this);
        return presenter;
    }

    /**
     * This override and the lifecycle overrides below only wrap the superclass calls with the
     * monitoring agent's begin and end hooks.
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
