/*
 * Fetches the organization tree from appService with no parameters; both the response and its data
 * are declared nullable.
 */
package com.galnodor.staff.viewmodel

import com.galnodor.base.architecture.network.BaseResponse
import com.galnodor.sacunimpcore.organizetree.model.OrganizeDataBean
import com.galnodor.staff.api.bean.appService

internal object OrganizationTreeRequest2 {
    suspend operator fun invoke(): BaseResponse<OrganizeDataBean?>? {
        return appService.getOrganizationTree()
    }
}
