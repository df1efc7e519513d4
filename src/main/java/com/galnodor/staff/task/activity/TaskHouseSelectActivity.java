/*
 * Lets the user pick a building unit from a title-bar dropdown, browse its rooms with an optional
 * unfinished-only filter, and open a room screen chosen by task type. onCreate reads the current
 * unit and task ids from the intent, takes the full unit list from CacheManager under
 * "unitEntityList", fills the dropdown and hosts a RoomListFragment. The shared state is
 * currentUnit and showUnfinishedOnly: the dropdown listener and both selector listeners rebuild
 * the fragment's list from them. A room click reads taskType and taskExecId to build the next
 * intent.
 */
package com.galnodor.staff.task.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.galnodor.staff.R;
import com.galnodor.staff.base.activity.BaseWithTitleActivity;
import com.galnodor.staff.bean.task.TaskHouseEntity;
import com.galnodor.staff.bean.task.TaskUnitEntity;
import com.galnodor.staff.widget.SelectorTextView;
import com.galnodor.staff.widget.TitleBar;
import com.galnodor.staff.widget.entity.KeyValueEntity;

import java.util.ArrayList;
import java.util.List;

import fragment.RoomListFragment;

import utils.CacheManager;

/**
 * 楼栋/单元选择页
 */
@NBSInstrumented
public class TaskHouseSelectActivity extends BaseWithTitleActivity {
    /**
     * Unit whose rooms are shown. It starts as the "unitEntity" extra and is replaced by
     * units.get(position) on each dropdown pick.
     */
    private TaskUnitEntity currentUnit;
    /**
     * Read from the cache rather than the intent; its order defines the dropdown positions.
     */
    private ArrayList<TaskUnitEntity> units;
    private RoomListFragment roomListFragment;
    private LinearLayout contentLayout3;
    private SelectorTextView unfinishedSelector;
    private SelectorTextView allSelector;
    /**
     * True while the unfinished-only selector is chosen. It starts false, which matches the all
     * selector being selected in onCreate.
     */
    private boolean showUnfinishedOnly;
    private String taskExecId;

    /**
     * Builds one KeyValueEntity of building id and building name per unit, in list order, so
     * dropdown position i maps back to units.get(i) in the item listener. When units is null the
     * dropdown receives no data at all.
     */
    private void populateDropdown() {
        if (units == null) return;
        List<KeyValueEntity> data = new ArrayList<>();
        for (TaskUnitEntity unit : units) {
            data.add(new KeyValueEntity(unit.getBuildingId(), unit.getBuildingName()));
        }
        titleBar.setDropdownDataList(data);
    }

