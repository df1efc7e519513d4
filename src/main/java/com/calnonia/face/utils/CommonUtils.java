/*
 * Delegates the network check to NetworkUtil and adds nothing of its own.
 */
package com.calnonia.face.utils;

import android.content.Context;

import com.aldevia.device_manage.utils.NetworkUtil;

/**
 * 网络状态
 */
public class CommonUtils {

    public static boolean isNetworkConnected(Context context) {
        return NetworkUtil.isNetworkConnected(context);
    }
}
