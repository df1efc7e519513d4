/*
 * Shows the progress of one supervision task execution. A list fragment is built from the
 * task_exec_id and projectid extras, and a header stays hidden until updateProgress reports how
 * many items are complete out of the total. The header then picks one of three states from the two
 * counts and the overFlag extra: finished, overdue and unfinished, or underway. Tapping the
 * underway icon opens TaskSupervisionTodoActivity and passes on the title, the ids and several
 * extras from the launching intent.
 */
package com.galnodor.moudule_butler_task.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnodor.common.oldarch.activity.BaseWithTitleActivity;
import com.galnodor.moudule_butler_task.R;
import com.galnodor.moudule_butler_task.fragment.TaskSupervisionListFragment;

import app.util.ResourceUtils2;
import v2.ClickTracker;

/**
 * 查看督办任务进展/执行详情界面
 */
public class TaskSupervisionProgressActivity extends BaseWithTitleActivity {

    /*** 父布局*/
    private RelativeLayout rootLayout;

    /*** 第一行文字、第二行文字*/
    private TextView statusText, summaryText;

    /*** 已完成图标、进行中图标*/
    private ImageView finishedIcon, underwayIcon;

    /*** 任务是否超期*/
    private boolean isOverdue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        String taskExecId = getIntent().getStringExtra("task_exec_id");
        String projectId = getIntent().getStringExtra("projectid");
        // Defaults to false when overFlag is missing, so an unfinished task then shows as
        // underway.
        isOverdue = getIntent().getBooleanExtra("overFlag", false);
        setTitle(title);
        setMainLayout(R.layout.activity_task_supervision_progress);
        rootLayout = (RelativeLayout) findViewById(R.id.rl_wrapper);
        statusText = (TextView) findViewById(R.id.tv_line_one);
        summaryText = (TextView) findViewById(R.id.tv_line_two);
        finishedIcon = (ImageView) findViewById(R.id.iv_status);
        underwayIcon = (ImageView) findViewById(R.id.iv_underway);
        // The header stays hidden until the first updateProgress call.
        rootLayout.setVisibility(View.GONE);
        TaskSupervisionListFragment fragment = TaskSupervisionListFragment.newInstance(taskExecId, projectId);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_list, fragment).commitAllowingStateLoss();

        underwayIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                // Apart from title, projectId and task_exec_id, the extras are re-read from this
                // activity's intent at click time. They are forwarded without being used here.
                Intent intent = new Intent(TaskSupervisionProgressActivity.this, TaskSupervisionTodoActivity.class);
                // The forwarded "projectId" is the "projectid" extra the fragment above was given.
                intent.putExtra("title", title);
                intent.putExtra("is_finish", getIntent().getStringExtra("is_finish"));
                intent.putExtra("content", getIntent().getStringExtra("content"));
                intent.putExtra("datetime", getIntent().getStringExtra("datetime"));
                intent.putExtra("projectId", projectId);
                intent.putExtra("isHasSubmitFail", getIntent().getStringExtra("isHasSubmitFail"));
                intent.putExtra("task_exec_id", taskExecId);
                intent.putExtra("task_id", getIntent().getStringExtra("task_id"));
                startActivity(intent);
            }
        });
    }

    /**
     * 更新进度
     */
    public void updateProgress(int totalCount, int completeCount) {
        // Makes the header visible on every call. The summary takes completeCount first and
        // totalCount second, for example 3 and 5.
        rootLayout.setVisibility(View.VISIBLE);
        summaryText.setText(ResourceUtils2.getFormattedString(R.string.finished_supervision_todo_task, completeCount, totalCount));
        // Equal counts mean finished, so 0 of 0 also shows as finished. In that case finishedIcon
        // holds the finished image and underwayIcon is hidden.
        if (completeCount == totalCount) {
            finishedIcon.setImageDrawable(ResourceUtils2.getDrawable(R.drawable.ic_task_status_finished));

            finishedIcon.setVisibility(View.VISIBLE);
            underwayIcon.setVisibility(View.GONE);
            statusText.setText(ResourceUtils2.getString(R.string.task_finished));
        } else {
            // Unfinished and overdue reuses finishedIcon with the to-do image. Unfinished and not
            // overdue shows only underwayIcon, the icon that opens the to-do screen.
            if (isOverdue) {
                finishedIcon.setImageDrawable(ResourceUtils2.getDrawable(R.drawable.ic_task_status_todo));

                finishedIcon.setVisibility(View.VISIBLE);
                underwayIcon.setVisibility(View.GONE);
                statusText.setText(ResourceUtils2.getString(R.string.task_no_finished));
            } else {
                underwayIcon.setImageDrawable(ResourceUtils2.getDrawable(R.drawable.ic_task_underway));

                underwayIcon.setVisibility(View.VISIBLE);
                finishedIcon.setVisibility(View.GONE);
                statusText.setText(ResourceUtils2.getString(R.string.task_underway));
            }
        }
    }
}
