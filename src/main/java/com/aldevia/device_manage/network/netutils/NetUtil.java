/*
 * Asks ConnectivityManager for the active network and reports true only when one exists and is
 * connected.
 */
package com.aldevia.device_manage.network.netutils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.aldevia.device_manage.DeviceManagerConfig;

/** Whether the device has a connected network. */
public class NetUtil {

    /**
     * Uses DeviceManagerConfig's instance as the Context, so callers need no Context of their own.
     */
    public static boolean isNetworkEnable() {
        return isNetworkEnable(DeviceManagerConfig.getInstance());
    }

    public static boolean isNetworkEnable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing manager and a missing active network both count as offline.
        if (manager == null) return false;
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
