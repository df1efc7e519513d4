/*
 * Logs a failed approval-number request's error message and error code under the HomeViewModel
 * tag.
 */
package com.galnodor.staff.viewmodel

import com.galnodor.base.architecture.network.AppException
import logging.Logger2

internal object ApprovalNumberErrorHandler : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        Logger2.error("HomeViewModel", "getApprovalNumber: ${it.errorMsg} ${it.errCode}")
    }
}
