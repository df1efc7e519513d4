/*
 * Shows a paged list of the devices of one selected project, filtered by device type, and opens
 * screens to add devices or view a device's details. The view model's project list feeds the
 * project dropdown; its observer picks a project (the one saved in preferences if it is still
 * listed, else the first) and then asks for the first page of devices. Device pages come back
 * through a second observer, which either replaces or appends to the adapter's rows, depending on
 * isLoadMore. projectId, projectName, deviceType, startPage and the cached tree `list` are shared
 * by all callbacks. Any screen launched through startActivityLaunch that returns RESULT_OK reloads
 * from page 1.
 */
package com.calnonia.firecontrol.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import androidx.activity.result.ActivityResultLauncher;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.calnonia.firecontrol.BR;
import com.calnonia.firecontrol.R;
import com.calnonia.firecontrol.adapter.DeviceManagementAdapter;
import com.calnonia.firecontrol.api.OrganizationTreeListResponse;
import com.calnonia.firecontrol.base.FireBaseActivity;
import com.calnonia.firecontrol.bean.KeyValueEntity;
import com.calnonia.firecontrol.databinding.ActivityDeviceManagementBinding;
import com.calnonia.firecontrol.utils.DimensionUtils;
import com.calnonia.firecontrol.viewmodel.DeviceManagementViewmodel;
import com.galnodor.architecture.mvvm.view.DataBindingConfig;
import com.galnodor.core.util.DataUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import v2.ClickTracker;

/**
 * 设备管理页.
 */
public class DeviceManagementActivity extends FireBaseActivity<ActivityDeviceManagementBinding, DeviceManagementViewmodel> {

    private DeviceManagementAdapter adapter;
    private ActivityResultLauncher<Intent> startActivityLaunch;
    private PopupWindow popWnd;
    /**
     * Page number sent with the next request: it is reset to 1 on every non-append query and
     * advanced by the device-list observer only while the current page is below the page count.
     */
    private int startPage = 1;
    /**
     * Remembers whether the pending request was a load-more, so the observer knows whether to
     * append to the current rows or replace them.
     */
    private boolean isLoadMore;
    private String projectId;
    private String projectName;
    /**
     * An empty key means no type filter; it matches the first entry ("全部") of the device type
     * dropdown built in doBusiness.
     */
    private String deviceType = "";
    /**
     * Organization tree from the last non-empty project-list response; it stays null until then
     * and is read by the project dropdown callbacks.
     */
    private List<OrganizationTreeListResponse.ListItem> list;

