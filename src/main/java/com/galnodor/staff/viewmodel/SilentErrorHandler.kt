/*
 * Discards any exception without logging, so the failure has no visible effect.
 */
package com.galnodor.staff.viewmodel

import com.galnodor.base.architecture.network.AppException

internal object SilentErrorHandler : (AppException) -> Unit {
    override fun invoke(it: AppException) {}
}
