/*
 * Logs a failed inspection-info request's error message and code under the HomeViewModel tag, as
 * an (AppException) -> Unit callback.
 */
package com.galnodor.staff.viewmodel

import com.galnodor.base.architecture.network.AppException
import logging.Logger2

object InspectionInfoErrorHandler : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        Logger2.log("HomeViewModel", "getInspectionInfo: ${it.errorMsg} ${it.errCode}");
    }
}
