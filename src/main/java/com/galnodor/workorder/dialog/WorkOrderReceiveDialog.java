/*
 * Shows a centered dialog where the user marks a work order transfer as done or not done, writes a
 * reason and submits it through a presenter. Confirm disables its button and calls submit. Submit
 * either rejects an empty reason or sends a map built from the order code, the choice, the reason
 * and the current user's identity. The presenter drives the loading indicator through the view
 * callbacks, and each failure callback hides loading and re-enables the button. showWarning
 * re-enables the button, posts an empty string under the caller's event key and closes the dialog.
 */
package com.galnodor.workorder.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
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

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.galnodor.common.oldarch.widget.LoadingDialog;
import com.galnodor.workorder.R;
import com.galnodor.workorder.api.bean.WorkOrderBaseInfoEntity;
import com.galnodor.workorder.api.bean.WorkOrderDetailEntity;
import com.galnodor.workorder.api.bean.WorkOrderMyEntity;
import com.zallato.parkcontrol.manager.UserManager;

import app.util.AppUtils;
import app.util.ButtonUtil;
import app.util.ResourceUtils2;
import app.util.ToastUtils2;
import app.util.UserInfoUtils;

import app.imagepicker.WorkOrderCache;
import app.workorder.remote.TransferOrderRepository;
import workorder.contract.WorkOrderWarningView;
import workorder.presenter.TransferOrderPresenter;
import v2.ClickTracker;

import java.util.HashMap;
import java.util.Map;

public class WorkOrderReceiveDialog extends Dialog implements View.OnClickListener, WorkOrderWarningView {

    private Context context;
    private TextView confirmButton, cancelButton;
    protected boolean busy = false;
    private TextView countText;
    private EditText reportDetailInput;
    /**
     * Set only by the text watcher. It stays null until the user types, and submit treats null as
     * empty.
     */
    private String reason;
    /**
     * Upper bound on the reason length in characters, used both for trimming input and for the
     * counter text.
     */
    private int maxLength = 1000;
    private LoadingDialog loadingDialog;
    private TextView doneTag;
    private TextView undoneTag;
    /**
     * True selects the done option. The default is done, which submit sends as state Y.
     */
    private boolean isDone = true;
    private ViewGroup doneLayout;
    private ViewGroup undoneLayout;
    private WorkOrderBaseInfoEntity baseInfo;
    private String workOrderCode;
    private TransferOrderPresenter presenter;
    private String eventKey;

