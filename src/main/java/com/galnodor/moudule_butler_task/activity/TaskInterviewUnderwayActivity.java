/*
 * Shows an in-progress interview task: a header, an optional finished badge and a room list
 * fragment. onCreate reads the "title", an optional "showlog" flag and an optional "fromtype".
 * fromType decides both the fragment's empty-house mode and which load variant the presenter runs
 * with the exec and task ids. onRequestSuccess refreshes the room list and writes the
 * exec-frequency and completed-count line. presenter is only assigned in getBasePresenter, so that
 * must have run before onCreate reaches the load.
 */
package com.galnodor.moudule_butler_task.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnodor.common.oldarch.activity.BaseRequestWithTitleActivity;
import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.moudule_butler_task.R;
import com.galnodor.moudule_butler_task.entity.TaskInterviewDetailEntity;
import com.galnodor.moudule_butler_task.fragment.InterviewRoomListFragment;

import app.util.ResourceUtils2;

import app.talnerix.contract.InterviewDetailView;
import app.talnerix.repository.InterviewDetailRepository;
import app.presenter.TaskInterviewDetailPresenter;

import java.util.HashMap;
import java.util.Map;

public class TaskInterviewUnderwayActivity extends BaseRequestWithTitleActivity<TaskInterviewDetailEntity> implements InterviewDetailView {
    private TextView lineOneText;
    private TextView lineTwoText;
    private TextView statusText;
    private ImageView statusImage;
    private ImageView underwayImage;
    private InterviewRoomListFragment roomListFragment;
    private TaskInterviewDetailPresenter presenter;
    /**
     * Default used when the intent has no "fromtype" extra; it goes to loadDetailByType unchanged
     * and does not enable empty-house mode.
     */
    private String fromType = "nomal";

    @Override
    public BasePresenter getBasePresenter() {
        presenter = new TaskInterviewDetailPresenter(new InterviewDetailRepository(), this);
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        boolean isShowLog = false;
        // isShowLog stays false unless the extras exist and explicitly contain "showlog".
        if (null != getIntent() && null != getIntent().getExtras() && getIntent().getExtras().containsKey("showlog")) {
            isShowLog = getIntent().getExtras().getBoolean("showlog");
        }
        setTitle(title);
        setMainLayout(R.layout.activity_task_supervision_underway);
        showTitleUnderLine(true);
        if (getIntent().getExtras().containsKey("fromtype")) {
            fromType = getIntent().getStringExtra("fromtype");
        }

        lineOneText = findViewById(R.id.tv_line_one);
        lineTwoText = findViewById(R.id.tv_line_two);
        statusImage = findViewById(R.id.iv_status);
        underwayImage = findViewById(R.id.iv_underway);
        // statusText is looked up by the same id as lineOneText, so both fields refer to one
        // TextView. With showlog, the "underway" text set below is replaced by "finished"; without
        // it, that line is hidden entirely.
        statusText = findViewById(R.id.tv_line_one);

        lineOneText.setText(ResourceUtils2.getString(R.string.task_underway));

        underwayImage.setImageDrawable(ResourceUtils2.getDrawable(R.drawable.ic_task_underway));
        // The icon is assigned but then hidden, so the underway icon never shows on this screen.
        underwayImage.setVisibility(View.GONE);
        if (isShowLog) {
            statusImage.setVisibility(View.VISIBLE);
            statusText.setText(ResourceUtils2.getString(R.string.task_finished));
            statusImage.setImageDrawable(ResourceUtils2.getDrawable(R.drawable.ic_task_status_finished));
        } else {
            statusImage.setVisibility(View.GONE);
            statusText.setVisibility(View.GONE);
        }
        // Empty-house mode is on only when fromType is exactly "emptyhouse".
        roomListFragment = new InterviewRoomListFragment(fromType.equals("emptyhouse"));


        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_list, roomListFragment)
                .commitAllowingStateLoss();

        Map<String, Object> params = new HashMap<>();
        params.put("taskexecId", getIntent().getStringExtra("task_exec_id"));
        params.put("taskId", getIntent().getStringExtra("task_id"));
        presenter.loadDetailByType(params, fromType);
    }

    @Override
    public void onRequestSuccess(TaskInterviewDetailEntity dataEntity) {
        roomListFragment.refreshRoomList(dataEntity.getRoomList());
        // The template gets the exec frequency first and the completed count second; for example,
        // a frequency of 5 and 2 completed are passed in as (5, 2).
        lineTwoText.setText(ResourceUtils2.getFormattedString(R.string.finished_todo_task, dataEntity.getTaskExecFreq(), dataEntity.getTaskCompletedNum()));
    }
}
