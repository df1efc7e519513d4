/*
 * Runs a dialog-styled follow-up form for one work order: the user types up to 1000 characters,
 * attaches up to three photos and may change the question classification before submitting.
 * Submitting starts with a classification lookup, and each view callback below starts the next
 * step. showQuestionTypes continues only for a single leaf match, into a detail load. showDetail
 * merges the chosen classification into the loaded detail and sends a classification update.
 * showMessage either uploads the selected photos or posts the follow-up directly, and showNotes
 * posts it with the uploaded paths. baseInfo is shared by these steps and is also rewritten by the
 * classification picker through the event bus key "question_from_follow".
 */
package com.galnodor.workorder.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.network.entity.ResponseRecordsEntity;
import com.galnodor.workorder.R;
import com.galnodor.workorder.api.bean.ReportPhoto;
import com.galnodor.workorder.api.bean.WorkOrderBaseInfoEntity;
import com.galnodor.workorder.api.bean.WorkOrderDetailEntity;
import com.galnodor.workorder.api.bean.WorkOrderQuestionTypeEntity;
import com.galnodor.workorder.base.BaseWorkOrderActivity;
import com.zallato.parkcontrol.manager.UserManager;

import app.util.ToastUtils2;
import app.util.PermissionUtils2;
import app.util.ResourceUtils2;
import app.util.UserInfoUtils;

import app.imagepicker.ImagePicker;
import app.imagepicker.TranslucentActivityUtil;
import app.imagepicker.WorkOrderCache;

import app.workorder.remote.WorkOrderFollowRepo;

import workorder.contract.WorkOrderDetailView2;

import workorder.presenter.WorkOrderPresenter6;

