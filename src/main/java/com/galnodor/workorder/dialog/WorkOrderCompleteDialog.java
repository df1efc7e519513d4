/*
 * Shows a dialog that gathers what is needed to close a work order (report text, before and after
 * photos and recordings, an overtime reason, replaced parts) and submits it through
 * WorkOrderPresenter4, reporting back through the WorkOrderDetailTypeView callbacks. onCreate
 * builds the presenter, reads the arguments, subscribes to two LiveEventBus keys and requests the
 * work order detail; showDetail then decides whether the form or a list of blocking warnings is
 * shown. A submit tap disables the button, checks the local inputs, requests the question type,
 * and on a single leaf type uploads the before files, then the after files, then sends the
 * completion request. showHints reads the before-upload flag and showNotes the after-upload flag;
 * each tags URLs into reportPhotos and either starts the matching recording upload or moves on.
 * The validation and error branches re-enable the submit button, and those reached after the
 * loading dialog appears also hide it.
 */
package com.galnodor.workorder.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.galnodor.common.oldarch.widget.LoadingDialog;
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
import com.zallato.parkcontrol.manager.UserManager;

import workorder.contract.WorkOrderDetailTypeView;
import app.util.ButtonUtil;
import app.util.FilePathResolver;
import com.calnonia.firecontrol.utils.ResourceUtils;
import app.util.StringUtils2;
import app.util.ToastUtils2;
import app.util.UserInfoUtils;
import app.imagepicker.AudioPicker;
import app.imagepicker.ImagePicker;
import app.imagepicker.WorkOrderCache;
import app.imagepicker.WorkOrderFormData;
import workorder.presenter.WorkOrderPresenter4;
import app.workorder.remote.WorkOrderCompleteRepository;
import v2.ClickTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Complete work order dialog.
 */
