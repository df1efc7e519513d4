/*
 * Fetches the user info bean, sending a single "token" parameter whose value is read from
 * getUserRealName() each time the request is invoked.
 */
package com.galnodor.staff.viewmodel

import app.util.UserInfoUtils
import com.galnodor.base.architecture.network.BaseResponse
import com.galnodor.staff.api.bean.appService
import com.galnodor.staff.bean.login.UserInfoBean

internal class GetUserInfoRequest {
    suspend operator fun invoke(): BaseResponse<UserInfoBean?> {
        val params= HashMap<String, Any>()
        params["token"] = UserInfoUtils.getUserRealName()
        return appService.getUserInfo(params)

    }

}
