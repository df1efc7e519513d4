/*
 * Copies each outgoing request, adds JSON Accept and Content-Type headers plus stage, access
 * token, currentUserId and token values read from shared singletons and cached preferences, then
 * passes the copy down the OkHttp chain. Any Accept-Encoding header the caller set is stripped
 * first.
 */
package com.galnodor.staff.api.bean

import app.util.LocationCache
import com.galnodor.base.architecture.network.util.CacheUtils
import com.galnodor.common.oldarch.net.NetConfigHelper
import com.zallato.parkcontrol.manager.UserManager
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Adds the common staff API headers to every request.
 */
class AppInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val request: Request.Builder = chain.request().newBuilder()
        val encoding: List<String> = chain.request().headers("Accept-Encoding")
        // Drop any explicit Accept-Encoding header
        if (!encoding.isNullOrEmpty()) {
            request.removeHeader("Accept-Encoding")
            encoding.get(0)
        }

        // addHeader appends rather than replaces, so a caller's own Accept or token header is sent
        // alongside these values.
        request.addHeader("Accept","application/json, */*")
            .addHeader("Content-Type", "application/json; charset=utf-8")
            .addHeader("Stage", NetConfigHelper.getStage("prod"))
            .addHeader("Access-Token", UserManager.getInstance().accessToken)
            .addHeader("currentUserId", LocationCache.town)
            .addHeader("token", CacheUtils.getPreferences("token", ""))
        // Group is checked on the untouched original request, so a caller-chosen group wins and
        // STAFF-ORDER-GROUP is only a default.
        if (original.headers("Group") == null || original.headers("Group").isEmpty() ) {
            request.addHeader("Group", "STAFF-ORDER-GROUP")
        }

        return chain.proceed(request.build())
    }

}
