package com.galnodor.staff.viewmodel

import com.galnodor.base.architecture.network.BaseResponse
import com.galnodor.common.oldarch.network.entity.ResponseRecordsEntity
import com.galnodor.staff.api.bean.workOrderApi
import com.galnodor.workorder.api.bean.WorkOrderMyEntity
import com.zallato.parkcontrol.manager.UserManager
import app.imagepicker.WorkOrderCache
import app.util.UserInfoUtils

internal object WorkOrderTaskInfoRequest {
    suspend operator fun invoke(): BaseResponse<ResponseRecordsEntity<WorkOrderMyEntity>> {
        // A null phone falls back to the login phone; an empty phone is sent as read.
        val phone = UserInfoUtils.getUserPhone()
        // A masked phone number is replaced by the login phone
        val userPhone = if (!phone.isNullOrEmpty() && phone.contains("*")) {
            UserInfoUtils.getLoginPhone()
        } else {
            UserInfoUtils.getUserPhone() ?: UserInfoUtils.getLoginPhone()
        }
        // Only one record from page one is requested, because pageSize is 1.
        val map = hashMapOf(
            "pageNum" to 1,
            "pageSize" to 1,
            "currentUserMemberId" to UserManager.getInstance().uid,
            "currentUserAccount" to WorkOrderCache.getAccountPrefixUpper(),
            "currentUserName" to UserInfoUtils.getUserNickname(),
            "currentUserPhone" to userPhone
        )

        return workOrderApi.getMyWorkOrderList(map)
    }
}
