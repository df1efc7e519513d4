/*
 * Shows a centered reply dialog for one work order: the user types reply text, may pick an
 * appointment time when the category name contains 居家维修, and submits. Each constructor copies the
 * order's code, category and appointment time into fields before initViews builds the views from
 * them. Submitting disables the button, validates the form, builds a parameter map and hands it to
 * WorkOrderReplyPresenter. The presenter's callbacks re-enable the button and, on success, post
 * refresh events and dismiss. The appointment picker reports its choice through LiveEventBus under
 * observeEventKey, which this dialog observes until it stops.
 */
package com.galnodor.workorder.dialog;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.galnodor.workorder.R;
import com.galnodor.workorder.api.bean.WorkOrderDetailEntity;
import com.galnodor.workorder.api.bean.WorkOrderMyEntity;
import com.zallato.parkcontrol.manager.UserManager;

import app.util.AppUtils;
import app.util.ButtonUtil;
import app.util.DateUtils;
import app.util.LogUtils2;
import app.util.ResourceUtils2;
import app.util.ToastUtils2;
import app.util.UserInfoUtils;

import app.workorder.remote.WorkOrderReplyRepository;
import app.imagepicker.WorkOrderCache;
import app.imagepicker.WorkOrderFormData;
import workorder.contract.WorkOrderEmptyView;
import workorder.presenter.WorkOrderReplyPresenter;
import filter.MaxLengthFilter;
import v2.ClickTracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Serves as its own click listener and as the presenter's view, so all request callbacks land on
 * this instance.
 */
public class WorkOrderReplyDialog extends Dialog implements WorkOrderEmptyView, View.OnClickListener {
    private FragmentActivity activity;

    private WorkOrderReplyPresenter presenter;
    private String workOrderCode = "";
    /**
     * Null until the first text change; TextUtils.isEmpty treats null as empty, so an untouched
     * form fails validation.
     */
    private String replyContent;
    private TextView defaultDescView;
    private EditText reportDetailInput;
    private TextView appointmentTimeView;
    private TextView cancelButton;
    private TextView submitButton;
    private String classificationName = ""; // 报事类型
    private String classificationCode = ""; // 报事类型
    private ViewGroup appointmentLayout;
    private TextView addImageDivider;
    /**
     * Changed by the picker observer; the value that is validated and sent.
     */
    private String appointmentTime = "";
    /**
     * Keeps the entity's time so validation and submit can tell whether the user changed it.
     */
    private String originalAppointmentTime = "";
    private String successEventKey;
    private String observeEventKey;
    /**
     * Used by the text watcher both as the truncation length and as the counter's denominator.
     */
    private int maxContentLength = 1000;
    /**
     * Held so the same observer can be removed before a new picker opens and in onStop.
     */
    private Observer<WorkOrderFormData> appointmentObserver;

    /**
     * Returns an empty string when the form can be submitted, otherwise the message to show. Empty
     * reply text is checked first, so its message wins over any time problem.
     */
    private String getValidationMessage() {
        boolean isFormValid = true;
        String validationMessage = "";
        if (TextUtils.isEmpty(replyContent)) {
            isFormValid = false;
            validationMessage = ResourceUtils2.getString(R.string.please_input_reply_content);
        } else if (classificationName.contains("居家维修") && !appointmentTimeView.getText().toString().equals(ResourceUtils2.getString(R.string.service_now))) {
            // The original time counts as unset when null, empty or the literal text null or NULL.
            // Then a chosen time must lie in the future: one set an hour ago gives a negative
            // millisFromNow and fails. An unchanged existing time is never checked.
            if (originalAppointmentTime == null||originalAppointmentTime.equals("")||originalAppointmentTime.equals("null")||originalAppointmentTime.equals("NULL")){
                if (!TextUtils.isEmpty(appointmentTime)&& DateUtils.millisFromNow("yyyy-MM-dd HH:mm:ss",appointmentTime) < 0){
                    isFormValid = false;
                    validationMessage = "预约时间应大于当前时间";
                }
            }else if (!originalAppointmentTime.equals(appointmentTime)){
                //当前预约时间不为空，但是预约时间小于当前时间
                if (!TextUtils.isEmpty(appointmentTime)&& DateUtils.millisFromNow("yyyy-MM-dd HH:mm:ss",appointmentTime) < 0){
                    isFormValid = false;
                    validationMessage = "预约时间应大于当前时间";
                }
            }
        }
        return isFormValid?"":validationMessage;
    }

