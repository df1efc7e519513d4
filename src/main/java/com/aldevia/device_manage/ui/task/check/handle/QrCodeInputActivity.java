/*
 * Manual fallback for entering a device code. The typed text is uppercased and sent as dqNo to
 * LedgerViewModel.getLedgerInfo. The result observer then either shows a not-found tip or finishes
 * with RESULT_OK and an intent whose "data" extra comes from a DeviceQrCode built from the
 * returned project id and dqId. Two ObservableBooleans bound to the layout carry the confirm
 * button's enabled state and the tip's visibility.
 */
package com.aldevia.device_manage.ui.task.check.handle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.aldevia.device_manage.R;
import com.aldevia.device_manage.base.BaseDataBoundActivity;
import com.aldevia.device_manage.databinding.ActivityQrCodeInputBinding;
import com.aldevia.device_manage.http.model.ApiResponse;
import com.aldevia.device_manage.ui.ledger.model.LedgerDevice;
import com.aldevia.device_manage.ui.ledger.model.QueryDevParam;
import com.aldevia.device_manage.ui.ledger.vm.LedgerViewModel;
import com.aldevia.device_manage.ui.scan.DeviceQrCode;

import v2.ClickTracker;

/**
 * @description: 输入二维码
 */
public class QrCodeInputActivity extends BaseDataBoundActivity<ActivityQrCodeInputBinding> implements View.OnClickListener, TextWatcher {


    private LedgerViewModel mLedgerViewModel;
    /**
     * Bound to the confirm button through the layout. It is kept in step with the input by
     * afterTextChanged.
     */
    private ObservableBoolean mIsButtonEnabled = new ObservableBoolean(false);
    /**
     * Only ever set to true here, so once shown the tip stays for the rest of this screen.
     */
    private ObservableBoolean mIsShowTips = new ObservableBoolean(false);

    public static Intent buildIntent(Context context) {
        Intent intent = new Intent(context, QrCodeInputActivity.class);
        return intent;
    }


    @Override
    public void afterTextChanged(Editable s) {
        // Any character counts, spaces included, so a single space enables the button.
        mIsButtonEnabled.set(s.length() > 0);
    }

    @Override
    protected void initData() {
        mLedgerViewModel = new ViewModelProvider(this).get(LedgerViewModel.class);
        mLedgerViewModel.getLedgerInfoResult().observe(this, new Observer<ApiResponse<LedgerDevice>>() {
            @Override
            public void onChanged(ApiResponse<LedgerDevice> qrCodeResponse) {
                switch (qrCodeResponse.state) {
                    case LOADING:
                        showLoading();
                        break;
                    case FAILED:
                        cancelLoading();
                        showToast(qrCodeResponse.message);
                        break;
                    case SUCCESS:
                        cancelLoading();
                        // A success with no data, or with an empty dqId, counts as an unknown
                        // code. The screen stays open so the user can retype.
                        if (qrCodeResponse.data == null|| TextUtils.isEmpty(qrCodeResponse.data.dqId)) {
                            mIsShowTips.set(true);
                        } else {
                            Intent intent = new Intent();
                            // The device's project and code id are put into a fresh DeviceQrCode,
                            // and its reparsed form is what the caller receives.
                            DeviceQrCode deviceQrCode = new DeviceQrCode();
                            deviceQrCode.getParam().setProjectId(qrCodeResponse.data.projectId);
                            deviceQrCode.getParam().setQrcodeId(qrCodeResponse.data.dqId);
                            intent.putExtra("data", deviceQrCode.reparseDeviceQrCode());
                            // The caller gets RESULT_OK with the "data" extra.
                            // ScanCodeFailedActivity passes this straight on to its own caller.
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }
                        break;

                }
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void onClick(View v) {
        ClickTracker.onClick(v);
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.btn_sure) {
            QueryDevParam.QueryDevInfo queryDevInfo = new QueryDevParam.QueryDevInfo();
            // The query is sent uppercased, so "ab12" is looked up as "AB12".
            queryDevInfo.dqNo = getDataBinding().etInputQrCode.getText().toString().toUpperCase();
            mLedgerViewModel.getLedgerInfo(queryDevInfo);
        }
    }

    @Override
    protected void onDataBindingCreated(ActivityQrCodeInputBinding binding) {
        binding.titleBar.tvTitle.setText(R.string.task_scan_code);
        binding.titleBar.ivBack.setOnClickListener(this);
        binding.etInputQrCode.addTextChangedListener(this);
        binding.btnSure.setOnClickListener(this);
        // Connects the two observable flags to the layout's bound variables, so setting them
        // updates the views directly.
        binding.setButtonEnable(mIsButtonEnabled);
        binding.setIsShowTips(mIsShowTips);
    }
}
