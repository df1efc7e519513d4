/*
 * Requests the first page of complaint records, up to ten, for the signed-in user through
 * workOrderApi's complaint-count call. The phone number is resolved first. A null phone or one
 * containing '*' falls back to the login phone, and any other value is sent as read. The account
 * goes out both as creator and as current user, along with an empty project-code list.
 */
package com.galnodor.staff.viewmodel

import com.galnodor.base.architecture.network.BaseResponse
import com.galnodor.staff.api.bean.workOrderApi
import com.galnodor.workorder.api.bean.WorkComplainListResponse
import com.zallato.parkcontrol.manager.UserManager
import app.util.UserInfoUtils

internal object ComplainInfoRequest {
    suspend operator fun invoke(): BaseResponse<WorkComplainListResponse> {
        // A masked phone number is replaced by the login phone
        val userPhone = UserInfoUtils.getUserPhone()?.let {
            // For example, a stored value such as 138****0000 contains '*' and is swapped for the
            // login phone.
            if (it.contains('*')) {
                UserInfoUtils.getLoginPhone()
            } else {
                it
            }
        } ?: UserInfoUtils.getLoginPhone()

        val map = hashMapOf<String, Any?>(
            "pageNum" to 1,
            "pageSize" to 10,
            "createBy" to UserInfoUtils.getUserAccount(),
            "currentUserAccount" to UserInfoUtils.getUserAccount(),
            "currentUserMemberId" to UserManager.getInstance().uid,
            "currentUserName" to UserInfoUtils.getUserNickname(),
            "currentUserPhone" to userPhone,
            "projectCodes" to emptyList<String>(),
            "terminal" to "app"
        )
        // The Any?-typed map is cast to the API's Map<String, Any> parameter type as is, with no
        // entries removed.
        return workOrderApi.getComplainNum(map as Map<String, Any>)
    }
}