    /**
     * Only this constructor stores baseInfo; the other constructors keep just the work order code.
     */
    public WorkOrderReceiveDialog(Context context, WorkOrderBaseInfoEntity baseInfo, String eventKey) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.workOrderCode = baseInfo.getWorkOrderCode();
        this.eventKey = eventKey;
        this.baseInfo = baseInfo;
        presenter = new TransferOrderPresenter(new TransferOrderRepository(), this);
        initWindow();
    }

    public WorkOrderReceiveDialog(Context context, WorkOrderMyEntity myEntity, String eventKey) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.workOrderCode = myEntity.getWorkOrderCode();
        this.eventKey = eventKey;
        presenter = new TransferOrderPresenter(new TransferOrderRepository(), this);
        initWindow();
    }

    public WorkOrderReceiveDialog(Context context, WorkOrderDetailEntity detailInfo, String eventKey) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.workOrderCode = detailInfo.getWorkOrderCode();
        this.eventKey = eventKey;
        presenter = new TransferOrderPresenter(new TransferOrderRepository(), this);
        initWindow();
    }

    public WorkOrderReceiveDialog(Context context, String workOrderCode, String eventKey) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.workOrderCode = workOrderCode;
        this.eventKey = eventKey;
        presenter = new TransferOrderPresenter(new TransferOrderRepository(), this);
        initWindow();
    }

    /**
     * Does nothing before showLoading has created the loading dialog.
     */
    private void dismissLoading() {
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }
    }

    private void bindViews(Window window) {
        confirmButton = (TextView) window.findViewById(R.id.txtConfirmOrder);
        confirmButton.setOnClickListener(this);
        cancelButton = (TextView) window.findViewById(R.id.txtCancelOrder);
        cancelButton.setOnClickListener(this);
        countText = (TextView) window.findViewById(R.id.txtDefaultReportDesc);
        reportDetailInput = (EditText) window.findViewById(R.id.txtReportDetail);
        reportDetailInput.addTextChangedListener(new TextWatcher() {
            // Holds the sequence passed to beforeTextChanged. onTextChanged and afterTextChanged
            // read this field rather than their own arguments.
            CharSequence text;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                text = charSequence;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Over the limit, the user sees a notice and the text is reset to its first
                // maxLength characters, so 1003 characters become 1000. The setText call fires
                // this watcher again with the shorter text.
                if (text.length() > maxLength) {
                    AppUtils.showNotice(ResourceUtils2.getString(R.string.order_detail_prefix) + maxLength + ResourceUtils2.getString(R.string.order_detail_suffix), context);
                    reportDetailInput.setText(text.subSequence(0, maxLength));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The reason and the counter follow every edit; with 12 characters the counter
                // reads 12/1000.
                reason = text.toString();
                countText.setText(text.length() + "/" + maxLength);
            }
        });
        doneTag = window.findViewById(R.id.txtDoneTag);
        undoneTag = window.findViewById(R.id.txtUnDoneTag);
        doneLayout = window.findViewById(R.id.layoutDone);
        // The two layouts work as a radio pair: each click sets isDone and shows only its own tag.
        doneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                isDone = true;
                doneTag.setVisibility(View.VISIBLE);
                undoneTag.setVisibility(View.INVISIBLE);
            }
        });

        undoneLayout = window.findViewById(R.id.layoutUndone);
        undoneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                isDone = false;
                doneTag.setVisibility(View.INVISIBLE);
                undoneTag.setVisibility(View.VISIBLE);
            }
        });
    }

    private void initWindow() {
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_workorder_receive, null);
        setCancelable(true);
        final Window window = this.getWindow();
        // 32 dp of padding on each side, combined with MATCH_PARENT width, leaves a margin around
        // a centered dialog, unlike the full-width bottom sheets.
        int pandding = AppUtils.dpToPx(context, 32);
        window.getDecorView().setPadding(pandding, 0, pandding, 0);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);
        setContentView(v);
        bindViews(window);
    }

    /**
     * Re-enables confirm, which onClick disabled before submitting, so the user can try again.
     */
    private void showError(String error) {
        dismissLoading();
        ToastUtils2.showShortToast(error);
        ButtonUtil.setSubmitButtonEnabled(confirmButton, confirmButton.getContext());
    }

    /**
     * Creates the LoadingDialog once and reuses it, and skips show when it is already visible, so
     * repeated onRequestStart calls show one indicator.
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
     * An empty or null reason shows the input's hint as a toast and re-enables confirm without
     * sending a request. Otherwise the state is sent as Y for done and N for not done.
     */
    private void submit() {
        if (TextUtils.isEmpty(reason)) {
            ToastUtils2.showShortToast(reportDetailInput.getHint().toString());
            ButtonUtil.setSubmitButtonEnabled(confirmButton, confirmButton.getContext());
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("state", isDone ? "Y" : "N");
            params.put("reason", reason);
            params.put("workOrderCode", workOrderCode);
            params.put("currentUserMemberId", UserManager.getInstance().getUid());
            params.put("currentUserAccount", WorkOrderCache.getAccountPrefixUpper());
            params.put("currentUserName", UserInfoUtils.getUserNickname());
            // currentUserPhone comes from the user phone only when that value is non-empty and
            // unmasked; every other case sends the login phone.
            if (UserInfoUtils.getUserPhone() != null && !UserInfoUtils.getUserPhone().equals("")) {
                params.put("currentUserPhone", UserInfoUtils.getUserPhone());
                // A value containing '*' is masked, so the other value is sent instead
                if (UserInfoUtils.getUserPhone().indexOf('*') != -1) {
                    params.put("currentUserPhone", UserInfoUtils.getLoginPhone());
                }
            } else {
                params.put("currentUserPhone", UserInfoUtils.getLoginPhone());
            }
            // The outcome arrives through the WorkOrderWarningView callbacks below.
            presenter.confirmTransferOrder(params);
        }
    }

    @Override
    public void onClick(View v) {
        ClickTracker.onClick(v);
        if (v.getId() == R.id.txtCancelOrder) {
            WorkOrderReceiveDialog.this.dismiss();
        } else if (v.getId() == R.id.txtConfirmOrder) {
            // Disabled before submit so repeated taps during a request do nothing. The failure
            // callbacks and showWarning turn it back on.
            ButtonUtil.setSubmitButtonDisabled(confirmButton, confirmButton.getContext());
            submit();
        }
    }

    @Override
    public void onRequestStart() {
        showLoading();
    }

    /**
     * Only hides loading; the button stays disabled and the dialog stays open.
     */
    @Override
    public void onRequestSuccess(Object data) {
        dismissLoading();
    }

    @Override
    public void onRequestEnd() {
        dismissLoading();
    }

    @Override
    public void onRequestError(String error) {
        // showError touches views and shows a toast, so it runs on the main thread, either
        // directly or posted through a main-looper Handler.
        Runnable runnable = () -> showError(error);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    @Override
    public void onInternetError() {
        // Hides loading and re-enables confirm so the submission can be retried.
        dismissLoading();
        ButtonUtil.setSubmitButtonEnabled(confirmButton, confirmButton.getContext());
    }

    @Override
    public void onRequestDataEmpty() {
        dismissLoading();
        ButtonUtil.setSubmitButtonEnabled(confirmButton, confirmButton.getContext());
    }

    @Override
    public void showWarning(String info) {
        ButtonUtil.setSubmitButtonEnabled(confirmButton, confirmButton.getContext());
        ToastUtils2.showShortToast(info);
        // Posts an empty string under eventKey so observers of that key are notified, then closes
        // the dialog.
        LiveEventBus.get(eventKey).post("");
        WorkOrderReceiveDialog.this.dismiss();
    }
}