    /**
     * Must run after the constructor fields are set, because it reads classificationName and
     * appointmentTime to decide whether the picker row is shown.
     */
    private void initViews() {
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_workorder_reply, null);
        setCancelable(true);
        Window window = getWindow();
        // A 32dp padding on each side of the decor view, with MATCH_PARENT width, leaves a margin
        // around the centered dialog.
        int paddingValue = AppUtils.dpToPx(activity, 32f);
        window.getDecorView().setPadding(paddingValue, 0, paddingValue, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
        setContentView(dialogView);
        // findViewById on the window works only because setContentView ran just above.
        defaultDescView = window.findViewById(R.id.txtDefaultReportDesc);
        reportDetailInput = window.findViewById(R.id.txtReportDetail);
        reportDetailInput.addTextChangedListener(new TextWatcher() {
            // Holds the text passed to beforeTextChanged; the later callbacks read its length and
            // contents.
            CharSequence tempChar;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                tempChar = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Over the cap, a toast is shown and the text is cut to its first maxContentLength
                // characters. setText fires this watcher again with the shorter text.
                if (tempChar.length() > maxContentLength) {
                    ToastUtils2.showShortToast(ResourceUtils2.getString(R.string.order_detail_prefix) + maxContentLength + ResourceUtils2.getString(R.string.order_detail_suffix));
                    reportDetailInput.setTextColor(ResourceUtils2.getColor(R.color.color_gray_6));
                    //将超出部分以及文本修改成原来的文本
                    reportDetailInput.setText(tempChar.subSequence(0, maxContentLength));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Keeps replyContent in step with the field and updates the counter, e.g. 12
                // characters shows "12/1000".
                replyContent = tempChar.toString();
                defaultDescView.setText(tempChar.length() + "/" + maxContentLength);
            }
        });
        reportDetailInput.setFilters(new InputFilter[]{new MaxLengthFilter(activity, 1000)
        });
        appointmentTimeView = window.findViewById(R.id.txtAppointmentTimeContent);
        cancelButton = window.findViewById(R.id.txtCancelOrder);
        cancelButton.setOnClickListener(this);
        submitButton = window.findViewById(R.id.txtSubmitOrder);
        submitButton.setOnClickListener(this);
        appointmentLayout = window.findViewById(R.id.layoutAppointTime);
        addImageDivider = window.findViewById(R.id.txtAddImageDivider);
        if (classificationName.contains("居家维修")) {
            appointmentLayout.setVisibility(View.VISIBLE);
            // An empty hour-range label falls back to the "service now" text, which in turn turns
            // off the future-time check in getValidationMessage.
            String labelText = TextUtils.isEmpty(DateUtils.hourRangeLabel(appointmentTime)) ? ResourceUtils2.getString(R.string.service_now)
                    : DateUtils.hourRangeLabel(appointmentTime);
            appointmentTimeView.setText(labelText);
            appointmentLayout.setOnClickListener(this);
        } else {
            // Other categories hide the picker row and its divider, and drop the row's listener so
            // taps do nothing.
            appointmentLayout.setVisibility(View.GONE);
            addImageDivider.setVisibility(View.GONE);
            appointmentLayout.setOnClickListener(null);
        }
    }

