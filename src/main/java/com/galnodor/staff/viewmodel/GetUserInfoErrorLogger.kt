/*
 * Error callback that logs a failed user info fetch's message and error code to Logger2 under the
 * HomeViewModel tag.
 */
package com.galnodor.staff.viewmodel

import com.galnodor.base.architecture.network.AppException
import logging.Logger2

internal object GetUserInfoErrorLogger:(AppException) -> Unit{
    override fun invoke(e: AppException) {
        Logger2.log(
            "HomeViewModel",
            "getUserInfo: ${e.errorMsg} ${e.errCode}"
        )
    }

}
