package com.galnodor.payment.api

import com.galnodor.base.architecture.network.ApiResponse
import com.galnodor.payment.api.entity.ToBePaidCount
import retrofit2.http.GET
import retrofit2.http.Query

/**
 *
 *  * @Description:    支付api

 */
interface PaymentApi {


    /**
     * 缴费代办数量 根据登录的账号查询管家账号
     */
    @GET("newbutler/queryHouseNumberByButler")
    suspend fun getTobePaidCount(@Query("butlerAccount") butlerAccount: String): ApiResponse<ToBePaidCount>

}
