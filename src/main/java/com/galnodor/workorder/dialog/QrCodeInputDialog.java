/*
 * Lets the user type a QR code number and looks up the matching device through DevicePresenter.
 * Confirm disables the button, then either rejects empty input or sends the code under "qrcodeNo".
 * A device found is posted on busKey and the dialog closes. A null device or a request error
 * re-enables the button and shows the same not-found notice, leaving the dialog open. Because it
 * is not cancelable, back and outside taps do not close it; it closes only through Cancel or a
 * found device.
 */
package com.galnodor.workorder.dialog;

import android.app.Activity;
import android.app.Dialog;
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
import com.galnodor.workorder.R;
import com.galnodor.workorder.api.bean.WorkOrderDvcDeviceEntity;

import app.util.AppUtils;
import app.util.ButtonUtil;
import app.util.ToastUtils2;
import app.workorder.remote.BdDvcDeviceRepository;
import workorder.contract.DvcDeviceView;
import workorder.presenter.DevicePresenter;
import v2.ClickTracker;

import java.util.HashMap;
import java.util.Map;

public class QrCodeInputDialog extends Dialog implements View.OnClickListener, DvcDeviceView {

    private Activity activity;
    /**
     * Starts as "" so a confirm before any typing fails the empty check; the text watcher keeps it
     * equal to the box.
     */
    private String code = "";
    private String extra;
    private String busKey;
    private int type;

    private EditText qrCodeEdit;
    private TextView cancelButton;
    private TextView confirmButton;

    private DevicePresenter presenter;


    public QrCodeInputDialog(Activity activity, String extra, int type, String busKey) {
        super(activity, R.style.BottomDialog);
        this.activity = activity;
        this.extra = extra;
        this.type = type;
        this.busKey = busKey;
        // The dialog passes itself as the view, so the lookup result arrives in showDevice or
        // onRequestError.
        presenter = new DevicePresenter(new BdDvcDeviceRepository(), this);
        initWindow();
    }

    private void queryDevice() {
        // Empty input re-enables the button that onClick disabled and sends no request.
        if (TextUtils.isEmpty(code)) {
            ToastUtils2.showShortToast("请输入编码查询");
            ButtonUtil.setSubmitButtonEnabled(confirmButton, confirmButton.getContext());
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("qrcodeNo", code);
        presenter.loadDevice(params);
    }

    private void bindViews(Window window) {
        qrCodeEdit = window.findViewById(R.id.txtQrCodeContent);
        // Only afterTextChanged does work: it copies the sequence captured in beforeTextChanged
        // into code.
        qrCodeEdit.addTextChangedListener(new TextWatcher() {
            CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                code = temp.toString();
            }
        });
        cancelButton = window.findViewById(R.id.txtCancelOrder);
        cancelButton.setOnClickListener(this);
        confirmButton = window.findViewById(R.id.txtConfirmOrder);
        confirmButton.setOnClickListener(this);
    }

    private void initWindow() {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_input_code, null);
        // With cancelable false, the back key and outside touches leave the dialog open.
        setCancelable(false);
        Window window = getWindow();
        int dp = AppUtils.dpToPx(activity, 32F);
        window.getDecorView().setPadding(dp, 0, dp, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
        setContentView(view);
        bindViews(window);
    }

    @Override
    public void showDevice(WorkOrderDvcDeviceEntity device) {
        // Re-enabled before the branch so the button works again whether or not a device was
        // found.
        ButtonUtil.setSubmitButtonEnabled(confirmButton, confirmButton.getContext());
        if (device == null) {
            AppUtils.showNotice("未查到设备设施", activity);
        } else {
            // The device entity itself is the event payload for busKey listeners.
            LiveEventBus.get(busKey).post(device);
            dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        ClickTracker.onClick(v);
        if (v.getId() == R.id.txtCancelOrder) {
            dismiss();
        } else if (v.getId() == R.id.txtConfirmOrder) {
            // Disabled before the lookup so repeat taps cannot send overlapping queries.
            ButtonUtil.setSubmitButtonDisabled(confirmButton, confirmButton.getContext());
            queryDevice();
        }
    }

    @Override
    public void onRequestError(String errorMsg) {
        ButtonUtil.setSubmitButtonEnabled(confirmButton, confirmButton.getContext());
        // Every error, whatever errorMsg says, shows the same not-found notice.
        AppUtils.showNotice("未查到设备设施", activity);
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
    public void onRequestDataEmpty() {

    }

    @Override
    public void onRequestSuccess(Object data) {

    }
}
