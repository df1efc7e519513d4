package com.galnodor.staff.api.bean

import java.io.Serializable

/**
 * Serializable data holder of a status code with its internal, external, info and visit-pool
 * names.
 */
data class PrimeOperateStatus(
    val code:String,
    val externalName:String,
    val info:String,
    val internalName:String,
    val visitPoolName:String
): Serializable
