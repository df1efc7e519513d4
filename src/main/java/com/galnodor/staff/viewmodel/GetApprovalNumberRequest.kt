/*
 * Asks the work-order API for the current user's approval list, sending the user's id, upper-case
 * account prefix, nickname and phone together with the project list and every building type code.
 */
package com.galnodor.staff.viewmodel

import app.imagepicker.WorkOrderCache
import app.util.UserInfoUtils
import building.BuildingType
import com.galnodor.base.architecture.network.BaseResponse
import com.galnodor.common.oldarch.constant.BaseConstant
import com.galnodor.common.oldarch.network.entity.ResponseArrayEntity
import com.galnodor.staff.api.bean.workOrderApi
import com.galnodor.workorder.api.bean.WorkOrderApproveEntity
import com.zallato.parkcontrol.manager.UserManager

class GetApprovalNumberRequest(private val phone: String) {
    suspend operator fun invoke(): BaseResponse<ResponseArrayEntity<WorkOrderApproveEntity>?>? {
        val paramsMap: MutableMap<String, Any> = java.util.HashMap()
        paramsMap["currentUserMemberId"] = UserManager.getInstance().uid
        paramsMap["currentUserAccount"] = WorkOrderCache.getAccountPrefixUpper()
        paramsMap["currentUserName"] = UserInfoUtils.getUserNickname()
        // The phone comes from the constructor argument; every other field is read from shared
        // user and project state each time the request is invoked.
        paramsMap["currentUserPhone"] = phone
        paramsMap["projectsList"] = BaseConstant.lstProject
        paramsMap["projectEstateTypes"] = BuildingType.getAllCodes()
        // With pageNum 1 and pageSize 1, only the first page of a single entry is requested.
        paramsMap["pageNum"] = 1
        paramsMap["pageSize"] = 1
        return workOrderApi.getApprovalList(paramsMap)

    }

}
