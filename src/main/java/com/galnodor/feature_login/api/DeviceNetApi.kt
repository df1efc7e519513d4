/*
 * Supplies DeviceHeaderInterceptor to NetworkApi through its getHeaderInterceptor override;
 * INSTANCE builds one lazily on first access.
 */
package com.galnodor.feature_login.api

import com.galnodor.base.architecture.network.NetworkApi
import okhttp3.Interceptor

class DeviceNetApi:NetworkApi(){
    override fun getHeaderInterceptor(): Interceptor {
        return DeviceHeaderInterceptor()
    }
    companion object {

        val INSTANCE: NetworkApi by lazy  {
            DeviceNetApi()
        }

    }
}