import v2.ClickTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkOrderFollowActivity extends BaseWorkOrderActivity implements View.OnClickListener, WorkOrderDetailView2 {

    private static final String TAG = WorkOrderFollowActivity.class.getSimpleName();

    private EditText reportDetail;
    private ViewGroup imagesLayout;
    private TextView defaultReportDesc;
    private TextView imageCountView;
    private Button uploadImageButton;
    private TextView questionContent;
    private ViewGroup questionLayout;
    private TextView cancelOrderView;
    private TextView submitOrderView;
    private TextView dialogTitle;

    /**
     * Latest full text of the detail box, written by the text watcher; it stays null until the
     * user has typed anything, and is sent as contentDetail.
     */
    private String contentDetail;

    private ImagePicker imagePicker;
    /**
     * Photo count shown in the counter, recomputed from the picker's selected paths on each
     * change; three is the cap.
     */
    private int uploadedImageCount = 0;

    /**
     * Local paths copied from the picker just before submitting; it stays the empty list from
     * initData when no picker was ever created.
     */
    private List<String> photoPaths;
    /**
     * Attachments built in showNotes from the paths it receives; while empty they are left out of
     * the follow-up params entirely.
     */
    private List<ReportPhoto> reportPhotos;

    /**
     * Read once in init and sent with the follow-up itself, while the detail load and the
     * classification update read the uid again.
     */
    private String memberId;
    private String account;
    /**
     * Event bus key taken from the "path" extra (empty by default) and posted to after a
     * successful follow-up.
     */
    private String path;

    private WorkOrderQuestionTypeEntity questionType;
    private WorkOrderPresenter6 presenter;
    /**
     * The order being followed: first the serialized "entity" extra, then the detail entity from
     * showDetail; the classification picker edits its code and name in place.
     */
    private WorkOrderBaseInfoEntity baseInfo;
    private Context context;


    /**
     * Submitting starts here; the follow-up goes on only if showQuestionTypes sees exactly one
     * matching record that is a leaf.
     */
    private void requestQuestionType() {
        Map<String, Object> params = new HashMap<>();
        params.put("questionClassifyNumber", baseInfo.getQuestionClassificationCode());
        params.put("projectCode", baseInfo.getProjectCode());
        params.put("bookSource", baseInfo.getBookSource());
        presenter.loadQuestionTypes(params);
    }

    /**
     * "question_from_follow" is also the event bus key observed in initView, which is how the
     * chosen type comes back to this screen.
     */
    private void openQuestionPicker() {
        Intent intent = new Intent(context, WorkOrderQuestionActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("name", baseInfo.getQuestionClassificationName());
        bundle.putString("workOrderSource", baseInfo.getWorkOrderSource());
        bundle.putString("path", "question_from_follow");
        bundle.putString("bookSource", baseInfo.getBookSource());
        bundle.putString("projectCode", baseInfo.getProjectCode());
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private void cancelFollow() {
        if (imagePicker != null) {
            imagePicker.dismissDialog();
        }
        finish();
    }

    /**
     * Builds the final follow-up request; the attachment key is added only when at least one photo
     * was uploaded, so a text-only follow-up sends no such key.
     */
    private Map<String, Object> buildFollowParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("workOrderCode", baseInfo.getWorkOrderCode());
        params.put("contentDetail", contentDetail);
        if (reportPhotos.size() > 0) {
            params.put("workOrderOperateAttachmentList", reportPhotos);
        }

        params.put("currentUserMemberId", memberId);
        params.put("currentUserAccount", WorkOrderCache.getAccountPrefixUpper());
        params.put("currentUserName", UserInfoUtils.getUserNickname());
        // a masked value (containing '*') is replaced by the fallback
        if (null != UserInfoUtils.getUserPhone() && !UserInfoUtils.getUserPhone().equals("")) {
            params.put("currentUserPhone", UserInfoUtils.getUserPhone());
            if (UserInfoUtils.getUserPhone().indexOf('*') != -1) {
                params.put("currentUserPhone", UserInfoUtils.getLoginPhone());
            }
        } else {
            params.put("currentUserPhone", UserInfoUtils.getLoginPhone());
        }

        return params;
    }

    /**
     * Asks for the order's full detail; the version it carries is what
     * updateQuestionClassification later sends, once showDetail has stored it in baseInfo.
     */
    private void requestFollow() {
        Map<String, Object> params = new HashMap<>();
        params.put("workOrderCode", baseInfo.getWorkOrderCode());
        params.put("currentUserMemberId", UserManager.getInstance().getUid());
        params.put("currentUserAccount", WorkOrderCache.getAccountPrefixUpper());
        params.put("currentUserName", UserInfoUtils.getUserNickname());
        // Same phone rule as in buildFollowParams; a null or empty profile phone also falls back
        // to the login phone.
        if (null != UserInfoUtils.getUserPhone() && !UserInfoUtils.getUserPhone().equals("")) {
            params.put("currentUserPhone", UserInfoUtils.getUserPhone());
            if (UserInfoUtils.getUserPhone().indexOf('*') != -1) {
                params.put("currentUserPhone", UserInfoUtils.getLoginPhone());
            }
        } else {
            params.put("currentUserPhone", UserInfoUtils.getLoginPhone());
        }
        presenter.loadWorkOrderDetail(params);
    }

    /**
     * Creates the picker over imagesLayout and keeps the counter and upload button in step with
     * its selection.
     */
    private void initImagePicker() {
        imagePicker = new ImagePicker(this, null, imagesLayout, "feedbackfullcamera", this);
        imagePicker.setOnChangeListener(new ImagePicker.OnChangeListener() {
            @Override
            public void onChange() {
                // Counts from the picker's list rather than incrementing, so removals lower it:
                // with 2 selected the label ends "(2/3张)" and the button stays, with 3 it is
                // hidden.
                uploadedImageCount = imagePicker.getSelectedPaths().size();
                String counterString = "上传照片" + " (" + uploadedImageCount + "/3张)";
                if (uploadedImageCount < 3) {
                    uploadImageButton.setVisibility(View.VISIBLE);
                } else {
                    uploadImageButton.setVisibility(View.GONE);
                }
                imageCountView.setText(counterString);
            }
        });
    }

    /**
     * Makes the dialog window span the full width, size to its content vertically and sit
     * centered, with the decor view's padding removed.
     */
    private void configureWindow() {
        Window window = getWindow();//获得当前窗体
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT; //设定宽度
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT; //设定高度
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);//设置生效
    }

    /**
     * Sends the possibly changed classification with the order's version, both read from baseInfo
     * after showDetail has replaced it.
     */
    private void updateQuestionClassification() {
        Map<String, Object> params = new HashMap<>();
        params.put("questionClassificationCode", baseInfo.getQuestionClassificationCode());
        params.put("questionClassificationName", baseInfo.getQuestionClassificationName());
        params.put("workOrderCode", baseInfo.getWorkOrderCode());
        params.put("version", baseInfo.getVersion());

        params.put("currentUserMemberId", UserManager.getInstance().getUid());
        params.put("currentUserAccount", WorkOrderCache.getAccountPrefixUpper());
        params.put("currentUserName", UserInfoUtils.getUserNickname());
        if (null != UserInfoUtils.getUserPhone() && !UserInfoUtils.getUserPhone().equals("")) {
            params.put("currentUserPhone", UserInfoUtils.getUserPhone());
            if (UserInfoUtils.getUserPhone().indexOf('*') != -1) {
                params.put("currentUserPhone", UserInfoUtils.getLoginPhone());
            }
        } else {
            params.put("currentUserPhone", UserInfoUtils.getLoginPhone());
        }
        presenter.updateWorkOrderBasic(params);
    }

    /**
     * Submitting does not post the follow-up directly; the classification is validated first.
     */
    private void submitFollow() {
        requestQuestionType();
    }

    /**
     * Both uid and account must be non-empty, otherwise the screen closes before any data or view
     * is set up. The order matters: initView reads baseInfo, which initData fills.
     */
    private void init() {
        memberId = UserManager.getInstance().getUid();
        account = UserManager.getInstance().getAccount();

        Log.d("GetMemberId", "" + TAG + " id: " + memberId + " account: " + account);
        if (TextUtils.isEmpty(memberId) || TextUtils.isEmpty(account)) {
            ToastUtils2.showShortToast("memberId或账号获取失败, 请重试");
            finish();
            return;
        }
        configureWindow();
        initData();
        initView();
        // Permissions are requested up front, before any picker exists.
        PermissionUtils2.requestStorageAndCamera(this);
    }

    private void initData() {
        Bundle bundle = this.getIntent().getExtras();
        // Precondition: the intent carries extras with a WorkOrderBaseInfoEntity under "entity";
        // neither the bundle nor the entity is null-checked.
        baseInfo = (WorkOrderBaseInfoEntity) bundle.getSerializable("entity");
        path = bundle.getString("path", "");
        context = this;
        reportPhotos = new ArrayList<>();
        photoPaths = new ArrayList<>();
    }

    private void initView() {
        dialogTitle = findViewById(R.id.txtDialogTitle);
        dialogTitle.setText(ResourceUtils2.getString(R.string.follow_up));

        reportDetail = findViewById(R.id.txtReportDetail);
        reportDetail.setHint(ResourceUtils2.getString(R.string.please_input_followup_content));
        reportDetail.addTextChangedListener(new TextWatcher() {
            // str is the CharSequence handed to beforeTextChanged; for an EditText that is its
            // live Editable, so by onTextChanged it already holds the new text.
            CharSequence str;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                str = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Over the limit the text is cut to its first 1000 characters and greyed; e.g.
                // pasting up to 1005 leaves 1000. The setText call re-enters this watcher once
                // with 1000 characters, which no longer trips the check.
                if (str.length() > 1000) {
                    ToastUtils2.showShortToast("详情最多1000" + ResourceUtils2.getString(R.string.order_detail_suffix));
                    reportDetail.setTextColor(ResourceUtils2.getColor(R.color.color_gray_6));
                    reportDetail.setText(str.subSequence(0, 1000));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Keeps contentDetail and the "n/1000" counter in step with every edit, the
                // truncation above included.
                contentDetail = str.toString();
                defaultReportDesc.setText(str.length() + "/1000");
            }
        });

        imagesLayout = findViewById(R.id.layoutImages);

        defaultReportDesc = findViewById(R.id.txtDefaultReportDesc);
        imageCountView = findViewById(R.id.txtImageCount);

        uploadImageButton = findViewById(R.id.btnUploadImage);
        uploadImageButton.setOnClickListener(this);

        questionLayout = findViewById(R.id.layoutQuestion);
        questionLayout.setOnClickListener(this);
        questionContent = findViewById(R.id.txtQuestionContent);
        questionContent.setText(baseInfo.getQuestionClassificationName());


        cancelOrderView = findViewById(R.id.txtCancelOrder);
        cancelOrderView.setOnClickListener(this);
        submitOrderView = findViewById(R.id.txtSubmitOrder);
        submitOrderView.setOnClickListener(this);

        // Receives the type chosen in the picker, bound to this activity's lifecycle; only
        // baseInfo's code and name change, and the next submit validates the new code.
        LiveEventBus.get("question_from_follow", WorkOrderQuestionTypeEntity.class).observe(this, new Observer<WorkOrderQuestionTypeEntity>() {
            @Override
            public void onChanged(WorkOrderQuestionTypeEntity entity) {
                questionContent.setText(entity.getQuestionClassifyDetailName());
                baseInfo.setQuestionClassificationCode(entity.getQuestionClassifyNumber());
                baseInfo.setQuestionClassificationName(entity.getQuestionClassifyDetailName());
            }
        });
    }


    /**
     * The picker is created on first use; the limit passed is the remaining room, e.g. 1 photo
     * chosen allows 2 more.
     */
    private void takePicture() {
        if (imagePicker == null) {
            initImagePicker();
        }
        imagePicker.showWithMax(3 - imagePicker.getSelectedPaths().size());
    }

    @Override
    public void showDetail(WorkOrderDetailEntity entity) {
        // From here baseInfo is the loaded detail with the chosen classification kept, and the
        // classification update reads from it.
        entity.setQuestionClassificationCode(baseInfo.getQuestionClassificationCode());
        entity.setQuestionClassificationName(baseInfo.getQuestionClassificationName());
        this.baseInfo = entity;
        updateQuestionClassification();
    }

    /**
     * The parameter shadows the photoPaths field and the loop variable shadows path; neither field
     * changes here. Clearing first keeps a repeated call from doubling the attachments, and each
     * path becomes an attachment of type "1".
     */
    @Override
    public void showNotes(List<String> photoPaths) {
        reportPhotos.clear();
        for (String path: photoPaths) {
            ReportPhoto photo = new ReportPhoto();
            photo.setAttachmentType("1");
            photo.setAttachmentUrl(path);
            reportPhotos.add(photo);
        }
        Map<String, Object> params = buildFollowParams();
        presenter.followWorkOrder(params);
    }

    @Override
    public BasePresenter getBasePresenter() {
        presenter = new WorkOrderPresenter6(new WorkOrderFollowRepo(), this);
        return presenter;
    }

    @Override
    public void showMessage(String message) {
        // selected photos are uploaded first; the follow-up is submitted afterwards
        if (imagePicker != null){
            photoPaths.clear();
            photoPaths.addAll(imagePicker.getSelectedPaths());
        }
        if (photoPaths.size() > 0) {
            presenter.uploadImages(this.photoPaths);
        } else {
            Map<String, Object> params = buildFollowParams();
            presenter.followWorkOrder(params);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Relies on imagePicker having been created by takePicture. The counter is bumped before
        // the picker handles the result; the replacement listener only shows the button again,
        // while hiding it at 3 happens below.
        if (resultCode == RESULT_OK) {
            uploadedImageCount++;
            imagePicker.onActivityResult(requestCode, resultCode, data, imagesLayout, "feedbackfullcamera", this);
            imagePicker.setOnChangeListener(new ImagePicker.OnChangeListener() {
                @Override
                public void onChange() {
                    uploadedImageCount = imagePicker.getSelectedPaths().size();
                    String counterString = "上传照片" + " (" + uploadedImageCount + "/3张)";
                    if (uploadedImageCount < 3) {
                        uploadImageButton.setVisibility(View.VISIBLE);
                    }
                    imageCountView.setText(counterString);
                }
            });
            String counterString = "上传照片" + " (" + uploadedImageCount + "/3张)";
            imageCountView.setText(counterString);
            if (uploadedImageCount == 3) {
                uploadImageButton.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Every click is reported to the tracker before being dispatched by view id.
        ClickTracker.onClick(v);
        if (v.getId() == R.id.btnUploadImage) {
            takePicture();
        } else if (v.getId() == R.id.txtCancelOrder) {
            cancelFollow();
        } else if (v.getId() == R.id.layoutQuestion) {
            openQuestionPicker();
        } else if (v.getId() == R.id.txtSubmitOrder) {
            submitFollow();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before init because initView looks its views up; touching outside the
        // dialog window finishes the activity.
        setMainLayout(R.layout.dialog_workorder_follow);
        TranslucentActivityUtil.setTranslucent( this);
        setFinishOnTouchOutside(true);
        init();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded only once a picker exists, so when the request made in init returns before any
        // photo was picked, its result is not passed on.
        if (imagePicker != null) {
            imagePicker.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onRequestSuccess(Object response) {
        super.onRequestSuccess(response);
        ToastUtils2.showShortToast("工单已跟进");
        // Posts an empty string on the key from the "path" extra so its observers learn the
        // follow-up went through, then closes.
        LiveEventBus.get(path).post("");
        finish();
    }

    @Override
    public void showQuestionTypes(ResponseRecordsEntity<WorkOrderQuestionTypeEntity> entity) {
        // Exactly one classification record must match; none or several stop here with a toast and
        // nothing is sent.
        if (entity.getRecords().isEmpty() || entity.getRecords().size() > 1) {
            ToastUtils2.showShortToast("问题分类不匹配, 请联系管理员");
            return;
        }

        questionType = entity.getRecords().get(0);
        // Only a leaf classification (flag "Y") may be followed; otherwise the user must pick a
        // deeper one and nothing is sent.
        if (questionType.getIsLeafNode().equals("Y")) {
            requestFollow();
        } else {
            ToastUtils2.showShortToast("无法跟进: 请选择问题分类到末级");
        }
    }
}
