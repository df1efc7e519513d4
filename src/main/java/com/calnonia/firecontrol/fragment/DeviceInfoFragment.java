/*
 * Shows a device's detail fields bound from DeviceDetailViewModel and lets the user copy the
 * gateway and host codes or edit the device. Editing opens AddFireDeviceActivity with the current
 * detail through a result launcher. On RESULT_OK the detail is queried again with the id and
 * deviceCategory taken from the fragment arguments.
 */
package com.calnonia.firecontrol.fragment;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.calnonia.firecontrol.BR;
import com.calnonia.firecontrol.R;
import com.calnonia.firecontrol.activity.AddFireDeviceActivity;
import com.calnonia.firecontrol.base.BaseMVVMFragment;
import com.calnonia.firecontrol.databinding.FragmentDeviceInfoBinding;
import com.calnonia.firecontrol.viewmodel.DeviceDetailViewModel;
import com.galnodor.architecture.mvvm.view.DataBindingConfig;

import v2.ClickTracker;

/**
 * - @Description : 设备详细信息
 */
public class DeviceInfoFragment extends BaseMVVMFragment<FragmentDeviceInfoBinding, DeviceDetailViewModel> {

    private String id;
    private int deviceCategory;
    private ActivityResultLauncher<Intent> startActivitylaunch;

    @Override
    protected void doBusiness() {
        // Missing arguments leave id null and deviceCategory 0, and the refresh after an edit
        // queries with those values.
        if (getArguments() != null) {
            id = getArguments().getString("id");
            deviceCategory = getArguments().getInt("deviceCategory");
        }
        // Only a RESULT_OK return from the edit screen triggers a new detail query.
        startActivitylaunch = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() != Activity.RESULT_OK) {
                return;
            }
            viewModel.queryAllTypeDeviceDetail(deviceCategory, id);
        });

        binding.gatewayCode.setCopyButtonClickListener(v -> {
            ClickTracker.onClick(v);
            // Copies the shown code as a plain-text clip. The toast appears only when the system
            // returned a clipboard service, so nothing is reported if it did not.
            ClipboardManager cmb = (ClipboardManager)
                    getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("text", binding.gatewayCode.getText());
            if (cmb != null) {
                cmb.setPrimaryClip(clip);
                toast("已复制");
            }
        });
        // Same copy steps as the gateway code, using the host code's text.
        binding.hostCode.setCopyButtonClickListener(v -> {
            ClickTracker.onClick(v);
            ClipboardManager cmb = (ClipboardManager)
                    getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("text", binding.hostCode.getText());
            if (cmb != null) {
                cmb.setPrimaryClip(clip);
                toast("已复制");
            }
        });

    }

    @Override
    protected void initParam() {

    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_device_info, BR.vm, viewModel)
                .addBindingParam(BR.click, new ClickProxy())
                ;
    }

    @Override
    protected boolean hasHeader() {
        return false;
    }

    /**
     * Bound into the layout as the click variable. editDeviceInfo marks the launch as an edit and
     * passes whatever detail the view model currently holds, which is null if no detail has been
     * set yet.
     */
    public class ClickProxy {
        public void editDeviceInfo() {
            Intent intent = new Intent(getContext(), AddFireDeviceActivity.class);
            intent.putExtra("isEdit", true);
            intent.putExtra("deviceInfo", viewModel.allTypeDeviceDetail.getValue());
            startActivitylaunch.launch(intent);
        }
    }
}
