/*
 * Fetches the RongHui task numbers from appService as a suspending HomeViewModel extension and
 * returns the nullable response unchanged.
 */
package com.galnodor.staff.viewmodel

import com.galnodor.base.architecture.network.BaseResponse
import com.galnodor.staff.api.bean.RongHuiTaskNumberResponse
import com.galnodor.staff.api.bean.appService

suspend fun HomeViewModel.RongHuiTaskInfoRequest(): BaseResponse<RongHuiTaskNumberResponse?>? {
    return appService.getRongHuiNum()
}
