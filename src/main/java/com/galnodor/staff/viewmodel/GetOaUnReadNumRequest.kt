/*
 * Fetches the OA unread-number response for the current user, passing the account from
 * getUserAccount() as the user name on each call.
 */
package com.galnodor.staff.viewmodel

import app.util.UserInfoUtils
import com.galnodor.base.architecture.network.BaseResponse
import com.galnodor.staff.api.bean.appService
import com.galnodor.staff.bean.payment.OaUnReadEntity

internal class GetOaUnReadNumRequest {
    suspend operator fun invoke (): BaseResponse<OaUnReadEntity?>{
        val userName: String = UserInfoUtils.getUserAccount()
        return appService.getOaUnReadNum(userName)

    }

}
