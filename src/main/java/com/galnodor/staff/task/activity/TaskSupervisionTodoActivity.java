/*
 * Lets the user write a supervision comment with photos for one task execution and submit it,
 * saving the input as a draft whenever the screen stops before a successful submit. onCreate reads
 * the ids from the intent and links the inherited image dialog's text and image listeners to the
 * submit button's opacity. It then refills the dialog from a saved draft or, failing that and when
 * flagged, from an earlier failed submission. On submit, offline input is sent at once with its
 * local image URLs, while online input is first uploaded through presenter29 and then submitted in
 * onImagesUploaded. Either success callback sets submitted, so onStop deletes the cached record
 * instead of saving a draft.
 */
package com.galnodor.staff.task.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.galnodor.staff.base.activity.BaseAddImageActivity;
import com.galnodor.staff.bean.task.TaskSupervisionDraftEntity;
import com.galnodor.staff.bean.task.TaskSupervisionSubmitEntity;
import com.galnodor.staff.widget.AddTextAndImageViewContainDialog;
import com.galnodor.staff.widget.CommentsWithImgView;
import com.galnodor.staff.widget.NoticeDialog;
import com.galnodor.staff.widget.entity.AddImageEntity;
import com.galnodor.staff.workorder.activity.WorkOrderCreateActivity;
import com.galnodor.staff.workorder.activity.WorkOrderOffLineSubmitActivity;
import com.aldevia.device_manage.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import contract.TaskEmptyHouseDetailView;

import model.TaskEmptyHouseDetailModel;

import mvp.BasePresenter;

import presenter.TaskEmptyHouseDetailPresenter;

import v2.ClickTracker;

import util.DateUtils;
import util.NetworkUtils;
import util.ResourceUtils;
import util.ToastUtils;
import app.util.UserInfoUtils;

@NBSInstrumented
public class TaskSupervisionTodoActivity extends BaseAddImageActivity implements View.OnClickListener, TaskEmptyHouseDetailView {

    /**
     * Hidden in onCreate and never shown here; onDestroy still dismisses its dialog.
     */
    private CommentsWithImgView commentView;

    private Button submitButton;
    private Button backButton;
    private TextView titleText4;
    private TextView timeText;

    private TaskEmptyHouseDetailPresenter presenter29;

    /**
     * inputText and imageList2 mirror the dialog through its change listeners and are used only to
     * set the submit button's opacity.
     */
    private String inputText;
    private List<AddImageEntity> imageList2;
    /**
     * Set by either success callback; it decides in onStop between saving a draft and deleting the
     * cached record.
     */
    private boolean submitted;
    private String taskExecId;
    private String taskId;
    /**
     * The empty default is replaced in onCreate by the "projectId" extra, which is null when the
     * extra is absent.
     */
    private String projectId = "";
    private boolean hasSubmitFail;

    /**
     * Online, this opens work-order creation prefilled with the dialog text, the project id and
     * the image URLs. Offline, it opens the offline submit screen with no extras.
     */
    private void jumpToWorkOrder() {
        if (NetworkUtils.isConnected()) {
            Intent intent = new Intent(this, WorkOrderCreateActivity.class);
            intent.putExtra("fromtype", "supervisiontask");
            intent.putExtra("detailtext", imageDialog.getInputText());
            intent.putExtra("projectId", projectId);
            List<AddImageEntity> list = imageDialog.getImageList();
            // The "imagelist" extra is added only when at least one image exists.
            if (!list.isEmpty()) {
                ArrayList<String> mPhotos = new ArrayList<>();
                for (AddImageEntity s : imageDialog.getImageList()) {
                    mPhotos.add(s.getImageUrl());
                }
                intent.putStringArrayListExtra("imagelist", mPhotos);
            }
            startActivity(intent);
        } else {
            startActivity(new Intent(this, WorkOrderOffLineSubmitActivity.class));
        }
    }

    /**
     * Builds the same fields as a submit, without the time and user data, and hands them to the
     * presenter as a draft.
     */
    private void saveDraft() {
        List<String> listPicUrl = null;
        List<AddImageEntity> imageList = imageDialog.getImageList();
        if (imageList != null && imageList.size() > 0) {
            listPicUrl = new ArrayList<>();
            for (Object object : imageList) {
                if (object instanceof AddImageEntity) {
                    AddImageEntity addImageEntity = (AddImageEntity) object;
                    listPicUrl.add(addImageEntity.getImageUrl());
                }
            }
        }

        Map<String, Object> paramsMap = new HashMap<>();
        // An empty URL list is stored as null rather than as an empty list.
        paramsMap.put("listPicUrl", listPicUrl != null && listPicUrl.size() > 0 ? listPicUrl : null);
        paramsMap.put("taskexecComment", imageDialog.getInputText());
        paramsMap.put("taskexecId", taskExecId);
        paramsMap.put("taskId", taskId);
        presenter29.saveDraft(paramsMap);
    }

