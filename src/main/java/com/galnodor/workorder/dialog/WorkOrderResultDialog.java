/*
 * Asks whether processing of a work order is completed and submits that answer through
 * ConfirmationPresenter. Two tappable layouts toggle processingCompleted and show the matching
 * tag. Unlike the other dialogs, the content view is set in onCreate, so the views are bound only
 * when the dialog is created, not in the constructor. Submit disables the button and sends the
 * confirmation map. An error only re-enables the button, while success re-enables it, shows a
 * toast, posts an empty string on busKey and dismisses. Both constructors store their entity as
 * WorkOrderBaseInfoEntity, so both entity types must be assignable to it.
 */
package com.galnodor.workorder.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.galnodor.workorder.R;
import com.galnodor.workorder.api.bean.WorkOrderBaseInfoEntity;
import com.galnodor.workorder.api.bean.WorkOrderDetailEntity;
import com.galnodor.workorder.api.bean.WorkOrderMyEntity;
import com.zallato.parkcontrol.manager.UserManager;

import app.imagepicker.WorkOrderCache;
import app.util.ButtonUtil;
import app.util.ToastUtils2;
import app.util.UserInfoUtils;
import app.workorder.remote.WorkOrderConfirmRepo;
import workorder.contract.WorkOrderRequestView;
import workorder.presenter.ConfirmationPresenter;
import v2.ClickTracker;

import java.util.HashMap;
import java.util.Map;

public class WorkOrderResultDialog extends Dialog implements WorkOrderRequestView, View.OnClickListener {

    private ConfirmationPresenter presenter;
    private Context context;
    private WorkOrderBaseInfoEntity orderInfo;
    /**
     * Defaults to completed until the undone layout is tapped.
     */
    private boolean processingCompleted = true;
    private String busKey;

    private ViewGroup doneLayout;
    private ViewGroup undoneLayout;
    private TextView doneTag;
    private TextView undoneTag;
    private TextView cancelButton;
    private TextView submitButton;

    public WorkOrderResultDialog(Context context, WorkOrderMyEntity orderInfo, String busKey) {
        super(context, R.style.MiddleDialog);
        this.context = context;
        this.orderInfo = orderInfo;
        this.busKey = busKey;
        presenter = new ConfirmationPresenter(new WorkOrderConfirmRepo(), this);
    }

    public WorkOrderResultDialog(Context context, WorkOrderDetailEntity orderInfo, String busKey) {
        super(context, R.style.MiddleDialog);
        this.context = context;
        this.orderInfo = orderInfo;
        this.busKey = busKey;
        presenter = new ConfirmationPresenter(new WorkOrderConfirmRepo(), this);
    }

    private void submitOrder() {
        Map<String, Object> params = new HashMap<>();
        // This dialog always sends "N" here.
        params.put("isValetConfirmation", "N");
        // Example: after tapping the undone layout, the request sends "N".
        params.put("isProcessingCompleted", processingCompleted ? "Y" : "N");
        params.put("workOrderType", orderInfo.getWorkOrderType().getCode());
        params.put("workOrderCode", orderInfo.getWorkOrderCode());
        params.put("currentUserMemberId", UserManager.getInstance().getUid());
        params.put("currentUserAccount", WorkOrderCache.getAccountPrefixUpper());
        params.put("currentUserName", UserInfoUtils.getUserNickname());
        // A null or empty user phone goes straight to the login phone.
        if (UserInfoUtils.getUserPhone() != null && !UserInfoUtils.getUserPhone().equals("")) {
            params.put("currentUserPhone", UserInfoUtils.getUserPhone());
            // a masked value falls back to the other source
            if (UserInfoUtils.getUserPhone().indexOf('*') != -1) {
                params.put("currentUserPhone", UserInfoUtils.getLoginPhone());
            }
        } else {
            params.put("currentUserPhone", UserInfoUtils.getLoginPhone());
        }
        // The outcome arrives in onRequestError or onRequestSuccess.
        presenter.submitConfirmation(params);
    }

    private void bindViews() {
        submitButton = findViewById(R.id.txtSubmitOrder);
        submitButton.setOnClickListener(this);
        cancelButton = findViewById(R.id.txtCancelOrder);
        cancelButton.setOnClickListener(this);
        doneTag = findViewById(R.id.txtDoneTag);
        undoneTag = findViewById(R.id.txtUnDoneTag);
        doneLayout = findViewById(R.id.layoutDone);
        // Each choice sets the flag and shows only its own tag, so exactly one tag is visible
        // after a tap.
        doneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                processingCompleted = true;
                doneTag.setVisibility(View.VISIBLE);
                undoneTag.setVisibility(View.INVISIBLE);

            }
        });
        undoneLayout = findViewById(R.id.layoutUndone);
        undoneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                processingCompleted = false;
                doneTag.setVisibility(View.INVISIBLE);
                undoneTag.setVisibility(View.VISIBLE);
            }
        });
    }


    /**
     * Called from onCreate after setContentView, which bindViews needs for Dialog.findViewById to
     * find views.
     */
    private void initWindow() {
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);

        bindViews();
    }

    @Override
    public void onClick(View v) {
        ClickTracker.onClick(v);
        if (v.getId() == R.id.txtCancelOrder) {
            dismiss();
        } else if (v.getId() == R.id.txtSubmitOrder) {
            // Disabled first so repeat taps cannot send duplicate confirmations; only the error
            // and success callbacks re-enable it.
            ButtonUtil.setSubmitButtonDisabled(submitButton, submitButton.getContext());
            submitOrder();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_workorder_result);
        initWindow();
    }

    @Override
    public void onInternetError() {

    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestEnd() {

    }

    @Override
    public void onRequestError(String msg) {
        // Only restores the button; msg is not shown.
        ButtonUtil.setSubmitButtonEnabled(submitButton, submitButton.getContext());
    }

    @Override
    public void onRequestDataEmpty() {

    }

    @Override
    public void onRequestSuccess(Object data) {
        ButtonUtil.setSubmitButtonEnabled(submitButton, submitButton.getContext());
        ToastUtils2.showShortToast("您的报事已完成");
        // The empty string is only a signal to busKey listeners.
        LiveEventBus.get(busKey).post("");
        dismiss();
    }
}
