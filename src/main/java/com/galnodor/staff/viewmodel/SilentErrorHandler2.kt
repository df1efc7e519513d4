/*
 * As an (AppException) -> Unit callback, it discards the exception without logging or rethrowing
 * it.
 */
package com.galnodor.staff.viewmodel

import com.galnodor.base.architecture.network.AppException

object SilentErrorHandler2 : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        // Errors are deliberately ignored.
    }
}
