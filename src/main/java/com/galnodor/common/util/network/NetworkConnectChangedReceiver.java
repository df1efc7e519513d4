package com.galnodor.common.util.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.greenrobot.eventbus.EventBus;

import app.network2.TypedFlag;

/**
 * Connectivity broadcasts: posts the connection state on the event bus as a type-1 flag
 * (firstBoolean = connected), the event the work-order screens subscribe to.
 */
public class NetworkConnectChangedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            EventBus.getDefault().post(TypedFlag.ofFirst(info != null && info.isConnected()));
        }
    }
}
