/*
 * Shows a host's device details from the shared detail view model and lets the user edit them or
 * copy the gateway code. doBusiness reads the id and category from the arguments, registers the
 * edit launcher, and wires the copy button. When the edit screen returns RESULT_OK, the detail is
 * queried again with the same id and category. The copy button puts the gateway code text on the
 * system clipboard.
 */
package com.calnonia.firecontrol.fragment;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import com.calnonia.firecontrol.BR;
import com.calnonia.firecontrol.R;
import com.calnonia.firecontrol.activity.AddFireHostActivity;
import com.calnonia.firecontrol.base.BaseMVVMFragment;
import com.calnonia.firecontrol.databinding.FragmentHostDeviceInfoBinding;
import com.calnonia.firecontrol.viewmodel.DeviceDetailViewModel;
import com.galnodor.architecture.mvvm.view.DataBindingConfig;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import v2.ClickTracker;

/**
 * desc : 主机设备信息
 */
public class HostDeviceInfoFragment extends BaseMVVMFragment<FragmentHostDeviceInfoBinding, DeviceDetailViewModel> {
    /**
     * Device id from the "id" argument, used to query the detail again after an edit.
     */
    private String id;
    /**
     * getInt gives 0 if "deviceCategory" is absent.
     */
    private int deviceCategory;
    /**
     * Null until doBusiness registers it; editDeviceInfo launches through it.
     */
    private ActivityResultLauncher<Intent> startActivitylaunch;

    public HostDeviceInfoFragment() {
    }

    @Override
    protected boolean hasHeader() {
        return false;
    }


    @Override
    protected void doBusiness() {
        if (getArguments() != null) {
            id = getArguments().getString("id");
            deviceCategory = getArguments().getInt("deviceCategory");
        }
        startActivitylaunch = registerForActivityResult(new StartActivityForResult(), result -> {
            // A cancelled or failed edit keeps the current detail unchanged.
            if (result.getResultCode() != Activity.RESULT_OK) {
                return;
            }
            viewModel.queryAllTypeDeviceDetail(deviceCategory, id);
        });
        binding.gatewayCode.setCopyButtonClickListener(view -> {
            ClickTracker.onClick(view);
            // getContext() is valid here because the handler only runs while the view is attached.
            ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies the text shown in the gatewayCode view at tap time, not a stored field.
            ClipData clipData = ClipData.newPlainText("text", binding.gatewayCode.getText());
            // If the clipboard service is unavailable, nothing is copied and no toast appears.
            if (cm != null) {
                cm.setPrimaryClip(clipData);
                toast("已复制");
            }
        });
    }


    @Override
    protected void initParam() {

    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_host_device_info, BR.vm, viewModel)
                .addBindingParam(BR.click, new ClickProxy());
    }

    public class ClickProxy {

        //         编辑设备信息
        public void editDeviceInfo() {
            Intent intent = new Intent(getContext(), AddFireHostActivity.class);
            intent.putExtra("isEdit", true);
            // Passes the detail as currently loaded; it is null if no query has returned.
            intent.putExtra("deviceInfo", viewModel.allTypeDeviceDetail.getValue());
            startActivitylaunch.launch(intent);
        }
    }

}