    /**
     * Builds the add-device popup lazily on the first menu tap and reuses it afterwards; every
     * call shows it below the title bar menu.
     */
    private void initPopupWindow() {
        if (popWnd == null) {
            View popView = LayoutInflater.from(this).inflate(R.layout.layout_popup_dialog, null);
            TextView tvGateway = popView.findViewById(R.id.tv_add_fire_gateway);
            TextView tvHost = popView.findViewById(R.id.tv_add_fire_engine);
            TextView tvDevice = popView.findViewById(R.id.tv_add_fire_device);
            TextView tvWater = popView.findViewById(R.id.tv_add_water_device);
            popWnd = new PopupWindow(this);
            popWnd.setContentView(popView);
            popWnd.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popWnd.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // With no background, no focus and no outside-touch handling, the popup does not close
            // itself; dispatchTouchEvent and onPause dismiss it.
            popWnd.setBackgroundDrawable(null);
            popWnd.setFocusable(false);
            popWnd.setOutsideTouchable(false);
            tvGateway.setOnClickListener(v -> {
                ClickTracker.onClick(v);
                // Every add screen needs a project, so with no project chosen the user only gets a
                // toast and nothing is launched.
                if (TextUtils.isEmpty(projectId)) {
                    toast("请选择项目");
                    return;
                }
                Intent intent = new Intent(DeviceManagementActivity.this, AddFireGatewayActivity.class);
                intent.putExtra("projectId", projectId);
                intent.putExtra("projectName", projectName);
                // Launched through the result launcher so that a RESULT_OK from the add screen
                // reloads the device list from page 1.
                startActivityLaunch.launch(intent);
            });
            tvHost.setOnClickListener(v -> {
                ClickTracker.onClick(v);
                if (TextUtils.isEmpty(projectId)) {
                    toast("请选择项目");
                    return;
                }
                Intent intent = new Intent(DeviceManagementActivity.this, AddFireHostActivity.class);
                intent.putExtra("projectId", projectId);
                intent.putExtra("projectName", projectName);
                startActivityLaunch.launch(intent);
            });
            tvDevice.setOnClickListener(v -> {
                ClickTracker.onClick(v);
                if (TextUtils.isEmpty(projectId)) {
                    toast("请选择项目");
                    return;
                }
                Intent intent = new Intent(DeviceManagementActivity.this, AddFireDeviceActivity.class);
                intent.putExtra("projectId", projectId);
                intent.putExtra("projectName", projectName);
                startActivityLaunch.launch(intent);
            });
            tvWater.setOnClickListener(v -> {
                ClickTracker.onClick(v);
                if (TextUtils.isEmpty(projectId)) {
                    toast("请选择项目");
                    return;
                }
                Intent intent = new Intent(DeviceManagementActivity.this, AddWaterDeviceActivity.class);
                intent.putExtra("projectId", projectId);
                intent.putExtra("projectName", projectName);
                startActivityLaunch.launch(intent);
            });
        }
        // The negative y offset pulls the popup up 7dp so it overlaps the bottom of the menu
        // anchor.
        popWnd.showAsDropDown(binding.titlebar.getBarMenu(), 0, -DimensionUtils.dp2Px(this, 7.0F));
    }

    /**
     * With isMore false the page resets to 1; with isMore true it reuses startPage as the observer
     * left it, e.g. after page 1 of 3 arrives startPage is 2, so the next load-more asks for page
     * 2.
     */
    private void queryDeviceList(boolean isMore) {
        isLoadMore = isMore;
        if (!isMore) {
            startPage = 1;
        }
        viewModel.queryDeviceList(projectId, binding.searchView.getText(), deviceType, startPage);
    }

