/*
 * Lists the rooms of one building unit so the user can open a room's task. It offers a building
 * dropdown in the title bar and two selectors: all rooms or only pending ones (exec status "0").
 * The starting unit comes from the "unitEntity" parcelable extra, and the dropdown's units come
 * from MemoryCache under "unitEntityList". The dropdown handler, both selectors and
 * onActivityResult share unitEntity, showOnlyPending and selectedTab to decide which rooms the
 * list fragment shows. When a pending room's task comes back with RESULT_OK, that room is marked
 * done locally, and the activity finishes once no pending room is left.
 */
package com.galnodor.moudule_butler_task.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.galnodor.common.oldarch.activity.BaseWithTitleActivity;
import com.galnodor.common.widget.TitleBar;
import com.galnodor.common.widget.entity.KeyValueEntity;
import com.galnodor.moudule_butler_task.R;
import com.galnodor.moudule_butler_task.entity.TaskHouseEntity;
import com.galnodor.moudule_butler_task.entity.TaskUnitEntity;
import com.galnodor.moudule_butler_task.fragment.TaskHouseListFragment;
import com.galnodor.moudule_butler_task.widget.SelectorTextView;

import app.util.MemoryCache;

import java.util.ArrayList;
import java.util.List;

public class TaskHouseSelectActivity extends BaseWithTitleActivity {
    private LinearLayout headerLayout;
    private SelectorTextView notInterviewSelector;
    private SelectorTextView allInterviewSelector;
    private TaskUnitEntity unitEntity;
    private ArrayList<TaskUnitEntity> unitEntities;
    private TaskHouseListFragment houseListFragment;
    /**
     * Set when the pending selector is chosen and cleared by showAllHouses; it makes a building
     * switch in the dropdown keep the pending-only filter.
     */
    private boolean showOnlyPending;
    private String taskExecId;
    /**
     * 0 means the "all" selector and 1 means the "pending" selector; onActivityResult uses it to
     * choose how to redraw the list.
     */
    private int selectedTab = 0;
    /**
     * checkRoomId of the room most recently clicked, matched in onActivityResult to flip that room
     * to status "1".
     */
    private String selectedRoomId;

    /**
     * Deselects the pending selector itself, so the two selectors stay exclusive, and shows every
     * room of the current unit.
     */
    private void showAllHouses() {
        showOnlyPending = false;
        notInterviewSelector.showUnselected();
        houseListFragment.replaceHouses(unitEntity.getRoomList());
    }

    /**
     * Items are added in the order of unitEntities, so the index given to onDropdownItemClick maps
     * straight back into that list. If nothing was cached, the dropdown gets no items.
     */
    private void populateBuildingDropdown() {
        if (null == unitEntities) {
            return;
        }
        List<KeyValueEntity> items = new ArrayList<>();
        for (TaskUnitEntity item : unitEntities) {
            items.add(new KeyValueEntity(item.getBuildingId(), item.getBuildingName()));
        }
        titleBar.setDropdownDataList(items);
    }

    /**
     * Does not touch showOnlyPending; the pending selector's listener sets it before calling this.
     */
    private void showPendingHouses() {
        List<TaskHouseEntity> pendingHouses = new ArrayList<>();
        for (TaskHouseEntity item : unitEntity.getRoomList()) {
            if ("0".equals(item.getSubtaskExecStatus())) {
                pendingHouses.add(item);
            }
        }
        allInterviewSelector.showUnselected();
        houseListFragment.replaceHouses(pendingHouses);
    }

