package com.galnodor.payment.api.entity

import java.io.Serializable

/**
 *  @Description:  缴费代办数量实体类
 *
 */
data class ToBePaidCount(
    val resourceNum: Int
) : Serializable
