/*
 * Shows the progress of an empty-house inspection task. In onCreate it mounts one fragment for
 * finished tasks and one for unfinished tasks, then asks the presenter to load the task by its
 * exec id. When the entity arrives, the completed count is compared with the execution frequency.
 * That decides which container and fragment are shown and which status text and icon appear. Image
 * taps in either fragment open a single preview dialog, created lazily.
 */
package com.galnodor.moudule_butler_task.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnodor.common.oldarch.activity.BaseRequestWithTitleActivity;
import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.network.entity.AddImageEntity;
import com.galnodor.moudule_butler_task.R;
import com.galnodor.moudule_butler_task.entity.TaskEmptyHouseEntity;
import com.galnodor.moudule_butler_task.fragment.EmptyHouseListFragment;
import com.galnodor.moudule_butler_task.fragment.EmptyHouseSummaryFragment;
import com.galnodor.workorder.dialog.OverviewImageDialog;

import app.talnerix.contract.EmptyHouseView;
import app.talnerix.repository.EmptyHouseRepository;
import app.presenter.EmptyHousePresenter;
import app.util.DateUtils;
import app.util.ResourceUtils2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskEmptyHouseProgressActivity extends BaseRequestWithTitleActivity<TaskEmptyHouseEntity> implements EmptyHouseView {
    private FrameLayout finishedContainer;
    private FrameLayout todoContainer;
    private TextView lineOneText;
    private TextView lineTwoText;
    private RelativeLayout rlWrapper;
    private ImageView statusIcon;
    private EmptyHouseSummaryFragment finishedFragment;
    private EmptyHouseListFragment todoFragment;
    private OverviewImageDialog imagePreviewDialog;
    private EmptyHousePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // New fragment instances are created on every onCreate and replace whatever occupies the
        // containers.
        finishedFragment = new EmptyHouseSummaryFragment();
        todoFragment = new EmptyHouseListFragment();
        String title = getIntent().getStringExtra("title");
        String taskId = getIntent().getStringExtra("task_exec_id");
        setTitle(title);
        // The layout must be set before the findViewById calls below.
        setMainLayout(R.layout.activity_empty_house_progress);
        rlWrapper = findViewById(R.id.rl_wrapper);
        lineOneText = findViewById(R.id.tv_line_one);
        lineTwoText = findViewById(R.id.tv_line_two);
        statusIcon = findViewById(R.id.iv_status);
        finishedContainer = findViewById(R.id.fl_list_finish);
        todoContainer = findViewById(R.id.fl_list_todo);
        statusIcon.setVisibility(View.VISIBLE);
        // Each replace is its own commit. Both run asynchronously, so the fragments may not be
        // attached yet when this method returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_list_finish, finishedFragment).commit();
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_list_todo, todoFragment).commit();
        //获取当前进度详情
        Map<String, Object> map = new HashMap<>();
        // The intent extra "task_exec_id" is sent as "taskexecId"; if the extra is missing, a null
        // value is put in the map.
        map.put("taskexecId", taskId);
        // presenter is assigned only in getBasePresenter, so this call requires that method to
        // have run before this point.
        presenter.loadEmptyHouse(map);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog exists only if a preview was ever opened, so it is dismissed only in that
        // case.
        if (imagePreviewDialog != null) {
            imagePreviewDialog.dismiss();
        }
    }

    //根据已完成和未完成任务数量区分进度
    private void updateStatus(boolean isFinished, TaskEmptyHouseEntity entity) {
        // Only one container is visible at a time, and only the visible fragment gets a listener
        // and fresh data.
        if (isFinished) {
            lineOneText.setText(ResourceUtils2.getString(R.string.task_finished));
            statusIcon.setImageDrawable(ResourceUtils2.getDrawable(R.drawable.ic_task_status_finished));
            todoContainer.setVisibility(View.GONE);
            finishedContainer.setVisibility(View.VISIBLE);
            finishedFragment.setListener(new EmptyHouseSummaryFragment.SummaryImageClickListener() {
                @Override
                public void onItemClick(List<AddImageEntity> images, AddImageEntity image, int position) {
                    showPreview(images, position);
                }
            });
            // With an empty end time, the second line is not updated and keeps its previous text.
            if (!TextUtils.isEmpty(entity.getTaskActualEndTime())) {
                lineTwoText.setText(ResourceUtils2.getFormattedString(R.string.task_complete_time,
                        DateUtils.convertDateFormat("yyyy.MM.dd HH:mm", "yyyy-MM-dd HH:mm:ss", entity.getTaskActualEndTime())));
            }
            finishedFragment.replaceData(entity.getListTaskexecAssetRecordVo());
        } else {
            lineOneText.setText(ResourceUtils2.getString(R.string.task_no_finished));
            statusIcon.setImageDrawable(ResourceUtils2.getDrawable(R.drawable.ic_task_status_todo));
            finishedContainer.setVisibility(View.GONE);
            todoContainer.setVisibility(View.VISIBLE);
            todoFragment.setListener(new EmptyHouseListFragment.EmptyHouseImageClickListener() {
                @Override
                public void onItemClick(List<AddImageEntity> images, AddImageEntity image, int position) {
                    showPreview(images, position);
                }
            });
            // The line is formatted with the frequency and then the completed count, for example 5
            // and 3 when 3 of 5 runs are done.
            lineTwoText.setText(ResourceUtils2.getFormattedString(R.string.finished_todo_task, entity.getTaskExecFreq(), entity.getTaskCompletedNum()));
            todoFragment.replaceData(entity.getListTaskexecAssetRecordVo());
        }
    }

    //显示图片预览
    private void showPreview(List<AddImageEntity> images, int position) {
        // The dialog is created on first use and reused for later previews.
        if (imagePreviewDialog == null) {
            imagePreviewDialog = new OverviewImageDialog(this);
        }
        imagePreviewDialog.showImages(images, position);
    }

    @Override
    public void onRequestSuccess(TaskEmptyHouseEntity entity) {
        if (entity != null) {
            rlWrapper.setVisibility(View.VISIBLE);
            // Equality picks the finished view. For example, 5 of 5 is finished, while 3 of 5 or 6
            // of 5 shows the unfinished view.
            boolean isFinished = entity.getTaskCompletedNum() == entity.getTaskExecFreq();
            updateStatus(isFinished, entity);
        } else {
            // A null entity hides the whole status area.
            rlWrapper.setVisibility(View.GONE);
        }
    }

    @Override
    public BasePresenter getBasePresenter() {
        presenter = new EmptyHousePresenter(new EmptyHouseRepository(), this);
        return presenter;
    }
}
