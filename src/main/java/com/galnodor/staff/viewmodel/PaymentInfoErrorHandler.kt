/*
 * Logs a failed payment-info request's error message and error code under the HomeViewModel tag.
 */
package com.galnodor.staff.viewmodel

import com.galnodor.base.architecture.network.AppException
import logging.Logger2

internal object PaymentInfoErrorHandler : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        Logger2.error("HomeViewModel", "getPaymentInfo: ${it.errorMsg} ${it.errCode}")
    }
}
