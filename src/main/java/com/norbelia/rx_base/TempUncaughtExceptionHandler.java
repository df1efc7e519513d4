package com.norbelia.rx_base;

import android.util.Log;

/**
 * Process-wide handler set in CalnoniaRxSdkListener.onStart: logs an uncaught exception with its
 * thread instead of letting it end the process.
 */
public class TempUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        Log.e("TempUncaughtException", "uncaught exception in thread " + t.getName(), e);
    }
}
