/*
 * Logs a failed projects-by-member-id request's error message and code under the HomeViewModel
 * tag, as an (AppException) -> Unit callback.
 */
package com.galnodor.staff.viewmodel

import com.galnodor.base.architecture.network.AppException
import logging.Logger2

object ProjectsByMemberIdErrorHandler : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        Logger2.log("HomeViewModel", "getProjectsByMemberId: ${it.errorMsg} ${it.errCode}");
    }
}
