/*
 * Hosts a single fragment chosen from its launch intent. buildIntent packs the action (0
 * associate, 1 check), the ledger device, the scanned query and, optionally, an offline flag.
 * initFragment reads them back, copies the query's code and code number onto the device, and picks
 * the fragment to show.
 */
package com.aldevia.device_manage.ui.ledger;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.aldevia.device_manage.base.FragmentContainerActivity;
import com.aldevia.device_manage.ui.ledger.model.LedgerDevice;
import com.aldevia.device_manage.ui.ledger.model.QueryDevParam;
import com.aldevia.device_manage.ui.ledger.offline.LedgerDevInfoOfflineFragment;

/**
 * 台账Activity
 */
public class LedgerMainActivity extends FragmentContainerActivity {

    public static final String TAG_ACTION = "tag_action";
    //标识操作是关联还是确认（0为关联，1为确认）
    public static final int TAG_ASSOCIATE_DEV = 0;
    public static final int TAG_CHECK_DEV_INFO = 1;

    public static final String TAG_LEDGER_DEV = "ledger_dev";
    public static final String TAG_QR_CODE_INFO = "qr_code_info";
    public static final String TAG_OFFLINE = "offline";

    /**
     * Leaves TAG_OFFLINE unset, so initFragment reads it as false; the third argument is the whole
     * query object, stored under TAG_QR_CODE_INFO.
     */
    public static Intent buildIntent(Context context, int tag, LedgerDevice data, QueryDevParam projectId) {
        Intent intent = new Intent();
        intent.setClass(context, LedgerMainActivity.class);
        intent.putExtra(TAG_ACTION, tag);
        intent.putExtra(TAG_LEDGER_DEV, data);
        intent.putExtra(TAG_QR_CODE_INFO, projectId);
        return intent;
    }

    public static Intent buildIntent(Context context, int tag, LedgerDevice data, QueryDevParam qrCodeInfo, boolean offline) {
        Intent intent = new Intent();
        intent.setClass(context, LedgerMainActivity.class);
        intent.putExtra(TAG_ACTION, tag);
        intent.putExtra(TAG_LEDGER_DEV, data);
        intent.putExtra(TAG_QR_CODE_INFO, qrCodeInfo);
        intent.putExtra(TAG_OFFLINE, offline);
        return intent;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected Fragment initFragment() {
        // A missing action defaults to 0, which is the associate path.
        int action = getIntent().getIntExtra(TAG_ACTION, 0);
        LedgerDevice data = (LedgerDevice) getIntent().getSerializableExtra(TAG_LEDGER_DEV);
        QueryDevParam qrCodeInfo = (QueryDevParam) getIntent().getSerializableExtra(TAG_QR_CODE_INFO);
        boolean isOfflineDev = getIntent().getBooleanExtra(TAG_OFFLINE, false);
        // The device's dqId and dqNo are overwritten from the query only when both objects
        // arrived; a null device, as sent for an unknown code, skips this step.
        if (data != null && qrCodeInfo!=null) {
            data.dqId = qrCodeInfo.qrCode;
            ((LedgerDevice) data).dqNo=qrCodeInfo.qrCodeNo;
        }
        // Any value other than 0 goes to an info screen that is always opened with mode 1; for
        // example, action 1 with offline true gives LedgerDevInfoOfflineFragment.newInstance(1,
        // data).
        if (action == 0) {
            //展示关联界面
            Log.e("@@#@@@","@@@!!!!!!!!");
            // The device is not passed on here; only the query and the offline flag reach the
            // chooser.
            return LinkOrAddDeviceFragment.newInstance(qrCodeInfo, isOfflineDev);
        } else {
            Log.e("@@#@@@","@@@!!!!!!!! " + isOfflineDev);
            if (isOfflineDev){
                return LedgerDevInfoOfflineFragment.newInstance(1, data);
            }
            else
            	return LedgerDevInfoFragment.newInstance(1, data);
        }
    }
}
