/*
 * Shows the detail of one supervision task. onCreate reads the title, task exec id and task state
 * from the intent, attaches two record fragments to their containers, and asks presenter28 to load
 * the detail for that id. When the presenter delivers a result to onSuccess, bindTaskDetail uses
 * the taskFinished flag to pick one fragment, hides the other container and passes the record list
 * to the chosen fragment. Tapping an image in either fragment opens one shared
 * OverviewImageDialog, which is created on first use and dismissed in onDestroy. The NBS calls in
 * the lifecycle methods wrap each super call for tracing.
 */
package com.galnodor.staff.task.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.galnodor.staff.base.activity.BaseRequestWithTitleActivity;
import com.galnodor.staff.bean.task.TaskSupervisionEntity;
import com.galnodor.staff.widget.OverviewImageDialog;
import com.galnodor.staff.widget.entity.AddImageEntity;
import com.aldevia.device_manage.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import contract.TaskSupervisionDetailView;

import fragment.ExecutorRecordFragment;
import fragment.SupervisionRecordFragment;

import model.TaskSupervisionDetailModel;

import mvp.BasePresenter;

import presenter.TaskSupervisionDetailPresenter;

import util.DateUtils;
import util.ResourceUtils;

/**
 * 任务监督详情页
 */
@NBSInstrumented
public class TaskSupervisionDetailActivity extends BaseRequestWithTitleActivity<TaskSupervisionEntity> implements TaskSupervisionDetailView {

    private TextView statusText;
    private TextView completeTimeText;
    private ImageView statusIcon;
    private SupervisionRecordFragment supervisionRecordFragment;
    private ExecutorRecordFragment executorRecordFragment;
    private RelativeLayout rootLayout2;
    private FrameLayout supervisorContainer;
    private FrameLayout executorContainer;

    /**
     * Null until the first image tap, so onDestroy must check it before dismissing.
     */
    private OverviewImageDialog overviewImageDialog;

    private TaskSupervisionDetailPresenter presenter28;
    /**
     * Set once in onCreate and never reset; it decides which record fragment bindTaskDetail fills
     * and which status text and icon it shows.
     */
    private boolean taskFinished = false;

    /**
     * 显示大图
     */
    private void showOverviewImage(List<AddImageEntity> list, int position) {
        // The dialog is built once and reused, so repeated taps only change the list and start
        // position it shows.
        if (overviewImageDialog == null) {
            overviewImageDialog = new OverviewImageDialog(TaskSupervisionDetailActivity.this);
        }
        overviewImageDialog.show(list, position);
    }