    /**
     * Builds the dialog from a list entity. Both time fields get the same value so an untouched
     * time can be detected later.
     */
    public WorkOrderReplyDialog(FragmentActivity activity, WorkOrderMyEntity workOrderMyEntity, String successEventKey, String observeEventKey) {
        super(activity, R.style.BottomDialog);
        this.activity = activity;
        this.workOrderCode = workOrderMyEntity.getWorkOrderCode();
        this.classificationCode = workOrderMyEntity.getQuestionClassificationCode();
        this.classificationName = workOrderMyEntity.getQuestionClassificationName();
        this.appointmentTime = workOrderMyEntity.getAppointmentTime();
        this.originalAppointmentTime = workOrderMyEntity.getAppointmentTime();
        this.successEventKey = successEventKey;
        this.observeEventKey = observeEventKey;
        presenter = new WorkOrderReplyPresenter(new WorkOrderReplyRepository(), this);
        initViews();

    }

    /**
     * Same setup as the list-entity constructor, reading from a detail entity.
     */
    public WorkOrderReplyDialog(FragmentActivity activity, WorkOrderDetailEntity workOrderDetailEntity, String successEventKey, String observeEventKey) {
        super(activity, R.style.BottomDialog);
        this.activity = activity;
        this.workOrderCode = workOrderDetailEntity.getWorkOrderCode();
        this.classificationCode = workOrderDetailEntity.getQuestionClassificationCode();
        this.classificationName = workOrderDetailEntity.getQuestionClassificationName();
        this.appointmentTime = workOrderDetailEntity.getAppointmentTime();
        this.originalAppointmentTime = workOrderDetailEntity.getAppointmentTime();
        this.successEventKey = successEventKey;
        this.observeEventKey = observeEventKey;
        presenter = new WorkOrderReplyPresenter(new WorkOrderReplyRepository(), this);
        initViews();
    }

    /**
     * Shows the error and re-enables the submit button that onClick disabled.
     */
    private void showRequestError(String errorDescription) {
        ToastUtils2.showShortToast(errorDescription);
        ButtonUtil.setSubmitButtonEnabled(submitButton, submitButton.getContext());
    }

    private void submitReply() {
        String validationMessage = getValidationMessage();
        if (!TextUtils.isEmpty(validationMessage)) {
            AppUtils.showNotice(validationMessage, activity);
            ButtonUtil.setSubmitButtonEnabled(submitButton, submitButton.getContext());
        } else {
            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("workOrderCode", workOrderCode);
            paramsMap.put("contentDetail", replyContent);
            // Mirrors the validation rules. A time is sent only when the original is unset and one
            // was chosen, or when it was changed to a non-empty value. An unchanged time is left
            // out of the map.
            if (originalAppointmentTime==null || originalAppointmentTime.equals("")||originalAppointmentTime.equals("null")||originalAppointmentTime.equals("NULL")){
                if (!TextUtils.isEmpty(appointmentTime)&&classificationName.contains("居家维修")) {
                    paramsMap.put("appointmentTime", appointmentTime);
                    LogUtils2.log("appointmentTime","预约开始时间 【等于空】，选择时间不为空【传值】");
                }
            }else if (!originalAppointmentTime.equals(appointmentTime)&& !TextUtils.isEmpty(appointmentTime)&&classificationName.contains("居家维修")){
                paramsMap.put("appointmentTime", appointmentTime);
                LogUtils2.log("appointmentTime","预约开始时间 【不等于空】判断改没改过，改过【传值】");
            }
            // Identity of the replying user, read from the user and cache helpers at submit time.
            paramsMap.put("currentUserMemberId", UserManager.getInstance().getUid());
            paramsMap.put("currentUserAccount", WorkOrderCache.getAccountPrefixUpper());
            paramsMap.put("currentUserName", UserInfoUtils.getUserNickname());
            // The user phone is sent as the phone unless it is null, empty or contains '*'. In
            // those cases the login phone is sent instead.
            if (UserInfoUtils.getUserPhone() == null || UserInfoUtils.getUserPhone().equals("")) {
                paramsMap.put("currentUserPhone",UserInfoUtils.getLoginPhone());
            } else {
                paramsMap.put("currentUserPhone", UserInfoUtils.getUserPhone());
                if (UserInfoUtils.getUserPhone().indexOf('*') != -1){
                    paramsMap.put("currentUserPhone", UserInfoUtils.getLoginPhone());
                }
            }
            // The outcome comes back through this dialog's WorkOrderEmptyView callbacks.
            presenter.submitReply(paramsMap);
        }
    }

