/*
 * Process-wide holder for the Retrofit services. Four of the services are built eagerly, each from
 * its own createRetrofit call, when the single instance is created. The main XLinkApiService and
 * the Context exist only after init has been called. Callers get the instance through getInstance
 * and read the services through the getters.
 */
package com.zallato.parkcontrol.http;

import android.content.Context;

import com.zallato.parkcontrol.http.api.GuiXinAuthService;
import com.zallato.parkcontrol.http.api.XLinkApiService;
import com.zallato.parkcontrol.http.api.XLinkAuthService;
import com.zallato.parkcontrol.http.api.ZhenXinApiService;
import com.zallato.parkcontrol.http.api.ZhenXinAuthService;
import com.zallato.parkcontrol.manager.ParkingUserManager;

import java.lang.ref.WeakReference;

import retrofit2.Retrofit;

public class XLinkApiManager {
    private Retrofit mApiRetrofit;
    private XLinkApiService mApiService;
    private WeakReference<Context> mContext;
    /**
     * These four field initializers run inside the constructor of the lazily created instance. Any
     * failure there surfaces on the first getInstance call.
     */
    private XLinkAuthService mAuthService = XLinkAuthService.Builder.createRetrofit(true).create(XLinkAuthService.class);
    private ZhenXinAuthService mZhenXinAuthService = ZhenXinAuthService.Builder.createRetrofit(true).create(ZhenXinAuthService.class);
    private GuiXinAuthService mGuiXinAuthService = GuiXinAuthService.Builder.createRetrofit(true).create(GuiXinAuthService.class);
    /**
     * This service is built with the ParkingUserManager singleton. That makes it available from
     * the first getInstance call, unlike mApiService.
     */
    private ZhenXinApiService mZhenXinApiService = ZhenXinApiService.Builder.createRetrofit(ParkingUserManager.getInstance(), true).create(ZhenXinApiService.class);

    public static XLinkApiManager getInstance() {
        // The JVM initializes LazyHolder once, on the first call here. That first call is what
        // builds the instance.
        return XLinkApiManager.LazyHolder.INSTANCE;
    }

    public Retrofit getApiRetrofit() {
        // This is null until init has run.
        return this.mApiRetrofit;
    }

    public XLinkApiService getApiService() {
        // This is null until init has run, because it is created from mApiRetrofit.
        return this.mApiService;
    }

    public XLinkAuthService getAuthService() {
        return this.mAuthService;
    }

    public Context getContext() {
        // This throws instead of returning null when init was never called or when the Context has
        // been garbage-collected.
        if (this.mContext != null && this.mContext.get() != null) {
            return this.mContext.get();
        } else {
            throw new NullPointerException("context is null");
        }
    }

    public GuiXinAuthService getmGuiXinAuthService() {
        return this.mGuiXinAuthService;
    }

    public ZhenXinApiService getmZhenXinApiService() {
        return this.mZhenXinApiService;
    }

    public ZhenXinAuthService getmZhenXinAuthService() {
        return this.mZhenXinAuthService;
    }

    /**
     * This must be called before getApiRetrofit or getApiService return anything. Calling it again
     * replaces both the Retrofit and the service with ones built from the new authProvider.
     */
    public void init(Context context, XLinkAuthService.Builder.AuthProvider authProvider) {
        this.mContext = new WeakReference<>(context);
        // The service is created from this Retrofit, so the two always share the same auth
        // provider.
        this.mApiRetrofit = XLinkApiService.Builder.createRetrofit(authProvider, true);
        this.mApiService = this.mApiRetrofit.create(XLinkApiService.class);
    }

    /**
     * Holding the instance in a nested class delays construction until getInstance first touches
     * LazyHolder.
     */
    private static class LazyHolder {
        private static final XLinkApiManager INSTANCE = new XLinkApiManager();

        private LazyHolder() {
        }
    }
}
