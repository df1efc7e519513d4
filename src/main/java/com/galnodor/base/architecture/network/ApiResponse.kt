package com.galnodor.base.architecture.network

/**
 * The servers' envelope: {"code": 0, "msg": "...", "data": ...}. Code 0 is success, as in
 * OldArrayResponse and the task API's TaskResponse; any other code carries the server's message.
 */
class ApiResponse<T>(
    val code: Int,
    val msg: String?,
    val data: T?
) : BaseResponse<T>() {

    override fun isSuccess(): Boolean = code == 0

    override fun getResponseCode(): Int = code

    override fun getResponseMsg(): String = msg.orEmpty()

    override fun getResponseData(): T? = data

    override fun toString(): String = "ApiResponse(code=$code, msg=$msg, data=$data)"
}
