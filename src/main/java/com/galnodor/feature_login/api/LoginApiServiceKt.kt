/*
 * Builds three lazily created LoginApiService clients that differ only in base URL and network
 * setup; deviceService alone goes through DeviceNetApi and its extra headers.
 */
package com.galnodor.feature_login.api

import app.config.AppConfig
import com.galnodor.base.architecture.network.NetworkApi

val apiService:LoginApiService by lazy {
    NetworkApi.INSTANCE.getApi(
        LoginApiService::class.java, AppConfig.BASE_URL
    )
}

val deviceService:LoginApiService by lazy {
    DeviceNetApi.INSTANCE.getApi(
        LoginApiService::class.java, AppConfig.DEVICE_MANAGE_URL
    )
}
//外联人员认证网络请求实例
val externalService:LoginApiService by lazy {
    NetworkApi.INSTANCE.getApi(
        LoginApiService::class.java,AppConfig.OUT_LOGIN
    )
}
