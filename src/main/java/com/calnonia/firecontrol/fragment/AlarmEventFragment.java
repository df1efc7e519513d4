/*
 * Shows a paged, filterable list of alarm events for one device hosted in DeviceDetailActivity.
 * The status, alarm type and report time filters each store their choice in a field and reload
 * from page one. Pull-to-refresh also reloads from page one, while load-more asks for the next
 * page. The page counter start and the isLoadMore flag are shared between the request in
 * getAlarmEvent and the alarmListData observer that merges the results. Row actions assign the
 * alarm through the view model, open a handling or detail screen through one result launcher that
 * reloads on RESULT_OK, or show a toast.
 */
package com.calnonia.firecontrol.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.calnonia.firecontrol.BR;
import com.calnonia.firecontrol.R;
import com.calnonia.firecontrol.activity.AlarmDetailActivity;
import com.calnonia.firecontrol.activity.AlarmHandlingActivity;
import com.calnonia.firecontrol.activity.DeviceDetailActivity;
import com.calnonia.firecontrol.adapter.AlarmEventAdapter;
import com.calnonia.firecontrol.api.AlarmListItem;
import com.calnonia.firecontrol.api.AlarmListResponse;
import com.calnonia.firecontrol.bean.KeyValueEntity;
import com.calnonia.firecontrol.bean.PageListEntity;
import com.calnonia.firecontrol.databinding.FragmentAlarmEventBinding;
import com.calnonia.firecontrol.viewmodel.DeviceDetailViewModel;
import com.calnonia.firecontrol.widget.ReminderDialog;
import com.calnonia.firecontrol.widget.ShowStatusDialog;
import com.calnonia.firecontrol.base.BaseMVVMFragment;
import com.galnodor.architecture.mvvm.view.DataBindingConfig;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import v2.ClickTracker;

/**
 * - @Description : 告警事件
 */
public class AlarmEventFragment extends BaseMVVMFragment<FragmentAlarmEventBinding, DeviceDetailViewModel> {

    /**
     * 1-based page number sent with each request. Every fresh load resets it to 1, and the list
     * observer advances it only while more pages remain, so the next load-more requests the
     * following page.
     */
    private int start = 1;
    private AlarmEventAdapter adapter;
    /**
     * Set by each request and read by the alarmListData observer to decide between appending to
     * the shown list and replacing it; only the latest request's value is kept.
     */
    private boolean isLoadMore;
    private String alarmStartQueryTime;
    private String alarmEndQueryTime;
    private String alarmType;
    private String deviceId;
    private String projectId;
    /**
     * Read from the fragment arguments; stays 0 when no arguments were given.
     */
    private int deviceCategory;
    private ActivityResultLauncher<Intent> startActivitylaunch;
    private String alarmStatus;

    /**
     * A fresh load resets start to 1, while a load-more reuses start as the observer last advanced
     * it. Every call sends all current filter fields, so a filter change followed by a refresh
     * keeps that filter.
     */
    private void getAlarmEvent(boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
        if (!isLoadMore) {
            start = 1;
        }
        viewModel.getAlarmEvent(start, alarmStartQueryTime, alarmEndQueryTime, alarmType, deviceCategory, deviceId, alarmStatus);
    }

    private void initAlarmType() {
        viewModel.getAlarmType(projectId);
        // The type filter stores the selected value, not the key, into alarmType, and restarts
        // from page one.
        binding.dslvType.setOnConfirmClickListener((key, value) -> {
            this.alarmType = value;
            getAlarmEvent(false);
        });
    }

    /**
     * Builds the fixed status choices with keys 1 to 6 after an initially selected all-statuses
     * entry. Picking one stores its key as alarmStatus and reloads from page one.
     */
    private void initStatus() {
        List<KeyValueEntity> statusList = new ArrayList<>();
        statusList.add(new KeyValueEntity("", "全部", true));
        statusList.add(new KeyValueEntity("1", "待派人", false));
        statusList.add(new KeyValueEntity("2", "待处理", false));
        statusList.add(new KeyValueEntity("3", "待确认", false));
        statusList.add(new KeyValueEntity("4", "待审核", false));
        statusList.add(new KeyValueEntity("5", "已审核", false));
        statusList.add(new KeyValueEntity("6", "批量处理", false));
        binding.dsvStatus.setDataList(statusList);
        binding.dsvStatus.setOnItemClickListener((key, value, index) -> {
            this.alarmStatus = key;
            getAlarmEvent(false);
        });
    }

