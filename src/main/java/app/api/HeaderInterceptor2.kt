/*
 * Rebuilds each outgoing request with the app's shared headers: one Accept-Encoding, JSON Accept
 * and Content-Type, the stage, three auth values read fresh per call, and a default Group. It then
 * passes the rebuilt request down the chain.
 */
package app.api

import app.config.AppConfig
import app.util.UserInfoUtils
import com.zallato.parkcontrol.manager.UserManager
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor2 : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = chain.request().newBuilder()
        val oriEncoding = chain.request().headers("Accept-Encoding")

        // The caller's first Accept-Encoding wins, replacing the others; if none, OkHttp itself
        // asks for gzip and transparently decompresses gzip responses.
        if (oriEncoding.isNotEmpty()) {
            builder.header("Accept-Encoding", oriEncoding[0])
        }
        // addHeader appends rather than replaces. A request that already carries Accept or
        // Content-Type therefore goes out with both values.
        builder.addHeader("Accept", "application/json, */*")
            .addHeader("Content-Type", "application/json; charset=utf-8")
            .addHeader("Stage", AppConfig.STAGE)
            .addHeader("Access-Token", UserManager.getInstance().getAccessToken())
            .addHeader("currentUserId", UserInfoUtils.getUserId())
            .addHeader("token", UserInfoUtils.getToken())

        // The default applies only when the request has no Group. Endpoints that declare Group in
        // @Headers keep their own value.
        if (request.headers("Group") == null || request.headers("Group").size == 0) {
            builder.addHeader("Group", "STAFF-ORDER-GROUP")
        }
        val build = builder.build()
        val proceed = chain.proceed(build)
        return proceed
    }
}
