// Stand-in for the Aliyun mobile push SDK (com.alibaba.sdk.android.push), which no registry here serves.
// Push is a service this build does not reach: registering gives the device an id kept in its own
// preferences, and no message ever arrives.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

import java.util.UUID;

public final class PushServiceFactory {
    private static final LocalPushService SERVICE = new LocalPushService();

    private PushServiceFactory() {
    }

    public static void init(Context context) {
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }

    private static final class LocalPushService implements CloudPushService {
        private String deviceId = "";

        @Override
        public synchronized void register(Context context, CommonCallback callback) {
            SharedPreferences prefs = context.getSharedPreferences("push_service", Context.MODE_PRIVATE);
            deviceId = prefs.getString("device_id", "");
            if (deviceId.isEmpty()) {
                deviceId = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString("device_id", deviceId).apply();
            }
            if (callback != null) {
                callback.onSuccess(deviceId);
            }
        }

        @Override
        public synchronized String getDeviceId() {
            return deviceId;
        }
    }
}
