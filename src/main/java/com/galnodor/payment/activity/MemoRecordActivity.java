/*
 * Shows the memo reminders for one object, grouped by month, with filters for creation month and
 * enabled state. It also lets the user create, edit, enable or disable reminders. loadMemos sends
 * the account, the two filters and the objectId extra to presenter.queryRemark. onRequestSuccess
 * fills the month dropdown once and flattens the month groups into a single list for the adapter.
 * Row taps and the title's right button open AddMemoReminderActivity with the incoming params
 * parcel, using request code 118 for edits and 119 for creation. The enable switch either asks the
 * presenter to change the status, with the row position carried back into onMemoStatusUpdated, or
 * sends expired reminders to the edit screen.
 */
package com.galnodor.payment.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galnodor.common.oldarch.activity.BaseRequestWithTitleActivity;
import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.widget.entity.KeyValueEntity;
import com.galnodor.payment.R;
import com.galnodor.payment.api.entity.BatchCallEntity;
import com.galnodor.payment.api.entity.IsSuccessEntity;
import com.galnodor.payment.api.entity.MemoRecordEntity;
import com.galnodor.payment.widget.PaymentStringDropdownSelectorView;

import app.util.DateUtils;
import app.util.ResourceUtils2;
import app.util.ToastUtils2;
import app.util.UserInfoUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import payment.adapter.MemoRecordAdapter;
import payment.contract.MemoModel;
import payment.contract.MemoView;
import app.payment.remote2.RemarkApi;
import payment.presenter.MemoRecordPresenter;
import v2.ClickTracker;

/**
 * 备忘提醒
 */
