/*
 * Maps any throwable from a request to an AppException with a numeric code, a user message in
 * Chinese and, in most branches, the original message as detail. An AppException passes through
 * unchanged, so one already built from a server answer keeps its code. The branches are checked
 * top to bottom, and SocketTimeoutException is itself an InterruptedIOException, so both end on
 * TIMEOUT_ERROR.
 */
package com.galnodor.base.architecture.network

import android.net.ParseException
import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import org.json.JSONException
import retrofit2.HttpException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException

/**
 * Turns whatever a request threw into an [AppException]. An HTTP error keeps its status as the code
 * (401/403 mean the login expired); the others get the codes below.
 */
object ExceptionHandle {

    /**
     * These codes start at 1000, above every HTTP status (at most 599), so a caller can tell them
     * apart from kept HTTP codes by range.
     */
    const val UNKNOWN = 1000
    const val PARSE_ERROR = 1001
    const val NETWORK_ERROR = 1002
    const val SSL_ERROR = 1005
    const val TIMEOUT_ERROR = 1006

    fun handleException(e: Throwable?): AppException = when (e) {
        // A null throwable still yields UNKNOWN instead of failing, so a caught value can be
        // passed straight in.
        null -> AppException(UNKNOWN, "运行时异常：null")
        is AppException -> e
        is HttpException -> AppException(e.code(), "系统异常，请稍后尝试", e.message())
        is JsonParseException, is JSONException, is ParseException, is MalformedJsonException ->
            AppException(PARSE_ERROR, "解析错误，请稍后再试", e.message)
        is SocketTimeoutException, is InterruptedIOException ->
            AppException(TIMEOUT_ERROR, "请求超时", e.message)
        is ConnectException, is UnknownHostException ->
            AppException(NETWORK_ERROR, "网络连接错误，请稍后重试", e.message)
        is SSLException -> AppException(SSL_ERROR, "证书出错，请稍后再试", e.message)
        else -> AppException(UNKNOWN, "运行时异常：${e.message}", e.toString())
    }
}
