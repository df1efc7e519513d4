/*
 * Shows toasts from any thread by posting them to a handler on the main looper. The shared
 * instance's handler is created along with the class.
 */
package com.aldevia.device_manage.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.aldevia.device_manage.DeviceManagerConfig;

/**
 * Toasts on the module's Application, posted to the main thread.
 */
public class ToastUtil {

    private static final ToastUtil INSTANCE = new ToastUtil();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static ToastUtil getInstance() {
        return INSTANCE;
    }

    public void shortToast(final String message) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Built on the module's Application context, so no Activity is needed.
                Toast.makeText(DeviceManagerConfig.getInstance(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void shortToast(final int messageId) {
        // The string resource is resolved on the calling thread, before the toast is posted.
        shortToast(DeviceManagerConfig.getInstance().getString(messageId));
    }

    public void longToast(final android.content.Context context, final String message) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Built on the application context of the context that was passed.
                Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_LONG).show();
            }
        });
    }
}
