/*
 * Configures NetworkApi for task calls, with ChangeBaseUrlInterceptor as the extra interceptor and
 * HeaderInterceptor2 for headers.
 */
package app.api

import com.galnodor.base.architecture.network.NetworkApi
import com.galnodor.common.oldarch.network.interceptor.ChangeBaseUrlInterceptor
import okhttp3.Interceptor

class TaskNetworkApi : NetworkApi() {
    override fun getExtraInterceptor(): Interceptor? {
        return ChangeBaseUrlInterceptor()
    }

    override fun getHeaderInterceptor(): Interceptor? {
        return HeaderInterceptor2()
    }

    /**
     * This stays true to match getExtraInterceptor, which returns a new ChangeBaseUrlInterceptor
     * on each call.
     */
    override fun isExistExtraInterceptor(): Boolean {
        return true
    }

    companion object {
        /**
         * The instance is created once, under a lock, on first access.
         */
        private val instance: NetworkApi by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            TaskNetworkApi()
        }

        fun getNetworkApi(): NetworkApi {
            return instance
        }
    }
}
