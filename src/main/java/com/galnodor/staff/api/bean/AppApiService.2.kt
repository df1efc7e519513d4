package com.galnodor.staff.api.bean

import app.config.AppConfig
import com.galnodor.payment.api.PaymentApi
import com.galnodor.workorder.api.WorkOrderApiService
import com.aldevia.device_manage.network.api.DeviceManageApiService

/**
 * Created on first access and then shared. SYNCHRONIZED ensures only one thread builds it.
 */
val appService: AppApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    AppNetApi.INSTANCE.getApi(AppApiService::class.java, AppConfig.BASE_URL)
}
val deviceManageApiService: DeviceManageApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    AppNetApi.INSTANCE.getApi(DeviceManageApiService::class.java, AppConfig.DEVICE_MANAGE_URL)
}

val paymentApi: PaymentApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    AppNetApi.INSTANCE.getApi(PaymentApi::class.java, AppConfig.NEW_PAYMENT_URL)
}

/**
 * Uses the same base URL as appService, through a separate service interface.
 */
val workOrderApi: WorkOrderApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    AppNetApi.INSTANCE.getApi(WorkOrderApiService::class.java, AppConfig.BASE_URL)
}
