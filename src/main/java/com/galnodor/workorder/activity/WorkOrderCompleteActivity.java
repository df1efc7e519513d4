/*
 * Runs a dialog-styled screen where the signed-in user completes a work order. It reads the order
 * and a timeout flag from the launching intent, loads the order detail through
 * WorkOrderPresenter4, and collects a detail text of up to 1000 characters, up to three photos, an
 * overtime reason for late orders and part replacements when the device-change box is ticked. Text
 * watchers, checkbox and picker callbacks, and event bus observers write these into shared fields,
 * which submission reads back. Submitting first loads question types, and only a single leaf-type
 * entry lets validation and the request go ahead; photos are handed to setImageUrls, while
 * showNotes turns URLs into attachments and calls submitComplete. A successful request posts to
 * the event key given as path and closes the screen.
 */
package com.galnodor.workorder.activity;

import android.app.Activity;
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
import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.workorder.R;
import com.galnodor.workorder.api.bean.PartChanges;
import com.galnodor.workorder.api.bean.ReportPhoto;
import com.galnodor.workorder.api.bean.WorkOrderBaseInfoEntity;
import com.galnodor.workorder.api.bean.WorkOrderDateTimeEntity;
import com.galnodor.workorder.api.bean.WorkOrderDetailEntity;
import com.galnodor.workorder.api.bean.WorkOrderDvcPartEntity;
import com.galnodor.workorder.api.bean.WorkOrderOverTimeReasonEntity;
import com.galnodor.workorder.api.bean.WorkOrderPartDetailEntity;
import com.galnodor.workorder.api.bean.WorkOrderQuestionTypeEntity;
import com.galnodor.workorder.base.BaseWorkOrderActivity;
import com.galnodor.workorder.dialog.FacilityAddDialog;
import com.galnodor.workorder.dialog.OvertimeReasonDialog;
import com.zallato.parkcontrol.manager.UserManager;

import app.util.PermissionUtils2;
import app.util.ResourceUtils2;
import app.util.ToastUtils2;
import app.util.UserInfoUtils;
import app.imagepicker.ImagePicker;
import app.imagepicker.TranslucentActivityUtil;
import app.imagepicker.WorkOrderCache;
import app.imagepicker.WorkOrderFormData;
import workorder.contract.WorkOrderDetailTypeView;
import workorder.presenter.WorkOrderPresenter4;
import app.workorder.remote.WorkOrderCompleteRepository;
import v2.ClickTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 工单完成
 */