    /**
     * 分发用户触摸事件.
     *
     * @param ev 当前事件
     * @return boolean
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While a dropdown or the popup is open, a touch only closes it and returns false, so
        // underlying views never see that touch; only one of them is closed per touch, checked in
        // this order.
        if (binding.dsvDevice.isShowing()) {
            binding.dsvDevice.dismiss();
            return false;
        }
        if (binding.dsvProject.isShowing()) {
            binding.dsvProject.dismiss();
            return false;
        }
        if (popWnd != null && popWnd.isShowing()) {
            popWnd.dismiss();
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected boolean hasHeader() {
        return false;
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        // The adapter is created here because the binding config takes it as a layout parameter; a
        // row click opens the detail screen on tab 0, and a child click passes its position as the
        // tab index.
        adapter = new DeviceManagementAdapter(this);
        adapter.setOnItemClickListener((view, responseDTO, position) -> {
            Intent intent = new Intent(DeviceManagementActivity.this, DeviceDetailActivity.class);
            intent.putExtra("deviceInfo", responseDTO);
            intent.putExtra("tabPage", 0);
            startActivityLaunch.launch(intent);
        });
        adapter.setOnItemChildClickListener((responseDTO, pos) -> {
            Intent intent = new Intent(DeviceManagementActivity.this, DeviceDetailActivity.class);
            intent.putExtra("deviceInfo", responseDTO);
            intent.putExtra("tabPage", pos);
            startActivityLaunch.launch(intent);
        });
        return new DataBindingConfig(R.layout.activity_device_management, BR.vm, viewModel)
                .addBindingParam(BR.adapter, adapter);
    }

    @Override
    protected void initObserver() {
        // Handles each device page. finishLoadMore runs first so the footer spinner stops even
        // when the result is null.
        viewModel.deviceList.observe(this, deviceListEntityPageListEntity -> {
            binding.refresh.finishLoadMore();
            if (deviceListEntityPageListEntity == null) {
                return;
            }
            if (deviceListEntityPageListEntity.getCurrent() < deviceListEntityPageListEntity.getPages()) {
                startPage += 1;
            }
            // The no-more-data flag is cleared before each merge and set again below only if this
            // page is the last one, so a refresh can re-enable loading more.
            binding.refresh.resetNoMoreData();
            List diList = new ArrayList<>();
            // On load-more the existing rows are copied ahead of the new records; a new list
            // instance is always passed to submitList.
            if (isLoadMore) {
                diList.addAll(adapter.getCurrentList());
                binding.refresh.finishLoadMore();
            } else {
                binding.refresh.finishRefresh();
            }
            diList.addAll(deviceListEntityPageListEntity.getRecords());
            adapter.submitList(diList);
            // Loading more stops when the page holds fewer records than the page size or the
            // current page has reached the page count, e.g. size 10 with 7 records, or page 3 of
            // 3.
            if (deviceListEntityPageListEntity.getRecords().size() < deviceListEntityPageListEntity.getSize() || deviceListEntityPageListEntity.getCurrent() >= deviceListEntityPageListEntity.getPages()) {
                binding.refresh.finishLoadMoreWithNoMoreData();
            }
            // The empty-state text shows only when the merged list has no rows.
            binding.tvEmpty.setVisibility(diList.size() > 0 ? View.GONE : View.VISIBLE);
        });
        // Rebuilds the project dropdown from the organization tree; an empty or missing response
        // leaves everything unchanged and triggers no device query.
        viewModel.projectListData.observe(this, response -> {
            if (response == null || response.getList() == null || response.getList().size() == 0) {
                return;
            }
            list = response.getList();
            List<KeyValueEntity> listname = new ArrayList<>();
            List<String> parentId = new ArrayList<>();
            boolean selected = false;
            for (int i = 0; i < list.size(); i++) {
                OrganizationTreeListResponse.ListItem item = list.get(i);
                // Only type-2 items with a non-empty projectId become selectable projects. The one
                // matching the current projectId is marked selected, and its full parent chain is
                // copied.
                if (item != null && item.getProjectId() != null && !item.getProjectId().isEmpty() && item.getType() == 2) {
                    if (projectId.equals(item.getProjectId())) {
                        listname.add(new KeyValueEntity(item.getProjectId(), item.getName(), true));
                        selected = true;
                        parentId = new ArrayList<>(item.getFullParentId());
                        int posit = parentId.size();
                        // Chains longer than 2 lose their first and last entries, e.g. [p0, p1,
                        // p2, p3] becomes [p1, p2]; chains of 2 or fewer are kept whole.
                        if (posit > 2) {
                            parentId.remove(posit - 1);
                            parentId.remove(0);
                        }
                    } else {
                        listname.add(new KeyValueEntity(item.getProjectId(), item.getName(), false));
                    }
                }
                // An item whose parent chain is just its own id becomes the dropdown's root.
                if (item != null && item.getFullParentId().size() == 1 && item.getFullParentId().get(0).equals(item.getId())) {
                    binding.dsvProject.setRoot(item.getId(), item.getName());
                }
            }

            // Each remaining ancestor id is matched against the tree and passed to
            // recoveryCurrentSpace in chain order, so the dropdown's position is rebuilt down to
            // the selected project.
            if (parentId.size() > 0) {
                for (String s : parentId) {
                    for (OrganizationTreeListResponse.ListItem listItem : list) {
                        if (!TextUtils.isEmpty(s) && s.equals(listItem.getId())) {
                            binding.dsvProject.recoveryCurrentSpace(listItem.getName(), listItem.getId());
                        }
                    }
                }
            }
            binding.dsvProject.setDataList(listname);
            binding.dsvProject.getLocationList(false);
            // With no selectable projects the dropdown is filled but no device query is issued.
            if (listname.isEmpty()) {
                return;
            }
            // Falls back to the first project when no id was saved or the saved id is not in this
            // tree; otherwise the saved name is shown.
            if (TextUtils.isEmpty(projectId) || !selected) {
                listname.get(0).setSelect(true);
                binding.dsvProject.setDefaultText("项目", listname.get(0).getValue(), false);
                projectId = listname.get(0).getKey();
                projectName = listname.get(0).getValue();
            } else {
                binding.dsvProject.setDefaultText("项目", projectName, false);
            }
            queryDeviceList(false);
        });
    }

    @Override
    protected void initView() {
        binding.titlebar.setOnBackClickListener(v -> {
            ClickTracker.onClick(v);
            finish();
        });
        binding.titlebar.setOnMenuClickListener(v -> {
            ClickTracker.onClick(v);
            initPopupWindow();
        });
        // Any launched screen that returns RESULT_OK reloads the list from page 1; other result
        // codes are ignored.
        startActivityLaunch = registerForActivityResult(new StartActivityForResult(), result -> {
            if (result.getResultCode() != RESULT_OK) {
                return;
            }
            queryDeviceList(false);
        });
        // Restores the last chosen project, which the dropdown listeners save below; the
        // project-list observer later checks it against the tree.
        projectId = DataUtils.getPreferences("projectId", "");
        projectName = DataUtils.getPreferences("projectName", "");
    }

    @Override
    protected void doBusiness() {
        binding.titlebar.setOnBackClickListener(v -> {
            ClickTracker.onClick(v);
            finish();
        });
        binding.dsvProject.setDefaultText("项目");
        // The response lands in the projectListData observer, which issues the first device query.
        viewModel.getProjectList();
        //项目选择
        binding.dsvProject.setOnFetchLocationListListener((selectLocationAdapter, key, parentKey, hasParent) -> {
            List<OrganizationTreeListResponse.ListItem> itemList = new ArrayList<>();
            if (Objects.equals(key, parentKey)) {
                OrganizationTreeListResponse.ListItem item = new OrganizationTreeListResponse.ListItem();
                item.setChecked(TextUtils.isEmpty(projectId));
                item.setName("全部项目");
                item.setType(2);
                item.setId(key);
                itemList.add(item);
            }

            if (list != null && list.size() > 0) {
                // At the top level with a project chosen, the synthetic entry is dropped and
                // parentKey becomes the chosen project's parentId, so the dropdown opens on that
                // project's siblings; if several items share the projectId, the last one wins.
                if (!hasParent && !TextUtils.isEmpty(projectId)) {
                    itemList.clear();
                    for (OrganizationTreeListResponse.ListItem item : list) {
                        if (projectId.equals(item.getProjectId())) {
                            parentKey = item.getParentId();
                        }
                    }
                }
                // Lists the children of parentKey, resetting each checked flag so that only the
                // chosen project is checked; the flags are set on the shared items in `list`
                // itself.
                for (OrganizationTreeListResponse.ListItem item : list) {
                    if (parentKey.equals(item.getParentId())) {
                        item.setChecked(false);
                        if (!TextUtils.isEmpty(projectId) && projectId.equals(item.getProjectId())) {
                            item.setChecked(true);
                        }
                        itemList.add(item);
                    }

                }
            }
            selectLocationAdapter.submitList(itemList);
            // Every row of the adapter's current list is redrawn, because checked flags were
            // changed in place on item objects that may be the same instances as before.
            for (int i = 0; i < selectLocationAdapter.getCurrentList().size(); i++) {
                selectLocationAdapter.notifyItemChanged(i);
            }
        });

        // Choosing a tree node reloads the list from page 1 and saves the choice for the next
        // launch.
        binding.dsvProject.setOnTreeItemClickListener((key, value, position) -> {
            projectId = key;
            projectName = value;
            queryDeviceList(false);
            DataUtils.putPreferences("projectId", projectId);
            DataUtils.putPreferences("projectName", projectName);
        });

        // Choosing a project rebuilds the dropdown the same way the project-list observer does,
        // using the new projectId, then reloads and saves the choice; the default text is left
        // unchanged here.
        binding.dsvProject.setOnItemClickListener((key, value, position) -> {
            projectId = key;
            projectName = value;
            List<KeyValueEntity> listname = new ArrayList<>();
            List<String> parentId = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                OrganizationTreeListResponse.ListItem item = list.get(i);
                if (item != null && item.getProjectId() != null && !item.getProjectId().isEmpty() && item.getType() == 2) {
                    if (projectId.equals(item.getProjectId())) {
                        listname.add(new KeyValueEntity(item.getProjectId(), item.getName(), true));
                        parentId = new ArrayList<>(item.getFullParentId());
                        int posit = parentId.size();
                        if (posit > 2) {
                            parentId.remove(posit - 1);
                            parentId.remove(0);
                        }
                    } else {
                        listname.add(new KeyValueEntity(item.getProjectId(), item.getName(), false));
                    }
                }
                if (item != null && item.getFullParentId().size() == 1 && item.getFullParentId().get(0).equals(item.getId())) {
                    binding.dsvProject.setRoot(item.getId(), item.getName());
                }
            }
            if (parentId.size() > 0) {
                for (String s : parentId) {
                    for (OrganizationTreeListResponse.ListItem listItem : list) {
                        if (!TextUtils.isEmpty(s) && s.equals(listItem.getId())) {
                            binding.dsvProject.recoveryCurrentSpace(listItem.getName(), listItem.getId());
                        }
                    }
                }
            }
            binding.dsvProject.setDataList(listname);
            binding.dsvProject.getLocationList(false);
            queryDeviceList(false);
            DataUtils.putPreferences("projectId", projectId);
            DataUtils.putPreferences("projectName", projectName);
        });

        // The keys are sent as deviceType; "" for the first entry means all types.
        List<KeyValueEntity> deviceTypeList = new ArrayList<>();
        deviceTypeList.add(new KeyValueEntity("", "全部", true));
        deviceTypeList.add(new KeyValueEntity("1", "消防网关", false));
        deviceTypeList.add(new KeyValueEntity("2", "消防主机", false));
        deviceTypeList.add(new KeyValueEntity("3", "消防器件", false));
        deviceTypeList.add(new KeyValueEntity("4", "水设备", false));
        binding.dsvDevice.setDataList(deviceTypeList);
        binding.dsvDevice.setDefaultText("设备类型", true);
        binding.searchView.setHintText("搜索设备编号、名称、安装位置");
        // Focusing the search box opens a separate search screen for the current project, then
        // moves focus to the list.
        binding.searchView.setOnHasFocusListener(() -> {
            Intent intent = new Intent(this, SearchDeviceActivity.class);
            intent.putExtra("projectId", projectId);
            startActivity(intent);
            binding.rvList.setFocusable(true);
            binding.rvList.requestFocus();
        });
        binding.dsvDevice.setOnItemClickListener((key, value, type) -> {
            deviceType = key;
            queryDeviceList(false);
        });
        // Pull-to-refresh replaces the list from page 1; load-more appends the page in startPage.
        binding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                queryDeviceList(true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                queryDeviceList(false);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The popup does not dismiss itself, so it is closed here when the screen leaves the
        // foreground.
        if (popWnd != null && popWnd.isShowing()) {
            popWnd.dismiss();
        }
    }
}
