/*
 * Requests the count of items still to be paid for the account fixed at construction, one call per
 * invocation.
 */
package com.galnodor.staff.viewmodel

import com.galnodor.base.architecture.network.BaseResponse
import com.galnodor.payment.api.entity.ToBePaidCount
import com.galnodor.staff.api.bean.paymentApi

class PaymentInfoRequest(private val butlerAccount: String) {
    suspend operator fun invoke(): BaseResponse<ToBePaidCount> =
        paymentApi.getTobePaidCount(butlerAccount)

}
