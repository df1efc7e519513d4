/*
 * Lets a staff member write a follow-up note of up to 1000 characters, attach up to three photos
 * and submit a follow-up for the work order passed in the launching intent, shown in a full-width
 * dialog-style window. Submitting runs as a chain of calls. verifyAndSubmit asks for the current
 * question classification, and onQuestionTypeResult calls submitFollow to fetch the work order.
 * onWorkOrderDetail then calls requestFollowCheck, and onFollowChecked either uploads the photos
 * or submits the record directly, with onImagesUploaded submitting after an upload. orderInfo,
 * content and photos are the shared state these steps read, and a classification picked elsewhere
 * comes back over the "question_from_follow" event channel and rewrites orderInfo.
 */
package com.galnodor.staff.workorder.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galnodor.staff.R;
import com.galnodor.staff.bean.net.ResponseRecordsEntity;
import com.galnodor.staff.bean.workorder.ReportPhoto;
import com.galnodor.staff.bean.workorder.WorkOrderBaseInfoEntity;
import com.galnodor.staff.bean.workorder.WorkOrderDetailEntity;
import com.galnodor.staff.bean.workorder.WorkOrderQuestionTypeEntity;
import com.galnodor.staff.widget.AddImageUtils;
import com.galnodor.staff.workorder.base.BaseWorkOrderActivity;
import com.zallato.parkcontrol.manager.UserManager;

import contract.WorkOrderFollowView;

import helper.AccountHelper;
import helper.ActivityStyleHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.WorkOrderFollowModel;

import mvp.BasePresenter;

import presenter.WorkOrderFollowPresenter;

import v2.ClickTracker;

import utils.PermissionUtils;
import utils.ResourceUtils;
import utils.ToastUtils;
import app.util.UserInfoUtils;

@NBSInstrumented
public class WorkOrderFollowActivity extends BaseWorkOrderActivity implements View.OnClickListener, WorkOrderFollowView {


    private final static String TAG = WorkOrderFollowActivity.class.getSimpleName();

    private TextView titleText; //标题栏


    private ViewGroup questionLayout; // 问题介绍布局
    private TextView questionText; // 问题字段
    private TextView cancelText; // 取消按钮
    private TextView submitText; // 提交按钮
    private EditText contentEdit; // 跟进原由
    private TextView countText; // 字数统计
    private ViewGroup photoContainer; // 照片容器
    private Button uploadButton; // 上传照片按钮
    private TextView photoCountText; // 上传照片数量


    private WorkOrderBaseInfoEntity orderInfo; // 工单信息


    private AddImageUtils imageUtils; //添加照片工具

    /**
     * Drives the "n/3" photo label. onActivityResult raises it by one per accepted result, and the
     * helper's done callback resets it to the helper's real image count.
     */
    private int photoCount = 0; // 上传照片数

    /**
     * Filled only inside the submit chain: it is cleared in onFollowChecked, then gets one entry
     * per uploaded id in onImagesUploaded.
     */
    private List<ReportPhoto> photos; //保存上传图片信息 formData

    /**
     * Stays null until the text watcher has fired once, so submitting without typing sends a null
     * contentDetail.
     */
    private String content; // 跟进原由

    private String memberId;

    private String account;

    private WorkOrderFollowPresenter presenter;

    private Context context;

    private WorkOrderQuestionTypeEntity questionType; //问题分类详情

    /**
     * Event channel key from the launching intent, defaulting to empty; onRequestSuccess posts an
     * empty string on this key before closing.
     */
    private String path;

    private List<String> imagePaths; // 图片路径集合

    /**
     * 关闭页面, 销毁资源
     */
    private void dismissAndFinish() {
        // The helper exists only after the upload button was tapped, so it may be null here;
        // dismissing it first closes whatever it shows before the activity finishes.
        if (imageUtils != null) {
            imageUtils.dismiss();
        }
        finish();
    }

