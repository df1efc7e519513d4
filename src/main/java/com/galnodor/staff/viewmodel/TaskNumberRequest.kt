/*
 * Fetches the task page number from appService and returns its nullable Int response as received.
 */
package com.galnodor.staff.viewmodel

import com.galnodor.base.architecture.network.BaseResponse
import com.galnodor.staff.api.bean.appService

suspend fun HomeViewModel.TaskNumberRequest(): BaseResponse<Int?>? {
    return appService.getTaskPageNumber()
}
