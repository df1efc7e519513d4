package com.galnodor.base.architecture.network.intercepor.logging

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import java.util.concurrent.TimeUnit

/**
 * Logs each request (method, URL, headers, body) and its response (code, time, body) under the
 * "LogInterceptor" tag. The response body is peeked, so the caller still reads all of it.
 */
class LogInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val body = request.body()?.let { requestBody ->
            Buffer().also { requestBody.writeTo(it) }.readUtf8()
        }
        Log.d(TAG, "--> ${request.method()} ${request.url()}\n${request.headers()}${body.orEmpty()}")
        val start = System.nanoTime()
        val response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            Log.d(TAG, "<-- HTTP FAILED: $e")
            throw e
        }
        val took = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start)
        Log.d(
            TAG,
            "<-- ${response.code()} ${request.url()} (${took}ms)\n${response.peekBody(MAX_LOGGED_BODY).string()}"
        )
        return response
    }

    private companion object {
        const val TAG = "LogInterceptor"
        const val MAX_LOGGED_BODY = 1024L * 1024L
    }
}
