/*
 * Builds the query parameters for a knowledge records request from the current user's details and
 * the project list, then sends them through appService as a suspending HomeViewModel extension.
 */
package com.galnodor.staff.viewmodel

import com.galnodor.base.architecture.network.BaseResponse
import com.galnodor.common.oldarch.constant.BaseConstant
import com.galnodor.common.oldarch.network.entity.ResponseRecordsEntity
import com.galnodor.staff.api.bean.appService
import com.zallato.parkcontrol.manager.UserManager
import app.util.UserInfoUtils
import app.imagepicker.WorkOrderCache

suspend fun HomeViewModel.KnowledgeNumRequest(): BaseResponse<ResponseRecordsEntity<Any>?>? {
    val params: HashMap<String?, Any?> = HashMap()
    // Page 1 with a page size of 1 limits the returned page to at most one record.
    params["pageNum"] = 1
    params["pageSize"] = 1
    // createBy and currentUserName both take the user's nickname, while the account, member id and
    // phone come from separate sources.
    params["createBy"] = UserInfoUtils.getUserNickname()
    params["currentUserAccount"] = WorkOrderCache.getAccountPrefixUpper()
    params["currentUserMemberId"] = UserManager.getInstance().uid
    params["currentUserName"] = UserInfoUtils.getUserNickname()
    params["currentUserPhone"] = UserInfoUtils.getUserPhone()
    // The results are filtered to the project codes in BaseConstant.lstProject, status "2" and the
    // "app" terminal.
    params["projectCodes"] = BaseConstant.lstProject
    params["status"] = "2"
    params["terminal"] = "app"
    return appService.getKnowledgeNum(params)
}