public class WorkOrderCompleteDialog extends AppCompatDialogFragment implements View.OnClickListener, WorkOrderDetailTypeView {
/**
 * Each branch of updateFacilityWarning shows either this form or noCompleteContainer and hides the
 * other.
 */
private View completeLayout;
private ViewGroup overtimeLayout;
private TextView overtimeContent;
/**
 * Read from the "timeout" argument; when true the overtime row is clickable, validateSubmit
 * demands a reason and buildCompleteParams sends it as timeoutReason.
 */
private boolean isTimeout;
private ViewGroup afterPhotoContainer; // 事后照片容器
private ImagePicker afterPhotoPicker;   // 事后照片选择器
private Button uploadPhotoButton;
private TextView photoCountText;
private ImageView afterRecordButton; // 事后录音按钮
private ImageView afterRecordDeleteButton; // 事后录音删除按钮
private View preFileLayout;
private TextView afterFileTipsText;
private ViewGroup prePhotoContainer; // 事前照片容器
private ImagePicker prePhotoPicker; // 事前照片选择器
private Button uploadPrePhotoButton;
private TextView prePhotoCountText;
private TextView recordHintText;
private ImageView preRecordButton; // 事前录音按钮
private ImageView preRecordDeleteButton; // 事前录音删除按钮
private TextView reportDescCount; // 字符长度
private EditText reportDetailInput; // 详情
/**
 * Copy of the input text, written in afterTextChanged; it stays null until the user types, which
 * validateSubmit treats as empty.
 */
private String reportDetail;
private LinearLayout noCompleteContainer;
private TextView noCompleteContent;
private TextView noCompleteButton;
private CheckBox facilityChangeCheckBox;
private ViewGroup facilityInfoLayout;
private TextView facilityContent;
private ViewGroup facilityChangeLayout;
/**
 * Follows the checkbox; when true, validateSubmit needs at least one part change and
 * buildCompleteParams sends isDeviceChange "Y" with the list.
 */
private boolean isFacilityChanged;
private TextView titleText;
/**
 * Set only in showDetail; stays null until a detail arrives, so readers test it for null first.
 */
private WorkOrderDetailEntity detailEntity;
private TextView cancelButton;
private TextView submitButton;
/**
 * Both reason fields are set together by the "get_overtime_reason" observer, and validateSubmit
 * needs both non-empty.
 */
private String overtimeReasonName; // 超时理由
private String overtimeReasonId;
/**
 * LiveEventBus key taken from the "path" argument, default empty, posted to after a successful
 * completion.
 */
private String refreshEventKey;
private WorkOrderBaseInfoEntity baseInfo;
WorkOrderPresenter4 presenter;
private Dialog loadingDialog;
private String memberId;
private String account;
/**
 * Request codes handed to the two AudioPickers; onActivityResult compares against them to tell
 * which recording a result belongs to.
 */
private final int afterRequestCode = 100100; // 选择录音文件
private final int preRequestCode = 100101; // 选择录音文件
/**
 * Set right before each upload request, because the result handler reads it to choose the
 * attachment type and whether to split the URL.
 */
boolean isUploadingAfterFile = false; //是否正在上传录音文件，false：上传照片，true：上传录音
boolean isUploadingPreFile = false; //是否正在上传录音文件，false：上传照片，true：上传录音
private FragmentActivity hostActivity;
/**
 * Attachments built from upload results across the whole submit chain; showQuestionTypeItems
 * clears it before each new chain so a retry does not send duplicates.
 */
private List<ReportPhoto> reportPhotos;
/**
 * Snapshots of the pickers' selected paths, refreshed in validateAndSubmit on each submit.
 */
private List<String> afterPhotoPaths;
private List<String> prePhotoPaths;
/**
 * Replaced in place by the "get_new_facility" observer; the list object is created once in
 * initData and reused.
 */
private List<PartChanges> partChanges;
/**
 * Kept in step with the picker by its change listener; it starts at 0 because initView shows it
 * before any photo is picked.
 */
private int afterPhotoCount = 0;
private int prePhotoCount = 0;
/**
 * From the "isFast" argument; when true the manual-source attachment check is skipped, and the
 * flag is passed to submitComplete.
 */
private boolean isFast = false;  // 是否快速完成
private String afterRecordPath = null; // 录音文件路径
private String preRecordPath = null; // 录音文件路径
private AudioPicker afterRecordPicker = null; // 录音文件选择器
private AudioPicker preRecordPicker = null; // 录音文件选择器
/**
 * Boxed, but assigned from Bundle.getBoolean, which returns a primitive, so it never holds null
 * and initView can unbox it directly.
 */
private Boolean needPreFileUpload = false; // 是否需要上传事前文件
/**
 * Shows the facility change row only when the classification name contains the engineering-service
 * text and the detail has a device code and at least one fault detail. A null detail means the
 * detail is missing: the user is told and the dialog closes, but only while the host activity is
 * still alive. The layout null check covers a detail arriving before initView has run.
 */
private void refreshFacilityChangeVisibility() {
    if (detailEntity == null) {
        ToastUtils2.showShortToast("工单详情获取失败,请重试");
        if (hostActivity != null && !hostActivity.isFinishing() && !hostActivity.isDestroyed()) {
            dismissAllowingStateLoss();
        }
    } else if (facilityChangeLayout != null) {
        // All four conditions must hold; a null or empty fault list hides the row even when a
        // device code is present.
        boolean qualifiesForFacilityChange = detailEntity.getQuestionClassificationName().contains("工程服务")
                && !TextUtils.isEmpty(detailEntity.getDeviceCode())
                && detailEntity.getDeviceFaultDetails() != null
                && !detailEntity.getDeviceFaultDetails().isEmpty();

        facilityChangeLayout.setVisibility(qualifiesForFacilityChange ? View.VISIBLE : View.GONE);
    }
}
/**
 * Returns the first failing rule as a message, or "" when all pass; callers test the result with
 * TextUtils.isEmpty. Order is detail text for manual sources, then overtime reason, then parts;
 * e.g. a timed-out order with no reason and the facility box checked but no parts returns only the
 * overtime message.
 */
private String validateSubmit() {
    if(detailEntity != null && isManualSource(detailEntity.getWorkOrderSource())){
        if(TextUtils.isEmpty(reportDetail)){
            return "详情不能为空";
        }
    }
    if (isTimeout) {
        if (TextUtils.isEmpty(overtimeReasonId) || TextUtils.isEmpty(overtimeReasonName)) {
            return "超时完成原因不能为空";
        }
    }
    if (isFacilityChanged) {
        if (partChanges == null || partChanges.isEmpty()) {
            return "请选择需更换的零部件";
        }
    }
    return "";
}
/**
 * Sends classification code, book source and project code from baseInfo; showQuestionTypeItems is
 * the callback that decides whether the submit goes on.
 */
private void requestSubmitCheck() {
    Map<String, Object> params = new HashMap();
    params.put("questionClassifyNumber", baseInfo.getQuestionClassificationCode());
    params.put("bookSource", baseInfo.getBookSource());
    params.put("projectCode", baseInfo.getProjectCode());
    presenter.loadQuestionTypes(params);
}
/**
 * Passes the current choices converted to part details, together with the key that initEvent
 * observes for the dialog's result.
 */
private void openFacilityChangeDialog() {
    List<WorkOrderPartDetailEntity> partDetails = this.buildPartDetails();
    (new FacilityAddDialog(hostActivity, detailEntity, partDetails, "get_new_facility")).show();
}
/**
 * Sends nothing; the after photo picker's own dialog is closed before this dialog goes away.
 */
private void cancelOrder() {
    if (afterPhotoPicker != null) {
        afterPhotoPicker.dismissDialog();
    }
    dismissAllowingStateLoss();
}
/**
 * The form can be blocked only for an order whose classification starts with the
 * engineering-service class and whose verifyDevice is "Y"; every other case shows completeLayout.
 * Each missing device field adds one numbered warning, and any warning hides the form in favour of
 * noCompleteContainer. Exceptions are swallowed, which leaves both layouts as they were.
 */
private void updateFacilityWarning() {
    try {
        String warningText = "";
        boolean workOrderClass = detailEntity.getQuestionClassificationName().startsWith("工程服务类");
        if (workOrderClass == true) {
            if(detailEntity.getVerifyDevice()==null || detailEntity.getVerifyDevice().equals("")){
                completeLayout.setVisibility(View.VISIBLE);
                noCompleteContainer.setVisibility(View.GONE);
            }else {
                if (detailEntity.getVerifyDevice().equals("Y")) {
                    List<String> warningMsg = new ArrayList();
                    // Only an empty string counts; a null device code adds no warning.
                    if (detailEntity.getDeviceCode() != null && detailEntity.getDeviceCode().equals("")) {
                        warningMsg.add("设备设施编码为空（工单详情-工单信息中完善）");
                    }
                    // As with the device code, a null disposal method adds nothing here.
                    if (detailEntity.getDeviceDisposalMethod() != null && detailEntity.getDeviceDisposalMethod().equals("")) {
                        warningMsg.add("处理方式为空（工单详情-工单信息中完善）");
                    }
                    // "0" yields the same message as an empty disposal method.
                    if (detailEntity.getDeviceDisposalMethod() != null && detailEntity.getDeviceDisposalMethod().equals("0")) {
                        warningMsg.add("处理方式为空（工单详情-工单信息中完善）");
                    }
                    // Fault details are required only when the disposal method is neither "2" nor
                    // "3", and only an empty non-null list triggers the warning.
                    if (detailEntity.getDeviceDisposalMethod() != null
                            && !detailEntity.getDeviceDisposalMethod().equals("2")
                            && !detailEntity.getDeviceDisposalMethod().equals("3")
                            && detailEntity.getDeviceFaultDetails() != null
                            && detailEntity.getDeviceFaultDetails().size() == 0) {
                        warningMsg.add("部件-故障为空（工单详情-工单信息中完善）");
                    }
                    if (warningMsg.size() > 0) {
                        completeLayout.setVisibility(View.GONE);
                        noCompleteContainer.setVisibility(View.VISIBLE);
                        // Entries are numbered from 1; two messages give
                        // "1.<first>\n\n2.<second>\n\n".
                        for (int i = 0; i < warningMsg.size(); ++i) {
                            warningText = warningText + (i + 1) + "." + warningMsg.get(i) + "\n\n";
                        }

                        noCompleteContent.setText(warningText);
                    } else {
                        completeLayout.setVisibility(View.VISIBLE);
                        noCompleteContainer.setVisibility(View.GONE);
                    }
                } else {
                    completeLayout.setVisibility(View.VISIBLE);
                    noCompleteContainer.setVisibility(View.GONE);
                }
            }
        } else {
            completeLayout.setVisibility(View.VISIBLE);
            noCompleteContainer.setVisibility(View.GONE);
        }
    } catch (Exception ignored) {
    }

}
/**
 * Builds the completion request body. Optional keys appear only when relevant: timeoutReason when
 * timed out, partChanges when the box is checked, attachmentList when at least one upload result
 * was collected. It relies on initData having created reportPhotos.
 */
private Map<String, Object> buildCompleteParams() {
    Map<String, Object> params = new HashMap();
    params.put("workOrderCode", baseInfo.getWorkOrderCode());
    params.put("contentDetail", reportDetail);
    if (isTimeout) {
        params.put("timeoutReason", overtimeReasonId);
    }

    params.put("isDeviceChange", isFacilityChanged ? "Y" : "N");
    if (isFacilityChanged) {
        params.put("partChanges", partChanges);
    }

    params.put("currentUserMemberId", memberId);
    // The account value comes from WorkOrderCache, not from the account field read in init.
    params.put("currentUserAccount", WorkOrderCache.getAccountPrefixUpper());
    params.put("currentUserName", UserInfoUtils.getUserNickname());
    // A null or empty user phone falls back to the login phone; requestPreUploadCheck repeats this
    // rule.
    if (UserInfoUtils.getUserPhone() != null && !UserInfoUtils.getUserPhone().equals("")) {
        params.put("currentUserPhone", UserInfoUtils.getUserPhone());
        // 42 = '*'，脱敏号码时改用另一个号码
        if (UserInfoUtils.getUserPhone().indexOf(42) != -1) {
            params.put("currentUserPhone", UserInfoUtils.getLoginPhone());
        }
    } else {
        params.put("currentUserPhone", UserInfoUtils.getLoginPhone());
    }

    if (reportPhotos.size() > 0) {
        params.put("attachmentList", reportPhotos);
    }

    return params;
}
/**
 * Converts the chosen PartChanges into the part detail form the facility dialog takes; no choices
 * give an empty list. Each quality-assurance date must have at least ten characters: the full
 * value is kept as the real date, and its first ten, with dashes turned to slashes, become the
 * display text.
 */
private List<WorkOrderPartDetailEntity> buildPartDetails() {
    List<WorkOrderPartDetailEntity> partDetails = new ArrayList();
    if (partChanges != null && !partChanges.isEmpty()) {
        for (PartChanges partChange : partChanges) {
            WorkOrderPartDetailEntity partDetail = new WorkOrderPartDetailEntity();
            partDetail.setPrice(partChange.getCost());
            WorkOrderDvcPartEntity part = new WorkOrderDvcPartEntity();
            part.setPartName(partChange.getPartName());
            part.setDpId(partChange.getPartCode());
            partDetail.setPart(part);
            WorkOrderDateTimeEntity date = new WorkOrderDateTimeEntity();
            date.setRealDateTime(partChange.getQualityAssuranceDate());
            date.setTextDateTime(partChange.getQualityAssuranceDate().substring(0, 10).replace("-", "/"));
            partDetail.setDate(date);
            partDetails.add(partDetail);
        }
    }

    return partDetails;
}
/**
 * Requests the work order detail with the same identity fields as the completion request;
 * showDetail is the callback that stores a detail.
 */
private void requestPreUploadCheck() {
    Map<String, Object> params = new HashMap();
    params.put("workOrderCode", baseInfo.getWorkOrderCode());
    params.put("currentUserMemberId", memberId);
    params.put("currentUserAccount", WorkOrderCache.getAccountPrefixUpper());
    params.put("currentUserName", UserInfoUtils.getUserNickname());
    if (UserInfoUtils.getUserPhone() != null && !UserInfoUtils.getUserPhone().equals("")) {
        params.put("currentUserPhone", UserInfoUtils.getUserPhone());
        // Same rule as in buildCompleteParams: a user phone containing '*' is replaced by the
        // login phone.
        if (UserInfoUtils.getUserPhone().indexOf(42) != -1) {
            params.put("currentUserPhone", UserInfoUtils.getLoginPhone());
        }
    } else {
        params.put("currentUserPhone", UserInfoUtils.getLoginPhone());
    }

    presenter.loadWorkOrderDetail(params);
}
/**
 * Created lazily on the first upload tap. The listener keeps afterPhotoCount and its label in step
 * with the selection and hides the upload button at three photos; e.g. two photos show "(2/3张)"
 * with the button still visible.
 */
private void initAfterPhotoPicker() {
    afterPhotoPicker = new ImagePicker(WorkOrderCompleteDialog.this.getActivity(),
            this,
            afterPhotoContainer,
            "feedbackfullcamera",
            hostActivity);
    afterPhotoPicker.setOnChangeListener(new ImagePicker.OnChangeListener() {
        @Override
        public void onChange() {
            afterPhotoCount = afterPhotoPicker.getSelectedPaths().size();
            String countText = "上传照片 (" + afterPhotoCount + "/3张)";
            if(afterPhotoCount < 3){
                uploadPhotoButton.setVisibility(View.VISIBLE);
            }else{
                uploadPhotoButton.setVisibility(View.GONE);
            }
            photoCountText.setText(countText);
        }
    });
}
// 初始化事前照片选择器
private void initPrePhotoPicker() {
    // Same scheme as the after picker, with its own container, count, label and button for the
    // before photos.
    prePhotoPicker = new ImagePicker(WorkOrderCompleteDialog.this.getActivity(),
            this,
            prePhotoContainer,
            "feedbackfullcamera",
            hostActivity);

    prePhotoPicker.setOnChangeListener(new ImagePicker.OnChangeListener() {
        @Override
        public void onChange() {
            prePhotoCount = prePhotoPicker.getSelectedPaths().size();
            String countText = "上传照片 (" + prePhotoCount + "/3张)";
            // Update button visibility based on photo count
            if(prePhotoCount < 3){
                uploadPrePhotoButton.setVisibility(View.VISIBLE);
            }else{
                uploadPrePhotoButton.setVisibility(View.GONE);
            }
            prePhotoCountText.setText(countText);
        }
    });
}
/**
 * True for any non-empty source other than "SYS12"; a null or empty source counts as not manual,
 * so the detail-text and attachment checks are skipped.
 */
private boolean isManualSource(String workOrderSource) {
    return !StringUtils2.isNullOrEmpty(workOrderSource) && !workOrderSource.equals("SYS12");
}
/**
 * The key passed here is the one initEvent observes for the chosen reason.
 */
private void openOvertimeReasonDialog() {
    (new OvertimeReasonDialog(hostActivity, baseInfo.getWorkOrderCode(), "get_overtime_reason")).show();
}
// 打开事后照片选择器
private void openAfterPhotoPicker() {
    if (afterPhotoPicker == null) {
        initAfterPhotoPicker();
    }
    // Limits the picker to the rest of the three slots; e.g. one photo chosen allows two more.
    int availableSlots = 3 - afterPhotoPicker.getSelectedPaths().size();
    afterPhotoPicker.showWithMax(availableSlots);
}
// 打开事前照片选择器
private void openPrePhotoPicker() {
    if (prePhotoPicker == null) {
        initPrePhotoPicker();
    }
    int availableSlots = 3 - prePhotoPicker.getSelectedPaths().size();
    prePhotoPicker.showWithMax(availableSlots);
}
/**
 * Starts the after stage: photos first, then the recording from showNotes, then the completion
 * request. With neither photos nor recording it submits at once, and only one branch runs per
 * call.
 */
private void submitAfterAttachments() {
    // 如果有待上传的事后照片
    if (afterPhotoPaths.size() > 0) {
        this.isUploadingAfterFile = false;
        presenter.setImageUrls(afterPhotoPaths);
    }
    // 如果有待上传的事后录音
    else if (!StringUtils2.isNullOrEmpty(afterRecordPath)) {
        this.isUploadingAfterFile = true;
        presenter.setReason(afterRecordPath);
    }
    // 没有文件需要上传，直接提交工单
    else {
        Map<String, Object> params = buildCompleteParams();
        presenter.submitComplete(params, this.isFast);
    }
}
/**
 * Starts the before stage; with needPreFileUpload set, validateAndSubmit has already required a
 * before photo or recording, so one branch fires. With only a recording, the photo step is
 * skipped.
 */
private void uploadPreAttachments(){
    // 如果有待上传的事前照片
    if (prePhotoPaths.size() > 0) {
        this.isUploadingPreFile = false;
        presenter.setVideoUrls(prePhotoPaths);
    }
    // 如果有待上传的事前录音
    else if (!StringUtils2.isNullOrEmpty(preRecordPath)) {
        this.isUploadingPreFile = true;
        presenter.setDescription(preRecordPath);
    }
}
/**
 * Runs right after the submit button is disabled. The path lists are refreshed only from pickers
 * that exist, i.e. ones the user has opened. With needPreFileUpload both a before and an after
 * file are required; otherwise a manual-source order needs an after photo or recording unless fast
 * completion is on. Each early return re-enables the button.
 */
private void validateAndSubmit() {
    // 更新照片列表
    if (this.prePhotoPicker != null) {
        this.prePhotoPaths.clear();
        this.prePhotoPaths.addAll(this.prePhotoPicker.getSelectedPaths());
    }
    if (this.afterPhotoPicker != null) {
        this.afterPhotoPaths.clear();
        this.afterPhotoPaths.addAll(this.afterPhotoPicker.getSelectedPaths());
    }

    // 验证必填项
    if (Boolean.TRUE.equals(this.needPreFileUpload)) {
        if (prePhotoPaths.size() == 0 && StringUtils2.isNullOrEmpty(preRecordPath)) {
            ToastUtils2.showShortToast("请上传事前或过程凭证（录音或照片）");
            ButtonUtil.setSubmitButtonEnabled(submitButton, this.getActivity());
            return;
        }
        if (afterPhotoPaths.size() == 0 && StringUtils2.isNullOrEmpty(afterRecordPath)) {
            ToastUtils2.showShortToast("请上传事后凭证（录音或照片）");
            ButtonUtil.setSubmitButtonEnabled(submitButton, this.getActivity());
            return;
        }
    } else if (detailEntity != null
            && isManualSource(detailEntity.getWorkOrderSource())
            && afterPhotoPaths.size() == 0
            && !isFast
            && StringUtils2.isNullOrEmpty(afterRecordPath)) {
        ToastUtils2.showShortToast("请您上传图片或录音文件");
        ButtonUtil.setSubmitButtonEnabled(submitButton, this.getActivity());
        return;
    }
    // 验证通过，显示加载对话框并校验问题分类
    this.showLoadingDialog();
    this.requestSubmitCheck();
}
/**
 * The user id and account are needed first; without them the dialog closes while the host lives.
 * initData must run before initEvent and the detail request, since they use the lists and baseInfo
 * it sets, and any exception here is printed and swallowed.
 */
private void init() {
    memberId = UserManager.getInstance().getUid();
    account = UserManager.getInstance().getAccount();
    if(TextUtils.isEmpty(memberId) || TextUtils.isEmpty(account)) {
        ToastUtils2.showShortToast("memberId或账号获取失败, 请重试");
        if (hostActivity != null && !hostActivity.isFinishing() && !hostActivity.isDestroyed()) {
            dismissAllowingStateLoss();
        }

    } else {
        try {
            this.initData();
            this.initEvent();
            requestPreUploadCheck();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
/**
 * Missing arguments leave the three flags false and baseInfo and refreshEventKey null. The four
 * lists are created here and never reassigned, only cleared and refilled.
 */
private void initData() {
    Bundle arg = this.getArguments();
    if (arg != null) {
        baseInfo = (WorkOrderBaseInfoEntity) arg.getSerializable("entity");
        refreshEventKey = arg.getString("path", "");
        isTimeout = arg.getBoolean("timeout", false);
        this.isFast = arg.getBoolean("isFast", false);
        needPreFileUpload = arg.getBoolean("needPreFileUpload");
    }
    hostActivity = this.getActivity();
    reportPhotos = new ArrayList();
    afterPhotoPaths = new ArrayList();
    prePhotoPaths = new ArrayList();
    partChanges = new ArrayList();
}
/**
 * These keys must match the ones passed to FacilityChangeDialog and OvertimeReasonDialog. The
 * observers follow this dialog's lifecycle.
 */
private void initEvent() {
    LiveEventBus.get("get_new_facility", WorkOrderFormData.class).observe(this, new Observer<WorkOrderFormData>() {
        @Override
        public void onChanged(WorkOrderFormData workOrderFormData) {
            // Clearing before addAll makes a new choice replace the earlier one instead of
            // appending; an empty result empties the list but keeps the old label text.
            partChanges.clear();
            partChanges.addAll(workOrderFormData.getPartChanges());
            if (!partChanges.isEmpty()) {
                facilityContent.setText("已填" + partChanges.size() + "项部件需更换");
            }

        }
    });
    LiveEventBus.get("get_overtime_reason", WorkOrderOverTimeReasonEntity.class).observe(this, new Observer<WorkOrderOverTimeReasonEntity>() {
        @Override
        public void onChanged(WorkOrderOverTimeReasonEntity workOrderOverTimeReasonEntity) {
            // A null reason leaves the previously chosen reason in place and only shows a toast.
            if (workOrderOverTimeReasonEntity != null) {
                overtimeReasonName = workOrderOverTimeReasonEntity.getReasonName();
                overtimeReasonId = workOrderOverTimeReasonEntity.getId();
                overtimeContent.setText(workOrderOverTimeReasonEntity.getReasonName());
            } else {
                ToastUtils2.showShortToast("超时原因不能为空");
            }
        }
    });
}
/**
 * Runs in onCreateView, after init has read the arguments, so isTimeout and needPreFileUpload can
 * already shape the layout; the clickable views route to onClick.
 */
private void initView(View view) {
    completeLayout = view.findViewById(R.id.completeLayout);
    titleText = (TextView)view.findViewById(R.id.txtDialogTitle);
    titleText.setText(ResourceUtils.getString(R.string.work_order_finish));
    reportDetailInput = (EditText)view.findViewById(R.id.txtReportDetail);
    reportDetailInput.addTextChangedListener(new TextWatcher() {
        // temp holds the sequence handed to beforeTextChanged and is read by the other two
        // callbacks. When it is longer than 1000 characters, a toast names the limit and the text
        // is reset to its first 1000; afterTextChanged copies it into reportDetail and shows the
        // count, e.g. "250/1000".
        CharSequence temp;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            this.temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (this.temp.length() > 1000) {
                ToastUtils2.showShortToast(ResourceUtils.getString(R.string.order_detail_prefix) + "1000" + ResourceUtils.getString(R.string.order_detail_suffix));
                reportDetailInput.setTextColor(ResourceUtils.getColor(R.color.color_gray_6));
                reportDetailInput.setText(this.temp.subSequence(0, 1000));
            }

        }

        @Override
        public void afterTextChanged(Editable s) {
            reportDetail = this.temp.toString();
            reportDescCount.setText(this.temp.length() + "/1000");
        }
    });
    preFileLayout = view.findViewById(R.id.pre_file_layout);
    afterFileTipsText = (TextView)view.findViewById(R.id.after_file_tips_tv);
    this.afterPhotoContainer = (ViewGroup)view.findViewById(R.id.layoutImages);
    this.prePhotoContainer = (ViewGroup)view.findViewById(R.id.layoutImages_pre);
    reportDescCount = (TextView)view.findViewById(R.id.txtDefaultReportDesc);
    photoCountText = (TextView)view.findViewById(R.id.txtImageCount);
    recordHintText = (TextView)view.findViewById(R.id.completedialog_uploadvidio);
    prePhotoCountText = (TextView)view.findViewById(R.id.txtImageCount_pre);
    uploadPhotoButton = (Button)view.findViewById(R.id.btnUploadImage);
    uploadPhotoButton.setOnClickListener(this);
    uploadPrePhotoButton = (Button)view.findViewById(R.id.btnUploadImage_pre);
    uploadPrePhotoButton.setOnClickListener(this);
    overtimeLayout = (ViewGroup)view.findViewById(R.id.layoutOvertime);
    overtimeContent = (TextView)view.findViewById(R.id.txtOverTimeContent);
    // Only a timed-out order gets a visible, clickable overtime row.
    if (isTimeout) {
        overtimeLayout.setVisibility(View.VISIBLE);
        overtimeLayout.setOnClickListener(this);
    }
    facilityInfoLayout = (ViewGroup)view.findViewById(R.id.layoutFacilityInfo);
    facilityContent = (TextView)view.findViewById(R.id.txtFacilityContent);
    facilityChangeCheckBox = (CheckBox)view.findViewById(R.id.cbFacilityChange);
    // Unchecking hides the part row but keeps partChanges; buildCompleteParams then omits them
    // because the flag is false.
    facilityChangeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            ClickTracker.onCheckedChanged(buttonView, isChecked);
            isFacilityChanged = isChecked;
            if (isChecked) {
                facilityInfoLayout.setVisibility(View.VISIBLE);
                facilityInfoLayout.setOnClickListener(WorkOrderCompleteDialog.this);
            } else {
                facilityInfoLayout.setVisibility(View.GONE);
            }

        }
    });
    cancelButton = (TextView)view.findViewById(R.id.txtCancelOrder);
    cancelButton.setOnClickListener(this);
    submitButton = (TextView)view.findViewById(R.id.txtSubmitOrder);
    submitButton.setOnClickListener(this);
    facilityChangeLayout = (ViewGroup)view.findViewById(R.id.layoutFacilityChange);
    this.afterRecordButton = (ImageView) view.findViewById(R.id.completedialog_imvvidio);
    this.afterRecordButton.setOnClickListener(this);
    this.afterRecordDeleteButton = (ImageView) view.findViewById(R.id.completedialog_imv_del);
    this.preRecordButton = (ImageView) view.findViewById(R.id.completedialog_imvvidio_pre);
    this.preRecordButton.setOnClickListener(this);
    this.preRecordDeleteButton = (ImageView) view.findViewById(R.id.completedialog_imv_del_pre);
    noCompleteContainer = (LinearLayout)view.findViewById(R.id.noCompleteLayout);
    noCompleteContent = (TextView)view.findViewById(R.id.txtNoCompleteContent);
    noCompleteButton = (TextView)view.findViewById(R.id.txtNoComplete);
    noCompleteButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ClickTracker.onClick(v);
            if (hostActivity != null && !hostActivity.isFinishing() && !hostActivity.isDestroyed()) {
                dismissAllowingStateLoss();
            }
        }
    });
    String countText;
    String tipsText;
    // With before files required, the before section and after tips appear and the labels name the
    // after-event files; otherwise the generic labels are used.
    if (needPreFileUpload) {
        preFileLayout.setVisibility(View.VISIBLE);
        afterFileTipsText.setVisibility(View.VISIBLE);
        countText = "上传事后照片" + " (" + this.afterPhotoCount + "/3张)";
        tipsText = "上传事后通话录音（最大50M）";
    } else {
        preFileLayout.setVisibility(View.GONE);
        afterFileTipsText.setVisibility(View.GONE);
        countText = "上传照片" + " (" + this.afterPhotoCount + "/3张)";
        tipsText = "上传通话录音（最大50M）";
    }

    photoCountText.setText(countText);
    recordHintText.setText(tipsText);
}
/**
 * Tags before-stage upload results. With isUploadingPreFile false each URL is a photo of type "3";
 * with it true each entry has the form url###fieldId and becomes type "4". After the photos, a
 * pending before recording is uploaded next; otherwise the after stage starts. Example: two before
 * photos and a recording give two type "3" entries, then one type "4" entry, then
 * submitAfterAttachments.
 */