    /**
     * Builds the final follow-up record from orderInfo, the typed content and photos; the
     * attachment list key is left out entirely when there are no photos. Phone rule: a null or
     * empty phone falls back to the mobile number, and so does a phone containing "*". For
     * example, "12*4" sends the mobile number while "1234" is sent as is.
     */
    private Map<String, Object> buildAttachmentParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("workOrderCode", orderInfo.getWorkOrderCode());
        params.put("contentDetail", content);
        // 获取所有附件
        if (photos.size() > 0) {
            params.put("workOrderOperateAttachmentList", photos);
        }
        params.put("currentUserMemberId", memberId);
        params.put("currentUserAccount", AccountHelper.getAccount());
        params.put("currentUserName", UserInfoUtils.getUserName());
        if (UserInfoUtils.getPhone() == null || UserInfoUtils.getPhone().equals("")) {
            params.put("currentUserPhone", UserInfoUtils.getMobile());
        } else {
            params.put("currentUserPhone", UserInfoUtils.getPhone());
            if (UserInfoUtils.getPhone().indexOf("*") != -1) {
                params.put("currentUserPhone", UserInfoUtils.getMobile());
            }
        }
        return params;
    }

    /**
     * 跟进工单
     */
    private void submitFollow() {
        // Uses the same user fields as buildAttachmentParams, but reads the member id fresh from
        // UserManager instead of the memberId field captured in init.
        Map<String, Object> params = new HashMap<>();
        params.put("workOrderCode", orderInfo.getWorkOrderCode());
        params.put("currentUserMemberId", UserManager.getInstance().getUid());
        params.put("currentUserAccount", AccountHelper.getAccount());
        params.put("currentUserName", UserInfoUtils.getUserName());
        if (UserInfoUtils.getPhone() == null || UserInfoUtils.getPhone().equals("")) {
            params.put("currentUserPhone", UserInfoUtils.getMobile());
        } else {
            params.put("currentUserPhone", UserInfoUtils.getPhone());
            if (UserInfoUtils.getPhone().indexOf("*") != -1) {
                params.put("currentUserPhone", UserInfoUtils.getMobile());
            }
        }
        presenter.queryWorkOrder(params);
    }

    /**
     * 窗口宽度铺满, 居中显示
     */
    private void setupWindow() {
        Window window = getWindow();
        // Zeroing the decor padding together with the MATCH_PARENT width lets the window reach
        // both screen edges instead of keeping any padding the decor view had.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);
    }

    /**
     * Sends the classification held in orderInfo, which may be one picked on this screen, together
     * with the version from the freshly fetched detail.
     */
    private void requestFollowCheck() {

        Map<String, Object> params = new HashMap<>();
        params.put("questionClassificationCode", orderInfo.getQuestionClassificationCode());
        params.put("questionClassificationName", orderInfo.getQuestionClassificationName());
        params.put("workOrderCode", orderInfo.getWorkOrderCode());
        params.put("version", orderInfo.getVersion());
        params.put("currentUserMemberId", UserManager.getInstance().getUid());
        params.put("currentUserAccount", AccountHelper.getAccount());
        params.put("currentUserName", UserInfoUtils.getUserName());
        if (UserInfoUtils.getPhone() == null || UserInfoUtils.getPhone().equals("")) {
            params.put("currentUserPhone", UserInfoUtils.getMobile());
        } else {
            params.put("currentUserPhone", UserInfoUtils.getPhone());
            if (UserInfoUtils.getPhone().indexOf("*") != -1) {
                params.put("currentUserPhone", UserInfoUtils.getMobile());
            }
        }
        presenter.checkFollow(params);
    }

    /**
     * 检查并上传
     */
    private void verifyAndSubmit() {
        // Submitting never sends directly: it first re-checks the classification, and only a
        // single leaf match lets onQuestionTypeResult continue.
        requestQuestionType();
    }

    /**
     * 查询当前问题分类
     */
    private void requestQuestionType() {
        Map<String, Object> params = new HashMap<>();
        // Looks up the code currently in orderInfo, so a classification picked through the event
        // channel is the one that gets checked.
        params.put("questionClassifyNumber", orderInfo.getQuestionClassificationCode());
        presenter.queryQuestionType(params);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        com.networkbench.agent.impl.instrumentation.NBSTraceEngine.startTracing( getClass().getName() );
        super.onCreate(savedInstanceState);
        int layout = R.layout.work_order_follow_work_order_activity;
        addChildView(layout);
        ActivityStyleHelper.apply(this);
        // 让软件可以点击外部
        setFinishOnTouchOutside(true);
        // init may call finish() when the user ids are missing; onCreate still completes, but in
        // that case no window setup, data or views are prepared.
        init();
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityCreateEndIns();
    }

    private void init() {
        memberId = UserManager.getInstance().getUid();
        account = UserManager.getInstance().getAccount();
        Log.d("GetMemberId", TAG  + " id: " + memberId + " account: " + account);
        // Both ids are required; if either is empty, a toast is shown and the screen closes before
        // anything reads the intent.
        if (TextUtils.isEmpty(memberId) || TextUtils.isEmpty(account)) {
            ToastUtils.show("memberId或账号获取失败, 请重试");
            finish();
        } else {
            setupWindow();
            // initData must run before initView, which reads orderInfo to fill the question text.
            initData();
            initView();
            PermissionUtils.requestPermissions(this);
        }
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        // The entity extra is required; initView and every request builder read orderInfo without
        // a null check.
        orderInfo = (WorkOrderBaseInfoEntity) bundle.getSerializable("entity");
        path = bundle.getString("path", "");
        context = this;
        // Both lists start empty and are refilled on each submit in onFollowChecked.
        photos = new ArrayList<>();
        imagePaths = new ArrayList<>();
    }

    private void initView() {
        titleText = findViewById(R.id.tv_title);
        titleText.setText(ResourceUtils.getString(R.string.work_order_follow));

        contentEdit = findViewById(R.id.et_content);
        contentEdit.setHint(ResourceUtils.getString(R.string.work_order_please_enter_the_follow_the_description));
        contentEdit.addTextChangedListener(new TextWatcher() {

            CharSequence text;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Only the text handed to beforeTextChanged is kept; the other two callbacks read
                // length and content from this reference instead of their own arguments.
                text = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 输入文字中的状态，count是一次性输入字符数

                if (text.length() > 1000) {
                    // Over the limit, the text is cut to its first 1000 characters and turned to
                    // the warning colour. setText fires this watcher again, but with length 1000
                    // the check no longer passes, so it does not loop. For example, pasting up to
                    // 1005 characters leaves 1000.
                    ToastUtils.show("详情最多1000" + ResourceUtils.getString(R.string.work_order_characters));
                    contentEdit.setTextColor(ResourceUtils.getColor(R.color.color_error_warning));
                    contentEdit.setText(text.subSequence(0, 1000));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps content and the "n/1000" counter in step with each edit; for example, 12
                // characters shows "12/1000".
                content = text.toString();
                countText.setText(text.length() + "/1000");
            }
        });

        photoContainer = findViewById(R.id.ll_photo_container);
        countText = findViewById(R.id.tv_number);
        photoCountText = findViewById(R.id.tv_count);
        uploadButton = findViewById(R.id.btn_upload);
        uploadButton.setOnClickListener(this);

        questionLayout = findViewById(R.id.cv_question);
        questionLayout.setOnClickListener(this);
        questionText = findViewById(R.id.tv_question);
        questionText.setText(orderInfo.getQuestionClassificationName());

        cancelText = findViewById(R.id.tv_cancel);
        cancelText.setOnClickListener(this);

        submitText = findViewById(R.id.tv_submit);
        submitText.setOnClickListener(this);

        // Tied to this activity's lifecycle. A classification chosen in the question screen opened
        // by openQuestionActivity updates both the label and orderInfo, so the next submit checks
        // the new code.
        LiveEventBus.get("question_from_follow", WorkOrderQuestionTypeEntity.class).observe(this, new Observer<WorkOrderQuestionTypeEntity>() {
            @Override
            public void onChanged(WorkOrderQuestionTypeEntity questionTypeEntity) {
                questionText.setText(questionTypeEntity.getQuestionClassifyDetailName());
                orderInfo.setQuestionClassificationCode(questionTypeEntity.getQuestionClassifyNumber());
                orderInfo.setQuestionClassificationName(questionTypeEntity.getQuestionClassifyDetailName());
            }
        });

    }


    @Override
    public BasePresenter createPresenter() {
        // The instance is also kept in presenter, which every request method here calls.
        presenter = new WorkOrderFollowPresenter(new WorkOrderFollowModel(), this);
        return presenter;
    }

    @Override
    public void onQuestionTypeResult(ResponseRecordsEntity<WorkOrderQuestionTypeEntity> entity) {
        // 只有唯一匹配的问题分类才能继续
        if (!entity.getRecords().isEmpty() && entity.getRecords().size() <= 1) {
            questionType = entity.getRecords().get(0);
            if (questionType.getIsLeafNode().equals("Y")) {
                submitFollow();
            } else {
                ToastUtils.show("无法跟进: 请选择问题分类到末级");
            }
        } else {
            ToastUtils.show("问题分类不匹配, 请联系管理员");
        }
    }

    @Override
    public void onWorkOrderDetail(WorkOrderDetailEntity bean) {
        // Replaces the entity passed in with the fresh detail, keeping the classification picked
        // on this screen. The follow check and the final record read the work order code,
        // classification and version from this object.
        WorkOrderBaseInfoEntity previous = orderInfo;
        orderInfo = bean;
        orderInfo.setQuestionClassificationCode(previous.getQuestionClassificationCode());
        orderInfo.setQuestionClassificationName(previous.getQuestionClassificationName());
        requestFollowCheck();
    }

    @Override
    public void onImagesUploaded(List<String> ids) {
        // Each returned id becomes a type "1" attachment whose URL is that id, appended in the
        // order the ids came back.
        for (String id : ids) {
            ReportPhoto photo = new ReportPhoto();
            photo.setAttachmentType("1");
            photo.setAttachmentUrl(id);
            photos.add(photo);
        }

        Map<String, Object> params = buildAttachmentParams();

        presenter.submitFollowRecord(params);
    }

    /**
     * Replaces imagePaths with the chosen images. With any paths it uploads first, and
     * onImagesUploaded then submits. With none it submits the record at once.
     */
    @Override
    public void onFollowChecked(String content) {
        // Both lists are cleared first so that a repeated submit does not send images or
        // attachments from an earlier attempt twice.
        imagePaths.clear();
        photos.clear();
        if (imageUtils != null) {
            // No helper means the upload button was never tapped, so there are no images to
            // upload.
            imagePaths.addAll(imageUtils.getImageList());
        }

        if (imagePaths.size() > 0) {
            // 上传照片
            presenter.uploadImages(imagePaths);
        } else {
            // 没有上传照片
            Map<String, Object> param = buildAttachmentParams();
            presenter.submitFollowRecord(param);
        }

    }


    @Override
    public void onRequestSuccess(Object result) {
        super.onRequestSuccess(result);
        ToastUtils.show("工单已跟进");

        LiveEventBus.get(path).post("");
        finish();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results count; a cancelled pick leaves the count and the label
        // unchanged.
        if(resultCode == RESULT_OK){
            photoCount++;
            imageUtils.onActivityResult(requestCode, resultCode, data, photoContainer, "feedbackfullcamera", this);

            // The helper's done callback replaces the incremented count with its actual image
            // count and shows the button again below three, for example after the list drops from
            // three photos to two.
            imageUtils.setEventDone(new AddImageUtils.EventDone() {
                @Override
                public void eventdos() {
                    photoCount = imageUtils.getImageList().size();
                    String uploadCount = "上传照片 (" + photoCount + "/3张)";
                    if (photoCount < 3) {
                        uploadButton.setVisibility(View.VISIBLE);
                    }
                    photoCountText.setText(uploadCount);

                }
            });

            // For example, the third accepted photo gives "上传照片 (3/3张)" and hides the upload
            // button, so no fourth photo can be added from it.
            String uploadCount = "上传照片 (" + photoCount + "/3张)";
            photoCountText.setText(uploadCount);
            if (photoCount == 3) {
                uploadButton.setVisibility(View.GONE);
            }

        }
    }



    /**
     * 拍照
     */
    private void takePicture() {
        // Created lazily once and then reused, so its image list survives repeated taps and is
        // what onFollowChecked reads.
        if(imageUtils == null){
            imageUtils = new AddImageUtils(this, null);
        }
        imageUtils.showDailog();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forwarded only once the helper exists, which happens after a picture was first
        // requested.
        if (imageUtils != null) {
            imageUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onClick(View v) {
        com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventEnter(v, this);
        ClickTracker.onClick(v);
        // Dispatches on the four clickable view ids; any other view only reaches the tracking
        // calls.
        if (v.getId() == R.id.btn_upload) {
            takePicture();
        } else if (v.getId() == R.id.tv_cancel) {
            dismissAndFinish();
        } else if (v.getId() == R.id.cv_question) {
            openQuestionActivity();
        } else if (v.getId() == R.id.tv_submit) {
            verifyAndSubmit();
        }
        com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();
    }

    private void openQuestionActivity() {
        Intent intent = new Intent(context, WorkOrderQuestionActivity.class);
        Bundle bundle = new Bundle();
        // The question screen gets the current name and the "question_from_follow" key, which is
        // the key the observer in initView listens on.
        bundle.putString("name", orderInfo.getQuestionClassificationName());
        bundle.putString("path", "question_from_follow");
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onStart() {
        com.networkbench.agent.impl.background.NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        com.networkbench.agent.impl.background.NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    @Override
    public void onResume() {
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityResumeBeginIns( getClass().getName() );
        super.onResume();
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onRestart() {
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityRestartBeginIns( getClass().getName() );
        super.onRestart();
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityRestartEndIns();
    }
}
