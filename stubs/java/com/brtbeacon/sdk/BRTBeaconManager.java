// Stand-in for the BrightBeacon SDK's manager, a vendor jar no registry serves. It takes the app
// key and "starts" the SDK service; no beacon service runs here.
package com.brtbeacon.sdk;

import android.content.Context;

public final class BRTBeaconManager {
    private static BRTBeaconManager instance;
    private final Context context;
    private String appKey;
    private boolean started;

    private BRTBeaconManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The manager of the application. */
    public static synchronized BRTBeaconManager getInstance(Context context) {
        if (instance == null) {
            instance = new BRTBeaconManager(context);
        }
        return instance;
    }

    /** Registers the app key. */
    public void registerApp(String key) {
        appKey = key;
    }

    /** Starts the SDK's service: here it only notes that it was asked to. */
    public void startService() {
        started = appKey != null;
    }
}
