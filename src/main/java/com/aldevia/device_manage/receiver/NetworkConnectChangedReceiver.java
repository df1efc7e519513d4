/*
 * Turns connectivity-change broadcasts into EventBus events: on each such broadcast it checks the
 * current connectivity through NetworkUtil and posts a NetworkChangeEvent to the default bus, so
 * subscribers can react without registering a receiver of their own.
 */
package com.aldevia.device_manage.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.aldevia.device_manage.event.NetworkChangeEvent;
import com.aldevia.device_manage.utils.NetworkUtil;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * desc   :网络连接状态变化广播接收者
 */

public class NetworkConnectChangedReceiver extends BroadcastReceiver {
    Disposable disposable;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any broadcast whose action is not the connectivity change is ignored.
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            boolean isNetworkConnected = NetworkUtil.isNetworkConnected(context);
            if (disposable != null) {
                disposable.dispose();
            }
            // Losing the connection sets both flags of the event to false, while regaining it only
            // reports the connection state as true.
            if (!isNetworkConnected) {
                EventBus.getDefault().post(NetworkChangeEvent.createAllStateEvent(false, false));
            } else {
                EventBus.getDefault().post(NetworkChangeEvent.createNetworkConnectionStateEvent(true));
            }
        }
    }
}
