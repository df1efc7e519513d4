package com.galnodor.base.architecture.network

/**
 * What request() reads from a server answer: whether it succeeded, its code and message, and the
 * payload. Each envelope maps its own fields onto these (ApiResponse, OldArrayResponse).
 */
abstract class BaseResponse<out T> {

    abstract fun isSuccess(): Boolean

    abstract fun getResponseCode(): Int

    abstract fun getResponseMsg(): String

    abstract fun getResponseData(): T?
}
