package com.aldevia.device_manage.ui.ledger;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.aldevia.device_manage.R;
import com.aldevia.device_manage.base.BaseDataBoundActivity;
import com.aldevia.device_manage.databinding.ActivityLedgerEntranceBinding;
import com.aldevia.device_manage.router.RouterPath;
import com.aldevia.device_manage.ui.ledger.model.QueryDevParam;
import com.aldevia.device_manage.ui.scan.DeviceQrCode;
import com.aldevia.device_manage.ui.scan.ScanCodeActivity;
import com.galnodor.common.oldarch.network.GsonUtils;

/**
 * The device ledger's scan entry: opens the scanner, reads the device's QR code and hands its
 * project and code to the ledger lookup (/device_manage/ledger_manage/qrcode_parse), which shows the
 * device or offers to add it. A cancelled scan or a code that is not a device code ends here.
 */
@Route(path = "/device_manage/ledger_manage/scan_qrcode")
public class LedgerEntranceActivity extends BaseDataBoundActivity<ActivityLedgerEntranceBinding> {

    private static final int REQUEST_CODE_SCAN = 1003;

    @Override
    protected void onDataBindingCreated(ActivityLedgerEntranceBinding binding) {
    }

    @Override
    protected void initData() {
        startActivityForResult(ScanCodeActivity.buildIntent(this, getString(R.string.scan_code_please)), REQUEST_CODE_SCAN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE_SCAN) {
            return;
        }
        String result = data == null ? null : data.getStringExtra("data");
        if (resultCode != Activity.RESULT_OK || result == null) {
            finish();
            return;
        }
        DeviceQrCode deviceQrCode = DeviceQrCode.parseDeviceQrCode(result);
        if (deviceQrCode == null || deviceQrCode.getParam() == null) {
            showToast(getString(R.string.qr_code_invalid));
            finish();
            return;
        }
        QueryDevParam param = new QueryDevParam();
        param.projectId = deviceQrCode.getParam().getProjectId();
        param.qrCode = deviceQrCode.getParam().getQrcodeId();
        param.qrCodeNo = deviceQrCode.getParam().getQrCodeNo();
        ARouter.getInstance().build(RouterPath.LEDGER_MANAGE_REVISION)
                .withString("params", GsonUtils.toJson(param)).navigation();
        finish();
    }
}
