/*
 * Fetches the inspection and maintenance count from appService as a suspending HomeViewModel
 * extension and returns the nullable response as received.
 */
package com.galnodor.staff.viewmodel

import com.galnodor.base.architecture.network.BaseResponse
import com.galnodor.staff.api.bean.appService
import com.galnodor.workorder.api.bean.ServiceToDoNumEntity

suspend fun HomeViewModel.InspectionInfoRequest(): BaseResponse<ServiceToDoNumEntity?>? {
    return appService.getInspectionMaintanceNum()
}
