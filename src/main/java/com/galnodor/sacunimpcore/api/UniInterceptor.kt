/*
 * Adds the shared JSON, stage, user and token headers to each request sent through this
 * interceptor, then passes the request on. Headers are appended to a builder copied from the
 * original request, so the caller's own headers stay. Group and Access-Token are the two headers
 * it adjusts, based on what the request already carries.
 */
package com.galnodor.sacunimpcore.api

import com.galnodor.common.oldarch.net.NetConfigHelper
import com.zallato.parkcontrol.manager.UserManager
import okhttp3.Interceptor
import okhttp3.Response
import app.util.LocationCache
import java.io.IOException

class UniInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val builder = chain.request().newBuilder()
        // Only the first Accept-Encoding the caller gave is kept; with none, OkHttp itself asks for
        // gzip and unpacks the answer.
        val encodings = chain.request().headers("Accept-Encoding")
        if (encodings.isNotEmpty()) {
            builder.header("Accept-Encoding", encodings[0])
        }
        val accessToken = originalRequest.header("Access-Token")

        // LocationCache.region must be non-null before any request, or the !! throws.
        builder
            .addHeader("Accept", "application/json, */*")
            .addHeader("Content-Type", "application/json; charset=utf-8")

            //这里是项目中用到的header
            .addHeader("Stage",   NetConfigHelper.getStage(LocationCache.region!!))
            .addHeader("currentUserId" , LocationCache.town)
            .addHeader("token" ,LocationCache.postcode)

        // Requests without a Group header get STAFF-ORDER-GROUP, while those that name one, like
        // UniApiService's, keep theirs.
        if (originalRequest.headers("Group") == null || originalRequest.headers("Group").isEmpty()) {
            builder.addHeader("Group", "STAFF-ORDER-GROUP")
        }
        // An Access-Token of exactly empty marks an anonymous call, so the header is removed
        // rather than filled with the user's token.
        if ("empty" == accessToken) {
            builder.removeHeader("Access-Token")
        } else {
            builder.addHeader(
                "Access-Token",
                UserManager.getInstance().accessToken
            )
        }
        return chain.proceed(builder.build())
    }

}