public class MemoRecordActivity extends BaseRequestWithTitleActivity<List<MemoRecordEntity>> implements View.OnClickListener, MemoView {
    private FrameLayout timeLayout;
    private FrameLayout statusLayout;
    private PaymentStringDropdownSelectorView timeSelector;
    private PaymentStringDropdownSelectorView statusSelector;
    private RecyclerView recyclerView;
    private MemoRecordPresenter presenter;
    private MemoRecordAdapter adapter;
    /**
     * The parcel received as the params extra; it is not used in queries, only forwarded to
     * AddMemoReminderActivity.
     */
    private BatchCallEntity batchParams;
    /**
     * Keeps the month dropdown tied to the first response, so later filtered loads do not rebuild
     * it.
     */
    private boolean monthsLoaded;
    private String createTimeFilter = "";
    /**
     * Starts at 1, so the first load asks only for enabled reminders, matching the status
     * selector's default text 启用.
     */
    private String isUseFilter = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("objectName"));
        setTitleRightText(getString(R.string.payment_set_reminder));
        setMainLayout(R.layout.payment_activity_memo_record);
        initView();
        initAdapter();
        // loadMemos does not read batchParams, so loading before batchParams is read from the
        // intent does not change the query.
        loadMemos();
        batchParams = getIntent().getParcelableExtra("params");
        // The right title button starts creating a new reminder.
        setOnRightItemClickListener((v) -> onCreateReminderClicked(v));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        timeSelector.dismiss();
        statusSelector.dismiss();
    }

    // 处理触摸事件
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 如果关于pop弹框了
        if (timeSelector.isShowing() || statusSelector.isShowing()) {
            timeSelector.dismiss();
            statusSelector.dismiss();
            // Closes both popups and drops the touch by returning before super, so the tap that
            // closes a dropdown does not also hit a row or header.
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void initAdapter() {
        adapter = new MemoRecordAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> openEditReminder(adapter, view, position));
        // Registering tv_switch sends taps on it to the child listener instead of the row listener
        // that opens the editor.
        adapter.addChildClickViewIds(R.id.tv_switch);
        adapter.setOnItemChildClickListener((adapter, view, position) -> onSwitchClicked(adapter, view, position));
    }

    private void initView() {
        timeLayout = findViewById(R.id.fl_choose_time);
        statusLayout = findViewById(R.id.fl_choose_status);
        timeSelector = findViewById(R.id.dsv_project);
        statusSelector = findViewById(R.id.dsv_status);
        recyclerView = findViewById(R.id.rv_record);

        timeLayout.setOnClickListener(this);
        statusLayout.setOnClickListener(this);

        timeSelector.setDefaultText(getString(R.string.payment_create_time));
        timeSelector.setSelectedBg(ResourceUtils2.getColor(R.color.white));
        statusSelector.setDefaultText("启用");
        statusSelector.setSelectedBg(ResourceUtils2.getColor(R.color.white));

        List<KeyValueEntity> reminderWayList = new ArrayList<>();
        reminderWayList.add(new KeyValueEntity("", "全部"));
        reminderWayList.add(new KeyValueEntity("1", "启用"));
        reminderWayList.add(new KeyValueEntity("0", "禁用"));
        statusSelector.setDataList(reminderWayList);

        timeSelector.setOnItemClickListener((key, position) -> onTimeFilterSelected(key, position));
        statusSelector.setOnItemClickListener((key, position) -> onStatusFilterSelected(key, position));
    }

    @Override
    public void onClick(View v) {
        ClickTracker.onClick(v);
        int id = v.getId();
        if (id == R.id.fl_choose_time) {
            timeSelector.showAsDropDown(timeLayout, 0, 0);
        } else if (id == R.id.fl_choose_status) {
            statusSelector.showAsDropDown(statusLayout, 0, 0);
        }
    }

    @Override
    public void onRequestSuccess(List<MemoRecordEntity> data) {
        // Months are taken from the first response, which already has isUse 1 applied, so a month
        // holding only disabled reminders is not offered.
        if (!monthsLoaded) {
            List<KeyValueEntity> months = new ArrayList<>();
            months.add(new KeyValueEntity("", "全部时间"));
            for (MemoRecordEntity entity : data) {
                months.add(new KeyValueEntity(entity.getMonth(), entity.getMonth()));
            }
            timeSelector.setDataList(months);
            monthsLoaded = true;
        }
        // Flattens the month groups in order. The first item of each non-empty group is stamped
        // with its month title, and empty groups add nothing. For example, groups of 2 and 3 items
        // give 5 rows, with titles on rows 0 and 2.
        List<MemoRecordEntity.MonthListEntity> showData = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getMonthList().size() > 0) {
                data.get(i).getMonthList().get(0).setMonthTitle(data.get(i).getMonth());
                showData.addAll(data.get(i).getMonthList());
            }
        }
        adapter.setList(showData);
    }

    @Override
    public void onMemoStatusUpdated(IsSuccessEntity isSuccessEntity, int position) {
        // Only an isSuccess of 1 counts as success. The row's isUse is then flipped locally, so
        // the list updates without a new query.
        if ("1".equals(isSuccessEntity.getIsSuccess())) {
            ToastUtils2.showLongToast("设置成功");
            adapter.getItem(position).setIsUse("1".equals(adapter.getItem(position).getIsUse()) ? "0" : "1");
            adapter.notifyItemChanged(position);
        } else {
            ToastUtils2.showLongToast("设置失败");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK != resultCode) {
            return;
        }
        // Code 118 returns from editing, so the list is reloaded; code 119 returns from creating,
        // and this screen closes instead.
        if (requestCode == 118) {
            loadMemos();
        } else if (requestCode == 119) {
            finish();
        }
    }

    @Override
    public BasePresenter<MemoModel, MemoView> getBasePresenter() {
        presenter = new MemoRecordPresenter(new RemarkApi(), this);
        return presenter;
    }

    private void openEditReminder(BaseQuickAdapter adapter, View view, int position) {
        // The editor opens with isCreate false and the tapped row's month entity, along with the
        // same params parcel.
        Intent intent = new Intent(MemoRecordActivity.this, AddMemoReminderActivity.class);
        // 从备忘 hasResource都为true
        intent.putExtra("hasResource", true);
        intent.putExtra("isCreate", false);
        intent.putExtra("params", batchParams);
        intent.putExtra("monthEntity", this.adapter.getItem(position));
        startActivityForResult(intent, 118);
    }

    private void onSwitchClicked(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tv_switch) {
            // An enabled reminder is disabled directly through the presenter, which receives the
            // position so the reply can update that row.
            if ("1".equals(this.adapter.getItem(position).getIsUse())) {
                // 0:停用 1:启用
                presenter.updateRemarkStatus(position, this.adapter.getItem(position).getRemarkId(), "0");
            } else {
                // Today's date in yyyy-MM-dd is compared with the reminder's end time, which is
                // parsed with the same pattern.
                Date date = new Date();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String today = sdf.format(date);
                // 如果当前时间已经大于有效期结束时间
                if (DateUtils.timeDifference("yyyy-MM-dd", this.adapter.getItem(position).getRemarkEndTime(), "yyyy-MM-dd", today) <= 0) {
                    // Expired reminders are not enabled directly; the edit screen opens instead,
                    // under code 118, so the list reloads when it returns.
                    Intent intent = new Intent(MemoRecordActivity.this, AddMemoReminderActivity.class);
                    // 从备忘 hasResource都为true
                    intent.putExtra("hasResource", true);
                    intent.putExtra("isCreate", false);
                    intent.putExtra("params", batchParams);
                    intent.putExtra("monthEntity", this.adapter.getItem(position));
                    startActivityForResult(intent, 118);
                } else {
                    // A reminder still within its validity period is enabled directly through the
                    // presenter.
                    presenter.updateRemarkStatus(position, this.adapter.getItem(position).getRemarkId(), "1");
                }
            }
        }
    }

    private void onCreateReminderClicked(View v) {
        Intent intent = new Intent(this, AddMemoReminderActivity.class);
        // 从备忘 hasResource都为true
        intent.putExtra("hasResource", true);
        intent.putExtra("isCreate", true);
        intent.putExtra("params", batchParams);
        startActivityForResult(intent, 119);
    }

    private void onTimeFilterSelected(KeyValueEntity entity, int position) {
        // Each filter stores its key and reloads; the 全部 and 全部时间 entries send empty strings.
        createTimeFilter = entity.getKey();
        loadMemos();
    }

    private void onStatusFilterSelected(KeyValueEntity entity, int position) {
        isUseFilter = entity.getKey();
        loadMemos();
    }

    /**
     * 查询备忘信息列表
     */
    private void loadMemos() {
        Map<String, Object> params = new HashMap<>();
        params.put("butlerAccount", UserInfoUtils.getUserAccount());
        params.put("remarkCreateTime", createTimeFilter);
        //是否 0:停用 1:启用
        params.put("isUse", isUseFilter);
        // objectId is read from the intent on every load rather than being cached.
        params.put("objectId", getIntent().getStringExtra("objectId"));
        presenter.queryRemark(params);
    }
}
