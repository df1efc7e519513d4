/*
 * Shows a unit picker for a task and routes the user onward from it. onCreate reads the task ids,
 * type and title from the launching intent, places a TaskUnitFragment in the layout and sets up
 * two ways out. The confirm button opens an underway screen chosen by task type, and picking a
 * unit in the fragment opens TaskHouseSelectActivity with the chosen unit. Both ways out reuse the
 * values read at creation, so whoever starts this activity must supply those extras. The remaining
 * lifecycle overrides only wrap the superclass calls with NBS agent hooks.
 */
package com.galnodor.staff.task.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.galnodor.staff.R;
import com.galnodor.staff.base.activity.BaseWithTitleActivity;
import com.galnodor.staff.bean.task.TaskUnitEntity;

import java.util.ArrayList;

import unit.TaskUnitFragment;

import v2.ClickTracker;

import store.DataStore;

/**
 * 选择单元
 */
@NBSInstrumented
public class TaskUnitSelectActivity extends BaseWithTitleActivity {

    private String taskId;
    private String taskExecId;
    private String projectId;
    private int taskType;

    private TaskUnitFragment unitFragment;

    private Button confirmButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so that the whole creation, layout inflation
        // included, falls inside it; activityCreateEndIns at the end of the method closes it.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        // title stays a local rather than a field; the anonymous listeners below capture it, and a
        // missing extra leaves it null.
        String title = getIntent().getStringExtra("title");
        // A missing task_type defaults to 0, which matches no case in the confirm switch, so the
        // button then does nothing beyond recording the click.
        taskType = getIntent().getIntExtra("task_type", 0);
        taskExecId = getIntent().getStringExtra("task_exec_id");
        taskId = getIntent().getStringExtra("task_id");
        projectId = getIntent().getStringExtra("projectId");
        setTitle2(title);
        addChildView(R.layout.activity_task_unit_select_layout);

        confirmButton = findViewById(R.id.select_confirm_button);

        // The fragment is created before its listener is attached below, and it receives only the
        // execution id and the task id.
        unitFragment = TaskUnitFragment.newInstance(taskExecId, taskId);
        getSupportFragmentManager().n().u(R.id.task_unit_fl, unitFragment).k();


        confirmButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                ClickTracker.onClick(v);
                // Only types 1001 and 1002 navigate, and this activity stays open underneath
                // because finish is never called.
                switch (taskType) {
                    case 1001:
                        Intent intent = new Intent(TaskUnitSelectActivity.this, TaskInterviewUnderwayActivity.class);
                        intent.putExtra("task_type", taskType);
                        intent.putExtra("title", title);
                        intent.putExtra("task_id", taskId);
                        intent.putExtra("task_exec_id", taskExecId);
                        startActivity(intent);
                        break;
                    case 1002:
                        // The empty-house screen gets task_type, title and task_exec_id, but not
                        // task_id or projectId.
                        Intent intent2 = new Intent(TaskUnitSelectActivity.this, TaskEmptyHouseUnderwayActivity.class);
                        intent2.putExtra("task_type", taskType);
                        intent2.putExtra("title", title);
                        intent2.putExtra("task_exec_id", taskExecId);
                        startActivity(intent2);
                        break;
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        unitFragment.setOnUnitSelectedListener(new TaskUnitFragment.OnUnitSelectedListener() {
            @Override
            public void onUnitSelected(ArrayList<TaskUnitEntity> entityList, TaskUnitEntity entity, int index) {
                // Each selection opens the house picker with the selected unit as an extra, so
                // TaskUnitEntity must be a type that an Intent can carry.
                Intent intent = new Intent(TaskUnitSelectActivity.this, TaskHouseSelectActivity.class);
                intent.putExtra("task_type", taskType);
                intent.putExtra("task_exec_id", taskExecId);
                intent.putExtra("task_id", (taskId));
                intent.putExtra("title", title);
                intent.putExtra("unitEntity", entity);
                intent.putExtra("projectId", projectId);
                // The full unit list is not put in the intent; it goes into the shared DataStore
                // under "unitEntityList" before startActivity, and index is not passed on at all.
                DataStore.getInstance().put("unitEntityList", entityList);
                startActivity(intent);
            }
        });

        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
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
