/*
 * Shows whether an interview task is finished, together with its list of rooms. onCreate inflates
 * the layout, shows the status icon and installs InterviewRoomListFragment2. It then asks the
 * presenter for details by the "task_exec_id" and "task_id" extras. onRequestSuccess hands the
 * rooms to the fragment, sets the status text and icon, and writes the completion line. presenter
 * is only assigned in getBasePresenter, so that must already have run when onCreate reaches
 * loadDetail.
 */
package com.galnodor.moudule_butler_task.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnodor.common.oldarch.activity.BaseRequestWithTitleActivity;
import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.moudule_butler_task.R;
import com.galnodor.moudule_butler_task.entity.TaskInterviewDetailEntity;
import com.galnodor.moudule_butler_task.fragment.InterviewRoomListFragment2;

import app.util.DateUtils;
import app.util.ResourceUtils2;

import app.talnerix.contract.InterviewDetailView;
import app.talnerix.repository.InterviewDetailRepository;
import app.presenter.TaskInterviewDetailPresenter;

import java.util.HashMap;
import java.util.Map;

public class TaskInterviewProgressActivity extends BaseRequestWithTitleActivity<TaskInterviewDetailEntity> implements InterviewDetailView {
    private TextView lineOneText;
    private TextView lineTwoText;
    private ImageView statusImage;
    private InterviewRoomListFragment2 roomListFragment;
    private TaskInterviewDetailPresenter presenter;

    /**
     * Sets the header text and status icon together, so they always show the same state: finished
     * or not finished.
     */
    private void updateStatus(boolean isComplete) {
        if (isComplete) {
            lineOneText.setText(ResourceUtils2.getString(R.string.task_finished));
            statusImage.setImageDrawable(ResourceUtils2.getDrawable(R.drawable.ic_task_status_finished));
        } else {
            lineOneText.setText(ResourceUtils2.getString(R.string.task_no_finished));
            statusImage.setImageDrawable(ResourceUtils2.getDrawable(R.drawable.ic_task_status_todo));
        }
    }

    @Override
    public BasePresenter getBasePresenter() {
        // Kept in a field because onCreate calls loadDetail on it after the base class has
        // obtained it.
        presenter = new TaskInterviewDetailPresenter(new InterviewDetailRepository(), this);
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        setTitle(title);
        setMainLayout(R.layout.activity_task_interview_progress);
        lineOneText = findViewById(R.id.tv_line_one);
        lineTwoText = findViewById(R.id.tv_line_two);
        statusImage = findViewById(R.id.iv_status);

        statusImage.setVisibility(View.VISIBLE);

        roomListFragment = new InterviewRoomListFragment2();
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_list, roomListFragment)
                .commitAllowingStateLoss();

        Map<String, Object> params = new HashMap<>();
        params.put("taskexecId", getIntent().getStringExtra("task_exec_id"));
        params.put("taskId", getIntent().getStringExtra("task_id"));
        presenter.loadDetail(params);
    }

    @Override
    public void onRequestSuccess(TaskInterviewDetailEntity dataEntity) {
        roomListFragment.setRooms(dataEntity.getRoomList());
        updateStatus(dataEntity.isComplete());
        // The reformatted actual end time is shown only when getTaskPertimeCompletedTime is empty;
        // when it has a value, the template is filled with an empty string instead.
        if (TextUtils.isEmpty(dataEntity.getTaskPertimeCompletedTime())) {
            lineTwoText.setText(ResourceUtils2.getFormattedString(R.string.task_complete_time,
                    DateUtils.convertDateFormat("yyyy.MM.dd HH:mm:ss",
                            "yyyy-MM-dd HH:mm:ss",
                            dataEntity.getTaskActualEndTime())));
        } else {
            lineTwoText.setText(ResourceUtils2.getFormattedString(R.string.task_complete_time, ""));
        }
    }
}