@Override
public void showHints(List<String> urls) {
    for (String url : urls) {
        ReportPhoto reportPhoto = new ReportPhoto();
        String attachmentUrl;
        if (isUploadingPreFile) {
            String[] splits = url.split("###");
            reportPhoto.setFieldId(splits[1]);
            attachmentUrl = splits[0];
            reportPhoto.setAttachmentType("4");
        } else {
            attachmentUrl = url;
            reportPhoto.setAttachmentType("3");
        }
        reportPhoto.setAttachmentUrl(attachmentUrl);
        reportPhotos.add(reportPhoto);
    }
    // 如果有待上传的事前录音
    if(preRecordPath != null && !isUploadingPreFile){
        this.isUploadingPreFile = true;
        presenter.setDescription(preRecordPath);
    }else{
        submitAfterAttachments();
    }
}
/**
 * Stores the detail and refreshes both views that depend on it; the facility warning may block the
 * form.
 */
@Override
public void showDetail(WorkOrderDetailEntity detailEntity) {
    this.detailEntity = detailEntity;
    refreshFacilityChangeVisibility();
    updateFacilityWarning();
}
/**
 * After-stage counterpart of showHints: photos become type "1", and recordings in the form
 * url###fieldId become type "2". After the photos, a pending after recording is uploaded;
 * otherwise the completion request is sent with all attachments collected so far.
 */
