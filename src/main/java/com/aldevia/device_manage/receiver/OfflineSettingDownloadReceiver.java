package com.aldevia.device_manage.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.aldevia.device_manage.ui.ledger.model.OfflineDownloadBroadcast;

import org.greenrobot.eventbus.EventBus;

/**
 * Takes the progress broadcasts of the ledger settings download (LedgerSettingDownloadService) and
 * hands each step to the download screen through the event bus.
 */
public class OfflineSettingDownloadReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Object data = intent.getSerializableExtra("OUT_PUT_DATA");
        if (data instanceof OfflineDownloadBroadcast) {
            EventBus.getDefault().post(data);
        }
    }
}
