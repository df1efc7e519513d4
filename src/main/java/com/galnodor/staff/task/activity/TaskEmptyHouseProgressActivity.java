/*
 * Shows the progress of an empty-house task identified by the "task_exec_id" extra. onCreate adds
 * a pending-images fragment and a completed-images fragment to their own containers, then asks
 * TaskEmptyHouseProgressPresenter for data with the key "taskexecId". onSuccess decides whether
 * the task is complete. bindTaskState then shows only the matching container, gives that fragment
 * the asset records and sends image taps from the fragment to one shared OverviewImageDialog.
 * onDestroy dismisses that dialog if a tap ever created it.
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
import com.galnodor.staff.bean.task.TaskEmptyHouseEntity;
import com.galnodor.staff.widget.OverviewImageDialog;
import com.galnodor.staff.widget.entity.AddImageEntity;
import com.aldevia.device_manage.R;

import h9.BasePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rc.CompletedImagesFragment;
import rc.PendingImagesFragment;

import sc.TaskEmptyHouseProgressView;

import tc.TaskEmptyHouseProgressModel;

import uc.TaskEmptyHouseProgressPresenter;

import zc.DateUtils;
import zc.ResourceUtils;

/**
 * 类功能描述：TaskEmptyHouseProgressActivity(空置房进度)
 */

@NBSInstrumented
public class TaskEmptyHouseProgressActivity extends BaseRequestWithTitleActivity<TaskEmptyHouseEntity> implements TaskEmptyHouseProgressView {


    private TextView statusText;
    private TextView dateText;
    private ImageView statusIcon;
    private RelativeLayout statusLayout;
    private FrameLayout pendingContainer;
    private FrameLayout completedContainer;

    /**
     * Both fragments are created and added in onCreate; bindTaskState decides which container is
     * visible and fills only that fragment.
     */
    private PendingImagesFragment pendingFragment;
    private CompletedImagesFragment completedFragment;

    /**
     * Assigned only in createPresenter, so that method must have run before onCreate calls
     * requestData.
     */
    private TaskEmptyHouseProgressPresenter presenter;
    /**
     * Created on the first image tap and reused for later taps; it stays null if no image is
     * tapped.
     */
    private OverviewImageDialog imageDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and ends with activityCreateEndIns as the last
        // step.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);

        completedFragment = new CompletedImagesFragment();
        pendingFragment = new PendingImagesFragment();

        String title = getIntent().getStringExtra("title");
        String taskId = getIntent().getStringExtra("task_exec_id");
        setTitle2(title);
        // The layout is added before the lookups and fragment transactions, which need its
        // containers.
        addChildView(2131492959);
        statusLayout = (RelativeLayout) findViewById(R.id.rl_status_layout);
        statusText = (TextView) findViewById(R.id.tv_status);
        dateText = (TextView) findViewById(R.id.tv_date);
        statusIcon = (ImageView) findViewById(R.id.img_status);
        completedContainer = (FrameLayout) findViewById(R.id.fl_completed_container);
        pendingContainer = (FrameLayout) findViewById(R.id.fl_pending_container);

        statusIcon.setVisibility(View.VISIBLE);
        getSupportFragmentManager().n()
                .u(R.id.fl_completed_container, completedFragment).k();

        getSupportFragmentManager().n()
                .u(R.id.fl_pending_container, pendingFragment).k();

        // The request map has one entry, the task id under "taskexecId"; if the extra is missing,
        // getStringExtra puts null there.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("taskexecId", taskId);
        presenter.requestData(map);

        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onDestroy() {
        // Dismissal is guarded because the dialog exists only after a first image tap.
        super.onDestroy();
        if (imageDialog != null) {
            imageDialog.dismiss();
        }
    }

    @Override
    public BasePresenter createPresenter() {
        presenter = new TaskEmptyHouseProgressPresenter(new TaskEmptyHouseProgressModel(), this);
        return presenter;
    }

    @Override
    public void onSuccess(TaskEmptyHouseEntity data) {
        // A null result hides the whole status block.
        if (data != null) {
            statusLayout.setVisibility(View.VISIBLE);
            // Complete means the completed count equals the execution frequency exactly. Frequency
            // 3 with 3 done is complete; 3 with 2 done is not, and neither is any count above the
            // frequency.
            boolean isAllFinish = data.getTaskCompletedNum() == data.getTaskExecFreq();
            bindTaskState(isAllFinish, data);
        } else {
            statusLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The same dialog instance shows the given list, starting at the tapped position.
     */
    private void showOverviewImage(List<AddImageEntity> imageUrlList, int position) {
        if (imageDialog == null) {
            imageDialog = new OverviewImageDialog(this);
        }
        imageDialog.show(imageUrlList, position);
    }

    private void bindTaskState(boolean isComplete, TaskEmptyHouseEntity data) {
        // The complete branch shows the completed container and hides the pending one. Its tap
        // listener passes on the list and the position and ignores the tapped entity.
        if (isComplete) {
            statusText.setText(ResourceUtils.getString(2131821918));
            statusIcon.setImageDrawable(ResourceUtils.getDrawable(2131624081));
            pendingContainer.setVisibility(View.GONE);
            completedContainer.setVisibility(View.VISIBLE);
            completedFragment.setOnImgItemClickListener(new CompletedImagesFragment.CompletedImageClickListener() {
                @Override
                public void onImgItemClick(List<AddImageEntity> addImageEntities, AddImageEntity clickUrl, int position) {
                    showOverviewImage(addImageEntities, position);
                }
            });
            // The end-time line is set only when an actual end time exists; otherwise dateText
            // keeps whatever text it had. The value is converted between the two date patterns
            // shown.
            if (!TextUtils.isEmpty(data.getTaskActualEndTime())) {
                dateText.setText(ResourceUtils.formatString(R.string.task_complete_time, DateUtils.convertPattern("yyyy.MM.dd HH:mm", "yyyy-MM-dd HH:mm:ss",data.getTaskActualEndTime())));
            }
            completedFragment.setDataList(data.getListTaskexecAssetRecordVo());
        } else {
            statusText.setText(ResourceUtils.getString(2131821970));
            statusIcon.setImageDrawable(ResourceUtils.getDrawable(2131624082));
            completedContainer.setVisibility(View.GONE);
            pendingContainer.setVisibility(View.VISIBLE);
            pendingFragment.setOnImgItemClickListener(new PendingImagesFragment.PendingImageClickListener() {

                @Override
                public void onImgItemClick(List<AddImageEntity> addImageEntities, AddImageEntity clickUrl, int position) {
                    showOverviewImage(addImageEntities, position);
                }
            });

            // The pending line is formatted with the frequency first and the completed count
            // second, for example 3 and 2.
            dateText.setText(ResourceUtils.formatString(2131820973,data.getTaskExecFreq(),data.getTaskCompletedNum()));

            pendingFragment.setDataList(data.getListTaskexecAssetRecordVo());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key code to the monitoring agent, then keeps the default handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        // The agent's begin and end hooks wrap super so the resume is timed.
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // The agent is told of the stop before super.onStop; there is no end hook, unlike in
        // onStart.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }


}
