/*
 * Shows a paged list of alarms that can be filtered by project, status, alarm type and report
 * time. Each filter change calls getAlarmList(false), which resets to page 1 and asks the view
 * model for a page. The alarmListData observer replaces or appends the adapter list, advances the
 * page counter and updates the refresh footer and empty text. Tapping an item routes by its status
 * code to a handling screen, a detail screen, an assignment request or a toast. Screens launched
 * through startActivityLaunch reload the list only when they return RESULT_OK. The project picker
 * is built from the organisation tree that projectListData delivers into list.
 */
package com.calnonia.firecontrol.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnonia.firecontrol.BR;
import com.calnonia.firecontrol.R;
import com.calnonia.firecontrol.adapter.AlarmCenterAdapter;
import com.calnonia.firecontrol.api.AlarmListItem;
import com.calnonia.firecontrol.api.AlarmListResponse;
import com.calnonia.firecontrol.api.OrganizationTreeListResponse;
import com.calnonia.firecontrol.base.FireBaseActivity;
import com.calnonia.firecontrol.bean.KeyValueEntity;
import com.calnonia.firecontrol.databinding.ActivityAlarmCenterBinding;
import com.calnonia.firecontrol.viewmodel.AlarmCenterViewModel;
import com.calnonia.firecontrol.widget.ReminderDialog;
import com.calnonia.firecontrol.widget.ShowStatusDialog;
import com.galnodor.architecture.mvvm.view.DataBindingConfig;
import com.galnodor.core.util.DataUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import v2.ClickTracker;

@Route(path = "/fire/fire-Alarm")
public class AlarmCenterActivity extends FireBaseActivity<ActivityAlarmCenterBinding, AlarmCenterViewModel> {

    private AlarmCenterAdapter adapter;
    private List<KeyValueEntity> statusList;
    private String projectId, projectName;
    /**
     * Flat organisation tree from the latest non-empty projectListData response. It stays null
     * until that response arrives and is read by both project picker listeners.
     */
    private List<OrganizationTreeListResponse.ListItem> list;
    private ActivityResultLauncher<Intent> startActivityLaunch;

    /**
     * These four filter values are sent unchanged with every list request and are set only by the
     * picker listeners and the startup preselection.
     */
    private String alarmStatus;
    private String alarmType;
    private String alarmStartQueryTime;
    private String alarmEndQueryTime;
    /**
     * Mode of the most recent request, read by the list observer to decide whether to append to or
     * replace the current rows.
     */
    private boolean isLoadMore;
    /**
     * 1-based page to request next. Fresh loads reset it to 1, and the observer increments it only
     * while the server reports more pages.
     */
    private int start = 1;
    /**
     * Filled from the "payload" intent extra by the generated injector when inject runs in
     * doBusiness.
     */
    @Autowired
    String payload;

    /**
     * A load-more request reuses start as already advanced by the observer. For example, after
     * page 1 of 3 arrives, start is 2, so onLoadMore asks for page 2, while any filter change
     * sends page 1 again.
     */
    private void getAlarmList(boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
        if (!isLoadMore) {
            start = 1;
        }
        viewModel.getAlarmList(start, projectId, alarmStartQueryTime, alarmEndQueryTime, alarmStatus, alarmType);
    }

