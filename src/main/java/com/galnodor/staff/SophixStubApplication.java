/*
 * Starts hot patching before the real application runs. The SophixEntry annotation on the nested
 * stub names CalnoniaApplication as that application. attachBaseContext configures SophixManager
 * with the app version, secret metadata and logging options, registers a patch-load listener and
 * initializes it.
 */
package com.galnodor.staff;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Keep;

import com.taobao.sophix.SophixApplication;
import com.taobao.sophix.SophixEntry;
import com.taobao.sophix.SophixManager;
import com.taobao.sophix.listener.PatchLoadStatusListener;

public class SophixStubApplication extends SophixApplication {
    private final String logTag = "SophixStubApplication";
    String rsaSecret  = "YOUR_SOPHIX_RSA_SECRET";
    @Keep
    @SophixEntry(CalnoniaApplication.class)
    static class RealApplicationStub {
    }

    private void initSophix() {
        String appVersion = "1.9.57";
        SophixManager.getInstance().setContext(this)
                .setAppVersion(appVersion)
                .setSecretMetaData("YOUR_SOPHIX_APP_KEY", "YOUR_SOPHIX_APP_SECRET", rsaSecret)
                .setEnableDebug(false)
                .setEnableFullLog()
                .setPatchLoadStatusStub(new PatchLoadStatusListener() {
                    // Only codes 1 and 12 produce a log line; any other code returns without
                    // output.
                    @Override
                    public void onLoad(final int mode, final int code, final String info, final int handlePatchVersion) {
                        // 补丁加载回调通知
                        if (code == 1) {
                            // 表明补丁加载成功
                            Log.i(logTag, "sophix load patch success!");
                        } else if (code == 12) {
                            // 表明新补丁生效需要重启
                            Log.i(logTag, "sophix preload patch success. restart app to make effect.");
                        }
                    }
                }).initialize();

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Called after super.attachBaseContext, so the base context is attached before
        // setContext(this) hands the application to SophixManager.
        initSophix();
    }
}