@Override
public void showNotes(List<String> imageUrls) {
    for(String url : imageUrls) {
        ReportPhoto reportPhoto = new ReportPhoto();
        String attachmentUrl;
        if (isUploadingAfterFile) {
            String[] splits = url.split("###");
            reportPhoto.setFieldId(splits[1]);
            attachmentUrl = splits[0];
            reportPhoto.setAttachmentType("2");
        } else {
            attachmentUrl = url;
            reportPhoto.setAttachmentType("1");
        }

        reportPhoto.setAttachmentUrl(attachmentUrl);
        reportPhotos.add(reportPhoto);
    }
    // 如果有待上传的事后录音
    if(this.afterRecordPath != null && !isUploadingAfterFile){
        this.isUploadingAfterFile = true;
        presenter.setReason(afterRecordPath);
    } else {
        Map<String, Object> params = buildCompleteParams();
        presenter.submitComplete(params, this.isFast);
    }
}
/**
 * Does nothing when no loading dialog was created or it is hidden; an IllegalArgumentException
 * from a window already gone is logged instead of thrown.
 */
public void dismissLoadingDialog() {
    if (loadingDialog != null && loadingDialog.isShowing()) {
        try {
            loadingDialog.dismiss();
        } catch (IllegalArgumentException e) {
            Log.e("DialogError", "Dialog not attached to window manager");
        }
    }
}
/**
 * Goes on only when exactly one type comes back and it is a leaf ("Y"); then validateSubmit runs,
 * reportPhotos is emptied and the upload chain starts, with the before stage when required. Each
 * failure shows a message, re-enables submit and hides the loading dialog; e.g. two returned types
 * take the mismatch branch.
 */
