/*
 * Lets the user finish a supervision task by writing a summary comment and attaching images, then
 * submitting it, saving a draft, or opening a work order instead. The text and images are entered
 * in imageDialog, and its listeners copy them into inputText and imageList so updateSubmitState
 * can dim the submit button. Submitting builds a map for presenter.submit, either directly when
 * there is no network or after presenter.uploadImages and the showImageUrls callback. The
 * submitted flag set by refreshData and onRequestSuccess tells onStop whether to save a draft or
 * delete it. onCreate fills the dialog from the first saved draft, or else from the first failed
 * submission record.
 */
package com.galnodor.moudule_butler_task.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.net.NetworkUtils;
import com.galnodor.common.oldarch.network.entity.AddImageEntity;
import com.galnodor.moudule_butler_task.R;
import com.galnodor.moudule_butler_task.entity.TaskSupervisionDraftEntity;
import com.galnodor.moudule_butler_task.entity.TaskSupervisionSubmitEntity;
import com.galnodor.moudule_butler_task.widget.AddTextAndImageViewContainDialog;
import com.galnodor.moudule_butler_task.widget.CommentsWithImgView;
import com.galnodor.workorder.activity.WorkOrderCreateActivity;
import com.galnodor.workorder.activity.WorkOrderOffLineSubmitActivity;

import app.util.DateUtils;
import app.util.ResourceUtils2;
import app.util.ToastUtils2;
import app.util.UserInfoUtils;

import app.talnerix.contract.TaskRefreshView;

import app.presenter.TaskSubmitPresenter;

import dialog2.ConfirmDialog2;

import app.talnerix.repository.UploadRepository;