    /**
     * While the dropdown is open, a touch only closes it and is not passed on to the views below,
     * so a tap outside cannot also hit a list row.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (titleBar.isDropdownShowing()) {
            titleBar.dismissDropdown();
            return false;
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 500 is used only for rooms opened in "doing" mode. The clicked room is marked
        // "1" before the pending check, so it drops out of pendingHouses in the same pass.
        // Example: rooms A(0) and B(0), A returns: pending becomes [B] and the list is redrawn. If
        // A was the last pending room, the activity finishes.
        if (resultCode == Activity.RESULT_OK && requestCode == 500) {
            List<TaskHouseEntity> pendingHouses = new ArrayList<>();
            for (TaskHouseEntity item : unitEntity.getRoomList()) {
                if (item.getCheckRoomId().equals(selectedRoomId)) {
                    item.setSubtaskExecStatus("1");
                }
                if ("0".equals(item.getSubtaskExecStatus())) {
                    pendingHouses.add(item);
                }
            }
            if (pendingHouses.isEmpty()) {
                finish();
            } else {
                // On the pending tab the freshly filtered list is shown directly. On the all tab,
                // showAllHouses redraws the full unit, now with the updated status.
                if (selectedTab == 1) {
                    houseListFragment.replaceHouses(pendingHouses);
                } else if (selectedTab == 0) {
                    showAllHouses();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        unitEntity = getIntent().getParcelableExtra("unitEntity");
        // Unchecked cast; a missing entry leaves unitEntities null, which populateBuildingDropdown
        // tolerates by adding no items.
        unitEntities = (ArrayList<TaskUnitEntity>) MemoryCache.getInstance().pop("unitEntityList");
        final int taskType = getIntent().getIntExtra("task_type", 0);
        taskExecId = getIntent().getStringExtra("task_exec_id");

        titleBar.showDropdownWrapper();
        titleBar.setDropdownText(unitEntity.getBuildingName());

        setMainLayout(R.layout.activity_task_house_select);
        notInterviewSelector = findViewById(R.id.tv_only_not_interview);
        allInterviewSelector = findViewById(R.id.tv_all_interview);
        headerLayout = findViewById(R.id.ll_header);

        notInterviewSelector.setCanCancelSelect(false);
        allInterviewSelector.setCanCancelSelect(false);

        houseListFragment = new TaskHouseListFragment();
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl, houseListFragment)
                .commitAllowingStateLoss();

        // Initial state matches selectedTab's default of 0: all rooms listed and the "all"
        // selector selected.
        populateBuildingDropdown();
        houseListFragment.setHouses(unitEntity.getRoomList());
        allInterviewSelector.showSelected();
        titleBar.setOnDropdownItemClickListener(new TitleBar.OnDropdownItemClickListener() {
            @Override
            public void onDropdownItemClick(KeyValueEntity dropdownItem, int index) {
                // Switching building replaces unitEntity, so later result handling and selector
                // switches work on the newly chosen unit.
                unitEntity = unitEntities.get(index);
                if (showOnlyPending) {
                    List<TaskHouseEntity> pendingHouses = new ArrayList<>();
                    for (TaskHouseEntity item : unitEntity.getRoomList()) {
                        if ("0".equals(item.getSubtaskExecStatus())) {
                            pendingHouses.add(item);
                        }
                    }
                    houseListFragment.replaceHouses(pendingHouses);
                } else {
                    houseListFragment.replaceHouses(unitEntity.getRoomList());
                }
            }
        });
        allInterviewSelector.setOnStatusChangeListener(new SelectorTextView.OnStatusChangeListener() {
            @Override
            public void onStatusChanged(boolean isSelected) {
                if (isSelected) {
                    selectedTab = 0;
                    showAllHouses();
                }
            }
        });

        notInterviewSelector.setOnStatusChangeListener(new SelectorTextView.OnStatusChangeListener() {
            @Override
            public void onStatusChanged(boolean isSelected) {
                if (isSelected) {
                    selectedTab = 1;
                    // The flag is set before filtering, so a later building switch keeps showing
                    // only pending rooms.
                    showOnlyPending = true;
                    showPendingHouses();
                }
            }
        });

        houseListFragment.setListener(new TaskHouseListFragment.TaskHouseClickListener() {
            @Override
            public void onItemClick(TaskHouseEntity exec, int position) {
                if (taskType == 1001) {
                    if ("1".equals(exec.getSubtaskExecStatus())) {
                        Intent intent = new Intent(TaskHouseSelectActivity.this, TaskInterviewTodoActivity.class);
                        intent.putExtra("task_id", getIntent().getStringExtra("task_id"));
                        intent.putExtra("title", exec.getCheckRoomName());
                        intent.putExtra("roomId", exec.getCheckRoomId());
                        selectedRoomId = exec.getCheckRoomId();
                        intent.putExtra("roomIdYr", exec.getCheckRoomIdYr());
                        intent.putExtra("taskexecId", taskExecId);
                        intent.putExtra("fromtype", "done");
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(TaskHouseSelectActivity.this, TaskInterviewTodoActivity.class);
                        intent.putExtra("roomId", exec.getCheckRoomId());
                        intent.putExtra("roomIdYr", exec.getCheckRoomIdYr());
                        intent.putExtra("taskexecId", taskExecId);
                        selectedRoomId = exec.getCheckRoomId();
                        intent.putExtra("title", exec.getCheckRoomName());
                        intent.putExtra("task_id", getIntent().getStringExtra("task_id"));
                        intent.putExtra("fromtype", "doing");
                        startActivityForResult(intent, 500);
                    }
                } else if (taskType == 1002) {
                    Intent intent = new Intent(TaskHouseSelectActivity.this, TaskEmptyHouseDetailActivity.class);
                    intent.putExtra("title", title);
                    startActivity(intent);
                }
            }
        });
    }
}