@Override
public void showQuestionTypeItems(List<WorkOrderQuestionTypeEntity> questionTypeItems) {
    if (!questionTypeItems.isEmpty() && questionTypeItems.size() <= 1) {
        if (questionTypeItems.get(0).getIsLeafNode().equals("Y")) {
            String error = validateSubmit();
            if (TextUtils.isEmpty(error)) {
                reportPhotos.clear();
                if(this.needPreFileUpload){
                    uploadPreAttachments();
                }
                else{
                    submitAfterAttachments();
                }
            } else {
                ToastUtils2.showShortToast(error);
                ButtonUtil.setSubmitButtonEnabled(submitButton, this.getActivity());
                dismissLoadingDialog();
            }
        } else {
            ToastUtils2.showShortToast("无法完成: 请选择问题分类到末级");
            ButtonUtil.setSubmitButtonEnabled(submitButton, this.getActivity());
            dismissLoadingDialog();
        }
    } else {
        ToastUtils2.showShortToast("问题分类不匹配, 请联系管理员");
        ButtonUtil.setSubmitButtonEnabled(submitButton, this.getActivity());
        dismissLoadingDialog();
    }

}
/**
 * A path is kept only when the picker accepts the file. Otherwise it is cleared, so validation
 * sees no recording.
 */
