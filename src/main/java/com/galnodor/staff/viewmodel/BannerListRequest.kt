/*
 * Fetches the banner list for the current user through appService and returns the raw BaseResponse
 * to the caller.
 */
package com.galnodor.staff.viewmodel

import com.galnodor.base.architecture.network.BaseResponse
import com.galnodor.staff.api.bean.BannerInfo
import com.galnodor.staff.api.bean.appService
import app.util.UserInfoUtils

class BannerListRequest {
    suspend operator fun invoke(): BaseResponse<List<BannerInfo>> {
        // The body holds the user's account and a fixed appModule value of 1.
        val map = hashMapOf<String, Any>(
            "currentUserAccount" to UserInfoUtils.getUserAccount(),
            "appModule" to 1
        )
        return appService.getBannerList(map)
    }
}
