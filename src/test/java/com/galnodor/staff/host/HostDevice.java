package com.galnodor.staff.host;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.galnodor.base.architecture.network.util.CacheUtils;
import com.galnodor.core.BaseApplication;
import com.galnodor.staff.CalnoniaApplication;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import static org.robolectric.Shadows.shadowOf;

/** The device the app runs on: online, as a phone with a network is; its user past the privacy terms. */
public final class HostDevice {
    private HostDevice() {
    }

    public static void online() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    /**
     * What the app does once the user has agreed to the privacy terms: it stores the consent and
     * runs the application's delayed start (CalnoniaApplication.delayInit), as the splash screen does.
     */
    public static void privacyTermsAgreed() {
        CacheUtils.putPreferences("is_privacy_agreed", true);
        ((CalnoniaApplication) BaseApplication.getInstance()).delayInit();
    }
}