@Override
public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == Activity.RESULT_OK) {
        // Only RESULT_OK results carrying a Uri are used; a cancelled pick leaves the stored path
        // as it was.
        if (requestCode == this.afterRequestCode) {
            try {
                if (data != null && data.getData() != null) {
                    Uri uriData = data.getData();
                    afterRecordPath = FilePathResolver.getInstance().getFilePathByUri(uriData);
                    if (!afterRecordPicker.setAudioFile(afterRecordPath)){
                        afterRecordPath = null;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == this.preRequestCode) {
            try {
                if (data != null && data.getData() != null) {
                    Uri uriData = data.getData();
                    preRecordPath = FilePathResolver.getInstance().getFilePathByUri(uriData);
                    if (!preRecordPicker.setAudioFile(preRecordPath)){
                        preRecordPath = null;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
@Override
public void onClick(View v) {
    // The submit branch disables the button before validating, so repeated taps cannot start a
    // second chain; each recording picker is built on its first tap and reused after that.
    ClickTracker.onClick(v);
    if (v.getId() == R.id.btnUploadImage) {
        openAfterPhotoPicker();
    }
    if (v.getId() == R.id.btnUploadImage_pre) {
        openPrePhotoPicker();
    } else if (v.getId() == R.id.layoutFacilityInfo) {
        openFacilityChangeDialog();
    } else if (v.getId() == R.id.layoutOvertime) {
        openOvertimeReasonDialog();
    } else if (v.getId() == R.id.txtCancelOrder) {
        cancelOrder();
    } else if (v.getId() == R.id.txtSubmitOrder) {
        ButtonUtil.setSubmitButtonDisabled(submitButton, this.getActivity());
        validateAndSubmit();
    }
   // 点击事后录音按钮
   else if (v.getId() == R.id.completedialog_imvvidio) {
       if (this.afterRecordPicker == null) {
           this.afterRecordPicker = new AudioPicker(
                   this.getActivity(),
                   this,
                   this.afterRequestCode,
                   afterRecordButton,
                   afterRecordDeleteButton
           );
           // Any change the picker reports drops the stored path, so only a path accepted later in
           // onActivityResult counts.
           this.afterRecordPicker.setListener(new AudioPicker.AudioPickerListener() {
               @Override
               public void onChanged() {
                   afterRecordPath = null;
               }
           });
       }
       this.afterRecordPicker.requestPermissionAndPick();
    }
    // 点击事前录音按钮
    else if (v.getId() == R.id.completedialog_imvvidio_pre) {
       if (this.preRecordPicker == null) {
           this.preRecordPicker = new AudioPicker(
                   this.getActivity(),
                   this,
                   this.preRequestCode,
                   preRecordButton,
                   preRecordDeleteButton
           );
           // Same rule for the before recording: a reported change clears preRecordPath.
           this.preRecordPicker.setListener(new AudioPicker.AudioPickerListener() {
               @Override
               public void onChanged() {
                   preRecordPath = null;
               }
           });
       }
       this.preRecordPicker.requestPermissionAndPick();
    }
}
@Override
public void onCreate(Bundle savedInstanceState) {
    // The presenter must exist before init, which ends with a detail request through it; since
    // onCreate precedes onCreateView, that request is sent before any view exists.
    super.onCreate(savedInstanceState);
    this.presenter = new WorkOrderPresenter4(new WorkOrderCompleteRepository(), this);
    this.init();
}
@Override
public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // A transparent window background leaves only the layout's own shape visible; the layout is
    // inflated without a parent as the dialog content.
    this.getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
    View view = inflater.inflate(R.layout.dialog_workorder_complete, null);
    this.initView(view);
    return view;
}
@Override
public void onInternetError() {
}
@Override
public void onRequestDataEmpty() {
}
@Override
public void onRequestEnd() {
}
@Override
public void onRequestError(final String error) {
    // Callbacks may come from a background thread, so the UI updates run directly on the main
    // thread or are posted to it.
    Runnable runnable = () -> {
            ToastUtils2.showShortToast(error);
            ButtonUtil.setSubmitButtonEnabled(submitButton, WorkOrderCompleteDialog.this.getActivity());
            dismissLoadingDialog();
    };
    if (Looper.myLooper() == Looper.getMainLooper()) {
        runnable.run();
    } else {
        new Handler(Looper.getMainLooper())
                .post(runnable);
    }
}
@Override
public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    // Forwards permission results to whichever photo pickers exist so they can carry on with what
    // they requested.
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    if (this.afterPhotoPicker != null) {
        this.afterPhotoPicker.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
    if (this.prePhotoPicker != null) {
        this.prePhotoPicker.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
@Override
public void onRequestStart() {
}
@Override
public void onRequestSuccess(Object obj) {
    // Posts to the caller's refresh key and to a fixed completion key so listeners reload, then
    // closes only while the fragment is added and the host lives; an IllegalArgumentException
    // while closing is ignored.
    ToastUtils2.showShortToast("工单已完成");
    LiveEventBus.get(this.refreshEventKey).post("");
    LiveEventBus.get("refresh_workorder_complete").post("");

    try {
        ButtonUtil.setSubmitButtonEnabled(submitButton, this.getActivity());
        dismissLoadingDialog();
        if (isAdded() && !isDetached() && hostActivity != null
                && !hostActivity.isFinishing() && !hostActivity.isDestroyed()) {
            dismissAllowingStateLoss();
        }
    } catch (IllegalArgumentException ignored) {
    }

}
@Override
public void show(FragmentManager fragmentManager, String tag) {
    // The super call with a null manager sits in a catch-all, so any exception from it is dropped;
    // the dialog is then added under the tag through a transaction on the given manager.
    try {
        super.show((FragmentManager)null, tag);
    } catch (Exception ignored) {
    }

    FragmentTransaction ft = fragmentManager.beginTransaction();
    ft.add(this, tag);
    ft.commit();
}
/**
 * Builds the loading dialog once with its waiting text and reuses it, showing it only when not
 * already visible.
 */
protected void showLoadingDialog() {
    if (this.loadingDialog == null) {
        this.loadingDialog = new LoadingDialog(this.getActivity());
        ((LoadingDialog)this.loadingDialog).setTvDesc("请稍等");
    }

    if (!this.loadingDialog.isShowing()) {
        this.loadingDialog.show();
    }

}
}
