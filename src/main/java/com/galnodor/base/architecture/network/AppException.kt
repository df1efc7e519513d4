package com.galnodor.base.architecture.network

/**
 * A failed request: [errCode] is the server's code, the HTTP status, or one of ExceptionHandle's
 * codes; [errorMsg] is the text for the user; [errorLog] the detail for the log.
 */
class AppException(
    val errCode: Int,
    error: String?,
    errorLog: String? = null
) : Exception(error) {

    val errorMsg: String = error ?: ""

    val errorLog: String = errorLog ?: errorMsg
}
