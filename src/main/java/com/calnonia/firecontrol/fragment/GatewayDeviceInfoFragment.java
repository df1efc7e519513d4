/*
 * Shows a gateway's device details from the shared detail view model and opens the gateway edit
 * screen with the currently loaded detail. doBusiness reads the id and category from the fragment
 * arguments and registers the launcher. When the edit screen returns RESULT_OK, the same id and
 * category are queried again, so the bound layout refreshes. editDeviceInfo relies on that
 * launcher, so doBusiness has to run before the layout can fire the click.
 */
package com.calnonia.firecontrol.fragment;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import com.calnonia.firecontrol.BR;
import com.calnonia.firecontrol.R;
import com.calnonia.firecontrol.activity.AddFireGatewayActivity;
import com.calnonia.firecontrol.base.BaseMVVMFragment;
import com.calnonia.firecontrol.databinding.FragmentGatewayDeviceInfoBinding;
import com.calnonia.firecontrol.viewmodel.DeviceDetailViewModel;
import com.galnodor.architecture.mvvm.view.DataBindingConfig;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

/**
 * desc : 网关设备信息
 */
public class GatewayDeviceInfoFragment extends BaseMVVMFragment<FragmentGatewayDeviceInfoBinding, DeviceDetailViewModel> {
    /**
     * Device id from the "id" argument; it is passed back to queryAllTypeDeviceDetail after an
     * edit. It stays null when there are no arguments.
     */
    private String id;
    /**
     * Read with getInt, so a missing "deviceCategory" key gives 0.
     */
    private int deviceCategory;
    /**
     * Set in doBusiness and null until then; used only by ClickProxy.editDeviceInfo.
     */
    private ActivityResultLauncher<Intent> startActivitylaunch;

    public GatewayDeviceInfoFragment() {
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
            // Any other result, such as the user backing out, leaves the shown detail as it is.
            if (result.getResultCode() != Activity.RESULT_OK) {
                return;
            }
            viewModel.queryAllTypeDeviceDetail(deviceCategory, id);
        });
    }

    @Override
    protected void initObserver() {

    }

    @Override
    protected void initParam() {

    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        // Binding ClickProxy as click lets the layout call editDeviceInfo.
        return new DataBindingConfig(R.layout.fragment_gateway_device_info, BR.vm, viewModel)
                .addBindingParam(BR.click, new ClickProxy());
    }

    public class ClickProxy {
//         编辑设备信息
        public void editDeviceInfo() {
            Intent intent = new Intent(getContext(), AddFireGatewayActivity.class);
            intent.putExtra("isEdit", true);
            // Sends the current LiveData value, which is null if no detail has been loaded yet.
            intent.putExtra("deviceInfo", viewModel.allTypeDeviceDetail.getValue());
            startActivitylaunch.launch(intent);
        }
    }


}