    private void submitSupervision(List<String> picReports) {
        Map<String, Object> paramsMap = new HashMap<>();
        // The completion time is stamped on the device at submit time, in this pattern.
        paramsMap.put("taskPertimeCompletedTime", DateUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
        paramsMap.put("currentUserAccount", UserInfoUtils.getAccount());
        paramsMap.put("currentUserName", UserInfoUtils.getUserName());
        paramsMap.put("currentUserPhone", UserInfoUtils.getUserPhone());
        // As in saveDraft, a null or empty list is sent as null.
        paramsMap.put("listPicUrl", picReports != null && picReports.size() > 0 ? picReports : null);
        paramsMap.put("taskexecComment", imageDialog.getInputText());
        paramsMap.put("taskexecId", taskExecId);
        paramsMap.put("taskId", taskId);
        presenter29.submit(paramsMap);
    }

    /**
     * Only changes appearance: the button stays clickable at 0.5 alpha, and onClick does its own
     * checks. Full alpha needs non-empty text and at least one image.
     */
    public void updateSubmitButton() {
        if (!TextUtils.isEmpty(inputText) && imageList2 != null && imageList2.size() != 0) {
            submitButton.setAlpha(1f);
        } else {
            submitButton.setAlpha(0.5f);
        }
    }

    @Override
    public void onImagesUploaded(List<String> picReports) {
        submitSupervision(picReports);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        ClickTracker.onClick(v);
        int id = v.getId();
        if (id == R.id.btn_back) {
            jumpToWorkOrder();
        } else if (id == R.id.btn_submit) {
            // Checks run in order: text, then images, then network, then usable URLs. Each early
            // return calls onClickEventExit first, so every path leaves the NBS click event closed
            // exactly once.
            if (TextUtils.isEmpty(imageDialog.getInputText())) {
                ToastUtils.show(ResourceUtils.getString(2131822011));
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            List<AddImageEntity> imageList = imageDialog.getImageList();
            if (imageList == null || imageList.size() == 0) {
                ToastUtils.show(ResourceUtils.getString(2131821981));
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            // Images whose URL is empty are skipped, so picReports can be shorter than imageList.
            List<String> picReports = new ArrayList<>();
            for (Object object : imageList) {
                if (object instanceof AddImageEntity) {
                    AddImageEntity addImageEntity = (AddImageEntity) object;
                    if (!TextUtils.isEmpty(addImageEntity.getImageUrl())) {
                        picReports.add(addImageEntity.getImageUrl());
                    }
                }
            }

            // Offline input skips the upload and submits the local URLs directly; the empty-list
            // check below applies only to online submission.
            if (!NetworkUtils.isConnected()) {//离线提交
                submitSupervision(picReports);
                NBSActionInstrumentation.onClickEventExit();
                return;
            }

            if (picReports.size() == 0) {
                ToastUtils.show(ResourceUtils.getString(2131821980));
                NBSActionInstrumentation.onClickEventExit();
                return;
            }

            // The submit itself happens later, in onImagesUploaded.
            presenter29.uploadImages(picReports);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        taskExecId = getIntent().getStringExtra("task_exec_id");
        taskId = getIntent().getStringExtra("task_id");
        projectId = getIntent().getStringExtra("projectId");
        // Read as a boolean; when it is true and no draft exists, the last failed submission is
        // loaded below.
        hasSubmitFail = getIntent().getBooleanExtra("isHasSubmitFail", false);//监督记录有提交失败的

        setTitle2(title);
        showUnderLine(true);

        commentView = findViewById(R.id.comment_view);
        titleText4 = findViewById(R.id.tv_title);
        timeText = findViewById(R.id.tv_time);
        submitButton = findViewById(R.id.btn_submit);
        backButton = findViewById(R.id.btn_back);

        titleText4.setText(ResourceUtils.formatString(2131822004, getIntent().getStringExtra("content")));

        String time = getIntent().getStringExtra("datetime");
        // The "datetime" extra is rewritten by DateUtils.convertFormat between the two patterns
        // before it fills the time label.
        timeText.setText(ResourceUtils.formatString(2131821899, DateUtils.convertFormat("yyyy.MM.dd HH:mm:ss", "yyyy-MM-dd HH:mm:ss", time)));

        submitButton.setOnClickListener(this);
        backButton.setOnClickListener(this);

        commentView.setTitle(ResourceUtils.formatString(2131821786, 5));
        commentView.setVisibility(View.GONE);

        imageDialog.setTitle(ResourceUtils.getString(2131822010));
        imageDialog.setEtInputHint(ResourceUtils.getString(2131821845));

        // Starts dimmed, since no text or image has been entered yet.
        submitButton.setAlpha(0.5f);

        imageDialog.setOnInputChangeListener(new AddTextAndImageViewContainDialog.OnInputChangeListener() {
            @Override
            public void onInputChange(String input) {
                inputText = input;
                updateSubmitButton();
            }
        });
        imageDialog.setOnImageChangeListener(new AddTextAndImageViewContainDialog.OnImageChangeListener() {
            @Override
            public void onImageChange(List<AddImageEntity> imageList) {
                imageList2 = imageList;
                updateSubmitButton();
            }
        });

        // A draft takes priority over a failed submission, and only the first entry of either list
        // is restored.
        List<TaskSupervisionDraftEntity> entityList = presenter29.getDraftList(taskExecId);
        if (entityList != null && entityList.size() > 0) {
            TaskSupervisionDraftEntity taskSupervisionDraftEntity = entityList.get(0);
            imageDialog.setContent(taskSupervisionDraftEntity.getTaskexecComment());
            List<String> listPicUrl = taskSupervisionDraftEntity.getListPicUrl();
            if (listPicUrl != null && listPicUrl.size() > 0) {
                List<AddImageEntity> imageList = new ArrayList<>();
                for (String path : listPicUrl) {
                    AddImageEntity addImageEntity = new AddImageEntity(path, false);
                    imageList.add(addImageEntity);
                }
                // The inherited imageEntityList is replaced with the restored images so it matches
                // what the dialog shows.
                imageEntityList.clear();
                imageEntityList.addAll(imageList);
                imageDialog.addImageList(imageList);
            }
        } else {
            if (hasSubmitFail) {
                List<TaskSupervisionSubmitEntity> entities = presenter29.getSubmitFailedList(taskExecId);
                if (entities != null && entities.size() > 0) {
                    imageDialog.setContent(entities.get(0).getTaskexecComment());
                    List<String> listPicUrl = entities.get(0).getListPicUrl();
                    if (listPicUrl != null && listPicUrl.size() > 0) {
                        List<AddImageEntity> imageList = new ArrayList<>();
                        for (String path : listPicUrl) {
                            AddImageEntity addImageEntity = new AddImageEntity(path, false);
                            imageList.add(addImageEntity);
                        }
                        imageEntityList.clear();
                        imageEntityList.addAll(imageList);
                        imageDialog.addImageList(imageList);
                    }
                }
            }
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public AddTextAndImageViewContainDialog createImageDialog() {
        // Looks the dialog up in the layout added by prepareImageDialog, so that layout must be
        // inflated first.
        return findViewById(R.id.add_img_dialog);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        commentView.dismissDialog();
    }

    @Override
    public BasePresenter createPresenter() {
        return presenter29 = new TaskEmptyHouseDetailPresenter(new TaskEmptyHouseDetailModel(), this);
    }

    @Override
    public void prepareImageDialog() {
        addChildView(2131493060);
    }

    @Override
    public void onSuccess(Object o) {
        // Back press is disabled so the user has to confirm the notice. Only that confirmation
        // broadcasts "submit_task_success" and closes the screen.
        showNoticeDialog(ResourceUtils.getString(2131821784));
        setBackPressDisabled(true);

        // Clears the locally cached record right after an online success. onStop deletes it again
        // because submitted is now true.
        presenter29.deleteCachedRecord(taskExecId);//假如在线提交成功了，则被缓存的实体删除
        submitted = true;
        setConfirmClickListener(new NoticeDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                sendBroadcast(new Intent("submit_task_success"));
                finish();
            }
        });
    }

    @Override
    public void onOfflineSubmitSuccess() {
        // The offline path broadcasts success before the notice appears, and confirming only
        // closes the screen.
        sendBroadcast(new Intent("submit_task_success"));
        showNoticeDialog(ResourceUtils.getString(2131821687));
        submitted = true;
        setConfirmClickListener(new NoticeDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // Restores the dialog's history content keyed by this class; onStop saves it under the
        // same key.
        imageDialog.getHistoryContent(getClass());
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
        imageDialog.saveHistoryContent(getClass());
        // Every stop without a successful submit overwrites the draft with the current text and
        // images.
        if (!submitted) {
            saveDraft();//退出页面时草稿做保存
        } else {
            presenter29.deleteCachedRecord(taskExecId);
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
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }
}
