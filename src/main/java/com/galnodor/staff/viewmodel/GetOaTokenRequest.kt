package com.galnodor.staff.viewmodel

import app.util.UserInfoUtils
import com.galnodor.base.architecture.network.BaseResponse
import com.galnodor.staff.api.bean.appService
import com.galnodor.staff.bean.payment.OaTokenEntity

internal class GetOaTokenRequest {
    suspend operator fun invoke(): BaseResponse<OaTokenEntity?>? {
        // The user name sent is the value of getUserAccount(), read on each call.
        val userName: String = UserInfoUtils.getUserAccount()
        return appService.getOaToken(userName)

    }

}
