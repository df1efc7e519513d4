/*
 * Presents an approval dialog for a work order in which the user picks done or undone, writes a
 * required report and, for complaint classifications, picks a complaint nature and a responsible
 * party. Building the dialog binds the views and then fires two presenter requests, one for the
 * project's approval template and one for the work-order detail. Their callbacks set levelLoaded
 * and detailLoaded, and the complaint fields are refreshed from the responses only once both have
 * arrived. Confirm disables the button, validateAndApprove checks the report, the choices and, on
 * first- and second-level list pages, whether the user is listed as an approver, and
 * submitApproval sends the result. Success posts on the LiveEventBus channel named by fromPage and
 * dismisses; each rejection or error enables the button again.
 */
package com.galnodor.workorder.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.galnodor.common.oldarch.widget.LoadingDialog;
import com.galnodor.workorder.R;
import com.galnodor.workorder.api.bean.ApprovalTemplateBean;
import com.galnodor.workorder.api.bean.WorkOrderApproveEntity;
import com.galnodor.workorder.api.bean.WorkOrderDetailEntity;
import com.zallato.parkcontrol.manager.UserManager;

import app.imagepicker.WorkOrderCache;
import workorder.contract.WorkOrderConfigView;
import app.util.AppUtils;
import app.util.ButtonUtil;
import app.util.ResourceUtils2;
import app.util.ToastUtils2;
import app.util.UserInfoUtils;
import filter.MaxLengthFilter;
import workorder.presenter.WorkOrderPresenter3;
import app.workorder.remote.ProjectConfigRepository;
import v2.ClickTracker;

import java.util.HashMap;
import java.util.Map;

public class WorkOrderApproveDialog extends Dialog implements View.OnClickListener, WorkOrderConfigView {

    /**
     * Shared by all instances and filled once by the static block; keys are template complain
     * nature levels.
     */
    private static final Map<Integer, String> resultCodeMap = new HashMap<>();
    private final WorkOrderApproveEntity approveEntity;
    private String reportContent;
    private EditText reportDetailInput;

    private ViewGroup doneLayout;
    private TextView doneTag;

    private ViewGroup undoneLayout;
    private TextView undoneTag;
    private String workOrderCode;

    private TextView confirmButton;
    private TextView cancelButton;
    private TextView textCounter;

    private final WorkOrderPresenter3 presenter;

    protected boolean hasPendingResult = false;

    /**
     * Limits the report text: used by the counter, the input filter and the truncation in the text
     * watcher.
     */
    private int maxLength = 1000;

    /**
     * Chosen outcome, sent as approvalResults "Y" when true and "N" when false; the dialog opens
     * with done selected.
     */
    private boolean isDone = true;
    /**
     * 0 means nothing chosen yet; 1 to 3 are set by the nature picker.
     */
    private int natureType = 0;
    /**
     * Stays 0 until the template arrives; 0 has no entry in resultCodeMap, so the complaint fields
     * stay hidden until then.
     */
    private int complainNatureLevel;
    private LinearLayout chooseNatureLayout;
    private TextView natureView;
    /**
     * Created on first use and kept, so later picks reuse the same picker; the accountability
     * picker below works the same way.
     */
    private ComplainStandardDialog natureDialog = null;
    /**
     * 0 means no responsible party chosen; 1 to 7 come from the accountability picker.
     */
    private int accountabilityType = 0;
    private TextView accountabilityView;
    private LinearLayout accountabilityLayout;
    private AccountabilityDialog accountabilityDialog = null;
    private LinearLayout accountabilityYxLayout;
    private LinearLayout accountabilityXtLayout;
    private LinearLayout accountabilityWxLayout;
    private Context context;
    /**
     * Selects the validation path in validateAndApprove and names the LiveEventBus channel posted
     * on success; it must be non-null because validateAndApprove calls equals on it.
     */
    private String fromPage;

    // complain nature level -> approve result code that enables the complaint fields
    static {
        resultCodeMap.put(1, "DR050");
        resultCodeMap.put(2, "DR013");
        resultCodeMap.put(3, "DR060");
    }

    private WorkOrderDetailEntity detailEntity;

    private String currentMemberId;
    private LoadingDialog loadingDialog;

