package com.galnodor.sacunimpcore.organizetree.api

import com.galnodor.common.oldarch.net.NetConfigHelper
import com.zallato.parkcontrol.manager.UserManager
import app.util.LocationCache
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * <pre>
 * desc   : 拦截器
 * </pre>
 */
class OrganizeInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest: Request = chain.request()
        val requestBuilder: Request.Builder = chain.request().newBuilder()

        // Keeps the caller's first Accept-Encoding, such as identity, and strips all copies so
        // exactly one is sent. With none given, OkHttp itself asks for gzip and unpacks the answer.
        if (chain.request().headers("Accept-Encoding").isNotEmpty()) {
            val encoding = chain.request().headers("Accept-Encoding")[0]
            requestBuilder.header("Accept-Encoding", encoding)
        }
        val tokenStr = originalRequest.header("Access-Token")
        requestBuilder.addHeader("Accept", "application/json, */*")
            .addHeader(
                "Content-Type",
                "application/json; charset=utf-8"
            )
            .addHeader("Stage", NetConfigHelper.getStage(LocationCache.region!!))
            .addHeader("currentUserId", LocationCache.town)
            .addHeader("token", LocationCache.postcode)

        // A caller-supplied Group takes precedence over the default.
        if (originalRequest.headers("Group").isEmpty()) {
            requestBuilder.addHeader("Group", "STAFF-ORDER-GROUP") //配置公共参数,
        }

        // The marker value empty drops Access-Token entirely. Otherwise addHeader appends the
        // stored token beside any value the caller set.
        if ("empty" == tokenStr) {
            requestBuilder.removeHeader("Access-Token")
        } else {
            requestBuilder.addHeader("Access-Token", UserManager.getInstance().accessToken)
        }

        val request: Request = requestBuilder.build()
        return chain.proceed(request)
    }

}
