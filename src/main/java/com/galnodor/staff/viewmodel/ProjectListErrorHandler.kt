/*
 * Logs a failed project-list request under the HomeViewModel tag, with the error message and code
 * written with no space between them.
 */
package com.galnodor.staff.viewmodel

import com.galnodor.base.architecture.network.AppException
import logging.Logger2

object ProjectListErrorHandler : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        Logger2.log("HomeViewModel", "getProjectList: ${it.errorMsg}${it.errCode}");
    }
}
