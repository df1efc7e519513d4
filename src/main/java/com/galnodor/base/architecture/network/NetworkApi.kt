package com.galnodor.base.architecture.network

import com.galnodor.base.architecture.network.intercepor.logging.LogInterceptor
import com.google.gson.GsonBuilder
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Builds the Retrofit services of the MVVM pages (suspend functions answering [ApiResponse]).
 * Subclasses add their header interceptor and, when [isExistExtraInterceptor], one more (such as
 * the base-URL switch); every request is logged last, as sent.
 */
open class NetworkApi {

    private val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder().apply {
            getExtraInterceptor()?.takeIf { isExistExtraInterceptor() }?.let { addInterceptor(it) }
            getHeaderInterceptor()?.let { addInterceptor(it) }
            addInterceptor(LogInterceptor())
            connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        }.build()
    }

    /** A service of [serviceClass] on [baseUrl] (which must end in "/"). */
    fun <T> getApi(serviceClass: Class<T>, baseUrl: String): T {
        val gson = GsonBuilder()
            .registerTypeAdapterFactory(NullStringToEmptyAdapterFactory<Any>())
            .setLenient()
            .create()
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(serviceClass)
    }

    /** Adds the request headers; none by default. */
    open fun getHeaderInterceptor(): Interceptor? = null

    /** An interceptor run before the header one, used when [isExistExtraInterceptor]. */
    open fun getExtraInterceptor(): Interceptor? = null

    open fun isExistExtraInterceptor(): Boolean = false

    companion object {
        private const val TIMEOUT_SECONDS = 60L

        val INSTANCE: NetworkApi by lazy { NetworkApi() }
    }
}
