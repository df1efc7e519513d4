/*
 * Adds the app's fixed and per-user headers to every request that passes through: JSON accept and
 * content types, a group name, a stage derived from the cached region, the access token from
 * UserManager, and values taken from LocationCache. Any Accept-Encoding header the caller set is
 * removed first.
 */
package com.galnodor.common.oldarch.network.interceptor;

import android.text.TextUtils;

import com.galnodor.common.oldarch.net.NetConfigHelper;
import com.zallato.parkcontrol.manager.UserManager;

import app.util.LocationCache;

import java.io.IOException;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        List<String> value = request.headers("Accept-Encoding");
        Request.Builder builder = request.newBuilder();
        if (value != null && value.size() > 0) {
            // Removes every Accept-Encoding value the request carried, not just the first.
            builder.removeHeader("Accept-Encoding");
            String headerType = value.get(0);
        }
        LocationCache locationCache = LocationCache.INSTANCE;
        // addHeader appends rather than replaces, so if the request already has a header with one
        // of these names, it is sent twice.
        Request.Builder requestBuilder = builder
                .addHeader("Accept", "application/json, */*")
                .addHeader("Content-Type", "application/json; charset=utf-8")
                .addHeader("Group", "STAFF-ORDER-GROUP")
                .addHeader("Stage", NetConfigHelper.Companion.getStage(locationCache.getRegion()))
                .addHeader("Access-Token", UserManager.getInstance().getAccessToken());

        // Keeps the original method and body on the rebuilt request.
        requestBuilder.method(request.method(), request.body());

        // currentUserId is sent only when the cached town is non-empty, while token is always
        // added with the cached postcode.
        if (!TextUtils.isEmpty(locationCache.getTown())) {
            requestBuilder.addHeader("currentUserId", locationCache.getTown());
        }
        requestBuilder.addHeader("token", locationCache.getPostcode());
        Request finalReq = requestBuilder.build();

        return chain.proceed(finalReq);
    }
}
