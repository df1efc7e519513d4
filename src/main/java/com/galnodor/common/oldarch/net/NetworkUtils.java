package com.galnodor.common.oldarch.net;

import app.util.NetworkUtils2;

/**
 * The network check of the older screens and presenters: whether the device has a network that
 * reaches the internet (NetworkUtils2 reads it).
 */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    public static boolean isNetworkAvailable() {
        return NetworkUtils2.isNetworkConnected();
    }
}