    /**
     * While any of the four filter drop-downs is open, a touch only closes it and returns false
     * without dispatching, so the tap never reaches the list underneath. The checks run in a fixed
     * order and close one drop-down per touch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (binding.dsvProject.isShowing()) {
            binding.dsvProject.dismiss();
            return false;
        }
        if (binding.dsvStatus.isShowing()) {
            binding.dsvStatus.dismiss();
            return false;
        }
        if (binding.dslvType.isShowing()) {
            binding.dslvType.dismiss();
            return false;
        }
        if (binding.dcvTime.isShowing()) {
            binding.dcvTime.dismiss();
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void doBusiness() {
        // Must run before payload is compared below; otherwise payload would still be null.
        ARouter.getInstance().inject(this);
        binding.titlebar.setOnBackClickListener(v -> {
            ClickTracker.onClick(v);
            finish();
        });
        startActivityLaunch = this.registerForActivityResult(new StartActivityForResult(), result -> {
            int resultCode = result.getResultCode();
            // Any result other than RESULT_OK leaves the list as it is.
            if (resultCode != RESULT_OK) return;
            getAlarmList(false);
        });
        binding.dsvProject.setDefaultText("项目", true);
        binding.dsvStatus.setDefaultText("状态", true);
        binding.dcvTime.setDefaultText("上报时间");
        binding.dslvType.setDefaultText("告警类型");
        initProject();
        initStatus();
        // An "alarmStatus" extra preselects a status filter, and a matching fire-alarm payload
        // then overrides it with "2".
        alarmStatus = getIntent().getStringExtra("alarmStatus");
        //payload为消防告警时默认筛选待处理
        if ("{\"alert\":\"true\",\"type\":\"消防\"}".equals(payload)) alarmStatus = "2";
        // Depends on initStatus having filled statusList. The first entry, the empty-key "all"
        // choice, is unselected, then the first entry whose key matches is selected and its label
        // is shown. If no key matches, no entry stays selected, yet alarmStatus is still sent.
        if (!TextUtils.isEmpty(alarmStatus)) {
            statusList.get(0).setSelect(false);
            for (int i = 0; i < statusList.size(); i++) {
                if (alarmStatus.equals(statusList.get(i).getKey())) {
                    statusList.get(i).setSelect(true);
                    binding.dsvStatus.setDefaultText("状态", statusList.get(i).getValue(), true);
                    break;
                }
            }
            binding.dsvStatus.setDataList(statusList);
        }
        initAlarmType();
        // The first load runs only after every filter has taken its initial value, so the
        // preselected status is included.
        getAlarmList(false);

        binding.dcvTime.setOnConfirmClickListener((startTime, endTime) -> {
            alarmStartQueryTime = startTime;
            alarmEndQueryTime = endTime;
            getAlarmList(false);
        });
        // Pull-down reloads from page 1, and pull-up requests the page held in start.
        binding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refresh2) {
                getAlarmList(true);
            }

            @Override
            public void onRefresh(RefreshLayout refresh2) {
                getAlarmList(false);
            }
        });
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        adapter = new AlarmCenterAdapter(AlarmCenterActivity.this);
        // The status codes match the keys built in initStatus. Code 1 asks the view model to
        // assign someone, 2 and 3 open the handling screen, 4 opens the detail screen, and 5 and 6
        // only show a toast. Any other code is ignored.
        adapter.setOnItemChildClickListener((position, status, id, systemCategory) -> {
            switch (status) {
                case 2:
                case 3:
                    jumpAlarmHandlingActivity(status, id, systemCategory);
                    break;

                case 4:
                    Intent intent = new Intent(AlarmCenterActivity.this, AlarmDetailActivity.class);
                    intent.putExtra("status", status);
                    intent.putExtra("id", id);
                    intent.putExtra("systemCategory", systemCategory);
                    startActivityLaunch.launch(intent);
                    break;

                case 1:
                    viewModel.alarmEventAssign(id, systemCategory);
                    break;

                case 5:
                case 6:
                    toast("请电脑端查看");
                    break;

                default:
                    break;
            }
        });
        return new DataBindingConfig(R.layout.activity_alarm_center, BR.vm, viewModel)
                .addBindingParam(BR.adapter, adapter);
    }

    @Override
    protected void initObserver() {
        // For example, with current 1 and pages 3, start becomes 2; with current 3 and pages 3, it
        // stays put. resetNoMoreData runs first so that a fresh load re-enables load-more after an
        // earlier end. The footer is marked as having no more data when a page is shorter than the
        // page size or is the last one.
        viewModel.alarmListData.observe(this, alarmListResponse -> {
            if (alarmListResponse.getCurrent() < alarmListResponse.getPages()) {
                start++;
            }
            binding.refresh.resetNoMoreData();
            List<AlarmListResponse> templateList = new ArrayList<>();
            if (isLoadMore) {
                templateList.addAll(adapter.getCurrentList());
                binding.refresh.finishLoadMore();
            } else {
                binding.refresh.finishRefresh();
            }
            templateList.addAll(alarmListResponse.getRecords());
            adapter.submitList(templateList);
            if (alarmListResponse.getRecords().size() < alarmListResponse.getSize() ||
                    alarmListResponse.getCurrent() >= alarmListResponse.getPages()) {
                binding.refresh.finishLoadMoreWithNoMoreData();
            }
            // The empty text appears only when the merged list has no rows. Its wording depends on
            // whether the status, type and time filters are all unchecked; the project filter is
            // not part of that check.
            binding.tvEmpty.setVisibility(templateList.size() > 0 ? View.GONE : View.VISIBLE);

            if (templateList.size() == 0 && binding.dsvStatus.isUnCheckedStatus()
                    && binding.dslvType.isUnCheckedStatus() && binding.dcvTime.isUnCheckedStatus()) {
                binding.llItems.setVisibility(View.VISIBLE);
                binding.tvEmpty.setText("暂无告警");
            } else {
                binding.llItems.setVisibility(View.VISIBLE);
                binding.tvEmpty.setText("未找到相关告警");
            }

        });

        viewModel.alarmTypeData.observe(this, list -> binding.dslvType.setDataList(list));
        // A non-null item means someone was assigned. A status dialog shows for 1000 ms, then the
        // list reloads and the user is asked whether to handle the alarm personally, using the
        // status, id and category that came back in the item. A null item only reloads the list.
        viewModel.alarmEventAssignStatus.observe(this, item -> {
            if (item != null) {
                ShowStatusDialog dialog = new ShowStatusDialog(this);
                dialog.setFinishTime(1000, "已完成派人", () -> {
                    getAlarmList(false);
                    ReminderDialog reminderDialog = new ReminderDialog(AlarmCenterActivity.this);
                    reminderDialog.setMessage("已派人，是否本人处理");
                    reminderDialog.setOnYesClickListener("去处理", v -> {
                        ClickTracker.onClick(v);
                        jumpAlarmHandlingActivity(item.getStatus(), item.getId(), item.getSystemCategory());
                        reminderDialog.dismiss();
                    });
                    reminderDialog.setOnNoClickListener("取消", v -> {
                        ClickTracker.onClick(v);
                        reminderDialog.dismiss();
                    });
                    reminderDialog.show();
                });
                dialog.show();
            } else {
                getAlarmList(false);
            }
        });
        // Only nodes of type 2 with a non-empty project id become picker entries, keyed by that
        // project id. A node whose fullParentId holds just its own id is set as the picker's root.
        viewModel.projectListData.observe(this, response -> {
            if (response != null && response.getList() != null && response.getList().size() != 0) {
                list = response.getList();
                List<KeyValueEntity> roomList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    OrganizationTreeListResponse.ListItem item = list.get(i);
                    //key 是projectId type为2
                    if (item.getProjectId() != null && !item.getProjectId().isEmpty() && item.getType() == 2) {
                        roomList.add(new KeyValueEntity(item.getProjectId(), item.getName(), false));
                    }
                    if (item.getFullParentId().size() == 1 && item.getFullParentId().get(0).equals(item.getId())) {
                        binding.dsvProject.setRoot(item.getId(), item.getName());
                    }
                }
                binding.dsvProject.setDataList(roomList);
                binding.dsvProject.getLocationList(false);
            }
        });

    }

    private void initProject() {
        viewModel.getProjectList();
        // Builds the entries shown under targetId. When parentId equals targetId, a synthetic "all
        // projects" entry with id parentId is put first, and it is checked when no project is
        // selected. If the tree is loaded, the fetch does not start from root, and a project is
        // selected, that entry is dropped and targetId jumps to the selected project's parent, so
        // the picker reopens at the level of the current project.
        binding.dsvProject.setOnFetchLocationListListener((selectAdapter, parentId, targetId, fromRoot) -> {
            List<OrganizationTreeListResponse.ListItem> templateList = new ArrayList<>();
            if (Objects.equals(parentId, targetId)) {
                OrganizationTreeListResponse.ListItem item = new OrganizationTreeListResponse.ListItem();
                item.setChecked(TextUtils.isEmpty(projectId));
                item.setName("全部项目");
                item.setType(2);
                item.setId(parentId);
                templateList.add(item);
            }
            if (list != null && list.size() > 0) {
                //是否能正常到根节点
                if (!fromRoot && !TextUtils.isEmpty(projectId)) {
                    templateList.clear();
                    //projectId 不为空的情况 设置 parentId为targetId 且childId为projectId
                    for (OrganizationTreeListResponse.ListItem item : list) {
                        if (projectId.equals(item.getProjectId())) targetId = item.getParentId();
                    }
                }
                // Each child of targetId is unchecked and then re-checked only when its projectId
                // matches the current selection. This mutates the shared objects held in list.
                for (OrganizationTreeListResponse.ListItem item : list) {
                    if (targetId.equals(item.getParentId())) {
                        item.setChecked(false);

                        if (projectId != null && projectId.equals(item.getProjectId())) {
                            item.setChecked(true);
                        }
                        templateList.add(item);
                    }
                }
            }
            selectAdapter.submitList(templateList);
            // The same item objects are reused with their checked flag changed in place, so every
            // row is rebound explicitly after submitList.
            if (selectAdapter.getCurrentList() != null && selectAdapter.getCurrentList().size() > 0) {
                for (int i = 0; i < selectAdapter.getCurrentList().size(); i++) {
                    selectAdapter.notifyItemChanged(i);
                }
            }
        });

        // Saves the choice to preferences only when it is non-empty. It clears alarmType and
        // reloads the alarm types, because those are fetched per project, and then reloads the
        // list.
        binding.dsvProject.setOnTreeItemClickListener((groupId, groupName, position) -> {
            projectId = groupId;
            projectName = groupName;
            if (!TextUtils.isEmpty(this.projectId)) {
                DataUtils.putPreferences("projectId", this.projectId);
                DataUtils.putPreferences("projectName", this.projectName);
            }
            alarmType = "";
            binding.dslvType.setDefaultText("告警类型");
            viewModel.getAlarmType(projectId);
            getAlarmList(false);
        });
        //选定后的事件 projectId环境由此开始使用
        binding.dsvProject.setOnItemClickListener((groupId, groupName, position) -> {
            projectId = groupId;
            projectName = groupName;
            List<String> lists = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                OrganizationTreeListResponse.ListItem categoryItem = list.get(i);
                //找到projectId对应的父级ID值
                if (categoryItem != null && categoryItem.getProjectId() != null && !categoryItem.getProjectId().isEmpty() && categoryItem.getType() == 2
                        && projectId.equals(categoryItem.getProjectId())) {
                    lists = new ArrayList<>(categoryItem.getFullParentId());
                    int size = lists.size();
                    if (size > 2) {
                        lists.remove(size - 1);
                        lists.remove(0);
                    }
                }
                // The root check is repeated here so that the picker keeps its root even if it was
                // reset.
                if (categoryItem != null && categoryItem.getFullParentId().size() == 1 && categoryItem.getFullParentId().get(0).equals(categoryItem.getId())) {
                    binding.dsvProject.setRoot(categoryItem.getId(), categoryItem.getName());
                }
            }
            if (lists.size() > 0) {
                for (String s : lists) {
                    for (OrganizationTreeListResponse.ListItem item : list) {
                        if (TextUtils.isEmpty(s)) continue;
                        if (s.equals(item.getId())) {
                            binding.dsvProject.recoveryCurrentSpace(item.getName(), item.getId());
                        }
                    }
                }
            }

            binding.dsvProject.getLocationList(false);
            if (!TextUtils.isEmpty(projectId)) {
                DataUtils.putPreferences("projectId", this.projectId);
                DataUtils.putPreferences("projectName", this.projectName);
            }
            alarmType = "";
            binding.dslvType.setDefaultText("告警类型");
            viewModel.getAlarmType(projectId);
            getAlarmList(false);
        });
    }

    private void initAlarmType() {
        // The type picker opens only once a project is chosen, because alarm types are loaded for
        // the selected project.
        binding.dslvType.setOnViewClickListener(() -> {
            if (TextUtils.isEmpty(projectId)) {
                toast("请先选择项目");
            } else {
                binding.dslvType.show();
            }

        });
        // Only the type name is kept as the filter; alarmCategory is not used.
        binding.dslvType.setOnConfirmClickListener((alarmCategory, alarmTypeName) -> {
            alarmType = alarmTypeName;
            getAlarmList(false);
        });
    }


    private void initStatus() {
        // The first entry has an empty key and starts selected, meaning no status filter. Keys "1"
        // to "6" are the codes handled in the item click listener, and the selected key becomes
        // alarmStatus.
        statusList = new ArrayList<>();
        statusList.add(new KeyValueEntity("", "全部", true));
        statusList.add(new KeyValueEntity("1", "待派人", false));
        statusList.add(new KeyValueEntity("2", "待处理", false));
        statusList.add(new KeyValueEntity("3", "待确认", false));
        statusList.add(new KeyValueEntity("4", "待审核", false));
        statusList.add(new KeyValueEntity("5", "已审核", false));
        statusList.add(new KeyValueEntity("6", "批量处理", false));
        binding.dsvStatus.setDataList(statusList);
        binding.dsvStatus.setOnItemClickListener((key, value, position) -> {
            alarmStatus = key;
            getAlarmList(false);
        });
    }

    /**
     * The handling screen receives status, id and systemCategory as int extras, and the list
     * reloads only if that screen returns RESULT_OK.
     */
    private void jumpAlarmHandlingActivity(int status, int id, int systemCategory) {
        Intent intent = new Intent(AlarmCenterActivity.this, AlarmHandlingActivity.class);
        intent.putExtra("status", status);
        intent.putExtra("id", id);
        intent.putExtra("systemCategory", systemCategory);
        startActivityLaunch.launch(intent);
    }

    @Override
    protected boolean hasHeader() {
        return false;
    }
}
