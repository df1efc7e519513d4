/*
 * Shows a progress header for a supervision task, while TaskSupervisionProgressFragment, built
 * from the task exec id and project id extras, fills the container below it. The header stays
 * hidden until updateProgress receives completed and total counts. It then shows one of three
 * states: all done; not done with the overFlag extra set; or not done and still open. Only the
 * open state shows the uncompleted icon, and tapping that icon opens TaskSupervisionTodoActivity
 * with this screen's intent extras passed on.
 */
package com.galnodor.staff.task.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.galnodor.staff.base.activity.BaseWithTitleActivity;
import com.aldevia.device_manage.R;

import fragment.TaskSupervisionProgressFragment;

import v2.ClickTracker;

import util.ResourceUtils;

/**
 * 任务监督进度页
 */
@NBSInstrumented
public class TaskSupervisionProgressActivity extends BaseWithTitleActivity {

    private TextView statusText;
    private TextView progressText;
    private ImageView completedIcon;
    private ImageView uncompletedIcon;
    private RelativeLayout rootLayout3;
    /**
     * Read once from the "overFlag" extra, defaulting to false. It only matters when not every
     * item is complete, where it chooses between the two unfinished states.
     */
    private boolean isOverFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        String task_exec_id = getIntent().getStringExtra("task_exec_id");
        String project_id = getIntent().getStringExtra("projectid");
        isOverFlag = getIntent().getBooleanExtra("overFlag", false);
        
        setTitle2(title);
        addChildView(2131493077);

        rootLayout3 = findViewById(R.id.root_layout);
        statusText = findViewById(R.id.tv_status);
        progressText = findViewById(R.id.tv_status_desc);
        completedIcon = findViewById(R.id.iv_status_icon);
        uncompletedIcon = findViewById(R.id.iv_status_icon_uncompleted);

        // Hidden until the first updateProgress call, so no header appears before the counts are
        // known.
        rootLayout3.setVisibility(View.GONE);

        TaskSupervisionProgressFragment progressFragment = TaskSupervisionProgressFragment.newInstance(task_exec_id, project_id);
        // The fragment goes into R.id.fl; this activity never holds a reference to it, so progress
        // reaches the header only through the public updateProgress.
        getSupportFragmentManager().n().u(R.id.fl, progressFragment).k();

        // The icon can only be tapped while it is visible, which updateProgress allows only in the
        // open, not-overdue state.
        uncompletedIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                ClickTracker.onClick(v);
                // title, task_exec_id and project_id come from the locals captured in onCreate.
                // The other extras are read from getIntent again at click time and passed on under
                // the same keys, except that "projectid" becomes "projectId".
                Intent intent = new Intent(TaskSupervisionProgressActivity.this, TaskSupervisionTodoActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("is_finish", getIntent().getStringExtra("is_finish"));
                intent.putExtra("content", getIntent().getStringExtra("content"));
                intent.putExtra("datetime", getIntent().getStringExtra("datetime"));
                intent.putExtra("projectId", project_id);
                intent.putExtra("isHasSubmitFail", getIntent().getStringExtra("isHasSubmitFail"));
                intent.putExtra("task_exec_id", task_exec_id);
                intent.putExtra("task_id", getIntent().getStringExtra("task_id"));
                startActivity(intent);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Each call makes the header visible and sets all status views again, so it can run repeatedly
     * as counts change. Trace with all=3: completed=3 gives the finished icon and text.
     * completed=2 with isOverFlag true shows completedIcon with the second drawable. completed=2
     * with isOverFlag false shows the clickable uncompleted icon instead.
     */
    public void updateProgress(int completed, int all) {
        rootLayout3.setVisibility(View.VISIBLE);
        // The format string receives the total first and the completed count second.
        progressText.setText(ResourceUtils.formatString(2131820972, all, completed));
        // Counts are compared only for equality, so 0 of 0 also takes the finished branch.
        if (all == completed) {
            completedIcon.setImageDrawable(ResourceUtils.getDrawable(2131624081));
            completedIcon.setVisibility(View.VISIBLE);
            uncompletedIcon.setVisibility(View.GONE);
            statusText.setText(ResourceUtils.getString(2131821918));
        } else {
            // Each branch shows exactly one of the two icons and hides the other.
            if (isOverFlag) {
                completedIcon.setImageDrawable(ResourceUtils.getDrawable(2131624082));
                completedIcon.setVisibility(View.VISIBLE);
                uncompletedIcon.setVisibility(View.GONE);
                statusText.setText(ResourceUtils.getString(2131821970));
            } else {
                uncompletedIcon.setImageDrawable(ResourceUtils.getDrawable(2131624083));
                uncompletedIcon.setVisibility(View.VISIBLE);
                completedIcon.setVisibility(View.GONE);
                statusText.setText(ResourceUtils.getString(2131822038));
            }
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
