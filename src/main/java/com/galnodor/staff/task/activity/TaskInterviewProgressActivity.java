/*
 * Shows a task's progress. onCreate inflates the header card, makes its left icon visible, hosts a
 * RoomProgressFragment in R.id.content_layout and requests data through UnderwayPresenter using
 * the "task_exec_id" and "task_id" extras. When the result arrives, onSuccess fills the fragment's
 * room list and switches the status text and icon through updateStatus. It also sets the
 * completion-time line. Until that response arrives, the card's status and time texts keep
 * whatever the layout defines.
 */
package com.galnodor.staff.task.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.galnodor.staff.base.activity.BaseRequestWithTitleActivity;
import com.galnodor.staff.bean.task.TaskInterviewDetailEntity;
import com.aldevia.device_manage.R;

import mvp.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import fragment.RoomProgressFragment;

import contract.UnderwayView;

import model.TaskInterviewModel;

import presenter.UnderwayPresenter;

import utils.DateUtils;
import utils.ResourceUtils;

/**
 * 进行中页面
 */
@NBSInstrumented
public class TaskInterviewProgressActivity extends BaseRequestWithTitleActivity<TaskInterviewDetailEntity>
        implements UnderwayView {
    private TextView statusText;
    private TextView completeTimeText;
    private ImageView statusIcon;
    private RoomProgressFragment roomListFragment;
    /**
     * Assigned only in createPresenter, which must run before onCreate calls loadData, or that
     * call throws a NullPointerException.
     */
    private UnderwayPresenter presenter;

    /**
     * Sets the label and the icon together so they always match. true gives the finished text with
     * ic_finish, and false gives the in-progress text with ic_unfinish.
     */
    private void updateStatus(boolean complete) {
        if (complete) {
            statusText.setText(ResourceUtils.getString(R.string.task_finished));
            statusIcon.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.ic_finish));
        } else {
            statusText.setText(ResourceUtils.getString(R.string.task_ing));
            statusIcon.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.ic_unfinish));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setTitle2(getIntent().getStringExtra("title"));
        addChildView(R.layout.task_activity_interview_title);
        statusText = (TextView) findViewById(R.id.tv_task_card_title3);
        completeTimeText = (TextView) findViewById(R.id.tv_task_card_sub_title3);
        statusIcon = (ImageView) findViewById(R.id.iv_left_icon3);
        // Only the card's left icon is used on this screen; the right icon is left as the layout
        // defines it.
        statusIcon.setVisibility(View.VISIBLE);
        roomListFragment = new RoomProgressFragment();
        getSupportFragmentManager()
                .n()
                .u(R.id.content_layout, roomListFragment)
                .k();
        // The incoming extras are renamed for the request: "task_exec_id" is sent as "taskexecId"
        // and "task_id" as "taskId".
        Map<String, Object> json = new HashMap<>();
        json.put("taskexecId", getIntent().getStringExtra("task_exec_id"));
        json.put("taskId", getIntent().getStringExtra("task_id"));
        presenter.loadData(json);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public BasePresenter createPresenter() {
        presenter = new UnderwayPresenter(new TaskInterviewModel(), this);
        return presenter;
    }

    @Override
    public void onSuccess(TaskInterviewDetailEntity taskInterviewDetailEntity) {
        // The fragment receives the room list exactly as returned; this activity keeps no copy of
        // it.
        roomListFragment.setRoomList(taskInterviewDetailEntity.getRoomList());
        // isComplete is a boolean, so only the two states handled in updateStatus can ever be
        // shown.
        updateStatus(taskInterviewDetailEntity.isComplete()); //返回两种状态
        if (TextUtils.isEmpty(taskInterviewDetailEntity.getTaskPertimeCompletedTime())) {
            completeTimeText.setText(ResourceUtils.getString(R.string.task_complete_time,
                    DateUtils.formatDate("yyyy.MM.dd HH:mm:ss","yyyy-MM-dd HH:mm:ss", taskInterviewDetailEntity.getTaskActualEndTime())));
        } else {
            completeTimeText.setText(ResourceUtils.getString(R.string.task_complete_time, ""));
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
