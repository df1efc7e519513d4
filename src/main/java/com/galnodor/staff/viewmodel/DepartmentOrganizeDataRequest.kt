/*
 * Fetches the department organization data from appService as a suspending HomeViewModel extension
 * and returns the nullable response as received.
 */
package com.galnodor.staff.viewmodel

import com.galnodor.base.architecture.network.BaseResponse
import com.galnodor.sacunimpcore.organizetree.model.OrganizeDataBean
import com.galnodor.staff.api.bean.appService

suspend fun HomeViewModel.DepartmentOrganizeDataRequest(): BaseResponse<OrganizeDataBean?>? {
    return appService.getDepartmentOrganizeData()
}
