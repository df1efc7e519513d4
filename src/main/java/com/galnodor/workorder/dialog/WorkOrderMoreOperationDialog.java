/*
 * Shows a bottom-anchored action sheet of follow-up operations for one work order, built from
 * either a list entity or a detail entity. Construction reads the complaint and pre-file flags,
 * may start an asynchronous pre-file request, inflates the layout, binds every button and hides
 * the ones the duty types, status and entity fields do not allow. A click opens a sub-dialog or
 * fragment, or starts a presenter request, and then the sheet dismisses itself. Presenter results
 * come back through the WorkOrderCreateView callbacks, which chain login, question-type lookup and
 * then either the fee-transfer confirmation or the completion fragment. The host activity is
 * expected to forward activity and permission results through the two forward methods.
 */
package com.galnodor.workorder.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.brirador.rcwz.global.WZSDK;
import com.galnodor.workorder.R;
import com.galnodor.workorder.activity.WebViewForDjActivity;
import com.galnodor.workorder.api.bean.DJLoginModel;
import com.galnodor.workorder.api.bean.WorkOrderBaseInfoEntity;
import com.galnodor.workorder.api.bean.WorkOrderDetailEntity;
import com.galnodor.workorder.api.bean.WorkOrderMyEntity;
import com.galnodor.workorder.api.bean.WorkOrderPreFileEntity;
import com.galnodor.workorder.api.bean.WorkOrderQuestionTypeEntity;
import com.zallato.parkcontrol.manager.UserManager;

import app.config.AppConfig;
import workorder.contract.WorkOrderCreateView;
import app.imagepicker.WorkOrderCache;
import app.imagepicker.WorkorderPermissions;
import app.util.ToastUtils2;
import app.util.AppUtils;
import app.util.LogUtils2;
import app.util.SpUtils;
import app.util.StringUtils2;
import app.util.UserInfoUtils;
import app.workorder.remote.WorkOrderPreFileRepo;
import workorder.presenter.WorkOrderCreatePresenter;

import dialog2.ConfirmDialog2;
import dialog2.CustomDialog2;

