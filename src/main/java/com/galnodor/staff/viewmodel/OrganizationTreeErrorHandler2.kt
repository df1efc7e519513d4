/*
 * Logs a failed organization-tree request's error message and code under the HomeViewModel tag, as
 * an (AppException) -> Unit callback.
 */
package com.galnodor.staff.viewmodel

import com.galnodor.base.architecture.network.AppException
import logging.Logger2

object OrganizationTreeErrorHandler2 : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        Logger2.log("HomeViewModel", "getOrganizationTree: ${it.errorMsg} ${it.errCode}");
    }
}
