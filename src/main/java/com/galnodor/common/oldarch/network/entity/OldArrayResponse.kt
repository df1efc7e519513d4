/*
 * Maps a list-style server reply onto BaseResponse. Success means code equals 0.
 */
package com.galnodor.common.oldarch.network.entity

import com.galnodor.base.architecture.network.BaseResponse

data class OldArrayResponse<T>(
    val code: Int,
    val msg: String,
    val total: Int,
    val data: T,
    val rows: T
) : BaseResponse<T>() {

    override fun getResponseCode(): Int {
        return code
    }

    override fun getResponseMsg(): String {
        return msg
    }

    /**
     * Hands callers rows as the payload; data is not read by any method here.
     */
    override fun getResponseData(): T? {
        return rows
    }

    override fun isSuccess(): Boolean {
        return code == 0
    }
}