public class WorkOrderCompleteActivity extends BaseWorkOrderActivity
        implements View.OnClickListener, WorkOrderDetailTypeView {
    /**
     * TAG
     */
    private static final String TAG = WorkOrderCompleteActivity.class.getSimpleName();

    /**
     * 标题
     */
    private TextView titleView;
    /**
     * 完成工单的详情
     */
    private EditText detailEdit;
    /**
     * 详情的描述字数
     */
    private TextView descCountView;
    /**
     * 详情文本
     */
    private String detailText;
    /**
     * 图片数量
     */
    private TextView imageCountView;
    /**
     * 上传图片的布局
     */
    private ViewGroup imagesLayout;
    /**
     * 开启相机添加图片
     */
    private Button uploadButton;
    /**
     * 图片集
     */
    private List<String> imagePaths;
    /**
     * Photo attachments sent as attachmentList. It is refilled from URLs in showNotes and created
     * empty in initData, so buildSubmitParams can read its size once init has run.
     */
    private List<ReportPhoto> attachments;
    /**
     * 超时项
     */
    private ViewGroup overtimeLayout;
    /**
     * 超时内容
     */
    private TextView overtimeText;
    /**
     * 工单完成超时
     */
    private boolean isTimeout;
    /**
     * 工单完成超时原因Id
     */
    private String overtimeReasonId;
    /**
     * 工单完成超时原因name
     */
    private String overtimeReasonName;
    /**
     * 超时原因监听已注册
     */
    private boolean overtimeObserved = false;
    /**
     * 工单设备维修
     */
    private boolean isDeviceChange = false;
    /**
     * 设备项
     */
    private ViewGroup facilityChangeLayout;
    /**
     * 设备内容项布局
     */
    private ViewGroup facilityInfoLayout;
    /**
     * 设备内容展示
     */
    private TextView facilityContent;
    /**
     * 工单设备改变
     */
    private CheckBox facilityCheckBox;
    /**
     * 零部件集合
     */
    private List<PartChanges> partChanges;
    /**
     * 取消
     */
    private TextView cancelButton;
    /**
     * 提交
     */
    private TextView submitButton;
    /**
     * 选中图片数量
     */
    private int imageCount = 0;
    /**
     * 图片选择
     */
    private ImagePicker imagePicker;
    /**
     * 工单详情
     */
    private WorkOrderDetailEntity detail;
    /**
     * 工单基本信息
     */
    private WorkOrderBaseInfoEntity baseInfo;
    /**
     * Activity相关
     */
    private FragmentActivity activity;
    /**
     * 传递的key
     */
    private String path;
    /**
     * 工单用户
     */
    private String account;
    /**
     * 工单用户id
     */
    private String memberId;
    /**
     * P层
     */
    WorkOrderPresenter4 presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout and translucent setup run before init, because init looks up views by id and
        // adjusts the window.
        super.onCreate(savedInstanceState);
        setMainLayout(R.layout.dialog_workorder_complete);
        // Touching outside the dialog finishes the activity directly, without going through
        // cancelOrder.
        setFinishOnTouchOutside(true);
        TranslucentActivityUtil.setTranslucent(this);
        init();
    }

    @Override
    public void onClick(View v) {
        // Every click is reported to ClickTracker before the dispatch on view id. The overtime row
        // reaches here only when isTimeout is set, and the facility info row only after the
        // checkbox is ticked, because those listeners are registered conditionally.
        ClickTracker.onClick(v);
        int id = v.getId();
        if (id == R.id.btnUploadImage) {
            takePicture();
        } else if (id == R.id.layoutFacilityInfo) {
            showFacilityDialog();
        } else if (id == R.id.layoutOvertime) {
            showOvertimeDialog();
        } else if (id == R.id.txtCancelOrder) {
            cancelOrder();
        } else if (id == R.id.txtSubmitOrder) {
            submitOrder();
        }
    }

    @Override
    public BasePresenter getBasePresenter() {
        // A new presenter is built on each call and stored in the field that every presenter call
        // in this class uses; the field stays null until this method has run.
        presenter = new WorkOrderPresenter4(new WorkOrderCompleteRepository(), this);
        return presenter;
    }

    @Override
    public void showDetail(WorkOrderDetailEntity detailEntity) {
        // The detail is stored before checkFacilityVisibility runs because that method reads the
        // field, and a null detail there closes the screen.
        this.detail = detailEntity;
        checkFacilityVisibility();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 图片选择器在首次拍照时才创建
        if (imagePicker != null) {
            imagePicker.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled. An image that was already picked only shows a
        // toast; otherwise the count grows by one and the picker places the new image into
        // imagesLayout.
        if (resultCode == Activity.RESULT_OK) {
            if (imagePicker.isPickedResult(requestCode, data)) {
                ToastUtils2.showShortToast("该图片已添加");
            } else {
                imageCount += 1;
                imagePicker.onActivityResult(requestCode, resultCode, data, imagesLayout, "feedbackfullcamera", this);
                // Replaces the listener set in initImagePicker. This one shows the upload button
                // again below three photos but never hides it, so after a pick the button is
                // hidden only by the check below.
                imagePicker.setOnChangeListener(new ImagePicker.OnChangeListener() {
                    @Override
                    public void onChange() {
                        imageCount = imagePicker.getSelectedPaths().size();
                        String title = "上传照片 (" + imageCount + "/3张)";
                        if (imageCount < 3) {
                            uploadButton.setVisibility(View.VISIBLE);
                        }
                        imageCountView.setText(title);
                    }
                });
                // The label counts imagesLayout's children, while the button check uses
                // imageCount; picking a third photo after two makes imageCount 3 and hides the
                // upload button.
                String title = "上传照片 (" + imagesLayout.getChildCount() + "/3张)";
                imageCountView.setText(title);
                if (imageCount == 3) {
                    uploadButton.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void showQuestionTypeItems(List<WorkOrderQuestionTypeEntity> typeEntities) {
        // Passes only for exactly one entry. An empty list or two or more entries give the
        // mismatch toast, and a single entry must also have isLeafNode equal to Y.
        if (!typeEntities.isEmpty() && typeEntities.size() <= 1) {
            if (typeEntities.get(0).getIsLeafNode().equals("Y")) {
                String reason = validateReport();
                if (TextUtils.isEmpty(reason)) {
                    // When no photo was ever requested the picker is null and imagePaths keeps its
                    // empty contents from initData, so the request goes straight to
                    // submitComplete.
                    if (imagePicker != null) {
                        // 图片集
                        imagePaths.clear();
                        imagePaths.addAll(imagePicker.getSelectedPaths());
                    }
                    // With photos the request is not sent here: the paths go to setImageUrls, and
                    // showNotes is where URLs become attachments before submitComplete is called.
                    if (imagePaths.size() > 0) {
                        presenter.setImageUrls(imagePaths);
                    } else {
                        Map<String, Object> params = buildSubmitParams();
                        presenter.submitComplete(params, false);
                    }
                } else {
                    ToastUtils2.showShortToast(reason);
                }
            } else {
                ToastUtils2.showShortToast("无法完成: 请选择问题分类到末级");
            }
        } else {
            ToastUtils2.showShortToast("问题分类不匹配, 请联系管理员");
        }
    }

    /**
     * 检查维修项的显示
     */
    private void checkFacilityVisibility() {
        // A null detail leaves nothing to check, so the screen shows a toast and closes instead of
        // offering submission.
        if (detail == null) {
            ToastUtils2.showShortToast("工单详情获取失败,请重试");
            finish();
        } else if (facilityChangeLayout != null) {
            // The device-change row is shown only when all three hold: the classification name
            // contains 工程服务, the device code is non-empty, and the fault detail list is non-null
            // and non-empty. A matching name with an empty device code hides it.
            if (detail.getQuestionClassificationName().contains("工程服务") &&
                    !TextUtils.isEmpty(detail.getDeviceCode()) &&
                    detail.getDeviceFaultDetails() != null &&
                    !detail.getDeviceFaultDetails().isEmpty()) {
                facilityChangeLayout.setVisibility(View.VISIBLE);
            } else {
                facilityChangeLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 验证
     *
     * @return 原因
     */
    private String validateReport() {
        // Checks run in order, and only the first failing one is returned. An empty string means
        // the report passes. For timed-out orders the parts check follows the reason check.
        String reason = "";
        // detailText is only written by the text watcher, so a field the user never typed in stays
        // null and fails here.
        if (TextUtils.isEmpty(detailText)) {
            reason = "详情不能为空";
        } else if (isTimeout && (TextUtils.isEmpty(overtimeReasonId) || TextUtils.isEmpty(overtimeReasonName))) {
            reason = "超时完成原因不能为空";
        } else if (isDeviceChange && (partChanges == null || partChanges.isEmpty())) {
            reason = "请选择需更换的零部件";
        }
        return reason;
    }

    /**
     * 问题分类
     */
    private void requestQuestionClassification() {
        // Classification code, source and project come from the intent's baseInfo; submission
        // continues in showQuestionTypeItems once the types are delivered there.
        Map<String, Object> params = new HashMap<>();
        params.put("questionClassifyNumber", baseInfo.getQuestionClassificationCode());
        params.put("bookSource", baseInfo.getBookSource());
        params.put("projectCode", baseInfo.getProjectCode());
        presenter.loadQuestionTypes(params);
    }

    /**
     * 取消订单
     */
    private void cancelOrder() {
        // Closes the picker's dialog, when a picker has been created, before finishing.
        if (imagePicker != null) {
            imagePicker.dismissDialog();
        }
        finish();
    }

    /**
     * 提交参数
     *
     * @return 参数
     */
    private Map<String, Object> buildSubmitParams() {
        // Reads the shared fields: detailText from the watcher, overtimeReasonId only when
        // isTimeout, partChanges only when isDeviceChange is true, and attachmentList only when
        // showNotes has filled attachments. isDeviceChange itself is always sent, as Y or N.
        Map<String, Object> params = new HashMap<>();
        params.put("workOrderCode", baseInfo.getWorkOrderCode());
        params.put("contentDetail", detailText);
        if (isTimeout) {
            params.put("timeoutReason", overtimeReasonId);
        }
        String isDeviceChangeValue = isDeviceChange ? "Y" : "N";
        params.put("isDeviceChange", isDeviceChangeValue);
        if (isDeviceChange) {
            params.put("partChanges", partChanges);
        }
        params.put("currentUserMemberId", memberId);
        String currentUserAccount = WorkOrderCache.getAccountPrefixUpper();
        params.put("currentUserAccount", currentUserAccount);
        params.put("currentUserName", UserInfoUtils.getUserNickname());
        // currentUserPhone takes the user phone unless it is null, empty or contains '*'. In those
        // cases the login phone is sent instead. requestOrderProgress applies the same rule.
        if (UserInfoUtils.getUserPhone() == null || UserInfoUtils.getUserPhone().equals("")) {
            params.put("currentUserPhone", UserInfoUtils.getLoginPhone());
        } else {
            params.put("currentUserPhone", UserInfoUtils.getUserPhone());
            if (UserInfoUtils.getUserPhone().indexOf('*') != -1) {
                params.put("currentUserPhone", UserInfoUtils.getLoginPhone());
            }
        }
        if (attachments.size() > 0) {
            params.put("attachmentList", attachments);
        }
        return params;
    }

    /**
     * 设置零部件详情
     *
     * @return 详情
     */
    private List<WorkOrderPartDetailEntity> buildPartDetails() {
        // Converts partChanges into the entities FacilityAddDialog takes, so the dialog receives
        // the parts already chosen; a null or empty list yields an empty result.
        List<WorkOrderPartDetailEntity> details = new ArrayList<>();
        if (partChanges != null && !partChanges.isEmpty()) {
            for (PartChanges part : partChanges) {
                WorkOrderPartDetailEntity detailEntity = new WorkOrderPartDetailEntity();
                detailEntity.setPrice(part.getCost());
                WorkOrderDvcPartEntity partEntity = new WorkOrderDvcPartEntity();
                partEntity.setPartName(part.getPartName());
                partEntity.setDpId(part.getPartCode());
                detailEntity.setPart(partEntity);
                WorkOrderDateTimeEntity timeEntity = new WorkOrderDateTimeEntity();
                timeEntity.setRealDateTime(part.getQualityAssuranceDate());
                // Takes the first ten characters and swaps hyphens for slashes, so a value shaped
                // yyyy-MM-dd HH:mm:ss becomes yyyy/MM/dd. The date string must be at least ten
                // characters long, or substring throws.
                String date = part.getQualityAssuranceDate().substring(0, 10).replace("-", "/");
                timeEntity.setTextDateTime(date);
                detailEntity.setDate(timeEntity);
                details.add(detailEntity);
            }
        }
        return details;
    }

    /**
     * 订单进度
     */
    private void requestOrderProgress() {
        // Sends only the order code and the current user's identity, with no report fields; the
        // loaded detail is handled in showDetail.
        Map<String, Object> params = new HashMap<>();
        params.put("workOrderCode", baseInfo.getWorkOrderCode());
        params.put("currentUserMemberId", memberId);
        String currentUserAccount = WorkOrderCache.getAccountPrefixUpper();
        params.put("currentUserAccount", currentUserAccount);
        params.put("currentUserName", UserInfoUtils.getUserNickname());
        if (UserInfoUtils.getUserPhone() == null || UserInfoUtils.getUserPhone().equals("")) {
            params.put("currentUserPhone", UserInfoUtils.getLoginPhone());
        } else {
            params.put("currentUserPhone", UserInfoUtils.getUserPhone());
            if (UserInfoUtils.getUserPhone().indexOf('*') != -1) {
                params.put("currentUserPhone", UserInfoUtils.getLoginPhone());
            }
        }
        presenter.loadWorkOrderDetail(params);
    }

    /**
     * 图像选择器
     */
    private void initImagePicker() {
        // Built lazily on the first photo request. The change listener keeps imageCount equal to
        // the selected path count, shows the upload button below three photos and hides it at
        // three; removing one of three photos brings the button back.
        imagePicker = new ImagePicker(this, null,
                imagesLayout,
                "feedbackfullcamera", this);
        imagePicker.setOnChangeListener(new ImagePicker.OnChangeListener() {
            @Override
            public void onChange() {
                imageCount = imagePicker.getSelectedPaths().size();
                String title = "上传照片 (" + imageCount + "/3张)";
                if (imageCount < 3) {
                    uploadButton.setVisibility(View.VISIBLE);
                } else {
                    uploadButton.setVisibility(View.GONE);
                }
                imageCountView.setText(title);
            }
        });
    }

    /**
     * 设置Dialog全屏
     */
    private void setDialogWindow() {
        Window window = this.getWindow();
        // Clearing the decor padding lets the content reach the edges; the window is then set to
        // full width, content height and centered.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);
    }

    /**
     * Overtime原因dialog
     */
    private void showOvertimeDialog() {
        // The dialog opens on every click, but the observer for its result key is registered only
        // once; without the flag each click would add another observer bound to this activity.
        new OvertimeReasonDialog(activity, baseInfo.getWorkOrderCode(), "get_overtime_reason").show();
        if (overtimeObserved) {
            return;
        }
        overtimeObserved = true;
        LiveEventBus.get("get_overtime_reason", WorkOrderOverTimeReasonEntity.class).observe(activity, new Observer<WorkOrderOverTimeReasonEntity>() {
            @Override
            public void onChanged(WorkOrderOverTimeReasonEntity reason) {
                // A null result keeps any earlier reason and only shows a toast. A non-null one
                // fills both id and name, which validateReport needs, and displays the name.
                if (reason != null) {
                    overtimeReasonName = reason.getReasonName();
                    overtimeReasonId = reason.getId();
                    overtimeText.setText(reason.getReasonName());
                } else {
                    ToastUtils2.showShortToast("超时原因不能为空");
                }
            }
        });
    }

    /**
     * 拍照
     */
    private void takePicture() {
        // Creates the picker on first use, then allows only the remaining slots: with one photo
        // selected, showWithMax receives 2.
        if (imagePicker == null) {
            initImagePicker();
        }
        imagePicker.showWithMax(3 - imagePicker.getSelectedPaths().size());
    }

    /**
     * dialog for facility
     */
    private void showFacilityDialog() {
        // The dialog's result comes back on the get_new_facility key observed in initEvent.
        List<WorkOrderPartDetailEntity> details = buildPartDetails();
        new FacilityAddDialog(activity, detail, details, "get_new_facility").show();
    }

    @Override
    public void showNotes(List<String> urls) {
        // Earlier attachments are cleared first so a repeated submission does not send them twice;
        // each URL becomes a photo with attachment type 1 before the request is built.
        attachments.clear();
        for (String url : urls) {
            ReportPhoto photo = new ReportPhoto();
            photo.setAttachmentType("1");
            photo.setAttachmentUrl(url);
            attachments.add(photo);
        }
        Map<String, Object> params = buildSubmitParams();
        presenter.submitComplete(params, false);
    }

    /**
     * submit
     */
    private void submitOrder() {
        // Submission always starts with the question type lookup; validation and the actual
        // request happen only once its result arrives.
        requestQuestionClassification();
    }

    @Override
    public void onRequestSuccess(Object obj) {
        // The empty-string post on the key passed in as path tells observers of that key that the
        // order is done, before the screen closes.
        super.onRequestSuccess(obj);
        ToastUtils2.showShortToast("工单已完成");
        LiveEventBus.get(path).post("");
        finish();
    }

    /**
     * 避免重复代码 Init
     */
    private void init() {
        // Both the member id and account must be non-empty; otherwise a toast is shown and the
        // screen closes before any view or data setup.
        memberId = UserManager.getInstance().getUid();
        account = UserManager.getInstance().getAccount();
        String log = TAG + " id: " + memberId + " account: " + account;
        Log.d("GetMemberId", log);
        // The order matters: initData supplies isTimeout, activity and the lists that initView and
        // initEvent use, and the views exist before requestOrderProgress can lead to
        // checkFacilityVisibility.
        if (!TextUtils.isEmpty(memberId) && !TextUtils.isEmpty(account)) {
            // 设置dialog全屏
            setDialogWindow();
            // init data
            initData();
            // init view
            initView();
            // set event for multiple views
            initEvent();
            PermissionUtils2.requestStorageAndCamera(this);
            // request order's progress
            requestOrderProgress();
        } else {
            ToastUtils2.showShortToast("memberId或账号获取失败, 请重试");
            finish();
        }
    }

    /**
     * set event for multiple views
     */
    private void initEvent() {
        // Each result replaces partChanges with the dialog's list. The summary changes only for a
        // non-empty list, for example three parts show 已填3项部件需更换, so an empty result leaves the
        // previous text shown.
        LiveEventBus.get("get_new_facility", WorkOrderFormData.class).observe(activity, new Observer<WorkOrderFormData>() {
            @Override
            public void onChanged(WorkOrderFormData form) {
                partChanges.clear();
                partChanges.addAll(form.getPartChanges());
                if (!partChanges.isEmpty()) {
                    String size = "已填" + partChanges.size() + "项部件需更换";
                    facilityContent.setText(size);
                }
            }
        });
    }

    /**
     * init data of view
     */
    private void initData() {
        // Without extras, baseInfo and path stay null and isTimeout stays false.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            baseInfo = (WorkOrderBaseInfoEntity) bundle.getSerializable("entity");
            path = bundle.getString("path", "");
            isTimeout = bundle.getBoolean("timeout", false);
        }
        // activity is this same instance, used as dialog context and as lifecycle owner for the
        // event bus observers. The lists are created here, then only cleared and refilled, never
        // replaced.
        activity = this;
        attachments = new ArrayList<>();
        imagePaths = new ArrayList<>();
        partChanges = new ArrayList<>();
    }

    /**
     * init view
     */
    private void initView() {
        titleView = findViewById(R.id.txtDialogTitle);
        titleView.setText(ResourceUtils2.getString(R.string.work_order_finish));
        detailEdit = findViewById(R.id.txtReportDetail);
        descCountView = findViewById(R.id.txtDefaultReportDesc);
        // temp keeps the text passed to beforeTextChanged and is read in the two later callbacks.
        detailEdit.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text over 1000 characters is cut back to its first 1000, with a toast and a gray
                // text color; the setText call fires this watcher again with the shortened text.
                if (temp.length() > 1000) {
                    ToastUtils2.showShortToast(ResourceUtils2.getString(R.string.order_detail_prefix) + "1000" +
                            ResourceUtils2.getString(R.string.order_detail_suffix));
                    detailEdit.setTextColor(ResourceUtils2.getColor(R.color.color_gray_6));
                    detailEdit.setText(temp.subSequence(0, 1000));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // detailText and the counter are refreshed after each change, so 37 characters
                // show 37/1000.
                detailText = temp.toString();
                String fmt = temp.length() + "/1000";
                descCountView.setText(fmt);
            }
        });
        imageCountView = findViewById(R.id.txtImageCount);
        imagesLayout = findViewById(R.id.layoutImages);
        uploadButton = findViewById(R.id.btnUploadImage);
        uploadButton.setOnClickListener(this);
        overtimeLayout = findViewById(R.id.layoutOvertime);
        overtimeText = findViewById(R.id.txtOverTimeContent);
        // The overtime row is shown and clickable only for timed-out orders; otherwise it keeps
        // its layout visibility and gets no click handler.
        if (isTimeout) {
            overtimeLayout.setVisibility(View.VISIBLE);
            overtimeLayout.setOnClickListener(this);
        }
        facilityChangeLayout = findViewById(R.id.layoutFacilityChange);
        facilityInfoLayout = findViewById(R.id.layoutFacilityInfo);
        facilityContent = findViewById(R.id.txtFacilityContent);
        facilityCheckBox = findViewById(R.id.cbFacilityChange);
        // The checkbox is the only writer of isDeviceChange. Unticking hides the info row but
        // keeps partChanges, which then stay out of the request because buildSubmitParams checks
        // the flag.
        facilityCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ClickTracker.onCheckedChanged(buttonView, isChecked);
                isDeviceChange = isChecked;
                if (isChecked) {
                    facilityInfoLayout.setVisibility(View.VISIBLE);
                    facilityInfoLayout.setOnClickListener(WorkOrderCompleteActivity.this);
                } else {
                    facilityInfoLayout.setVisibility(View.GONE);
                }
            }
        });
        cancelButton = findViewById(R.id.txtCancelOrder);
        cancelButton.setOnClickListener(this);
        submitButton = findViewById(R.id.txtSubmitOrder);
        submitButton.setOnClickListener(this);
    }
}
