/*
 * Network client for the organize tree. It adds OrganizeInterceptor as the header interceptor and
 * ChangeBaseUrlInterceptor as the extra interceptor, which isExistExtraInterceptor switches on.
 */
package com.galnodor.sacunimpcore.organizetree.api

import com.galnodor.base.architecture.network.NetworkApi
import com.galnodor.common.oldarch.network.interceptor.ChangeBaseUrlInterceptor
import okhttp3.Interceptor

class OrganizeNetApi : NetworkApi() {

    companion object {
        /**
         * Organize Net Api
         */
        val INSTANCE: NetworkApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            // Built once on first access, and concurrent first calls share that one instance.
            OrganizeNetApi()
        }
    }

    /**
     * Extra Interceptor
     */
    override fun getExtraInterceptor(): Interceptor? = ChangeBaseUrlInterceptor()


    override fun isExistExtraInterceptor(): Boolean {
        return true
    }

    override fun getHeaderInterceptor(): Interceptor? = OrganizeInterceptor()

}
