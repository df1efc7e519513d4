/*
 * Collects a feedback report from the user and submits it through the presenter. Module and type
 * are chosen in ReportSourceDialog pickers, and their selections come back through the
 * LiveEventBus keys observed in initEvent. A TextWatcher caps the text, and photos are chosen
 * through an ImagePicker that is created on first use. On submit, checkInput gates the request:
 * with photos the presenter uploads them first and calls showFeedBackEntities, which turns the
 * returned links into attachments and calls submitFeedback; without photos submitFeedback runs at
 * once. The presenter reports back through the FeedBackView callbacks, which enable the submit
 * button again or close the screen on success.
 */
package com.galnodor.staff.feedback.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.galnodor.common.oldarch.activity.BaseRequestWithTitleActivity;
import com.galnodor.common.widget.TitleBar;
import com.galnodor.staff.R;

import app.feedback2.FeedBackModelImpl;
import app.feedback2.FeedBackView;
import app.util.AppUtils;
import app.util.ButtonUtil;
import app.util.ResourceUtils2;
import app.util.ToastUtils2;
import app.util.UserInfoUtils;
import app.report.dialog.ReportSourceDialog;
import app.feedback.model.FeedbackAttachment;
import app.feedback.model.FeedbackContentDao;
import app.feedback.model.FeedbackLink;
import app.feedback.model.FeedbackModule;
import app.feedback.model.FeedbackOptionsDao;
import app.feedback.model.FeedbackType;
import app.imagepicker.ImagePicker;
import app.feedback3.TaskFeedbackPresenter;

import v2.ClickTracker;

import java.util.ArrayList;
import java.util.List;

/**
 * Feedback form screen: the user picks a module and a type, writes at least 10 characters and may
 * attach up to maxImages photos; the presenter uploads the photos first, then submits everything.
 */
public class FeedBackActivity extends BaseRequestWithTitleActivity implements View.OnClickListener, FeedBackView {

    private LinearLayout moduleLayout;
    private LinearLayout typeLayout;
    private EditText contentEdit;
    private Button addImageButton;
    private TextView imageCountView;
    private TextView contentLengthView;
    /**
     * Upper bound for the detail text; the TextWatcher in onCreate cuts anything longer down to
     * this length.
     */
    private final int maxContentLength = 500;
    /**
     * Cap on attached photos; the picker is opened with the remaining room, so with 2 already
     * selected it allows 3 more.
     */
    private final int maxImages = 5;
    private String contentText;
    private int imageCount = 0;
    private ViewGroup imageContainer;
    /**
     * Paths handed to the presenter for upload; created in onCreate and refilled from the picker
     * on each submit.
     */
    private List<String> imagePaths;
    private Button submitButton;
    private TaskFeedbackPresenter presenter;
    /**
     * Option lists filled by showFeedBackList and passed to the selection dialogs.
     */
    private List<FeedbackType> feedbackTypes;
    private List<FeedbackModule> feedbackModules;
    private TextView moduleNameView;
    private TextView typeNameView;
    /**
     * -1 marks that no module is chosen; checkInput rejects the form while it holds -1 or
     * moduleName is empty.
     */
    private int moduleId = -1;
    private String moduleName;
    /**
     * -1 marks that no type is chosen, checked the same way as moduleId.
     */
    private int typeId = -1;
    private String typeName;
    /**
     * Attachments sent with the feedback; created empty in onCreate and filled by
     * showFeedBackEntities from uploaded links.
     */
    private List<FeedbackAttachment> attachments;
    private ImagePicker imagePicker;

    // Returns the first validation message, or an empty string when the input is complete.
    private String checkInput() {
        if (TextUtils.isEmpty(this.moduleName) || this.moduleId == -1) {
            return ResourceUtils2.getString(R.string.feedbackmoudel_nochoose);
        }
        if (TextUtils.isEmpty(this.typeName) || this.typeId == -1) {
            return ResourceUtils2.getString(R.string.feedbackkind_nochoose);
        }
        // The text is trimmed first, so input made only of spaces counts as empty.
        if (TextUtils.isEmpty(this.contentEdit.getText().toString().trim())) {
            return ResourceUtils2.getString(R.string.feedbackcontent_nochoose);
        }
        // The minimum is measured after trimming: "  abcdefghi  " has 9 characters left and fails.
        if (this.contentEdit.getText().toString().trim().length() < 10) {
            return ResourceUtils2.getString(R.string.feedbackcontent_nunsize);
        }
        return "";
    }


