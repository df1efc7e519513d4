/*
 * Fetches the project list from appService. The request map is sent empty, so no filter parameters
 * are passed.
 */
package com.galnodor.staff.viewmodel

import com.galnodor.base.architecture.network.BaseResponse
import com.galnodor.moudule_butler_task.entity.PaymentProjectEntity
import com.galnodor.staff.api.bean.appService

internal object ProjectListRequest {
    suspend operator fun invoke(): BaseResponse<List<PaymentProjectEntity>> {
        val map = HashMap<String, Any>()
        return appService.getProjectList(map)
    }
}
