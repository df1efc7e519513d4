/*
 * Initialises the push SDK with a context, then asks its cloud service to register the device
 * asynchronously. The outcome is only logged: success logs the device id, and failure logs its
 * code and message.
 */
package com.galnodor.staff.push;

import android.content.Context;
import android.util.Log;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;

/** Registers the device with the push service; the device id it gets is bound to the user later. */
public final class AliPushUtils {
    private static final String TAG = "AliPushUtils";

    private AliPushUtils() {
    }

    public static void initPush(Context context) {
        // Must run before getCloudPushService, which reads the service this call sets up.
        PushServiceFactory.init(context);
        PushServiceFactory.getCloudPushService().register(context, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                Log.d(TAG, "push registered: " + PushServiceFactory.getCloudPushService().getDeviceId());
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                Log.e(TAG, "push registration failed: " + errorCode + " " + errorMessage);
            }
        });
    }
}
