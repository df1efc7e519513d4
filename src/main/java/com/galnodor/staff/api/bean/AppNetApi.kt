/*
 * Configures the staff NetworkApi, pairing AppInterceptor for headers with a
 * ChangeBaseUrlInterceptor as the extra interceptor.
 */
package com.galnodor.staff.api.bean

import com.galnodor.base.architecture.network.NetworkApi
import com.galnodor.common.oldarch.network.interceptor.ChangeBaseUrlInterceptor
import okhttp3.Interceptor

class AppNetApi : NetworkApi() {
    companion object {
        /**
         * Built once on first access under a lock, so every caller shares one instance.
         */
        val INSTANCE: NetworkApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AppNetApi()
        }
    }

    override fun isExistExtraInterceptor(): Boolean = true

    override fun getHeaderInterceptor(): Interceptor = AppInterceptor()

    override fun getExtraInterceptor(): Interceptor {
        return ChangeBaseUrlInterceptor()
    }

}
