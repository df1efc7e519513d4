/*
 * Handles lifecycle callbacks from the smart-community module. onStart keeps the context and
 * initialises the user manager and the API manager with it. onLogin requests a bluetooth card
 * number for the current uid. onLogout clears the bluetooth cache and the default SPUtils store.
 */
package com.norbelia.rx_base;

import android.content.Context;

import com.blankj.utilcode.util.SPUtils;
import com.norbelia.rx_base.bluetooth.BluetoothCache;
import com.norbelia.rx_base.utils.LogUtils;
import com.zallato.parkcontrol.http.XLinkApiManager;
import com.zallato.parkcontrol.manager.UserManager;
import com.aldevia.demo_saas.module.CalnoniaSmartCommunityModule;

public class CalnoniaRxSdkListener implements CalnoniaSmartCommunityModule.CalnoniaSmartCommunityListener {


    private final String TAG = "CalnoniaRxSdkListener";

    public static Context applicationContext;

    @Override
    public void onStart(Context context) {
        LogUtils.i(TAG, "onStart");

        // Static so code outside this listener can reach the context; it stays null until onStart
        // runs.
        applicationContext = context;

        UserManager.getInstance().setContext(applicationContext);

        // Replaces the default handler for every thread in the process, not just the calling one.
        Thread.setDefaultUncaughtExceptionHandler(new TempUncaughtExceptionHandler());

        XLinkApiManager.getInstance().init(applicationContext, UserManager.getInstance());


    }

    @Override
    public void onLogin() {
        LogUtils.i(TAG, "onLogin");
        BluetoothCache.getInstance().requestNewBluetoothCardNum(UserManager.getInstance().getUid());
    }

    @Override
    public void onLogout() {
        LogUtils.i(TAG, "onLogout");
        BluetoothCache.getInstance().clearBluetoothBean();
        // Wipes every key in the default store, not only login data.
        SPUtils.getInstance().clear();
    }
}