    @Override
    protected void doBusiness() {
        // One launcher serves both the handling and detail screens; only a RESULT_OK return
        // reloads the list, and always from page one.
        startActivitylaunch = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() != Activity.RESULT_OK) {
                return;
            }
            getAlarmEvent(false);
        });
        // Without arguments, projectId and deviceId stay null and deviceCategory stays 0, and
        // requests are sent with those values.
        if (getArguments() != null) {
            projectId = getArguments().getString("projectId");
            deviceId = getArguments().getString("id");
            deviceCategory = getArguments().getInt("deviceCategory");
        }
        binding.dsvStatus.setDefaultText("状态", true);
        binding.dcvTime.setDefaultText("上报时间");
        binding.dslvType.setDefaultText("告警类型");

        initStatus();
        initAlarmType();
        binding.dcvTime.setOnConfirmClickListener((startTime, endTime) -> {
            this.alarmStartQueryTime = startTime;
            this.alarmEndQueryTime = endTime;
            getAlarmEvent(false);
        });
        // The first load runs after the filter listeners are set, with every filter field still
        // unset.
        getAlarmEvent(false);

        binding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getAlarmEvent(true);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getAlarmEvent(false);
            }
        });
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        adapter = new AlarmEventAdapter(getContext());
        // Dispatches on the row's status code: 1 assigns the alarm, 2 and 3 open the handling
        // screen, 4 opens the detail screen, and 5 and 6 show a toast. Any other code does
        // nothing.
        adapter.setOnItemChildClickListener((position, status, alarmId, systemCategory) -> {
            switch (status) {
                case 1:
                    this.viewModel.alarmEventAssign(alarmId, systemCategory);
                    break;
                case 2:
                case 3:
                    jumpAlarmHandlingActivity(status, alarmId, systemCategory);
                    break;
                case 4:
                    Intent intent = new Intent(getContext(), AlarmDetailActivity.class);
                    intent.putExtra("status", status);
                    intent.putExtra("id", alarmId);
                    intent.putExtra("systemCategory", systemCategory);
                    startActivitylaunch.launch(intent);
                    break;
                case 5:
                case 6:
                    toast("请电脑端查看");
                    break;
            }
        });
        return new DataBindingConfig(R.layout.fragment_alarm_event, BR.vm, viewModel)
                .addBindingParam(BR.adapter, adapter)
                ;
    }

    @Override
    protected void initObserver() {
        super.initObserver();
        viewModel.alarmTypeData.observe(this, dataList -> {
            binding.dslvType.setDataList(dataList);
        });

        viewModel.alarmListData.observe(this, pageListData -> {
            // Advances only while pages remain: with current 2 of 3 pages, start becomes 3; with
            // current 3 of 3 it stays, and load-more is shut off below.
            if (pageListData.getCurrent() < pageListData.getPages()) {
                start++;
            }
            // Clears an earlier no-more-data state so a refresh after reaching the end re-enables
            // load-more; the check below sets it again when needed.
            binding.refresh.resetNoMoreData();
            List<AlarmListResponse> records = new ArrayList<>();
            // For a load-more, the already shown rows are copied first and the new page is
            // appended after them, in a new list rather than the adapter's current one.
            if (isLoadMore) {
                records.addAll(adapter.getCurrentList());
                binding.refresh.finishLoadMore();
            } else {
                binding.refresh.finishRefresh();
            }
            records.addAll(pageListData.getRecords());
            adapter.submitList(records);
            // Ends paging when the page came back short or was the last one. For example, with a
            // page size of 10 and 7 records returned, load-more stops even if pages claims more.
            if (pageListData.getRecords().size() < pageListData.getSize() || pageListData.getCurrent() >= pageListData.getPages()) {
                binding.refresh.finishLoadMoreWithNoMoreData();
            }
            binding.tvEmpty.setVisibility(records.size() > 0 ? View.GONE : View.VISIBLE);
            // Chooses the empty-state wording: one message when no filter is set, another when
            // filters are set and yield nothing.
            if (records.size() == 0 && binding.dsvStatus.isUnCheckedStatus() && binding.dslvType.isUnCheckedStatus() && binding.dcvTime.isUnCheckedStatus()) {
                binding.llItems.setVisibility(View.VISIBLE);
                binding.tvEmpty.setText("暂无告警事件");
            } else {
                binding.llItems.setVisibility(View.VISIBLE);
                binding.tvEmpty.setText("暂未找到相关事件");
            }
        });

        // A null result or a detached fragment only reloads the list. Otherwise a timed status
        // dialog is shown, then the list reloads and a dialog offers to open the handling screen.
        viewModel.alarmEventAssignStatus.observe(this, data -> {
            if (data == null || getContext() == null) {
                getAlarmEvent(false);
                return;
            }
            ShowStatusDialog showStatusDialog = new ShowStatusDialog(getContext());
            showStatusDialog.setFinishTime(1000, "已完成派人", () -> {
                getAlarmEvent(false);
                ReminderDialog reminderDialog = new ReminderDialog(getContext());
                reminderDialog.setMessage("已派人，是否本人处理");
                reminderDialog.setOnYesClickListener("去处理", view -> {
                    ClickTracker.onClick(view);
                    // Uses the status, id and category returned by the assign call, not the values
                    // from the tapped row.
                    jumpAlarmHandlingActivity(data.getStatus(), data.getId(), data.getSystemCategory());
                    reminderDialog.dismiss();
                });
                reminderDialog.setOnNoClickListener("取消", view -> {
                    ClickTracker.onClick(view);
                    reminderDialog.dismiss();
                });
                reminderDialog.show();
            });
            showStatusDialog.show();
        });
    }


    @Override
    protected void initParam() {
    }

    @Override
    protected boolean hasHeader() {
        return false;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Lets the host activity close whichever dropdown is open, checking status, then type,
        // then time. Returns true when it closed one and false when none was showing.
        DeviceDetailActivity.OnHideDialogListener onHideDialogListener = () -> {
            if (binding.dsvStatus.isShowing()) {
                binding.dsvStatus.dismiss();
                return true;
            }
            if (binding.dslvType.isShowing()) {
                binding.dslvType.dismiss();
                return true;
            }
            if (binding.dcvTime.isShowing()) {
                binding.dcvTime.dismiss();
                return true;
            }
            return false;
        };
        ((DeviceDetailActivity) getActivity()).setOnHideDialogListener(onHideDialogListener);
        super.onAttach(context);
    }

    /**
     * Shares startActivitylaunch, so a RESULT_OK return from the handling screen reloads the list
     * from page one.
     */
    private void jumpAlarmHandlingActivity(int status, int id, int systemCategory) {
        Intent intent = new Intent(getContext(), AlarmHandlingActivity.class);
        intent.putExtra("status", status);
        intent.putExtra("id", id);
        intent.putExtra("systemCategory", systemCategory);
        startActivitylaunch.launch(intent);
    }
}