    private void showAppointmentPicker() {
        AppointmentTimeDialog appointmentTimeDialog = new AppointmentTimeDialog(activity, observeEventKey, 1);
        appointmentTimeDialog.show();

        // AppointmentTimeDialog posts the chosen value under observeEventKey. getRemark() is the
        // display label and getCategory() the time value. The observer is removed when
        // this dialog stops or a new picker is opened.
        if (appointmentObserver != null) {
            // Removing the previous observer stops repeated picker opens from stacking observers
            // that each write the fields.
            LiveEventBus.get(observeEventKey, WorkOrderFormData.class).removeObserver(appointmentObserver);
        }
        appointmentObserver = new Observer<WorkOrderFormData>() {
            @Override
            public void onChanged(WorkOrderFormData workOrderFormData) {
                if (workOrderFormData != null) {
                    appointmentTimeView.setText(workOrderFormData.getRemark());
                    // The category value becomes the time that is validated and sent; the remark
                    // only feeds the label.
                    appointmentTime = workOrderFormData.getCategory();
                }
            }
        };
        // observeForever is not tied to a lifecycle, so the removal in onStop is what ends
        // updates.
        LiveEventBus.get(observeEventKey, WorkOrderFormData.class).observeForever(appointmentObserver);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cleared to null so a later picker open does not try to remove it again.
        if (appointmentObserver != null) {
            LiveEventBus.get(observeEventKey, WorkOrderFormData.class).removeObserver(appointmentObserver);
            appointmentObserver = null;
        }
    }

    @Override
    public void onClick(View view) {
        ClickTracker.onClick(view);
        int viewId = view.getId();
        if (viewId == R.id.layoutAppointTime) {
            showAppointmentPicker();
        } else if (viewId == R.id.txtCancelOrder) {
            dismiss();
        } else if (viewId == R.id.txtSubmitOrder) {
            // Disabled before submitting so repeated taps cannot send twice. A validation failure,
            // onRequestError and onRequestSuccess re-enable it.
            ButtonUtil.setSubmitButtonDisabled(submitButton, submitButton.getContext());
            submitReply();
        }
    }

    @Override
    public void onRequestStart() {
    }

    @Override
    public void onInternetError() {
        ToastUtils2.showShortToast(ResourceUtils2.getString(R.string.netdisconnect));
    }

    @Override
    public void onRequestDataEmpty() {
    }

    @Override
    public void onRequestError(String errorDescription) {
        Runnable errorRunnable = () -> {
            // 在主线程中更新 UI 的代码
            showRequestError(errorDescription);
        };

        // Per this check the callback may arrive on any thread. The toast and the button update
        // are run on the main looper, directly or by posting.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // 当前已经在主线程中
            errorRunnable.run();
        } else {
            // 当前在非主线程中
            new Handler(Looper.getMainLooper()).post(errorRunnable);
        }
    }

    @Override
    public void onRequestSuccess(Object responseObject) {
        ButtonUtil.setSubmitButtonEnabled(submitButton, submitButton.getContext());
        // Posts an empty payload under successEventKey and under the fixed reply-refresh key so
        // listeners reload, then dismisses. onStop then removes the picker observer.
        LiveEventBus.get(successEventKey).post("");
        LiveEventBus.get("refresh_workorder_reply").post("");
        dismiss();
    }

    @Override
    public void onRequestEnd() {
    }
}
