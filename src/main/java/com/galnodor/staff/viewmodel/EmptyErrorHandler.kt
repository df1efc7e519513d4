/*
 * Error handler that does nothing with the exception, so failures pass silently.
 */
package com.galnodor.staff.viewmodel

import com.galnodor.base.architecture.network.AppException

internal object EmptyErrorHandler : (AppException) -> Unit {
    override fun invoke(it: AppException) {}
}
