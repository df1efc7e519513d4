/*
 * Shows a centered confirmation dialog with a device's number, name, location and QR code, and on
 * confirm submits an arrival record for a work order. The constructor stores its inputs, builds an
 * ArrivalPresenter over an ArrivalRepository with this dialog as its view, then inflates the
 * layout and fills the views from the device entity. A confirm click disables the button, builds
 * the request map in buildArrivalParams and hands it to the presenter. The presenter answers
 * through the WorkOrderTextView callbacks, where showTextMessage and onRequestError turn the
 * button back on.
 */
package com.galnodor.workorder.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.galnodor.workorder.R;
import com.galnodor.workorder.api.bean.WorkOrderDvcDeviceEntity;
import com.zallato.parkcontrol.manager.UserManager;

import app.imagepicker.WorkOrderCache;
import workorder.contract.WorkOrderTextView;
import app.util.AppUtils;
import app.util.ButtonUtil;
import app.util.ToastUtils2;
import app.util.UserInfoUtils;
import workorder.presenter.ArrivalPresenter;
import app.workorder.remote.ArrivalRepository;
import v2.ClickTracker;

import java.util.HashMap;

public class ArrivalConfirmDialog extends Dialog implements View.OnClickListener,WorkOrderTextView {

    /**
     * Must be non-null when the dialog is built, because initViews reads it directly; it supplies
     * both the displayed text and the deviceCode and deviceName sent on submit.
     */
    private WorkOrderDvcDeviceEntity deviceEntity;
    private ViewGroup facilityLayout;
    private ViewGroup facilityCodeLayout;
    private TextView facilityCodeView;
    private ViewGroup facilityNameLayout;
    private TextView facilityNameView;
    private ViewGroup locationLayout;
    private TextView locationView;
    private ViewGroup qrCodeLayout;
    private TextView qrCodeView;
    private TextView cancelButton;
    private TextView confirmButton;
    private String workOrderCode;
    /**
     * Passed through unchanged as the "version" request parameter.
     */
    private int version;
    private ArrivalPresenter presenter;
    private Context context;
    private String extraInfo;

    public ArrivalConfirmDialog(Context context, String workOrderCode, int version, WorkOrderDvcDeviceEntity deviceEntity, String extraInfo){
        super(context,R.style.BottomDialog);
        this.context = context;
        this.workOrderCode = workOrderCode;
        this.version = version;
        this.deviceEntity = deviceEntity;
        this.extraInfo = extraInfo;
        // The presenter is given this dialog as its view, so its results come back through the
        // callback methods below.
        presenter = new ArrivalPresenter(new ArrivalRepository(),this);
        initDialog();
    }

    /**
     * onClick has already disabled the confirm button, so the no-device path must turn it back on
     * before returning.
     */
    private void submitArrival() {
        if(deviceEntity ==null){
            ToastUtils2.showShortToast("设备设施信息错误");
            ButtonUtil.setSubmitButtonEnabled(confirmButton, confirmButton.getContext());
            return;
        }

        HashMap<String, Object> parameters = buildArrivalParams();
        presenter.submitArrival(parameters);

    }




    /**
     * Builds the arrival request from the device, the work-order code and version given to the
     * constructor, and the signed-in user's id, account, nickname and phone.
     */
    private HashMap<String, Object> buildArrivalParams() {
        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("deviceCode", deviceEntity.getDeviceNo());
        parameters.put("deviceName", deviceEntity.getDeviceName());
        parameters.put("version", version);
        parameters.put("workOrderCode", workOrderCode);
        parameters.put("currentUserMemberId", UserManager.getInstance().getUid());
        parameters.put("currentUserAccount", WorkOrderCache.getAccountPrefixUpper());
        parameters.put("currentUserName", UserInfoUtils.getUserNickname());
        // a value masked with '*' is replaced by the fallback
        if (UserInfoUtils.getUserPhone() != null && !UserInfoUtils.getUserPhone().equals("")) {
            parameters.put("currentUserPhone", UserInfoUtils.getUserPhone());
            if (UserInfoUtils.getUserPhone().indexOf('*') != -1) {
                parameters.put("currentUserPhone", UserInfoUtils.getLoginPhone());
            }
        } else {
            parameters.put("currentUserPhone", UserInfoUtils.getLoginPhone());
        }
        return parameters;
    }

    /**
     * Must run after setContentView, because the views are looked up through the window's content.
     */
    private void initViews(Window window){


        facilityLayout = window.findViewById(R.id.layoutFacility);
        facilityCodeLayout = window.findViewById(R.id.layoutFacilityCode);
        facilityCodeView = window.findViewById(R.id.txtFacilityCodeContent);
        facilityCodeView.setText(deviceEntity.getDeviceNo());
        facilityNameLayout = window.findViewById(R.id.layoutFacilityName);
        facilityNameView = window.findViewById(R.id.txtFacilityNameContent);
        facilityNameView.setText(deviceEntity.getDeviceName());
        locationLayout = window.findViewById(R.id.layoutFacilityLocation);
        locationView = window.findViewById(R.id.txtFacilityLocationContent);
        locationView.setText(deviceEntity.getSpaceDesc());
        qrCodeLayout = window.findViewById(R.id.layoutQrCode);
        qrCodeView = window.findViewById(R.id.txtQrCodeContent);
        qrCodeView.setText(deviceEntity.getQrcodeNo());
        cancelButton = window.findViewById(R.id.txtCancelOrder);
        cancelButton.setOnClickListener(this);
        confirmButton = window.findViewById(R.id.txtConfirmOrder);
        confirmButton.setOnClickListener(this);

    }

    /**
     * Widens the window to the full width minus 32dp of horizontal padding on each side and
     * centers it, and only then sets the content and binds the views.
     */
    private void initDialog() {

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_workorder_arrival_result, null);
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

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestEnd() {

    }

    @Override
    public void onRequestError(String message) {
        // Turns the confirm button back on so the user can retry after a failed submit.
        ButtonUtil.setSubmitButtonEnabled(confirmButton, confirmButton.getContext());
    }

    @Override
    public void onRequestSuccess(Object data) {

    }

    @Override
    public void onInternetError() {

    }

    @Override
    public void onRequestDataEmpty() {

    }

    @Override
    public void showTextMessage(String message) {
        ButtonUtil.setSubmitButtonEnabled(confirmButton, confirmButton.getContext());
        ToastUtils2.showShortToast("已确认到达!");
    }
    @Override
    public void onClick(View v) {
        // Both buttons fall through to the trailing dismiss, so confirm closes the dialog as soon
        // as the request is handed to the presenter, and later results only surface as toasts and
        // button state.
        ClickTracker.onClick(v);
        if (v.getId() == R.id.txtCancelOrder) {
            dismiss();
        } else if (v.getId() == R.id.txtConfirmOrder) {
            // Disabled before submitting so a second tap cannot send again; the no-device path and
            // the error and message callbacks enable it again.
            ButtonUtil.setSubmitButtonDisabled(confirmButton, confirmButton.getContext());
            submitArrival();
        }

        dismiss();
    }

}
