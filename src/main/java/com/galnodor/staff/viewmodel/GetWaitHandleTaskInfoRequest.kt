/*
 * Requests the wait-handle tasks for the current member, identified only by the uid from
 * UserManager, and prints a fixed line to standard output before each call.
 */
package com.galnodor.staff.viewmodel

import com.galnodor.base.architecture.network.BaseResponse
import com.galnodor.staff.api.bean.appService
import com.galnodor.workorder.api.bean.WaitHandleTasks
import com.zallato.parkcontrol.manager.UserManager

internal class GetWaitHandleTaskInfoRequest {
    suspend operator fun invoke(): BaseResponse<WaitHandleTasks?>? {
        val paramsMap: MutableMap<String, Any> = HashMap()
        paramsMap["memberId"] = UserManager.getInstance().uid
        System.out.println("dafd request ")

        return appService.getWaitHandleTasks(paramsMap)

    }

}
