/*
 * Error callback that writes a failed push-token bind's message and error code to Logger2 under
 * the HomeViewModel tag.
 */
package com.galnodor.staff.viewmodel

import com.galnodor.base.architecture.network.AppException
import logging.Logger2

internal object BindPushTokenErrorLogger: (AppException) -> Unit{
    override fun invoke(e: AppException) {
        Logger2.log(
            "HomeViewModel",
            "bindPushToken: ${e.errorMsg} ${e.errCode}"
        )
    }

}
