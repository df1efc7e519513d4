package com.galnodor.common.oldarch.network.entity

/**
 * @Description: 位置信息
 */
data class LocationObject(
    val longitude: String?,
    val latitude: String?,
    val name: String?,
    val address: String?,
    val nation: String?,
    val province: String?,
    val city: String?,
    val district: String?,
    val street: String?,
    val streetNo: String?,
    val town: String?,
    val village: String?
)
