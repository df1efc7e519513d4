/*
 * Requests the current user's quick-entry shortcut list from appService as a suspending
 * HomeViewModel extension and returns the response unchanged.
 */
package com.galnodor.staff.viewmodel

import com.galnodor.base.architecture.network.BaseResponse
import com.galnodor.staff.api.bean.appService
import com.galnodor.staff.bean.payment.ShortCutEntity
import app.util.UserInfoUtils
import java.util.HashMap

suspend fun HomeViewModel.FastEntriesRequest(): BaseResponse<ShortCutEntity?> {
    // The map carries the current user id and the fixed ptype "quick_entry", and its value type
    // also accepts a null id.
    val map: MutableMap<String, Any?> = HashMap()
    map["userId"] = UserInfoUtils.getUserId()
    map["ptype"] = "quick_entry"
    return appService.getShortCutList(map)
}