    /**
     * Only one of the two containers is visible after this runs. Each branch sets the status text,
     * icon, image-click listener and data on its own fragment only, so the hidden fragment keeps
     * no listener and no data.
     */
    private void bindTaskDetail(TaskSupervisionEntity taskSupervisionEntity) {
        if (taskFinished) {
            statusText.setText(ResourceUtils.getString(2131821918));
            statusIcon.setImageDrawable(ResourceUtils.getDrawable(2131624081));
            executorContainer.setVisibility(View.GONE);//显示1 隐藏2
            supervisorContainer.setVisibility(View.VISIBLE);
            supervisionRecordFragment.setOnImgItemClickListener(new SupervisionRecordFragment.OnImgItemClickListener() {
                @Override
                public void onImgItemClick(List<AddImageEntity> list, AddImageEntity s, int position) {
                    showOverviewImage(list, position);
                }
            });
            // The completion time comes from the first record only. If the list is null or empty,
            // or that record has no time, the view's visibility is left as it was.
            if (taskSupervisionEntity.getListTaskexecSupervisionRecordVo() != null && taskSupervisionEntity.getListTaskexecSupervisionRecordVo().size() > 0 && !TextUtils.isEmpty(taskSupervisionEntity.getListTaskexecSupervisionRecordVo().get(0).getTaskPertimeCompletedTime())) {
                completeTimeText.setVisibility(View.VISIBLE);
                // DateUtils.convertFormat rewrites the stored time between the two patterns given,
                // and the result fills the task_complete_time format string.
                completeTimeText.setText(ResourceUtils.formatString(R.string.task_complete_time, DateUtils.convertFormat("yyyy.MM.dd HH:mm", "yyyy-MM-dd HH:mm:ss", taskSupervisionEntity.getListTaskexecSupervisionRecordVo().get(0).getTaskPertimeCompletedTime())));
            }
            // The whole list goes to the fragment as is, including when it is null or empty.
            supervisionRecordFragment.setData(taskSupervisionEntity.getListTaskexecSupervisionRecordVo());
        } else {
            statusText.setText(ResourceUtils.getString(2131821970));
            statusIcon.setImageDrawable(ResourceUtils.getDrawable(2131624082));
            supervisorContainer.setVisibility(View.GONE);
            executorContainer.setVisibility(View.VISIBLE);
            executorRecordFragment.setOnImgItemClickListener(new ExecutorRecordFragment.OnImgItemClickListener() {
                @Override
                public void onImgItemClick(List<AddImageEntity> list, AddImageEntity s, int position) {
                    showOverviewImage(list, position);
                }
            });
            // An unfinished task never shows a completion time, whatever the records hold.
            completeTimeText.setVisibility(View.GONE);
            executorRecordFragment.setData(taskSupervisionEntity.getListTaskexecSupervisionRecordVo());
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        String task_exec_id = getIntent().getStringExtra("task_exec_id");

        // Only the exact string "1" marks the task finished; any other value leaves taskFinished
        // false.
        if (getIntent().getStringExtra("taskstate").equals("1")) {//任务已完成
            taskFinished = true;
        }

        setTitle2(title);
        // The child layout must be inflated here, before any findViewById below, or those lookups
        // find nothing.
        addChildView(2131493076);

        rootLayout2 = findViewById(R.id.root_layout);
        statusText = findViewById(R.id.tv_status);
        completeTimeText = findViewById(R.id.tv_status_desc);
        statusIcon = findViewById(R.id.iv_status_icon);
        supervisorContainer = findViewById(R.id.fl_supervisor);
        executorContainer = findViewById(R.id.fl_executor);
        // The status icon is forced visible; bindTaskDetail only swaps its drawable.
        statusIcon.setVisibility(View.VISIBLE);

        supervisionRecordFragment = new SupervisionRecordFragment();
        executorRecordFragment = new ExecutorRecordFragment();
        // Both fragments are added up front, so each already exists when onSuccess later calls
        // setData on one of them; after that only container visibility changes.
        getSupportFragmentManager().n().u(R.id.fl_supervisor, supervisionRecordFragment).k();
        getSupportFragmentManager().n().u(R.id.fl_executor, executorRecordFragment).k();
        Map<String, Object> map = new HashMap<>();
        map.put("taskexecId", task_exec_id);
        // Relies on createPresenter having already assigned presenter28; the loaded entity arrives
        // later in onSuccess.
        presenter28.loadSupervisionDetail(map);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (overviewImageDialog != null) {
            overviewImageDialog.dismiss();
        }
    }

    @Override
    public BasePresenter createPresenter() {
        // Stores the presenter in presenter28 and also returns it, so onCreate can call it
        // directly.
        return presenter28 = new TaskSupervisionDetailPresenter(new TaskSupervisionDetailModel(), this);
    }

    @Override
    public void onSuccess(TaskSupervisionEntity taskSupervisionEntity) {
        // A null result hides the whole content layout instead of binding empty views.
        if (taskSupervisionEntity != null) {
            rootLayout2.setVisibility(View.VISIBLE);
            bindTaskDetail(taskSupervisionEntity);
        } else {
            rootLayout2.setVisibility(View.GONE);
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
