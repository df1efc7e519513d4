/*
 * Loads the current user's projects from workOrderApi as a suspending HomeViewModel extension and
 * returns them as an ItemList of Region2.
 */
package com.galnodor.staff.viewmodel

import com.galnodor.base.architecture.network.BaseResponse
import com.galnodor.staff.api.bean.workOrderApi
import com.zallato.parkcontrol.manager.UserManager
import building.ItemList
import building.Region2

suspend fun HomeViewModel.ProjectsByMemberIdRequest(): BaseResponse<ItemList<Region2>> {
    val uid: String? = UserManager.getInstance().uid
    // If no uid is set, uid!! throws a NullPointerException before any request is sent.
    return workOrderApi.getProjectsByMemberId(uid!!)
}
