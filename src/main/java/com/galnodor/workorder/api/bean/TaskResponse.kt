/*
 * Response of a task call with message, status code and trace id; only code 0 counts as success.
 */
package com.galnodor.workorder.api.bean

import java.io.Serializable

data class TaskResponse(
    val msg: String,
    val code: Int,
    val traceId: String
) : Serializable {
    val isSuccess get() = code == 0
}
