/*
 * Displays the rooms of one running interview task, with a header and a statistics line, and loads
 * the task detail through UnderwayPresenter. onCreate reads title, showlog, fromtype, task_exec_id
 * and task_id from the Intent, sets up the views and an UnderwayRoomFragment, then asks the
 * presenter for the detail. onSuccess later hands the room list to the fragment and fills in the
 * statistics text. onCreate relies on createPresenter having set the presenter field before it
 * calls loadTaskDetail.
 */
package com.galnodor.staff.task.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.galnodor.staff.R;
import com.galnodor.staff.base.activity.BaseRequestWithTitleActivity;
import com.galnodor.staff.bean.task.TaskInterviewDetailEntity;

import java.util.HashMap;
import java.util.Map;

import mvp.BasePresenter;

import fragments.UnderwayRoomFragment;

import contracts.UnderwayView;

import models.TaskInterviewModel;

import presenters.UnderwayPresenter;

import utils.ResourceUtils;

@NBSInstrumented
public class TaskInterviewUnderwayActivity extends BaseRequestWithTitleActivity<TaskInterviewDetailEntity> implements UnderwayView {
    private UnderwayPresenter presenter;
    private UnderwayRoomFragment roomFragment;
    /**
     * Stays at the literal nomal when no fromtype extra is present; the value emptyhouse switches
     * the room fragment's mode, and every value is passed on to loadTaskDetail.
     */
    private String fromType = "nomal";

    private TextView headerTextView;
    private TextView statsTextView;
    private TextView logTextView;
    private ImageView logIconView;
    private ImageView emptyIconView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        // showlog is optional, and its absence leaves the log views hidden; getExtras() is
        // dereferenced directly, so this screen must be launched with extras.
        boolean showLog = false;
        String title = getIntent().getStringExtra("title");
        if (getIntent().getExtras().containsKey("showlog")) {
            showLog = getIntent().getExtras().getBoolean("showlog");
        }
        setTitle2(title);

        addChildView(R.layout.activity_task_interview_underway);

        showUnderLine(true);

        // The default is replaced only when the extra is present.
        if (getIntent().getExtras().containsKey("fromtype")) {
            fromType = getIntent().getStringExtra("fromtype");
        }

        headerTextView = findViewById(R.id.tv_header);
        statsTextView = findViewById(R.id.tv_stats);
        logIconView = findViewById(R.id.iv_log_icon);
        emptyIconView = findViewById(R.id.iv_empty_icon);
        logTextView = findViewById(R.id.tv_header);

        headerTextView.setText(ResourceUtils.getString(R.string.houseAttachmentList));
        emptyIconView.setImageDrawable(ResourceUtils.getDrawable(R.drawable.task_log_empty));
        // The empty-state image is loaded but starts hidden.
        emptyIconView.setVisibility(View.GONE);

        // With showlog true, the log icon is shown and the text reads journal; otherwise both log
        // views are hidden.
        if (showLog) {
            logIconView.setVisibility(View.VISIBLE);
            logTextView.setText(ResourceUtils.getString(R.string.journal));
            logIconView.setImageDrawable(ResourceUtils.getDrawable(R.drawable.task_log));
        } else {
            logIconView.setVisibility(View.GONE);
            logTextView.setVisibility(View.GONE);
        }
        // The flag is true only for fromtype emptyhouse, and it is fixed when the fragment is
        // built.
        roomFragment = new UnderwayRoomFragment(fromType.equals("emptyhouse"));
        getSupportFragmentManager().n().u(R.id.fl_container, roomFragment).k();
        // The task ids are sent as taskexecId and taskId; a missing extra goes in as a null value,
        // which HashMap accepts.
        Map<String, Object> params = new HashMap<>();
        params.put("taskexecId", getIntent().getStringExtra("task_exec_id"));
        params.put("taskId", getIntent().getStringExtra("task_id"));
        presenter.loadTaskDetail(params, fromType);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public BasePresenter createPresenter() {
        // The presenter is kept in a field as well as returned, because onCreate calls it
        // directly.
        presenter = new UnderwayPresenter(new TaskInterviewModel(), this);
        return presenter;
    }

    @Override
    public void onSuccess(TaskInterviewDetailEntity data) {
        // Replaces the fragment's rooms with the loaded list; the statistics text formats
        // taskDetailRefresh with the execution frequency first and the completed count second.
        roomFragment.setRoomList(data.getRoomList());
        statsTextView.setText(ResourceUtils.getFormattedString(R.string.taskDetailRefresh, data.getTaskExecFreq(), data.getTaskCompletedNum()));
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
        // The start is reported to the state monitor before super.onStart; onStop mirrors this
        // with activityStopped.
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