import v2.ClickTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkOrderMoreOperationDialog extends Dialog implements View.OnClickListener, WorkOrderCreateView {

    private Button transferFeeButton;
    private Button transOrderButton;
    private Button jointButton;
    private Button levelUpButton;
    private Button receiveMaterialButton;
    private Button transfConfirmButton;
    private Button closeSubmitButton;
    private Button urgeButton;
    private Button followUpButton;
    private Button doneButton;
    private Button confirmArrivalButton;
    private Button confirmCompleteButton;
    private Button cancelButton;

    private FragmentActivity activity;
    private WorkOrderBaseInfoEntity workOrder;
    private WorkOrderCreatePresenter presenter;
    private Listener listener;
    private String questionClassificationName;
    private String workOrderCode;
    private ConfirmDialog2 tipDialog;
    private String path;
    /**
     * True only when the entity's complaint flag equals "Y". It sets the done button's label and
     * sends a done click to the pre-file step instead of the question-type lookup.
     */
    private boolean complain = false;
    /**
     * Receives forwarded activity and permission results; both forward methods do nothing while it
     * is null.
     */
    private WorkOrderCloseDialog resultHandler;
    /**
     * Tells showQuestionTypes which flow started the lookup. The done button sets it true so the
     * completion fragment opens; the fee-transfer button sets it false so the transfer
     * confirmation opens.
     */
    private boolean doneClicked = false;
    /**
     * Filled in asynchronously by showPreFile, so it can still be null when a flow reads it;
     * isPreFileRequired then treats it as not required.
     */
    private WorkOrderPreFileEntity preFileEntity;
    private boolean needPreFile = false;
    private String sourceText;
    private String sourceType;

    @Override
    public void showPreFile(WorkOrderPreFileEntity preFileEntity) {
        this.preFileEntity = preFileEntity;
    }

    /**
     * Passes an activity result on to resultHandler when one is set. The host must call this
     * itself, because a Dialog gets no activity results.
     */
    public void forwardActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultHandler != null) {
            resultHandler.onActivityResult(requestCode, resultCode, data);
        }
    }

    public interface Listener {
    }

    /**
     * Both constructors store the entity in the base-type field, so both entity types must extend
     * WorkOrderBaseInfoEntity. The presenter and all fields are set before initView runs, because
     * initView may already call the presenter and later reads path and the entity.
     */
    public WorkOrderMoreOperationDialog(FragmentActivity activity, WorkOrderMyEntity workOrder,
                                        String path, String sourceText, String sourceType) {
        super(activity, R.style.animation_dialog);
        this.activity = activity;
        this.presenter = new WorkOrderCreatePresenter(new WorkOrderPreFileRepo(), this);
        this.path = path;
        this.sourceText = sourceText;
        this.sourceType = sourceType;
        this.workOrder = workOrder;

        questionClassificationName = workOrder.getQuestionClassificationName();
        workOrderCode = workOrder.getWorkOrderCode();

        initView();
    }

    public WorkOrderMoreOperationDialog(FragmentActivity activity, WorkOrderDetailEntity workOrder,
                                        String path, String sourceText, String sourceType) {
        super(activity, R.style.animation_dialog);
        this.activity = activity;
        this.presenter = new WorkOrderCreatePresenter(new WorkOrderPreFileRepo(), this);
        this.path = path;
        this.sourceText = sourceText;
        this.sourceType = sourceType;
        this.workOrder = workOrder;

        questionClassificationName = workOrder.getQuestionClassificationName();
        workOrderCode = workOrder.getWorkOrderCode();

        initView();
    }

    /**
     * Opens the completion fragment with type 0, the entity and the refresh path under the tag
     * "ConfirmFinish".
     */
    private void showConfirmFinishDialog() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity", workOrder);
        bundle.putString("path", path);
        bundle.putInt("type", 0);
        CompleteOrderDialog fragment = new CompleteOrderDialog();
        fragment.setArguments(bundle);
        fragment.show(activity.getSupportFragmentManager(), "ConfirmFinish");
    }


    /**
     * The non-complaint done flow goes through routeQuery, which either stops at the device
     * mismatch tip or continues to the question-type lookup.
     */
    private void processDone() {
        routeQuery();
    }

    /**
     * The refresh path is the fixed "refresh_workorder_mylist", not the path field. The fragment
     * is added with fragment.getTag(), which is still null for a new fragment, so it gets no tag.
     */
    private void showFollowUp() {
        Fragment fragment = new FollowUpDialog();
        Bundle bundle = new Bundle();
        bundle.putString("path", "refresh_workorder_mylist");
        bundle.putString("workOrderCode", workOrder.getWorkOrderCode());
        bundle.putSerializable("entity", workOrder);
        fragment.setArguments(bundle);
        activity.getSupportFragmentManager().beginTransaction().add(fragment, fragment.getTag()).commit();
    }

    /**
     * Needs complain to be computed already, since it picks the done button's label; initView
     * keeps that order. Every button gets this dialog as its listener, and onClick tells them
     * apart by view id.
     */
    private void bindButtons(Window window) {
        transferFeeButton = window.findViewById(R.id.btn_transfer_fee_work_order);
        transferFeeButton.setOnClickListener(this);

        transOrderButton = window.findViewById(R.id.btnTransOrder);
        transOrderButton.setOnClickListener(this);

        jointButton = window.findViewById(R.id.btnJoint);
        jointButton.setOnClickListener(this);

        levelUpButton = window.findViewById(R.id.btnLevelUp);
        levelUpButton.setOnClickListener(this);

        receiveMaterialButton = window.findViewById(R.id.btnReceiveMaterial);
        receiveMaterialButton.setOnClickListener(this);

        transfConfirmButton = window.findViewById(R.id.btnTransfConfirm);
        transfConfirmButton.setOnClickListener(this);

        closeSubmitButton = window.findViewById(R.id.btnCloseSubmit);
        closeSubmitButton.setOnClickListener(this);

        urgeButton = window.findViewById(R.id.btnUrge);
        urgeButton.setOnClickListener(this);

        followUpButton = window.findViewById(R.id.btnFollowUp);
        followUpButton.setOnClickListener(this);

        doneButton = window.findViewById(R.id.btnDone);
        if (complain) {
            doneButton.setText("提交审核");
        } else {
            doneButton.setText(activity.getResources().getString(R.string.work_order_finish));
        }
        doneButton.setOnClickListener(this);

        confirmArrivalButton = window.findViewById(R.id.btnConfirmArrival);
        confirmArrivalButton.setOnClickListener(this);

        confirmCompleteButton = window.findViewById(R.id.btnConfirmComplete);
        confirmCompleteButton.setOnClickListener(this);

        cancelButton = window.findViewById(R.id.btnCancel);
        cancelButton.setOnClickListener(this);

        updateButtonVisibility();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Makes the window full width with 32dp side padding and anchors it to the bottom centre. The
     * complaint and pre-file flags are read from whichever entity subtype was passed, because the
     * base type does not expose them.
     */
    private void initView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_workorder_more_operation, null);
        Window window = getWindow();
        int padding = AppUtils.dpToPx(activity, 32.0F);
        window.getDecorView().setPadding(padding, 0, padding, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        window.setAttributes(lp);
        // A missing complaint flag counts as not a complaint; only an exact "Y" sets complain.
        if (workOrder instanceof WorkOrderMyEntity) {
            complain = ((WorkOrderMyEntity) workOrder).getIsComplain() != null ? ((WorkOrderMyEntity) workOrder).getIsComplain().equals("Y") : false;
            needPreFile = ((WorkOrderMyEntity) workOrder).needRequestPreFileProps();
        } else if (workOrder instanceof WorkOrderDetailEntity) {
            complain = ((WorkOrderDetailEntity) workOrder).getIsComplain() != null ? ((WorkOrderDetailEntity) workOrder).getIsComplain().equals("Y") : false;
            needPreFile = ((WorkOrderDetailEntity) workOrder).needRequestPreFileProps();
        }

        // The pre-file request is asynchronous and its result lands in showPreFile, possibly after
        // the buttons are already bound or the sheet is closed.
        if (needPreFile) {
            Map<String, Object> params = new HashMap<>();
            params.put("workOrderCode", this.workOrder.getWorkOrderCode());
            presenter.loadPreFileProps(params);
        }


        // setContentView has to run before bindButtons, because findViewById on the window only
        // finds views once the content is set.
        setContentView(view);
        bindButtons(window);
    }

    /**
     * Only dismisses while the activity is still alive. Clearing tipDialog makes the next mismatch
     * tip create a fresh ConfirmDialog2.
     */
    public void dismissTip() {
        if (null != activity && null != tipDialog && !activity.isDestroyed() && !activity.isFinishing()) {
            tipDialog.dismiss();
            tipDialog = null;
        }
    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestSuccess(Object data) {

    }

    private static void showMessage(String message) {
        ToastUtils2.showShortToast(message);
    }

    /**
     * The presenter may report errors off the main thread. The toast runs right away on the main
     * looper, and from any other thread it is posted to a main-thread handler.
     */
    @Override
    public void onRequestError(String message) {
        Runnable myRunnable = new Runnable() {
            @Override
            public void run() {
                showMessage(message);
            }
        };

        if (Looper.myLooper() == Looper.getMainLooper()) {
            myRunnable.run();
        } else {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(myRunnable);
        }
    }

    /**
     * Handles the login started by loginOrQuery. It saves mobile, user id, access token and share
     * URL to SpUtils, then goes on to the question-type lookup. A null model ends the chain
     * without any message.
     */
    @Override
    public void showLogin(DJLoginModel djLoginModel) {
        if (djLoginModel != null) {
            SpUtils.putString("userMobile", djLoginModel.getUserMobile());
            SpUtils.putString("userId", djLoginModel.getUserId());
            SpUtils.putString("accessToken", djLoginModel.getAccess_token());
            SpUtils.putString("userShareUrl", djLoginModel.getUserShareUrl());

            loadQuestionClassify();
        }
    }

    /**
     * Hands off to WZSDK with the user's real name, the fixed value 6 and the question type code,
     * then closes this sheet.
     */
    @Override
    public void showUploadResult(String question, String questionTypeCode) {
        WZSDK.launch(
                activity,
                UserInfoUtils.getUserRealName(),
                6,
                questionTypeCode
        );
        this.dismiss();
    }

    @Override
    public void onRequestEnd() {

    }

    /**
     * Builds the fee-transfer page URL from the stored token, user id and work order code, and
     * opens it in WebViewForDjActivity. The logged URL leaves out the token; the URL passed in the
     * intent includes it.
     */
    private void onConfirmTransfer(DialogInterface dialog, int which) {
        ClickTracker.trackClick(dialog, which);
        dialog.dismiss();
        String accessToken = SpUtils.getString("accessToken");
        String userId = SpUtils.getString("userId");
        String url = AppConfig.domesticUrl + "orderService/index.html/?targetPage=homeRepair";
        String jumpUrl = url + "&token=" + accessToken + "&userId=" + userId + "&workOrderCode=" + workOrderCode;
        LogUtils2.log("JUMP_URL:", url + "&userId=" + userId + "&workOrderCode=" + workOrderCode);
        Intent intent = new Intent(activity, WebViewForDjActivity.class);
        intent.putExtra("jump_url", jumpUrl);
        activity.startActivity(intent);
    }

    /**
     * Cancelling the fee transfer only records the click and closes the confirmation; this sheet
     * stays as it is.
     */
    private static void onCancelTransfer(DialogInterface dialog, int which) {
        ClickTracker.trackClick(dialog, which);
        dialog.dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Pre-file upload is needed only when the entity says it is required ("Y") and not yet
     * uploaded ("N"). Any other values, or a null entity, give false.
     */
    private Boolean isPreFileRequired(WorkOrderPreFileEntity entity) {
        return entity != null &&
                "Y".equals(entity.getIsPreFileRequired())
                && "N".equals(entity.getIsPreFileUploaded());
    }

    /**
     * All hiding is based on the duty type list and the prime status code. Both are normalised
     * first (null or empty list becomes an empty list, null or empty status becomes ""), so the
     * permission checks never get null.
     */
    private void updateButtonVisibility() {
        List<String> dutyType = workOrder.getDutyType();
        String status = workOrder.getPrimeOperateStatus().getCode();

        if (dutyType == null || dutyType.isEmpty()) {
            dutyType = new ArrayList<>();
        }

        if (TextUtils.isEmpty(status)) {
            status = "";
        }

        if (!WorkorderPermissions.canShift(dutyType, status)) {
            transOrderButton.setVisibility(View.GONE);
        }

        if (!WorkorderPermissions.canCooperate(dutyType, status)) {
            jointButton.setVisibility(View.GONE);
        }

        // The upgrade button stays when either the first-level or the second-level upgrade is
        // allowed.
        boolean canUpgrade =
                WorkorderPermissions.canUpgradeFirst(dutyType, status)
                        || WorkorderPermissions.canUpgradeSecond(dutyType, status);

        if (!canUpgrade) {
            levelUpButton.setVisibility(View.GONE);
        }

        if (!WorkorderPermissions.canReceiveMaterial(dutyType, status)) {
            receiveMaterialButton.setVisibility(View.GONE);
        }

        if (!WorkorderPermissions.isFollowUpStage(dutyType, status)) {
            transfConfirmButton.setVisibility(View.GONE);
        }

        // The fee-transfer button stays only when getCanTransferToFee() is exactly 1.
        if(workOrder.getCanTransferToFee()!=1){
            transferFeeButton.setVisibility(View.GONE);
        }

        // Close-submit also needs the status to be outside DR013, DR060 and DR050. For example,
        // status "DR050" with canCloseSubmit true still hides the button.
        boolean canClose = WorkorderPermissions.canCloseSubmit(dutyType, status)
                && !"DR013".equals(status)
                && !"DR060".equals(status)
                && !"DR050".equals(status);

        if (!canClose) {
            closeSubmitButton.setVisibility(View.GONE);
        }


        if (!WorkorderPermissions.canUrge(dutyType, status)) {
            urgeButton.setVisibility(View.GONE);
        }

        // The done button is the one button set both ways. The checks run in order: complete
        // method DR050 hides it; a complaint whose approve flow is "DR054" or empty shows it;
        // otherwise canClose decides.
        if (workOrder instanceof WorkOrderMyEntity) {
            if (((WorkOrderMyEntity) workOrder).getCompleteMethod() != null && ((WorkOrderMyEntity) workOrder).getCompleteMethod().equals("DR050")) {
                doneButton.setVisibility(View.GONE);
            } else if (((WorkOrderMyEntity) workOrder).getIsComplain() != null
                    && ((WorkOrderMyEntity) workOrder).getIsComplain().equals("Y")
                    && ((WorkOrderMyEntity) workOrder).getComplainApproveFlow() != null
                    && (((WorkOrderMyEntity) workOrder).getComplainApproveFlow().equals("DR054") || ((WorkOrderMyEntity) workOrder).getComplainApproveFlow().equals(""))) {
                doneButton.setVisibility(View.VISIBLE);
            } else if (WorkorderPermissions.canClose(dutyType, status)) {
                doneButton.setVisibility(View.VISIBLE);
            } else {
                doneButton.setVisibility(View.GONE);
            }
        } else if (workOrder instanceof WorkOrderDetailEntity) {
            if (((WorkOrderDetailEntity) workOrder).getCompleteMethod() != null && ((WorkOrderDetailEntity) workOrder).getCompleteMethod().equals("DR050")) {
                doneButton.setVisibility(View.GONE);
            } else if (((WorkOrderDetailEntity) workOrder).getIsComplain() != null
                    && ((WorkOrderDetailEntity) workOrder).getIsComplain().equals("Y")
                    && ((WorkOrderDetailEntity) workOrder).getComplainApproveFlow() != null
                    && (((WorkOrderDetailEntity) workOrder).getComplainApproveFlow().equals("DR054") || ((WorkOrderDetailEntity) workOrder).getComplainApproveFlow().equals(""))) {
                doneButton.setVisibility(View.VISIBLE);
            } else if (WorkorderPermissions.canClose(dutyType, status)) {
                doneButton.setVisibility(View.VISIBLE);
            } else {
                doneButton.setVisibility(View.GONE);
            }
        }

        // Source SYS15 overrides every earlier decision and hides both done and close-submit.
        if (workOrder.getWorkOrderSource().equals("SYS15")) {
            doneButton.setVisibility(View.GONE);
            closeSubmitButton.setVisibility(View.GONE);
        }

        // Arrival and completion confirmation only apply when the classification name contains the
        // literal "工程服务" and the matching permission allows it. A null name hides both buttons.
        if (questionClassificationName == null || !questionClassificationName.contains("工程服务") || !WorkorderPermissions.canConfirmArrival(dutyType, status)) {
            confirmArrivalButton.setVisibility(View.GONE);
        }

        if (questionClassificationName == null || !questionClassificationName.contains("工程服务") || !WorkorderPermissions.canConfirmFinish(dutyType, status)) {
            confirmCompleteButton.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the current user's member id, account, nickname and phone with the work order code.
     * onClick dismisses the sheet right after this, and onRequestSuccess does nothing here.
     */
    private void receiveMaterial() {
        Map<String, Object> params = new HashMap<>();
        params.put("workOrderCode", workOrderCode);
        params.put("currentUserMemberId", UserManager.getInstance().getUid());
        params.put("currentUserAccount", WorkOrderCache.getAccountPrefixUpper());
        params.put("currentUserName", UserInfoUtils.getUserNickname());
        // The user phone is sent as the phone unless it is empty or contains '*'. In those cases
        // the login phone is sent instead.
        if (UserInfoUtils.getUserPhone() != null && !UserInfoUtils.getUserPhone().equals("")) {
            params.put("currentUserPhone", UserInfoUtils.getUserPhone());
            if (UserInfoUtils.getUserPhone().indexOf('*') != -1) {
                params.put("currentUserPhone", UserInfoUtils.getLoginPhone());
            }
        } else {
            params.put("currentUserPhone", UserInfoUtils.getLoginPhone());
        }
        presenter.receiveMaterials(params);
    }

    @Override
    public void onInternetError() {

    }

    /**
     * The lookup is keyed by classification code, booking source and project code. The presenter
     * answers through showQuestionTypes.
     */
    private void loadQuestionClassify() {
        Map<String, Object> params = new HashMap<>();
        params.put("questionClassifyNumber", this.workOrder.getQuestionClassificationCode());
        params.put("bookSource", this.workOrder.getBookSource());
        params.put("projectCode", this.workOrder.getProjectCode());
        presenter.loadQuestionTypes(params);
    }

    @Override
    public void showQuestionTypes(List<WorkOrderQuestionTypeEntity> result) {
        if (result.isEmpty() || result.size() > 1) {
            ToastUtils2.showShortToast("问题分类不匹配, 请联系管理员");
            return;
        }
        if (result.get(0).getIsLeafNode().equals("Y")) {
            // When the lookup came from the fee-transfer button, this ends at the transfer
            // confirmation and no completion fragment is built.
            if (!doneClicked) {
                showTransferConfirm();
                return;
            }
            // The timeout flag is true only when the ranking factor exists and its completion
            // timeout equals "Y".
            boolean isOverTime = workOrder.getStatisticRankingFactor() == null ? false : workOrder.getStatisticRankingFactor().getCompletionTimeout().equals("Y") ? true : false;
            Bundle bundle = new Bundle();
            bundle.putSerializable("entity", workOrder);
            bundle.putString("path", path);
            bundle.putBoolean("timeout", isOverTime);
            Boolean isFast = false;
            // The isFast flag comes from isDeal for a list entity and from isComplain for a detail
            // entity. Empty or bracket-only values count as false.
            if (workOrder instanceof WorkOrderMyEntity) {
                isFast = StringUtils2.isEmptyOrBrackets(((WorkOrderMyEntity) workOrder).getIsDeal()) ? false : ((WorkOrderMyEntity) workOrder).getIsDeal().equals("Y") ? true : false;
            } else if (workOrder instanceof WorkOrderDetailEntity) {
                isFast = StringUtils2.isEmptyOrBrackets(((WorkOrderDetailEntity) workOrder).getIsComplain()) ? false : ((WorkOrderDetailEntity) workOrder).getIsComplain().equals("Y") ? true : false;
            }
            Boolean ff = isFast;
            bundle.putBoolean("isFast", ff);

            // The pre-file flag comes from whatever showPreFile has stored so far, so it is false
            // if that response has not arrived.
            bundle.putBoolean("needPreFileUpload", isPreFileRequired(preFileEntity));

            Fragment fragment = new WorkOrderCompleteDialog();
            fragment.setArguments(bundle);
            activity.getSupportFragmentManager().beginTransaction().add(fragment, fragment.getTag()).commit();
        } else {
            ToastUtils2.showShortToast("无法完成: 请选择问题分类到末级");
        }
    }


    /**
     * Logs in first only when no access token is stored. showLogin then saves the token and
     * continues, so both branches end in loadQuestionClassify.
     */
    private void loginOrQuery() {
        String token = SpUtils.getString("accessToken");

        if (TextUtils.isEmpty(token)) {
            Map<String, Object> params = new HashMap<>();

            params.put("deviceId", "");
            params.put("userId", UserInfoUtils.getUserId());
            params.put("loginName", UserInfoUtils.getUserNickname());
            params.put("loginPhone", UserInfoUtils.getLoginPhone());
            params.put("memberId", UserManager.getInstance().getUid());
            params.put("visitType", "12");
            presenter.loadDjLogin(params);
        } else {
            loadQuestionClassify();
        }
    }

    /**
     * Stops at the device mismatch tip when the classification is non-empty, not an
     * engineering-service one, and a device name or code is present. For example, "Plumbing" with
     * device code "D1" shows the tip. Any other case, including an empty classification, goes on
     * to the lookup.
     */
    private void routeQuery() {
        if (!TextUtils.isEmpty(workOrder.getQuestionClassificationName())
                && !workOrder.getQuestionClassificationName().contains("工程服务")
                && (!TextUtils.isEmpty(workOrder.getDeviceName()) || !TextUtils.isEmpty(workOrder.getDeviceCode()))) {
            showDeviceMismatchTip();
        } else {
            loadQuestionClassify();
        }
    }

    /**
     * The complaint done flow skips the question-type lookup and opens the complaint fragment,
     * passing whether a pre-file upload is still outstanding.
     */
    private void showPreFileStep() {
        boolean needPreFile = isPreFileRequired(preFileEntity);
        showPreFileUpload(needPreFile);
    }

    private void showPreFileUpload(boolean isPreFileUpload) {
        Bundle bundle = new Bundle();
        bundle.putString("path", path);
        bundle.putBoolean("needPreFileUpload", isPreFileUpload);
        ComplaintDialog fragment = new ComplaintDialog();
        fragment.setArguments(bundle);
        fragment.setWorkOrderCode(workOrder.getWorkOrderCode());
        activity.getSupportFragmentManager().beginTransaction().add(fragment, fragment.getTag()).commit();
    }

    /**
     * The tip dialog is created once and reused until dismissTip clears it. It is shown only while
     * the activity is alive.
     */
    private void showDeviceMismatchTip() {
        if (tipDialog == null) {
            tipDialog = new ConfirmDialog2(activity);
        }
        if (null != activity && !activity.isDestroyed() && !activity.isFinishing()) {
            tipDialog.showWithCancelButton("设备信息与分类不一致", false);
        }
    }

    /**
     * Positive opens the fee-transfer web page; negative only closes the confirmation.
     */
    private void showTransferConfirm() {
        new CustomDialog2.DialogBuilder(activity)
                .setTitle("请确认是否将该工单转为收费工单")
                .setGravity(Gravity.LEFT)
                .setMessage("转为收费单后无法撤回,工单系统中此单将无法再执行后续操作")
                .setContentColor(activity.getResources().getColor(R.color.red_E2292E))
                .setPositiveButton("确定转收费", (dialog, which) -> {
                    onConfirmTransfer(dialog, which);
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    onCancelTransfer(dialog, which);
                })
                .create().show();
    }

    /**
     * Passes the order's version along with the source text and type given to this sheet's
     * constructor.
     */
    private void showArrivalDialog() {
        FacilityCodeSelectDialog facilityCodeSelectDialog = new FacilityCodeSelectDialog(activity,
                this.workOrder.getWorkOrderCode(), this.workOrder.getVersion(), sourceText, sourceType);
        facilityCodeSelectDialog.show();
    }

    @Override
    public void onRequestDataEmpty() {}

    /**
     * Every branch except cancel falls through to the dismiss at the end, so the sheet closes as
     * soon as an action starts. Presenter callbacks that come later use the activity field, not
     * this dialog's views.
     */
    @Override
    public void onClick(View view) {
        ClickTracker.onClick(view);
        if (view.getId() == R.id.btnTransOrder) {
            new WorkOrderTransferDialog(activity, workOrder, path).show();
        } else if (view.getId() == R.id.btnJoint) {
            new JointPersonDialog(activity, workOrder, path).show();
        } else if (view.getId() == R.id.btnLevelUp) {
            new UpgradeOrderDialog(activity, workOrder, path).show();
        } else if (view.getId() == R.id.btnReceiveMaterial) {
            receiveMaterial();
        } else if (view.getId() == R.id.btnTransfConfirm) {
            WorkOrderReceiveDialog receiveDialog = new WorkOrderReceiveDialog(activity, workOrder, path);
            receiveDialog.show();
        } else if (view.getId() == R.id.btnUrge) {
            WorkOrderUrgeDialog urgeDialog = new WorkOrderUrgeDialog(activity, workOrder, path);
            urgeDialog.show();
        } else if (view.getId() == R.id.btnCloseSubmit) {
            Bundle bundle = new Bundle();
            bundle.putString("path", path);
            CloseWorkOrderDialog fragment = new CloseWorkOrderDialog();
            fragment.setArguments(bundle);
            fragment.setOrderInfo(workOrder);
            activity.getSupportFragmentManager().beginTransaction().add(fragment, fragment.getTag()).commit();
        } else if (view.getId() == R.id.btnFollowUp) {
            showFollowUp();
        } else if (view.getId() == R.id.btnDone) {
            // The flag must be set before the asynchronous lookup starts so that showQuestionTypes
            // opens the completion fragment.
            doneClicked = true;
            if (complain) {
                showPreFileStep();
            } else {
                processDone();
            }
        } else if (view.getId() == R.id.btnCancel) {
            // Returns right away so the shared dismiss at the end does not run a second time.
            this.dismiss();
            return;
        } else if (view.getId() == R.id.btnConfirmArrival) {
            showArrivalDialog();
        } else if (view.getId() == R.id.btnConfirmComplete) {
            showConfirmFinishDialog();
        } else if (view.getId() == R.id.btn_transfer_fee_work_order) {
            // Clearing the flag sends the later question-type result to the fee-transfer
            // confirmation.
            doneClicked = false;
            loginOrQuery();
        }
        this.dismiss();
    }

    /**
     * The permission arguments are ignored. When a result handler is set, it simply goes back to
     * picking images.
     */
    public void forwardPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        if (resultHandler != null) {
            resultHandler.pickImages();
        }
    }
}
