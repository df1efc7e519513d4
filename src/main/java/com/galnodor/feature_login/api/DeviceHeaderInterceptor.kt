/*
 * Stamps each request passing through this OkHttp interceptor with fixed headers before forwarding
 * it.
 */
package com.galnodor.feature_login.api

import app.config.AppConfig
import app.util.LocationCache
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class DeviceHeaderInterceptor : Interceptor{
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request();
        val builder = request.newBuilder();
        // addHeader appends, so a header the request already has is sent twice; Stage and
        // Access-Token are read fresh on each request.
        builder.addHeader("Group", "device-maintenance")
            .addHeader("Accept", "*/*")
            .addHeader("Content-Type", "application/json; charset=utf-8")
            .addHeader("Stage", AppConfig.BUILD_TYPE)
            .addHeader("Access-Token",LocationCache.address)
        return chain.proceed(builder.build());
    }
}
