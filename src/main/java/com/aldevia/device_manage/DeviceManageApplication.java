/*
 * Application subclass whose onCreate calls super first, then initializes ARouter with this
 * application instance, and then runs the initBugly step.
 */
package com.aldevia.device_manage;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

public class DeviceManageApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        //初始化Router
        initRouter();
        //初始化bugly
        initBugly();
    }

    private void initRouter() {
        ARouter.init(DeviceManageApplication.this);
    }

    private void initBugly() {
    }
}