    /**
     * approveEntity must be non-null because its work-order code is read here; the presenter is
     * created before initDialog because initViews starts both network requests through it.
     */
    public WorkOrderApproveDialog(Context context, WorkOrderApproveEntity approveEntity, String fromPage) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.approveEntity = approveEntity;
        workOrderCode = approveEntity.getWorkOrderCode();
        presenter = new WorkOrderPresenter3(new ProjectConfigRepository(), this);
        this.fromPage = fromPage;
        initDialog();
    }

    /**
     * Shows the error text and enables confirm again so the user can retry.
     */
    private void showErrorMessage(String errorMessage) {
        ToastUtils2.showShortToast(errorMessage);
        ButtonUtil.setSubmitButtonEnabled(confirmButton, confirmButton.getContext());
    }

    /**
     * Example: level 2 matches only when the detail's approve operate result code equals "DR013".
     * An unmapped level returns false without touching detailEntity. A mapped level returns false
     * while detailEntity is not loaded.
     */
    private boolean isApproveResultMatched() {
        String approveResultCode = resultCodeMap.get(complainNatureLevel);
        return approveResultCode != null && detailEntity != null && approveResultCode.equals(detailEntity.getApproveOperateResult().getCode());
    }

    /**
     * All five layouts are shown or hidden together. The done/undone toggles call this even before
     * the responses arrive, and then the fields stay hidden because isApproveResultMatched fails.
     * Hiding does not reset natureType or accountabilityType, so a choice made while visible is
     * still sent for complaint classifications.
     */
    private void refreshComplaintViews() {
        if (isDone && isApproveResultMatched() && approveEntity.getQuestionClassificationName().startsWith("投诉")) {
            chooseNatureLayout.setVisibility(View.VISIBLE);
            accountabilityLayout.setVisibility(View.VISIBLE);
            accountabilityYxLayout.setVisibility(View.VISIBLE);
            accountabilityXtLayout.setVisibility(View.VISIBLE);
            accountabilityWxLayout.setVisibility(View.VISIBLE);
        } else {
            accountabilityYxLayout.setVisibility(View.GONE);
            accountabilityXtLayout.setVisibility(View.GONE);
            accountabilityWxLayout.setVisibility(View.GONE);
            chooseNatureLayout.setVisibility(View.GONE);
            accountabilityLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The choose listener is set again on every show; choices 1 to 7 set accountabilityType and
     * the shown label and close the picker, while any other value changes nothing and leaves it
     * open.
     */
    private void showAccountabilityDialog() {
        if (accountabilityDialog == null) {
            accountabilityDialog = new AccountabilityDialog(context);
        }
        accountabilityDialog.setOnChooseListener(n -> {
            switch (n) {
                case 1:
                    accountabilityType = 1;
                    accountabilityView.setText("客服");
                    accountabilityDialog.dismiss();
                    break;
                case 2:
                    accountabilityType = 2;
                    accountabilityView.setText("工程");
                    accountabilityDialog.dismiss();
                    break;
                case 3:
                    accountabilityType = 3;
                    accountabilityView.setText("秩序");
                    accountabilityDialog.dismiss();
                    break;
                case 4:
                    accountabilityType = 4;
                    accountabilityView.setText("环境");
                    accountabilityDialog.dismiss();
                    break;
                case 5:
                    accountabilityType = 5;
                    accountabilityView.setText("房修");
                    accountabilityDialog.dismiss();
                    break;
                case 6:
                    accountabilityType = 6;
                    accountabilityView.setText("项目经理");
                    accountabilityDialog.dismiss();
                    break;
                case 7:
                    accountabilityType = 7;
                    accountabilityView.setText("第三方人员");
                    accountabilityDialog.dismiss();
                    break;
            }

        });

        accountabilityDialog.show();
    }

    /**
     * Choices 1 to 3 set natureType and its label and close the picker; any other value changes
     * nothing and leaves it open.
     */
    private void showNatureDialog() {
        if (natureDialog == null) {
            natureDialog = new ComplainStandardDialog(context);
        }
        natureDialog.setOnChooseListener(n -> {
            switch (n) {
                case 1:
                    natureType = 1;//1：有效投诉，2：协调投诉，3：无效投诉
                    natureView.setText("有效投诉");
                    natureDialog.dismiss();
                    break;
                case 2:
                    natureType = 2;
                    natureView.setText("协调投诉");
                    natureDialog.dismiss();
                    break;
                case 3:
                    natureType = 3;
                    natureView.setText("无效投诉");
                    natureDialog.dismiss();
                    break;
            }

        });

        natureDialog.show();
    }

    /**
     * Creates the loading dialog lazily and skips show when it is already visible, so overlapping
     * requests do not stack it.
     */
    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }

        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }


    }


    /**
     * Each flag is set once by its response and never cleared, so refreshIfReady runs
     * refreshComplaintViews on whichever response arrives second.
     */
    private boolean levelLoaded = false;
    private boolean detailLoaded = false;

    // the complaint fields depend on both the template and the detail response
    private void refreshIfReady() {
        if (levelLoaded && detailLoaded) {
            refreshComplaintViews();
        }
    }

    /**
     * nature and accountability are added only for complaint classifications and only when a
     * choice was made; the second-list and other pages require no choice, so with type 0 those
     * keys are left out. The labels sent are the same strings shown by the pickers.
     */
    private void submitApproval() {
        Map<String, Object> approveMap = new HashMap<>();
        approveMap.put("approvalResults", isDone ? "Y" : "N");
        approveMap.put("contentDetail", reportDetailInput.getText().toString());
        approveMap.put("workOrderCode", workOrderCode);
        approveMap.put("currentUserMemberId", UserManager.getInstance().getUid());
        approveMap.put("currentUserAccount", WorkOrderCache.getAccountPrefixUpper());
        approveMap.put("currentUserName", UserInfoUtils.getUserNickname());

        if (approveEntity.getQuestionClassificationName().startsWith("投诉")) {
            if (natureType == 1) {
                approveMap.put("nature", "有效投诉");
            } else if (natureType == 2) {
                approveMap.put("nature", "协调投诉");
            } else if (natureType == 3) {
                approveMap.put("nature", "无效投诉");
            }


            if (accountabilityType == 1) {
                approveMap.put("accountability", "客服");
            } else if (accountabilityType == 2) {
                approveMap.put("accountability", "工程");
            } else if (accountabilityType == 3) {
                approveMap.put("accountability", "秩序");
            } else if (accountabilityType == 4) {
                approveMap.put("accountability", "环境");
            } else if (accountabilityType == 5) {
                approveMap.put("accountability", "房修");
            } else if (accountabilityType == 6) {
                approveMap.put("accountability", "项目经理");
            } else if (accountabilityType == 7) {
                approveMap.put("accountability", "第三方人员");
            }


        }
        // a value masked with '*' is replaced by the fallback
        if (UserInfoUtils.getUserPhone() != null && !UserInfoUtils.getUserPhone().equals("")) {
            approveMap.put("currentUserPhone", UserInfoUtils.getUserPhone());
            if (UserInfoUtils.getUserPhone().indexOf('*') != -1) {
                approveMap.put("currentUserPhone", UserInfoUtils.getLoginPhone());
            }
        } else {
            approveMap.put("currentUserPhone", UserInfoUtils.getLoginPhone());
        }

        presenter.submit(approveMap);
    }

    /**
     * A blank report is rejected with the input's hint as the toast. fromPage then picks the path:
     * the first-list page needs nature and accountability chosen for complaints and the user in
     * approveLevelOne, the second-list page needs the user in approveLevelTwo, and any other page
     * submits directly.
     */
    private void validateAndApprove() {
        String content = reportDetailInput.getText().toString();

        if (TextUtils.isEmpty(content)) {
            ToastUtils2.showShortToast(reportDetailInput.getHint().toString());
            ButtonUtil.setSubmitButtonEnabled(confirmButton, confirmButton.getContext());
        } else {
            if (fromPage.equals("approve_from_firstlist")) {
                // Re-enabled on each rejecting path, so the button stays disabled while the
                // request runs.
                if (approveEntity.getQuestionClassificationName().startsWith("投诉") && natureType == 0) {
                    ToastUtils2.showShortToast("请选择投诉性质");
                    ButtonUtil.setSubmitButtonEnabled(confirmButton, confirmButton.getContext());
                    return;
                }
                if (approveEntity.getQuestionClassificationName().startsWith("投诉") && accountabilityType == 0) {
                    ToastUtils2.showShortToast("请选择主责方");
                    ButtonUtil.setSubmitButtonEnabled(confirmButton, confirmButton.getContext());
                    return;
                }

                // The user counts as an approver if any entry's operate account equals
                // UserInfoUtils.getUserAccount(), ignoring case. A null or empty list rejects the
                // user, and so does a detail that is not loaded.
                boolean isApproveUser = false;
                if (detailEntity != null && detailEntity.getApproveLevelOne() != null && detailEntity.getApproveLevelOne().size() > 0) {
                    // The loop does not stop at the first match; one matching entry anywhere is
                    // enough, and each entry's operate account must be non-null for
                    // equalsIgnoreCase.
                    for (int i = 0; i < detailEntity.getApproveLevelOne().size(); i++) {
                        if (detailEntity.getApproveLevelOne().get(i).getOperateUserAccount().equalsIgnoreCase(UserInfoUtils.getUserAccount())) {
                            isApproveUser = true;
                        }
                    }
                    if (isApproveUser) {
                        submitApproval();
                    } else {
                        ToastUtils2.showShortToast("您不是一级审批人员，不能进行审批");
                        ButtonUtil.setSubmitButtonEnabled(confirmButton, confirmButton.getContext());
                    }

                } else {
                    ToastUtils2.showShortToast("您不是一级审批人员，不能进行审批");
                    ButtonUtil.setSubmitButtonEnabled(confirmButton, confirmButton.getContext());
                }
            } else if (fromPage.equals("approve_from_secondlist")) {
                // Same approver check as the first-level path but against approveLevelTwo, with no
                // complaint choice checks.
                boolean isApproveUser = false;
                if (detailEntity != null && detailEntity.getApproveLevelTwo() != null && detailEntity.getApproveLevelTwo().size() > 0) {
                    for (int i = 0; i < detailEntity.getApproveLevelTwo().size(); i++) {
                        if (detailEntity.getApproveLevelTwo().get(i).getOperateUserAccount().equalsIgnoreCase(UserInfoUtils.getUserAccount())) {
                            isApproveUser = true;
                        }
                    }
                    if (isApproveUser) {
                        submitApproval();

                    } else {
                        ToastUtils2.showShortToast("您不是二级审批人员，不能进行审批");
                        ButtonUtil.setSubmitButtonEnabled(confirmButton, confirmButton.getContext());
                    }

                } else {
                    ToastUtils2.showShortToast("您不是二级审批人员，不能进行审批");
                    ButtonUtil.setSubmitButtonEnabled(confirmButton, confirmButton.getContext());

                }
            } else {
                submitApproval();
            }
        }

    }

    private void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * projectId is left out of the request when approveEntity is null; the template comes back
     * through showApprovalTemplate.
     */
    private void requestProjectTemplate() {
        Map<String, Object> configMap = new HashMap<>();
        if (approveEntity != null) {
            configMap.put("projectId", approveEntity.getProjectCode());
        }
        presenter.loadProjectConfig(configMap);
    }


    /**
     * Sends currentMemberId, so initViews assigns it before calling this; the detail comes back
     * through showDetail.
     */
    private void requestApproveDetail() {
        Map<String, Object> approveMap = new HashMap<>();
        approveMap.put("workOrderCode", approveEntity.getWorkOrderCode());
        approveMap.put("currentUserMemberId", currentMemberId);
        approveMap.put("currentUserAccount", WorkOrderCache.getAccountPrefixUpper());
        approveMap.put("currentUserName", UserInfoUtils.getUserNickname());
        if (UserInfoUtils.getUserPhone() != null && !UserInfoUtils.getUserPhone().equals("")) {
            approveMap.put("currentUserPhone", UserInfoUtils.getUserPhone());
            if (UserInfoUtils.getUserPhone().indexOf('*') != -1) {
                approveMap.put("currentUserPhone", UserInfoUtils.getLoginPhone());
            }
        } else {
            approveMap.put("currentUserPhone", UserInfoUtils.getLoginPhone());
        }

        presenter.loadDetail(approveMap);
    }

    /**
     * Binds every view and listener first and starts both requests last, so the callbacks find
     * each view they touch already assigned.
     */
    private void initViews(Window window) {
        confirmButton = window.findViewById(R.id.txtConfirmOrder);
        confirmButton.setOnClickListener(this);
        natureView = window.findViewById(R.id.workerapprovaldialog_tv_choosebz);
        accountabilityView = window.findViewById(R.id.workerapprovaldialog_tv_accountability);
        cancelButton = window.findViewById(R.id.txtCancelOrder);
        cancelButton.setOnClickListener(this);
        textCounter = window.findViewById(R.id.txtDefaultReportDesc);
        reportDetailInput = window.findViewById(R.id.txtReportDetail);
        chooseNatureLayout = window.findViewById(R.id.workerapprovaldialog_ll_choosebz);
        accountabilityLayout = window.findViewById(R.id.workerapprovaldialog_ll_accountability);
        accountabilityYxLayout = window.findViewById(R.id.workerapprovaldialog_ll_accountabilityyx);
        accountabilityXtLayout = window.findViewById(R.id.workerapprovaldialog_ll_accountabilityxt);
        accountabilityWxLayout = window.findViewById(R.id.workerapprovaldialog_ll_accountabilitywx);

        Log.e("approve_form", fromPage);
        chooseNatureLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                showNatureDialog();
            }
        });

        accountabilityLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                showAccountabilityDialog();
            }
        });

        // text holds the sequence passed to beforeTextChanged, and the length check, the saved
        // reportContent and the counter all read it rather than the later callbacks' arguments.
        // Example: 12 characters show "12/1000"; text longer than 1000 shows the length notice and
        // resets the input to its first 1000 characters, which fires the watcher again.
        reportDetailInput.addTextChangedListener(new TextWatcher() {
            private CharSequence text;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (text.length() > maxLength) {
                    AppUtils.showNotice(ResourceUtils2.getString(R.string.order_detail_prefix) + maxLength + ResourceUtils2.getString(R.string.order_detail_suffix), context);
                    reportDetailInput.setText(text.subSequence(0, maxLength));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                text = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                reportContent = text.toString();
                textCounter.setText(text.length() + "/" + maxLength);
            }
        });
        // The filter is given the same maxLength, so the limit stays consistent across the filter,
        // the watcher and the counter.
        reportDetailInput.setFilters(new InputFilter[]{new MaxLengthFilter(context, maxLength)});
        doneTag = window.findViewById(R.id.txtDoneTag);
        undoneTag = window.findViewById(R.id.txtUnDoneTag);

        doneLayout = window.findViewById(R.id.layoutDone);
        // Selecting done shows its tag, hides the other tag and re-evaluates the complaint fields,
        // which need isDone to be true.
        doneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                isDone = true;
                doneTag.setVisibility(View.VISIBLE);
                undoneTag.setVisibility(View.INVISIBLE);
                refreshComplaintViews();
            }
        });

        undoneLayout = window.findViewById(R.id.layoutUndone);
        // Selecting undone always hides the complaint fields, because refreshComplaintViews
        // requires isDone.
        undoneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                isDone = false;
                doneTag.setVisibility(View.INVISIBLE);
                undoneTag.setVisibility(View.VISIBLE);
                refreshComplaintViews();
            }
        });
        Log.e("@@@@@@@@@@", approveEntity.getQuestionClassificationName() + "   " + approveEntity.getQuestionClassificationName().startsWith("投诉"));
        // Assigned before requestApproveDetail, which sends it as currentUserMemberId.
        currentMemberId = UserManager.getInstance().getUid();
        requestProjectTemplate();
        requestApproveDetail();
    }

    private void initDialog() {

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_workorder_approval, null);
        Window dialogWindow = getWindow();
        setCancelable(true);
        int padding = AppUtils.dpToPx(context, 32.0F);
        dialogWindow.getDecorView().setPadding(padding, 0, padding, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        setContentView(view);
        initViews(dialogWindow);
    }

    /**
     * Stores the detail used by the approver checks and the result-code match, then refreshes once
     * the template has also arrived.
     */
    @Override
    public void showDetail(WorkOrderDetailEntity workOrderDetailEntity) {
        detailEntity = workOrderDetailEntity;
        detailLoaded = true;
        refreshIfReady();

    }

    /**
     * Success path: enables confirm again, ignores the message in favour of a fixed approved
     * toast, posts an empty string on the fromPage channel, then closes the dialog.
     */
    @Override
    public void showMessage(String message) {
        ButtonUtil.setSubmitButtonEnabled(confirmButton, confirmButton.getContext());
        ToastUtils2.showShortToast("工单已审批");

        LiveEventBus.get(fromPage).post("");

        dismiss();

    }

    @Override
    public void showApprovalTemplate(ApprovalTemplateBean templateBean) {
        // A null template leaves levelLoaded false, so refreshIfReady never fires and only the
        // done/undone toggles re-evaluate the complaint fields, which with level 0 hides them.
        if (templateBean != null) {
            complainNatureLevel = templateBean.getComplainNatureLevel();

            levelLoaded = true;
            refreshIfReady();
        }
    }

    @Override
    public void onRequestStart() {
        showLoading();
    }

    @Override
    public void onRequestEnd() {
        dismissLoading();
    }

    /**
     * The toast and button update touch views, so the work runs directly on the main thread or is
     * posted there from another thread.
     */
    @Override
    public void onRequestError(String message) {
        Runnable runnable = () -> showErrorMessage(message);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    /**
     * Only closes the loading dialog; the data passed in is not used here.
     */
    @Override
    public void onRequestSuccess(Object data) {
        dismissLoading();
    }

    @Override
    public void onInternetError() {
        dismissLoading();
    }

    @Override
    public void onRequestDataEmpty() {

    }

    /**
     * Confirm is disabled before validation and stays disabled while the request runs; unlike
     * cancel it does not close the dialog, which showMessage does on success.
     */
    @Override
    public void onClick(View v) {
        ClickTracker.onClick(v);
        if (v.getId() == R.id.txtCancelOrder) {
            dismiss();
        } else if (v.getId() == R.id.txtConfirmOrder) {
            ButtonUtil.setSubmitButtonDisabled(confirmButton, confirmButton.getContext());
            validateAndApprove();
        }
    }
}
