/*
 * Network client for the mini-program API: a lazy singleton whose requests go through
 * UniInterceptor for headers and ChangeBaseUrlInterceptor as the extra interceptor.
 */
package com.galnodor.sacunimpcore.api

import com.galnodor.base.architecture.network.NetworkApi
import com.galnodor.common.oldarch.network.interceptor.ChangeBaseUrlInterceptor
import okhttp3.Interceptor

class UniNetApi : NetworkApi() {

    companion object {
        val INSTANCE: NetworkApi by lazy { UniNetApi() }
    }

    override fun getHeaderInterceptor(): Interceptor {
        return UniInterceptor()
    }

    override fun getExtraInterceptor(): Interceptor {
        return ChangeBaseUrlInterceptor()
    }

    override fun isExistExtraInterceptor(): Boolean {
        return true
    }
}