    @Override
    public boolean dispatchTouchEvent(
            MotionEvent ev) {
        // While the dropdown is open, a touch only closes it and is not dispatched further, so the
        // same tap cannot also hit a room or a selector underneath.
        if (titleBar.isShowDropdownView()) {
            titleBar.dismissDropdownListMenu();
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        // Must be non-null, because its building name and room list are read below without checks.
        currentUnit = getIntent().getParcelableExtra("unitEntity");
        // Unchecked cast of a cached object. A missing entry leaves units null, and the dropdown
        // then stays empty.
        units = (ArrayList<TaskUnitEntity>) CacheManager.getInstance().get("unitEntityList");
        int taskType = getIntent().getIntExtra("task_type",0); //1001是下户 1002是空户
        taskExecId = getIntent().getStringExtra("task_exec_id");
        titleBar.showDropdownView();
        titleBar.setDropdownText(currentUnit.getBuildingName());
        addChildView(R.layout.task_activity_house_select);
        unfinishedSelector = (SelectorTextView) findViewById(R.id.tv_only_unfinished);
        allSelector = (SelectorTextView) findViewById(R.id.tv_all_house);
        contentLayout3 = (LinearLayout) findViewById(R.id.ll_interview_select_content);
        // Neither selector can be deselected, and each listener below clears the other when it
        // becomes selected, so exactly one of the two stays chosen.
        unfinishedSelector.setCanCancelSelect(false);
        allSelector.setCanCancelSelect(false);
        roomListFragment = new RoomListFragment();
        getSupportFragmentManager()
                .n()
                .u(R.id.ll_task_content, roomListFragment)
                .k();
        populateDropdown();
        roomListFragment.setRoomList(currentUnit.getRoomList());
        // Marked selected before the selector listeners are attached, which is consistent with
        // showUnfinishedOnly keeping its default of false.
        allSelector.setSelectStatus();
        titleBar.setOnDropdownItemClickListener(new TitleBar.OnDropdownItemClickListener() {
            @Override
            public void onDropdownItemClick(KeyValueEntity item, int position) {
                // position indexes units directly; this holds because populateDropdown added
                // entries in the same order.
                currentUnit = units.get(position);
               //判断时候选中只显示未反馈的
                    if (showUnfinishedOnly){
                        List<TaskHouseEntity> temp = new ArrayList<>();
                        //遍历数据找出未反馈的数据
                        for (TaskHouseEntity entity: currentUnit.getRoomList()){
                            // Keeps only rooms whose status is exactly "0", so a null status is
                            // excluded. The unfinished selector repeats this same test, so both
                            // copies must change together.
                            if ("0".equals(entity.getSubtaskExecStatus())){
                                temp.add(entity);
                            }
                        }
                        roomListFragment.updateRoomList(temp);
                    } else {
                        //显示全部数据
                        roomListFragment.updateRoomList(currentUnit.getRoomList());
                    }

            }
        });
        allSelector.setOnStatusChangeListener(new SelectorTextView.OnStatusChangeListener() {
            @Override
            public void onStatusChange(boolean isSelected) {
                // Acting only when isSelected is true means any deselect notification is ignored
                // here.
                if (isSelected){
                    showUnfinishedOnly = false;
                    unfinishedSelector.setUnSelectStatus();
                    roomListFragment.updateRoomList(currentUnit.getRoomList());
                }
            }
        });
        unfinishedSelector.setOnStatusChangeListener(new SelectorTextView.OnStatusChangeListener() {
            @Override
            public void onStatusChange(boolean isSelected) {
                if (isSelected){
                    //查询未反馈的数据
                    showUnfinishedOnly = true;
                    //遍历数据找出未反馈的数据
                    List<TaskHouseEntity> temp = new ArrayList<>();
                    for (TaskHouseEntity entity: currentUnit.getRoomList()){
                        if ("0".equals(entity.getSubtaskExecStatus())){
                            temp.add(entity);
                        }
                    }
                    allSelector.setUnSelectStatus();
                    // Filters currentUnit as it is at the time of the tap; a later unit switch is
                    // refiltered by the dropdown listener through showUnfinishedOnly.
                    roomListFragment.updateRoomList(temp);
                }
            }
        });
        roomListFragment.setOnRoomClickListener(new RoomListFragment.OnRoomClickListener() {
            @Override
            public void onRoomClick(TaskHouseEntity entity, int position) {
                // Task types other than the two handled fall through both branches, so a room tap
                // then does nothing.
                if (taskType == 1001) {   //根据不同的type走不同的Activity
                    // Status "1" opens the interview screen with fromtype "done", and any other
                    // value, including null or "0", opens it with "doing". Both intents carry the
                    // same other extras, and the incoming "task_exec_id" is sent on as
                    // "taskexecId".
                    if ("1".equals(entity.getSubtaskExecStatus())){
                        Intent intent = new Intent(TaskHouseSelectActivity.this, TaskInterviewTodoActivity.class);
                        intent.putExtra("task_id", getIntent().getStringExtra("task_id"));
                        intent.putExtra("title", entity.getCheckRoomName());
                        intent.putExtra("roomId",entity.getCheckRoomId());
                        intent.putExtra("roomIdYr", entity.getCheckRoomIdYr());
                        intent.putExtra("taskexecId", taskExecId);
                        intent.putExtra("fromtype", "done");
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(TaskHouseSelectActivity.this, TaskInterviewTodoActivity.class);
                        intent.putExtra("roomId",entity.getCheckRoomId());
                        intent.putExtra("roomIdYr", entity.getCheckRoomIdYr());
                        intent.putExtra("taskexecId", taskExecId);
                        intent.putExtra("title", entity.getCheckRoomName());
                        intent.putExtra("task_id", getIntent().getStringExtra("task_id"));
                        intent.putExtra("fromtype", "doing");
                        startActivity(intent);
                    }
                } else if (taskType == 1002) {
                    Intent intent = new Intent(TaskHouseSelectActivity.this, TaskEmptyHouseDetailActivity.class);
                    // The empty-house detail receives only this page's title, not the room's name
                    // or id.
                    intent.putExtra("title", title);
                    startActivity(intent);
                }
            }
        });
        NBSAppInstrumentation.activityCreateEndIns();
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
