/*
 * Sends the device token cached in LocationCache, read on each call, with platform code 1 to the
 * bind-push-token endpoint and returns the server's response.
 */
package com.galnodor.staff.viewmodel

import app.util.LocationCache
import com.galnodor.base.architecture.network.BaseResponse
import com.galnodor.staff.api.bean.appService

internal class BindPushTokenRequest {
    suspend operator fun invoke(): BaseResponse<Any?> {
        val param = mapOf(
            "deviceToken" to LocationCache.deviceToken,
            "osPlatformCode" to 1,
        )
        return appService.bindPushToken(param)
    }

}
