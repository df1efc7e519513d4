/*
 * Binds the cached device token to the current user: the token, account and user id are read on
 * each call and sent with osPlatformCode, saasId and userScope fixed at 1.
 */
package com.galnodor.staff.viewmodel

import app.util.LocationCache
import app.util.UserInfoUtils
import com.galnodor.base.architecture.network.BaseResponse
import com.galnodor.staff.api.bean.appService

internal class BindTokenRequest {
    suspend operator fun invoke(): BaseResponse<Any?>? {
        val map = mapOf(
            "pushToken" to LocationCache.deviceToken,
            "osPlatformCode" to 1,
            "saasId" to 1,
            "userAccount" to UserInfoUtils.getUserAccount(),
            "userId" to UserInfoUtils.getUserId(),
            "userScope" to 1,
        )
        return appService.bindToken(map)
    }
}