    private void initImagePicker() {
        // The picker adds thumbnails to imageContainer; its listener keeps imageCount equal to the
        // number selected.
        this.imagePicker = new ImagePicker(this, null, this.imageContainer, "feedbackfullcamera",this);
        this.imagePicker.setOnChangeListener(new ImagePicker.OnChangeListener() {
            @Override
            public void onChange() {
                // The count is read back from the picker instead of incremented, so removing a
                // photo lowers it too.
                imageCount  = imagePicker.getSelectedPaths().size();
                String countLabel = "上传照片 (" + imageCount + "/" + maxImages + "张)";
                // At 5 of 5 the add button is hidden; after a removal brings it to 4 it is shown
                // again.
                if(imageCount < maxImages){
                    addImageButton.setVisibility(View.VISIBLE);
                }else{
                    addImageButton.setVisibility(View.GONE);
                }
                imageCountView.setText(countLabel);
            }
        });

    }

    private void submitFeedback(boolean offline) {
        // Builds the request from the chosen module and type, the trimmed text, the current user's
        // identity from UserInfoUtils and the attachment list.
        FeedbackContentDao feedbackContentDao = new FeedbackContentDao();
        feedbackContentDao.setContent(contentEdit.getText().toString().trim());
        feedbackContentDao.setModuleId(this.moduleId);
        feedbackContentDao.setModuleName(this.moduleName);
        feedbackContentDao.setTypeId(this.typeId);
        feedbackContentDao.setTypeName(this.typeName);
        feedbackContentDao.setCurrentUserName(UserInfoUtils.getUserNickname());
        feedbackContentDao.setCurrentUserAccount(UserInfoUtils.getUserAccount());
        feedbackContentDao.setCurrentUserMemberId(UserInfoUtils.getUserId());
        feedbackContentDao.setCurrentUserPhone(UserInfoUtils.getUserPhone());
        feedbackContentDao.setAttachmentList(this.attachments);
        // The presenter reports the outcome through showSaveSuccess or the error callbacks below.
        presenter.loadPlanNode(feedbackContentDao);
    }

    private void onSubmitClicked() {
        if (imagePicker != null) {
            // imagePaths is refilled from the picker on every submit, so a retry never resends stale paths.
            this.imagePaths.clear();
            this.imagePaths.addAll(imagePicker.getSelectedPaths());
        }
        // With photos the upload runs first and submission continues in showFeedBackEntities;
        // without photos the form is sent directly.
        if (imagePaths != null && imagePaths.size() > 0) {
            presenter.uploadImages(imagePaths);
        } else {
            submitFeedback(true);
        }

        // The button stays disabled while the request runs; a failure enables it again.
    }

    private void initEvent() {
        // Observers are tied to this activity's lifecycle; a null item clears the selection and
        // shows the network-disconnect toast.
        LiveEventBus
                .get("feedBackModules", FeedbackModule.class)
                .observe(this, new Observer<FeedbackModule>() {
                    @Override
                    public void onChanged(FeedbackModule item) {
                        if (item == null) {
                            moduleId = -1;
                            moduleName = "";
                            ToastUtils2.showShortToast(ResourceUtils2.getString(R.string.netdisconnect));
                            return;
                        }
                        // The id and name are kept for submission, and the name is shown in the
                        // module row.
                        moduleId = item.getId();
                        moduleName = item.getName();
                        moduleNameView.setText(item.getName());
                    }
                });

        // Same handling as for modules, applied to the feedback type.
        LiveEventBus
                .get("feedBackTypes", FeedbackType.class)
                .observe(this, new Observer<FeedbackType>() {
                    @Override
                    public void onChanged(FeedbackType item) {
                        if (item == null) {
                            typeId = -1;
                            typeName = "";
                            ToastUtils2.showShortToast(ResourceUtils2.getString(R.string.netdisconnect));
                            return;
                        }
                        typeId = item.getId();
                        typeName = item.getName();
                        typeNameView.setText(item.getName());
                    }
                });
    }