import v2.ClickTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskSupervisionTodoActivity extends BaseAddImageActivity implements View.OnClickListener, TaskRefreshView {
    /**
     * Hidden in onCreate; it is kept so onDestroy can dismiss its dialog.
     */
    private CommentsWithImgView commentsView;
    private TextView upDescView;
    private TextView downDescView;
    private Button submitButton;
    private Button createWorkOrderButton;
    private String taskExecId;
    /**
     * Assigned in getBasePresenter; onCreate calls queryDrafts on it, so it must be set by the
     * time super.onCreate returns.
     */
    private TaskSubmitPresenter presenter;

    /**
     * Mirrors the dialog text through the input listener and is used only to style the submit
     * button; onClick reads the dialog directly.
     */
    private String inputText;
    private List<AddImageEntity> imageList;
    /**
     * Read from the "isHasSubmitFail" extra; when true and no draft exists, onCreate refills the
     * form from the stored submission.
     */
    private boolean hasSubmitFail;
    /**
     * Set once a submit succeeds online or offline, so onStop deletes the draft instead of saving
     * it again.
     */
    private boolean submitted;
    private String projectId = "";
    private String taskId;



    @Override
    public void setContentLayout() {
        setMainLayout(R.layout.activity_supervision_todo_task);
    }


    /**
     * With network, opens the work-order form filled with the typed text, projectId and image
     * URLs; the "imagelist" extra is added only when at least one image exists. Without network it
     * opens the offline screen with no extras.
     */
    private void startCreateWorkOrder() {
        if (NetworkUtils.isNetworkAvailable()) {
            Intent intent = new Intent(TaskSupervisionTodoActivity.this, WorkOrderCreateActivity.class);
            intent.putExtra("fromtype", "supervisiontask");
            intent.putExtra("detailtext", imageDialog.getInputText());
            intent.putExtra("projectId", projectId);
            if (!imageDialog.getImageList().isEmpty()) {
                ArrayList<String> imagelist = new ArrayList<>();
                for (AddImageEntity imageEntity : imageDialog.getImageList()) {
                    imagelist.add(imageEntity.getImageUrl());
                }
                intent.putStringArrayListExtra("imagelist", imagelist);
            }
            startActivity(intent);
        } else {
            startActivity(new Intent(TaskSupervisionTodoActivity.this, WorkOrderOffLineSubmitActivity.class));
        }
    }


    /**
     * Only changes alpha, to 0.5 when text or images are missing and 1 otherwise; the button stays
     * clickable, so onClick checks both again.
     */
    public void updateSubmitState() {
        if (TextUtils.isEmpty(inputText) || (imageList == null || imageList.size() == 0)) {
            submitButton.setAlpha(0.5f);
        } else {
            submitButton.setAlpha(1f);
        }
    }


    /**
     * Success callback for an offline save; the broadcast goes out before the dialog appears,
     * whereas onRequestSuccess sends it only after the user confirms.
     */
    @Override
    public void refreshData() {
        sendBroadcast(new Intent("submit_task_success"));
        showNoticeDialog(ResourceUtils2.getString(R.string.save_to_db_success));
        submitted = true;
        setNoticeDialogListener(new ConfirmDialog2.ConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                finish();
            }
        });
    }

    /**
     * The presenter hands back a URL list, and it goes through the same submitOffline path used
     * without network, so both paths end in presenter.submit.
     */
    @Override
    public void showImageUrls(List<String> imageUrls) {
        submitOffline(imageUrls);
    }

    @Override
    public BasePresenter getBasePresenter() {
        presenter = new TaskSubmitPresenter(new UploadRepository(), this);
        return presenter;
    }

    @Override
    public void onClick(View v) {
        ClickTracker.onClick(v);
        if (v.getId() == R.id.btn_submit) {

            // Text is checked first, then images, and each failure shows its own toast and stops.
            if (TextUtils.isEmpty(imageDialog.getInputText())) {//提交的时候判断 带图评语是否填写，是否有图片
                ToastUtils2.showShortToast(ResourceUtils2.getString(R.string.task_summary_empty_desc));
                return;
            }
            List<AddImageEntity> imageList = imageDialog.getImageList();
            if (imageList == null || imageList.size() == 0) {
                ToastUtils2.showShortToast(ResourceUtils2.getString(R.string.task_pic_empty_desc));
                return;
            }
            // Entries with an empty image URL are skipped; for example, three images where one has
            // no URL give two URLs.
            List<String> imageUrls = new ArrayList<>();
            for (Object obj : imageList) {
                if (obj instanceof AddImageEntity) {
                    AddImageEntity imageEntity = (AddImageEntity) obj;
                    if (!TextUtils.isEmpty(imageEntity.getImageUrl())) {
                        imageUrls.add(imageEntity.getImageUrl());
                    }
                }
            }
            // The network check runs before the empty-URL check, so offline submission goes ahead
            // even if no image had a URL, and submitOffline then stores null for listPicUrl.
            if (!NetworkUtils.isNetworkAvailable()) {
                submitOffline(imageUrls);
                return;
            }
            if (imageUrls.size() == 0) {
                ToastUtils2.showShortToast(ResourceUtils2.getString(R.string.task_pic_desc_error));
                return;
            }

            presenter.uploadImages(imageUrls);


        } else if (v.getId() == R.id.btn_create_work_order) {
            startCreateWorkOrder();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All values come from intent extras; projectId replaces the "" default with whatever the
        // extra holds, null included.
        String title = getIntent().getStringExtra("title");
        taskExecId = getIntent().getStringExtra("task_exec_id");
        taskId = getIntent().getStringExtra("task_id");
        projectId = getIntent().getStringExtra("projectId");
        hasSubmitFail = getIntent().getBooleanExtra("isHasSubmitFail", false);
        setTitle(title);
        showTitleUnderLine(true);
        commentsView = findViewById(R.id.cwiv);
        upDescView = findViewById(R.id.tv_up_desc);
        downDescView = findViewById(R.id.tv_down_desc);
        submitButton = findViewById(R.id.btn_submit);
        createWorkOrderButton = findViewById(R.id.btn_create_work_order);

        upDescView.setText(ResourceUtils2.getFormattedString(R.string.task_stander, getIntent().getStringExtra("content")));
        // Reformats the "datetime" extra between the two patterns shown before putting it in the
        // deadline text.
        downDescView.setText(ResourceUtils2.getFormattedString(R.string.task_dead_time, DateUtils.convertDateFormat("yyyy.MM.dd HH:mm:ss", "yyyy-MM-dd HH:mm:ss", getIntent().getStringExtra("datetime"))));

        submitButton.setOnClickListener(this);
        createWorkOrderButton.setOnClickListener(this);


        commentsView.setTitle(ResourceUtils2.getFormattedString(R.string.submit_word_order_num, 5));
        commentsView.setVisibility(View.GONE);
        imageDialog.setTitle(ResourceUtils2.getString(R.string.task_summary));
        imageDialog.setEtInputHint(ResourceUtils2.getString(R.string.supervision_input_desc));
        // Starts dimmed because no text or images have been entered yet.
        submitButton.setAlpha(0.5f);

        imageDialog.setOnInputChangeListener(new AddTextAndImageViewContainDialog.OnInputChangeListener() {
            @Override
            public void onInputChanged(String content) {
                inputText = content;
                updateSubmitState();
            }
        });
        imageDialog.setOnImageChangeListener(new AddTextAndImageViewContainDialog.OnImageChangeListener() {
            @Override
            public void onImageChanged(List<AddImageEntity> imageList) {
                TaskSupervisionTodoActivity.this.imageList = imageList;
                updateSubmitState();
            }
        });

        // A saved draft wins over a failed submission; in both cases only the first record is
        // used.
        List<TaskSupervisionDraftEntity> draftEntities = presenter.queryDrafts(taskExecId);
        if (draftEntities != null && draftEntities.size() > 0) {
            TaskSupervisionDraftEntity draft = draftEntities.get(0);
            imageDialog.setContent(draft.getTaskexecComment());
            List<String> listPicUrl = draft.getListPicUrl();
            if (listPicUrl != null && listPicUrl.size() > 0) {
                List<AddImageEntity> addImages = new ArrayList<>();
                for (String url : listPicUrl) {
                    // Restored images are wrapped as AddImageEntity with false, and the inherited
                    // images list is replaced so it matches what the dialog shows.
                    AddImageEntity image = new AddImageEntity(url, false);
                    addImages.add(image);
                }
                images.clear();
                images.addAll(addImages);
                imageDialog.setImages(addImages);
            }
        } else if (hasSubmitFail) {
            List<TaskSupervisionSubmitEntity> submits = presenter.querySubmits(taskExecId);
            if (submits != null && submits.size() > 0) {
                imageDialog.setContent(submits.get(0).getTaskexecComment());
                List<String> listPicUrl = submits.get(0).getListPicUrl();
                if (listPicUrl != null && listPicUrl.size() > 0) {
                    List<AddImageEntity> addImages = new ArrayList<>();
                    for (String url : listPicUrl) {
                        AddImageEntity image = new AddImageEntity(url, false);
                        addImages.add(image);
                    }
                    images.clear();
                    images.addAll(addImages);

                    imageDialog.setImages(addImages);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        commentsView.dismissDialog();
    }

    /**
     * Unlike onClick, empty image URLs are kept here; listPicUrl is stored as null rather than as
     * an empty list when there are no images.
     */
    private void saveDraft() {
        List<AddImageEntity> list = imageDialog.getImageList();
        List<String> pics = null;
        if (list != null && list.size() > 0) {
            pics = new ArrayList<>();
            for (Object object : list) {
                if (object instanceof AddImageEntity) {
                    AddImageEntity image = (AddImageEntity) object;
                    pics.add(image.getImageUrl());
                }
            }
        }
        Map<String, Object> map = new HashMap<>();
        map.put("listPicUrl", pics != null && pics.size() > 0 ? pics : null);
        map.put("taskexecComment", imageDialog.getInputText());
        map.put("taskexecId", taskExecId);
        map.put("taskId", taskId);
        presenter.saveDraftToDb(map);
    }

    /**
     * Captures the current time and the user's account, name and phone along with the comment,
     * URLs and ids. A null or empty URL list is stored as null.
     */
    private void submitOffline(List<String> imageUrls) {
        Map<String, Object> map = new HashMap<>();
        map.put("taskPertimeCompletedTime", DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"));
        map.put("currentUserAccount", UserInfoUtils.getUserAccount());
        map.put("currentUserName", UserInfoUtils.getUserNickname());
        map.put("currentUserPhone", UserInfoUtils.getUserPhone());
        map.put("listPicUrl", imageUrls != null && imageUrls.size() > 0 ? imageUrls : null);
        map.put("taskexecComment", imageDialog.getInputText());
        map.put("taskexecId", taskExecId);
        map.put("taskId", taskId);
        presenter.submit(map);
    }

    /**
     * Online success: the draft is deleted right away and back is disabled on the notice dialog,
     * so the broadcast and finish happen only through its confirm button.
     */
    @Override
    public void onRequestSuccess(Object object) {
        showNoticeDialog(ResourceUtils2.getString(R.string.submit_success));
        setDisableNoticeDialogBack(true);
        presenter.deleteDraft(taskExecId);
        submitted = true;
        setNoticeDialogListener(new ConfirmDialog2.ConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                sendBroadcast(new Intent("submit_task_success"));
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        imageDialog.restoreInputHistory(this.getClass());
    }

    /**
     * Input history is saved on every stop. The draft is rewritten from the dialog each time until
     * a submit succeeds, after which any draft is deleted.
     */
    @Override
    protected void onStop() {
        super.onStop();
        imageDialog.saveInputHistory(this.getClass());
        if (!submitted) {
            saveDraft();
        } else {
            presenter.deleteDraft(taskExecId);
        }
    }

    @Override
    public AddTextAndImageViewContainDialog findImageDialog() {
        return findViewById(R.id.aaiv);
    }
}
