// Stand-in for the BrightBeacon SDK's manager (obfuscated as com.brtbeacon.sdk.a_2), a vendor jar no
// registry serves. It takes the app key and "starts" the SDK service; no beacon service runs here.
package com.brtbeacon.sdk;

import android.content.Context;

public final class a_2 {
    private static a_2 instance;
    private final Context context;
    private String appKey;
    private boolean started;

    private a_2(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The manager of the application. */
    public static synchronized a_2 u(Context context) {
        if (instance == null) {
            instance = new a_2(context);
        }
        return instance;
    }

    /** Registers the app key. */
    public void w(String key) {
        appKey = key;
    }

    /** Starts the SDK's service: here it only notes that it was asked to. */
    public void C() {
        started = appKey != null;
    }
}