    private void takePicture() {
        if (imagePicker==null) {
            initImagePicker();
        }
        // Opens the picker with the room left, e.g. with 3 already selected it is called with 2.
        imagePicker.showWithMax(maxImages - imagePicker.getSelectedPaths().size());

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed picks change nothing.
        if (resultCode != RESULT_OK) {
            return;
        }

        // An image already in the selection is rejected with a toast and not counted.
        if (imagePicker.isPickedResult(requestCode, data)) {
            ToastUtils2.showShortToast("该图片已添加");
            return;
        }

        // Counted before the picker adds it; the listener set below later resets imageCount from
        // the picker's selection.
        this.imageCount++;

        // The picker adds the thumbnail for this result to imageContainer.
        imagePicker.onActivityResult(requestCode, resultCode, data, imageContainer, "feedbackfullcamera",this);

        // Replaces the listener set in initImagePicker; this one only shows the add button again
        // while below the limit.
        imagePicker.setOnChangeListener(new ImagePicker.OnChangeListener() {
            @Override
            public void onChange() {
                imageCount  = imagePicker.getSelectedPaths().size();
                String countLabel = "上传照片 (" + imageCount + "/" + maxImages + "张)";
                if(imageCount < maxImages){
                    addImageButton.setVisibility(View.VISIBLE);
                }
                imageCountView.setText(countLabel);
            }
        });
        // The label is taken from the thumbnail views in imageContainer, so it matches what is shown.
        String countLabel = "上传照片 (" + imageContainer.getChildCount() + "/" + maxImages + "张)";
        imageCountView.setText(countLabel);
        // Hiding the add button at the limit happens here, after each accepted result.
        if(imageCount >= maxImages){
            addImageButton.setVisibility(View.GONE);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // imagePicker is created only in takePicture, so this assumes the picker was opened before
        // permissions were asked.
        imagePicker.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onClick(View view) {
        ClickTracker.onClick(view);
        switch (view.getId()) {
            case R.id.feedback_lin_module:
                // The current module is cleared before the dialog opens, so closing it without a
                // choice leaves the form incomplete and checkInput reports that.
                moduleId = -1;
                moduleName = "";
                // The key must match the one observed in initEvent. feedbackModules stays null until
                // showFeedBackList has run.
                ReportSourceDialog dialog = new ReportSourceDialog(this, "feedBackModules", null, this.feedbackModules);
                dialog.show();
                dialog.setTitle(ResourceUtils2.getString(R.string.feedbackmoudelchoose));
                break;
            case R.id.feedback_lin_kind:
                typeId = -1;
                typeName = "";
                // Types go in the first list and modules in the second; the key matches the types
                // observer in initEvent.
                ReportSourceDialog dia = new ReportSourceDialog(this, "feedBackTypes", this.feedbackTypes, null);
                dia.show();
                dia.setTitle(ResourceUtils2.getString(R.string.feedbackkindchoose));
                break;

            case R.id.feedback_bt_upload:
                // Disabled before validation; a failed check enables it again at once, while a
                // passed check leaves it disabled until a presenter callback enables it or the
                // screen finishes.
                ButtonUtil.setSubmitButtonDisabled(submitButton, submitButton.getContext());
                if (TextUtils.isEmpty(checkInput())) {
                    onSubmitClicked();
                } else {
                    // checkInput is evaluated a second time here to get the message to show.
                    AppUtils.showNotice(checkInput(), this);
                    ButtonUtil.setSubmitButtonEnabled(submitButton, submitButton.getContext());
                }

                break;

            case R.id.feedback_bt_uploadimv:
                takePicture();

                break;

        }

    }

    @Override
    public TaskFeedbackPresenter getBasePresenter() {
        // presenter is assigned only here, so presenter.loadDetail() in onCreate depends on the base
        // class calling this first.
        presenter = new TaskFeedbackPresenter(
                new FeedBackModelImpl(),
                this);
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMainLayout(R.layout.activity_feedback);
        // Must exist before the first submit, which clears and refills it.
        this.imagePaths = new ArrayList<>();
        titleBar.setOnLeftBtnClickListener(new TitleBar.OnLeftBtnClickListener() {
            @Override
            public void onLeftBtnClick(View v) {
                FeedBackActivity.this.finish();
            }
        });
        titleBar.setTitle(ResourceUtils2.getString(R.string.feedback));
        titleBar.setRightText(ResourceUtils2.getString(R.string.myfeedback));
        titleBar.setRightTextColor("#2A2800");
        titleBar.setOnRightItemClickListener(new TitleBar.OnRightItemClickListener() {
            @Override
            public void onRightItemClick(View v) {
                Intent intent = new Intent(FeedBackActivity.this, MyFeedBackActivity.class);
                startActivity(intent);
            }
        });


        moduleLayout = (LinearLayout) findViewById(R.id.feedback_lin_module);
        moduleLayout.setOnClickListener(this);
        typeLayout = (LinearLayout) findViewById(R.id.feedback_lin_kind);
        typeLayout.setOnClickListener(this);
        contentEdit = (EditText) findViewById(R.id.feedback_et_detail);
        contentLengthView = (TextView) findViewById(R.id.feedback_tv_desc);
        imageContainer = (ViewGroup) findViewById(R.id.feedback_lin_images);
        submitButton = (Button) findViewById(R.id.feedback_bt_upload);
        submitButton.setOnClickListener(this);
        // Keeps the text within maxContentLength and updates the length counter.
        contentEdit.addTextChangedListener(new TextWatcher() {

            private CharSequence lastText;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Over the limit the text is cut to its first 500 characters and the cursor is put
                // at the end; setText runs this watcher again with exactly 500 characters, which
                // does not trigger the cut a second time.
                if (s.length() > maxContentLength) {
                    ToastUtils2.showShortToast("反馈内容详情信息最多"+maxContentLength+ (getResources().getString(R.string.order_detail_suffix)));
                    contentLengthView.setTextColor(ResourceUtils2.getColor(R.color.color_gray_6));
                    contentEdit.setText(s.subSequence(0, maxContentLength));
                    contentEdit.setSelection(maxContentLength);
                    // Points lastText at the truncated text for afterTextChanged.
                    this.lastText = contentEdit.getText();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Keeps the sequence passed before the change; afterTextChanged reads its text for
                // contentText and its length for the counter.
                this.lastText = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                contentText = this.lastText.toString();
                // E.g. 123 characters show as 123/500.
                contentLengthView.setText(this.lastText.length() + "/"+maxContentLength);

            }

        });
        imageCountView = (TextView) findViewById(R.id.feedback_tv_imvcount);
        addImageButton = (Button) findViewById(R.id.feedback_bt_uploadimv);
        moduleNameView = (TextView) findViewById(R.id.feedback_tv_module);
        typeNameView = (TextView) findViewById(R.id.feedback_tv_kind);

        addImageButton.setOnClickListener(this);
        // Loads the module and type options, which arrive in showFeedBackList.
        presenter.loadDetail();

        this.attachments = new ArrayList<>();
        // Starts listening for the selections posted by the dialogs.
        initEvent();

    }


    @Override
    public void showFeedBackEntities(List<FeedbackLink> links) {
        // Each uploaded link becomes an attachment of type 1; a new batch replaces the links of an
        // earlier one.
        this.attachments.clear();
        for (FeedbackLink item : links) {
            FeedbackAttachment fa = new FeedbackAttachment();
            fa.setLink(item.getLink());
            fa.setName(item.getName());
            fa.setType(1);
            this.attachments.add(fa);
        }
        // Submission continues here once the upload has produced its links.
        submitFeedback(false);
    }


    @Override
    public void showFeedBackList(FeedbackOptionsDao feedbackOptionsDao) {
        // Kept for the selection dialogs; until this runs, the dialogs receive null lists.
        this.feedbackTypes = feedbackOptionsDao.getTypeList();
        this.feedbackModules = feedbackOptionsDao.getModuleList();
    }

    @Override
    public void getDataEmpty() {
        // Each of these callbacks ends the pending request, so the submit button is enabled for
        // another try.
        ButtonUtil.setSubmitButtonEnabled(submitButton, submitButton.getContext());
    }

    @Override
    public void onRequestError(String errorMsg) {
        super.onRequestError(errorMsg);
        ButtonUtil.setSubmitButtonEnabled(submitButton, submitButton.getContext());
    }

    @Override
    public void showMessage(String message) {
        ToastUtils2.showShortToast(message);
        ButtonUtil.setSubmitButtonEnabled(submitButton, submitButton.getContext());
    }


    @Override
    public void showSaveSuccess() {
        // On success the screen closes and returns to the previous one.
        ToastUtils2.showShortToast("提交成功");
        finish();
    }
}
