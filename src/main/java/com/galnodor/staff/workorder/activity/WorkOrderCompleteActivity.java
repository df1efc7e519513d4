/*
 * Runs the work-order completion form in a centred, dialog-style window. The user writes a
 * description of up to 1000 characters, adds up to three photos, picks an overtime reason when the
 * order is late, and can list replaced parts. On open, init checks the logged-in user, wires the
 * views and asks the presenter for the order detail; the detail comes back through showDetail and
 * decides whether the part-change section shows. Submitting first fetches the question types, then
 * showQuestionTypes validates the form and uploads any photos before buildCompleteParams goes to
 * completeWorkOrder. onSuccess2 posts on the channel named by the path extra and closes the page.
 */
package com.galnodor.staff.workorder.activity;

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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.calnonia.firecontrol.R;
import com.galnodor.staff.bean.workorder.PartChanges;
import com.galnodor.staff.bean.workorder.ReportPhoto;
import com.galnodor.staff.bean.workorder.WorkOrderBaseInfoEntity;
import com.galnodor.staff.bean.workorder.WorkOrderDateTimeEntity;
import com.galnodor.staff.bean.workorder.WorkOrderDetailEntity;
import com.galnodor.staff.bean.workorder.WorkOrderDvcPartEntity;
import com.galnodor.staff.bean.workorder.WorkOrderOverTimeReasonEntity;
import com.galnodor.staff.bean.workorder.WorkOrderPartDetailEntity;
import com.galnodor.staff.bean.workorder.WorkOrderQuestionTypeEntity;
import com.galnodor.staff.widget.AddImageUtils;
import com.galnodor.staff.workorder.base.BaseWorkOrderActivity;
import com.zallato.parkcontrol.manager.UserManager;

import dialog.OvertimeReasonDialog;
import dialog.PartChangeDialog;

import mvp.BasePresenter;

import contract.WorkOrderCompleteView;

import model.WorkOrderCompleteModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import presenter.WorkOrderCompletePresenter;

import common.AccountHelper;
import common.ScopeBinder;
import common.ScopeEvent;

import v2.ClickTracker;

import utils.PermissionUtils;
import utils.ResourceUtils;
import utils.ToastUtils;
import app.util.UserInfoUtils;

@NBSInstrumented
/**
 * 工单完成页面
 */
public class WorkOrderCompleteActivity extends BaseWorkOrderActivity implements View.OnClickListener, WorkOrderCompleteView {

    private static final String TAG = WorkOrderCompleteActivity.class.getSimpleName();

    //标题文本
    private TextView titleText;
    //详情编辑
    private EditText descriptionEdit;
    //字数统计显示
    private TextView wordCountText;
    //详情编辑内容
    private String description;

    //"上传照片(0/3)" 文本, 根据已添加图片张数更新
    private TextView photoCountText;

    //照片容器
    private ViewGroup photoContainer;
    //图片添加工具类
    private AddImageUtils imageUtils;
    //添加照片按钮
    private Button takePhotoButton;

    //已上传图片列表
    private List<ReportPhoto> reportPhotos;
    //已添加图片数
    private int imageCount = 0;
    //待上传本地图片路径列表
    private List<String> imagePaths;

    //超时完成布局
    private ViewGroup overtimeLayout;
    //超时完成原因显示
    private TextView overtimeReasonText;
    //超时完成原因名称
    private String overtimeReasonName;
    //超时完成原因ID
    private String overtimeReasonId;
    //超时原因监听已注册
    private boolean overtimeObserved = false;

    //设备变更布局, 满足条件时显示
    private ViewGroup deviceLayout;
    //已选配件数量显示
    private TextView partCountText;
    //选择零部件布局
    private ViewGroup partLayout;
    //选择零部件复选框
    private CheckBox deviceChangeCheck;
    //是否选择更换零件
    private boolean isDeviceChange = false;
    //更换零件详情
    private List<PartChanges> partChanges;

    //取消按钮
    private TextView cancelButton;
    //提交按钮, 先校验问题分类
    private TextView refreshButton;

    /**
     * Set in initData; it is the lifecycle owner for both LiveEventBus observers and the context
     * for the dialogs, so initData must run before initEvent.
     */
    private FragmentActivity activity;
    //完成后发送事件所用的key
    private String path;
    //是否超时, 超时完成时需选择原因
    private boolean timeout;
    //当前用户
    private String memberId;
    /**
     * Read from UserManager only for the login check in init; the request maps take the account
     * from AccountHelper instead.
     */
    private String account;
    //工单基础信息
    private WorkOrderBaseInfoEntity baseInfo;
    /**
     * Stays null until showDetail runs. showPartChangeDialog passes it to PartChangeDialog as it
     * is, and refreshDeviceLayout closes the page when it arrives null.
     */
    private WorkOrderDetailEntity detail;

    WorkOrderCompletePresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addChildView(2131493235);

        // Touching outside the dialog-style window finishes the activity.
        setFinishOnTouchOutside(true);

        ScopeBinder.bind(this);

        init();
    }

    @Override
    public BasePresenter createPresenter() {
        presenter = new WorkOrderCompletePresenter(new WorkOrderCompleteModel(), this);
        return presenter;
    }

    /**
     * 初始化数据、控件、事件及流程
     */
    private void init() {

        memberId = UserManager.getInstance().getUid();
        account = UserManager.getInstance().getAccount();

        Log.d("GetMemberId", TAG + " id: " + memberId + " account: " + account);

        // Without both a member id and an account, no view is set up and no request is sent; the
        // page closes at once.
        if (TextUtils.isEmpty(memberId) || TextUtils.isEmpty(account)) {
            ToastUtils.show("memberId或账号获取失败, 请重试");
            finish();
        } else {
            //设置对话框窗口样式及大小
            setDialogWindow();

            // initData must run first: initView reads timeout to decide on the overtime row, and
            // initEvent needs activity and partChanges.
            initData();

            initView();

            initEvent();

            //校验权限
            PermissionUtils.checkPermissions(this);

            //请求工单提交所需信息
            requestSubmitInfo();
        }
    }

    private void initData() {
        //从Intent中读取传递的信息
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            baseInfo = (WorkOrderBaseInfoEntity) bundle.getSerializable("entity");

            // Inside the bundle, a missing path becomes "" and a missing timeout becomes false.
            path = bundle.getString("path", "");

            timeout = bundle.getBoolean("timeout", false);
        }

        activity = this;

        reportPhotos = new ArrayList<>();
        imagePaths = new ArrayList<>();

        partChanges = new ArrayList<>();
    }

    private void initEvent() {
        LiveEventBus.get("get_new_facility", ScopeEvent.class)
                    .observe(activity, new Observer<ScopeEvent>() {
                        @Override
                        public void onChanged(ScopeEvent scopeEvent) {
                            // Each event replaces the whole list, so it mirrors the last dialog
                            // submission. An empty submission clears the list but leaves the
                            // previous count text on screen.
                            partChanges.clear();

                            partChanges.addAll(scopeEvent.getPartChanges());

                            if (!partChanges.isEmpty()) {
                                partCountText.setText("已填" + partChanges.size() + "项部件需更换");
                            }
                        }
                    });
    }

    private void initView() {
        titleText = findViewById(R.id.title_txt);
        titleText.setText(ResourceUtils.getString(2131822128));

        descriptionEdit = findViewById(R.id.complete_content_edit);
        wordCountText = findViewById(R.id.complete_words_count_txt);

        descriptionEdit.addTextChangedListener(new TextWatcher() {
            // Captured in beforeTextChanged; the other two callbacks read this instead of their
            // own arguments.
            private CharSequence datas;

            @Override
            public void afterTextChanged(Editable s) {
                // description is kept in sync here, and validateInput and buildCompleteParams read
                // this field rather than the EditText.
                description = datas.toString();

                // For example, 12 characters shows "12/1000".
                String words = datas.length() + "/1000";
                wordCountText.setText(words);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                datas = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Over 1000 characters, the toast is built from two string resources around
                // "1000", the colour changes, and the text is cut to its first 1000 characters.
                // setText runs this watcher again with 1000 characters, which passes the check.
                if (datas.length() > 1000) {
                    ToastUtils.show(ResourceUtils.getString(2131821335) + "1000" + ResourceUtils.getString(2131821336));

                    descriptionEdit.setTextColor(ResourceUtils.getColor(2131099840));

                    descriptionEdit.setText(datas.subSequence(0, 1000));
                }
            }
        });

        photoCountText = findViewById(R.id.photo_title_text);

        photoContainer = findViewById(R.id.photo_container_layout);
        takePhotoButton = findViewById(R.id.take_photo_btn);
        takePhotoButton.setOnClickListener(this);

        overtimeLayout = findViewById(R.id.overtime_reason_layout);
        overtimeReasonText = findViewById(R.id.overtime_reason_text);

        // Only a timed-out order makes the overtime row visible and clickable here.
        if (timeout) {
            overtimeLayout.setVisibility(View.VISIBLE);
            overtimeLayout.setOnClickListener(this);
        }

        deviceLayout = findViewById(R.id.device_layout);

        partLayout = findViewById(R.id.part_select_layout);
        partCountText = findViewById(R.id.part_count_text);

        deviceChangeCheck = findViewById(R.id.device_checkbox);
        deviceChangeCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ClickTracker.trackCheckChanged(buttonView, isChecked);
                // Unchecking hides the part row but keeps partChanges; buildCompleteParams then
                // leaves the parts out because the flag is sent as N.
                isDeviceChange = isChecked;

                if (isChecked) {
                    partLayout.setVisibility(View.VISIBLE);
                    partLayout.setOnClickListener(WorkOrderCompleteActivity.this);
                } else {
                    partLayout.setVisibility(View.GONE);
                }
            }
        });

        cancelButton = findViewById(R.id.complete_cancel_btn);
        cancelButton.setOnClickListener(this);

        // This is the submit button: its click starts requestQuestionTypes, and the form is sent
        // only after showQuestionTypes accepts the reply.
        refreshButton = findViewById(R.id.refresh_btn);
        refreshButton.setOnClickListener(this);
    }

    /**
     * 请求工单提交所需信息
     */
    private void requestSubmitInfo() {
        Map<String, Object> data = new HashMap<>();

        // Reads baseInfo from the entity extra; the detail reply arrives in showDetail.
        data.put("workOrderCode", baseInfo.getWorkOrderCode());
        data.put("currentUserMemberId", memberId);
        data.put("currentUserAccount", AccountHelper.getAccount());
        data.put("currentUserName", UserInfoUtils.getUserName());

        // A non-empty phone is sent unless it contains '*'. In that case, and also when the phone
        // is null or empty, the backup phone is sent. buildCompleteParams applies the same rule.
        if (UserInfoUtils.getPhone() != null && !UserInfoUtils.getPhone().equals("")) {
            data.put("currentUserPhone", UserInfoUtils.getPhone());

            if (UserInfoUtils
                    .getPhone()
                    .indexOf('*') != -1) {
                data.put("currentUserPhone", UserInfoUtils.getBackupPhone());
            }
        } else {
            data.put("currentUserPhone", UserInfoUtils.getBackupPhone());
        }

        presenter.getWorkOrderDetail(data);
    }

    /**
     * 设置对话框窗口样式及大小
     */
    private void setDialogWindow() {
        Window window = getWindow();
        window
                .getDecorView()
                .setPadding(0, 0, 0, 0);

        // Full width, content height and centred, so the activity shows as a dialog card.
        android.view.WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;

        window.setAttributes(lp);
    }

    /**
     * 显示零件变更信息填写对话框
     */
    private void showPartChangeDialog() {
        // The current partChanges are converted so the dialog opens with earlier entries; its
        // result comes back on get_new_facility to the observer registered in initEvent.
        List<WorkOrderPartDetailEntity> partSelected = buildPartDetails();
        new PartChangeDialog(activity, detail, partSelected, "get_new_facility").show();
    }

    /**
     * 显示超时原因对话框
     */
    private void showOvertimeReasonDialog() {
        // The dialog publishes the chosen reason under "get_overtime_reason". This observer, tied
        // to the activity lifecycle, stores both the name and the id, which validateInput
        // requires. Only the first tap on the row registers it.
        new OvertimeReasonDialog(activity, baseInfo.getWorkOrderCode(), "get_overtime_reason").show();
        if (overtimeObserved) {
            return;
        }
        overtimeObserved = true;

        LiveEventBus.get("get_overtime_reason", WorkOrderOverTimeReasonEntity.class)
                    .observe(activity, new Observer<WorkOrderOverTimeReasonEntity>() {
                        @Override
                        public void onChanged(
                                WorkOrderOverTimeReasonEntity reasonEntity) {
                            // A null reason leaves the previous name and id in place, so an
                            // earlier choice still passes validation.
                            if (reasonEntity != null) {
                                overtimeReasonName = reasonEntity.getReasonName();
                                overtimeReasonId = reasonEntity.getId();

                                overtimeReasonText.setText(reasonEntity.getReasonName());
                            } else {
                                ToastUtils.show("超时原因不能为空");
                            }
                        }
                    });
    }

    private void refreshDeviceLayout() {
        if (detail == null) {
            ToastUtils.show("工单详情获取失败,请重试");
            finish();
        } else {
            // The part-change section shows only when the classification name contains 工程服务, the
            // device code is non-empty and fault details exist; if any of these fails, the section
            // is hidden.
            if (detail
                    .getQuestionClassificationName()
                    .contains("工程服务") &&
                    !TextUtils.isEmpty(detail.getDeviceCode()) &&
                    detail.getDeviceFaultDetails() != null &&
                    !detail
                            .getDeviceFaultDetails()
                            .isEmpty()) {
                deviceLayout.setVisibility(View.VISIBLE);
            } else {
                deviceLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 构造配件详情信息
     */
    private List<WorkOrderPartDetailEntity> buildPartDetails() {
        List<WorkOrderPartDetailEntity> result = new ArrayList<>();

        if (partChanges != null && !partChanges.isEmpty()) {
            for (PartChanges partChange : partChanges) {
                WorkOrderPartDetailEntity entity = new WorkOrderPartDetailEntity();
                entity.setPrice(partChange.getCost());

                WorkOrderDvcPartEntity part = new WorkOrderDvcPartEntity();

                part.setPartName(partChange.getPartName());
                part.setDpId(partChange.getPartCode());

                entity.setPart(part);

                WorkOrderDateTimeEntity dateEntity = new WorkOrderDateTimeEntity();

                // The quality-assurance date is stored twice: raw, and as display text. The
                // display text is the first ten characters with '-' replaced by '/', so yyyy-MM-dd
                // becomes yyyy/MM/dd. The raw text must have at least ten characters or substring
                // throws.
                dateEntity.setRealDateTime(partChange.getQualityAssuranceDate());
                dateEntity.setTextDateTime(partChange
                        .getQualityAssuranceDate()
                        .substring(0, 10)
                        .replace("-", "/"));

                entity.setDate(dateEntity);

                result.add(entity);
            }
        }
        return result;
    }

    /**
     * 构造工单完成上传参数
     */
    private Map<String, Object> buildCompleteParams() {
        Map<String, Object> data = new HashMap<>();
        data.put("workOrderCode", baseInfo.getWorkOrderCode());
        data.put("contentDetail", description);

        if (timeout) {
            // The id is sent, not the name; when timeout is true, validateInput has already
            // required both.
            data.put("timeoutReason", overtimeReasonId);
        }

        // The flag is always sent as Y or N, and the part list goes along only with Y, so parts
        // left from an unchecked box are not submitted.
        data.put("isDeviceChange", isDeviceChange ? "Y" : "N");
        if (isDeviceChange) {
            data.put("partChanges", partChanges);
        }

        data.put("currentUserMemberId", memberId);
        data.put("currentUserAccount", AccountHelper.getAccount());
        data.put("currentUserName", UserInfoUtils.getUserName());

        if (UserInfoUtils.getPhone() != null && !UserInfoUtils.getPhone().equals("")) {
            data.put("currentUserPhone", UserInfoUtils.getPhone());

            if (UserInfoUtils
                    .getPhone()
                    .indexOf('*') != -1) {
                data.put("currentUserPhone", UserInfoUtils.getBackupPhone());
            }
        } else {
            data.put("currentUserPhone", UserInfoUtils.getBackupPhone());
        }

        // Only onImagesUploaded fills reportPhotos; with no photos, the key is absent.
        if (reportPhotos.size() > 0) {
            data.put("attachmentList", reportPhotos);
        }
        return data;
    }

    /**
     * 输入内容校验, 返回空字符串表示通过
     */
    private String validateInput() {
        // Checks run in order: the description first, then the overtime reason when timeout is
        // true. The part selection is checked next when no earlier check failed. The first failing
        // message is returned.
        String errorMessage = "";

        if (TextUtils.isEmpty(description)) {
            errorMessage = "详情不能为空";
        } else {
            if (timeout) {
                if (TextUtils.isEmpty(overtimeReasonId) || TextUtils.isEmpty(overtimeReasonName)) {
                    errorMessage = "超时完成原因不能为空";
                }
            }
            if (TextUtils.isEmpty(errorMessage)) {
                if (isDeviceChange) {
                    if (partChanges == null || partChanges.isEmpty()) {
                        errorMessage = "请选择需更换的零部件";
                    }
                }
            }
        }
        return errorMessage;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        ClickTracker.onClick(v);
        if (v.getId() == R.id.take_photo_btn) {
            takePicture();
        } else if (v.getId() == R.id.part_select_layout) {
            showPartChangeDialog();
        } else if (v.getId() == R.id.overtime_reason_layout) {
            showOvertimeReasonDialog();
        } else if (v.getId() == R.id.complete_cancel_btn) {
            dismissAndFinish();
        } else if (v.getId() == R.id.refresh_btn) {
            refreshQuestionTypes();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void refreshQuestionTypes() {
        requestQuestionTypes();
    }

    private void requestQuestionTypes() {
        Map<String, Object> data = new HashMap<>();
        data.put("questionClassifyNumber", baseInfo.getQuestionClassificationCode());

        presenter.getQuestionTypes(data);
    }

    /**
     * 关闭对话框并结束Activity
     */
    private void dismissAndFinish() {
        // imageUtils exists only after the first photo tap, hence the null check.
        if (imageUtils != null) {
            imageUtils.dismiss();
        }

        finish();
    }

    @Override
    public void onActivityResult(
            int requestCode,
            int resultCode,
            Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results are handled, and a repeated image is refused before imageCount
        // is raised.
        if (resultCode == RESULT_OK) {
            if (imageUtils.hasChooseImage(requestCode, data)) {
                ToastUtils.show("该图片已添加");
                return;
            }

            // Counts one more addition here; when the callback below fires, it resets the count to
            // the helper's real list size.
            imageCount++;

            imageUtils.onActivityResult(requestCode, resultCode, data, photoContainer, "feedbackfullcamera");

            // The callback is set again on every result. It recounts from getImageList and shows
            // the photo button again while fewer than three images remain.
            imageUtils.setEventDone(new AddImageUtils.EventDone() {
                @Override
                public void eventdos() {
                    imageCount = imageUtils
                            .getImageList()
                            .size();

                    String str = "上传照片 (" + imageCount + "/3张)";
                    if (imageCount < 3) {
                        takePhotoButton.setVisibility(View.VISIBLE);
                    }

                    photoCountText.setText(str);
                }
            });

            // The label counts the container's children, while the button hides only when
            // imageCount equals 3.
            String str = "上传照片 (" + photoContainer.getChildCount() + "/3张)";
            photoCountText.setText(str);

            if (imageCount == 3) {
                takePhotoButton.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are forwarded only once the photo helper exists.
        if (imageUtils != null) {
            imageUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * 拍照上传
     */
    private void takePicture() {
        if (imageUtils == null) {
            imageUtils = new AddImageUtils(this, null);
        }
        imageUtils.showDailog();
    }

    @Override
    public void onSuccess2(Object obj) {
        super.onSuccess2(obj);

        ToastUtils.show("工单已完成");

        // An empty string is posted on the path channel, so observers receive a signal rather than
        // data.
        LiveEventBus.get(path).post("");

        finish();
    }

    @Override
    public void showDetail(WorkOrderDetailEntity detail) {
        this.detail = detail;
        refreshDeviceLayout();
    }

    @Override
    public void showQuestionTypes(List<WorkOrderQuestionTypeEntity> data) {
        // Only a single-entry reply is accepted; an empty list or more than one entry counts as a
        // mismatch. That entry must also be a leaf, with isLeafNode equal to Y, before validation
        // runs.
        if (!data.isEmpty() && data.size() <= 1) {
            if (data
                    .get(0)
                    .getIsLeafNode()
                    .equals("Y")) {
                //校验信息完整性, 有图片时先上传图片, 否则直接提交
                String error = validateInput();

                if (TextUtils.isEmpty(error)) {
                    // imagePaths is rebuilt from the helper's current list on each submit attempt.
                    imagePaths.clear();
                    if (imageUtils != null) {
                        imagePaths.addAll(imageUtils.getImageList());
                    }

                    // With photos, completion waits for onImagesUploaded; without photos, it is
                    // sent at once and has no attachmentList.
                    if (imagePaths.size() > 0) {
                        presenter.uploadImages(imagePaths);
                    } else {
                        Map<String, Object> params = buildCompleteParams();
                        presenter.completeWorkOrder(params, false);
                    }
                } else {
                    ToastUtils.show(error);
                }
            } else {
                ToastUtils.show("无法完成: 请选择问题分类到末级");
            }
        } else {
            ToastUtils.show("问题分类不匹配, 请联系管理员");
        }
    }

    @Override
    public void onImagesUploaded(List<String> imageUrls) {
        // The list is cleared first so a repeated upload does not add duplicates. Each URL becomes
        // a ReportPhoto of attachment type "1", in the order received.
        reportPhotos.clear();
        for (int i = 0; i < imageUrls.size(); i++) {
            String url = imageUrls.get(i);

            ReportPhoto photo = new ReportPhoto();

            photo.setAttachmentType("1");
            photo.setAttachmentUrl(url);

            reportPhotos.add(photo);
        }

        // This is the same call as the no-photo branch, now with attachmentList present when at
        // least one URL came back.
        Map<String, Object> data = buildCompleteParams();
        presenter.completeWorkOrder(data, false);
    }
}
