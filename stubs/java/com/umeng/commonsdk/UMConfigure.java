// Stand-in for the Umeng common SDK (com.umeng.commonsdk), which no registry here serves.
// Analytics is a service this build does not reach: the stand-in takes the configuration and keeps
// nothing.
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private UMConfigure() {
    }

    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
