/*
 * Shows one supervision task execution as either finished or not finished, with its records below.
 * The finished state comes from the taskstate intent extra, not from the loaded data. onCreate
 * attaches both record fragments and asks the presenter to load the records for the task_exec_id
 * extra. onRequestSuccess hides the whole layout on a null reply; otherwise showDetail shows one
 * container and hides the other. Images tapped in either fragment open in one shared preview
 * dialog.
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
import com.galnodor.moudule_butler_task.entity.TaskSupervisionEntity;
import com.galnodor.moudule_butler_task.fragment.TaskSupervisionSummaryFragment;
import com.galnodor.moudule_butler_task.fragment.TaskSupervisionSummaryGridFragment;
import com.galnodor.workorder.dialog.OverviewImageDialog;

import app.talnerix.contract.SupervisionView;
import app.presenter.TaskSupervisionPresenter;
import app.talnerix.repository.SupervisionRepository;
import app.util.DateUtils;
import app.util.ResourceUtils2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 查看督办任务以及明细
 */
public class TaskSupervisionDetailActivity extends BaseRequestWithTitleActivity<TaskSupervisionEntity> implements SupervisionView {

    /*** 父布局*/
    private RelativeLayout rootLayout;

    /*** 第一行文字、第二行文字*/
    private TextView statusText, timeText;

    /*** 状态图标*/
    private ImageView statusIcon;

    /*** 已完成容器*/
    private FrameLayout finishContainer;

    /*** 未完成容器*/
    private FrameLayout todoContainer;

    /*** 已完成列表 */
    private TaskSupervisionSummaryFragment finishFragment;
    /*** 未完成列表 */
    private TaskSupervisionSummaryGridFragment todoFragment;

    /**
     * Created on the first image tap and reused after that. It is dismissed in onDestroy if it was
     * ever created.
     */
    private OverviewImageDialog imageDialog;

    /**
     * Set only from the launching intent, so it decides which container is shown whatever the
     * loaded data says.
     */
    private boolean isFinished = false;

    /**
     * Assigned in getBasePresenter. onCreate calls loadSupervision on it, so that method must have
     * run by then.
     */
    private TaskSupervisionPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        String id = getIntent().getStringExtra("task_exec_id");
        // The taskstate extra must be present. "1" means finished, and any other value means not
        // finished.
        if (getIntent().getStringExtra("taskstate").equals("1"))
            isFinished = true;
        setTitle(title);
        setMainLayout(R.layout.activity_task_supervision_detail);
        rootLayout = (RelativeLayout) findViewById(R.id.rl_wrapper);
        statusText = (TextView) findViewById(R.id.tv_line_one);
        timeText = (TextView) findViewById(R.id.tv_line_two);
        statusIcon = (ImageView) findViewById(R.id.iv_status);
        finishContainer = (FrameLayout) findViewById(R.id.fl_list_finish);
        todoContainer = (FrameLayout) findViewById(R.id.fl_list_todo);
        statusIcon.setVisibility(View.VISIBLE);

        finishFragment = new TaskSupervisionSummaryFragment();
        todoFragment = new TaskSupervisionSummaryGridFragment();
        // Both fragments are attached even though showDetail later hides one of the two
        // containers.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_list_finish, finishFragment).commitAllowingStateLoss();
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_list_todo, todoFragment).commitAllowingStateLoss();

        Map<String,Object> params = new HashMap<>();
        // The request is keyed by taskexecId, holding the task_exec_id extra.
        params.put("taskexecId",id);
        presenter.loadSupervision(params);
    }

    private void showDetail(TaskSupervisionEntity taskSupervisionEntity) {
        // Each branch makes exactly one container visible, sets that fragment's image click
        // listener and hands it the record list.
        if (isFinished) {
            statusText.setText(ResourceUtils2.getString(R.string.task_finished));
            statusIcon.setImageDrawable(ResourceUtils2.getDrawable(R.drawable.ic_task_status_finished));

            todoContainer.setVisibility(View.GONE);

            finishContainer.setVisibility(View.VISIBLE);
            finishFragment.setImageClickListener(new TaskSupervisionSummaryFragment.OnImageClickListener() {
                @Override
                public void onImageClick(List<AddImageEntity> images, AddImageEntity currentImage, int position) {
                    showImagePreview(images, position);
                }
            });
            // The completion time line appears only when the record list is non-empty and its
            // first record has a completion time. In any other case timeText keeps its existing
            // visibility. The time is passed through DateUtils.convertDateFormat with the two
            // patterns shown.
            if (taskSupervisionEntity.getListTaskexecSupervisionRecordVo() != null && taskSupervisionEntity.getListTaskexecSupervisionRecordVo().size() > 0) {
                if (!TextUtils.isEmpty(taskSupervisionEntity.getListTaskexecSupervisionRecordVo().get(0).getTaskPertimeCompletedTime())) {
                    timeText.setVisibility(View.VISIBLE);
                    timeText.setText(ResourceUtils2.getFormattedString(R.string.task_complete_time, DateUtils.convertDateFormat("yyyy.MM.dd HH:mm","yyyy-MM-dd HH:mm:ss",taskSupervisionEntity.getListTaskexecSupervisionRecordVo().get(0).getTaskPertimeCompletedTime())));
                }
            }
            // The record list is passed as it is, even when null or empty.
            finishFragment.replaceSummaries(taskSupervisionEntity.getListTaskexecSupervisionRecordVo());
        } else {
            statusText.setText(ResourceUtils2.getString(R.string.task_no_finished));
            statusIcon.setImageDrawable(ResourceUtils2.getDrawable(R.drawable.ic_task_status_todo));

            finishContainer.setVisibility(View.GONE);

            todoContainer.setVisibility(View.VISIBLE);
            todoFragment.setImageClickListener(new TaskSupervisionSummaryGridFragment.OnImageClickListener() {
                @Override
                public void onImageClick(List<AddImageEntity> images, AddImageEntity currentImage, int position) {
                    showImagePreview(images, position);
                }
            });
            // An unfinished task never shows a completion time.
            timeText.setVisibility(View.GONE);
            todoFragment.replaceSummaries(taskSupervisionEntity.getListTaskexecSupervisionRecordVo());
        }
    }

    private void showImagePreview(List<AddImageEntity> images, int currentPosition) {
        if (imageDialog == null) imageDialog = new OverviewImageDialog(this);
        imageDialog.showImages(images, currentPosition);
    }

    @Override
    public void onRequestSuccess(TaskSupervisionEntity taskSupervisionEntity) {
        // A null reply hides the whole layout instead of showing empty details.
        if (taskSupervisionEntity != null) {
            rootLayout.setVisibility(View.VISIBLE);
            showDetail(taskSupervisionEntity);
        }else{
            rootLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public BasePresenter getBasePresenter() {
        presenter = new TaskSupervisionPresenter(new SupervisionRepository(), this);
        return presenter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the preview so its window does not outlive the activity. This is skipped when
        // no image was ever tapped.
        if (imageDialog != null) {
            imageDialog.dismiss();
        }
    }
}
