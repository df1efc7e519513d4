/*
 * Shows a task's units in TaskUnitFragment and routes taps onward. Tapping a unit opens house
 * selection for that unit, and the check-progress button opens an in-progress screen chosen by the
 * task type. All ids and the title come from the intent extras and are passed on unchanged.
 */
package com.galnodor.moudule_butler_task.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.galnodor.common.oldarch.activity.BaseWithTitleActivity;
import com.galnodor.moudule_butler_task.R;
import com.galnodor.moudule_butler_task.entity.TaskUnitEntity;
import com.galnodor.moudule_butler_task.fragment.TaskUnitFragment;

import app.util.MemoryCache;

import v2.ClickTracker;

import java.util.ArrayList;

public class TaskUnitSelectActivity extends BaseWithTitleActivity {
    private Button checkProgressButton;
    /**
     * Taken from the "task_type" extra, defaulting to 0; only 1001 and 1002 make the progress
     * button do anything.
     */
    private int taskType;
    private String taskExecId;
    private String taskId;
    private TaskUnitFragment unitFragment;
    private String projectId ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String title = getIntent().getStringExtra("title");
        taskType = getIntent().getIntExtra("task_type", 0);
        taskExecId = getIntent().getStringExtra("task_exec_id");
        taskId = getIntent().getStringExtra("task_id");
        projectId = getIntent().getStringExtra("projectId");
        setTitle(title);
        setMainLayout(R.layout.activity_task_unit_select);
        checkProgressButton = findViewById(R.id.btn_check_progress);

        unitFragment = TaskUnitFragment.newInstance(taskExecId, taskId);
        // commitAllowingStateLoss lets the replace go through even if the activity state has
        // already been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl, unitFragment).commitAllowingStateLoss();

        checkProgressButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                Intent intent;
                // Case 1001 also sends task_id and case 1002 sends only the exec id; any other
                // type leaves the click with no effect.
                switch (taskType) {
                    case 1001:
                        intent = new Intent(TaskUnitSelectActivity.this, TaskInterviewUnderwayActivity.class);
                        intent.putExtra("task_type", taskType);
                        intent.putExtra("title", title);
                        intent.putExtra("task_id", taskId);
                        intent.putExtra("task_exec_id", taskExecId);
                        startActivity(intent);
                        break;
                    case 1002:
                        intent = new Intent(TaskUnitSelectActivity.this, TaskEmptyHouseUnderwayActivity.class);
                        intent.putExtra("task_type", taskType);
                        intent.putExtra("title", title);
                        intent.putExtra("task_exec_id", taskExecId);
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });
        unitFragment.setListener(new TaskUnitFragment.TaskUnitClickListener() {
            @Override
            public void onItemClick(ArrayList<TaskUnitEntity> unitEntityList, TaskUnitEntity unitEntity, int position) {
                Intent intent = new Intent(TaskUnitSelectActivity.this, TaskHouseSelectActivity.class);
                intent.putExtra("task_type", taskType);
                intent.putExtra("task_exec_id", taskExecId);
                intent.putExtra("task_id", taskId);
                intent.putExtra("title", title);
                intent.putExtra("unitEntity", unitEntity);
                intent.putExtra("projectId", projectId);
                // The full unit list goes through MemoryCache under "unitEntityList" rather than
                // the intent, while the tapped unit itself travels as an extra; the next screen
                // must read the list from that cache key.
                MemoryCache.getInstance().put("unitEntityList", unitEntityList);
                startActivity(intent);
            }
        });
    }

}
