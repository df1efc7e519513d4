/*
 * Error callback with an empty body, so any AppException passed in is discarded.
 */
package com.galnodor.staff.viewmodel

import com.galnodor.base.architecture.network.AppException

internal object  IgnoreAppExceptionHandler: (AppException) -> Unit{
    override fun invoke(e: AppException) {

    }

}
