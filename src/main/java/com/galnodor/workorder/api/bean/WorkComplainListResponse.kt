package com.galnodor.workorder.api.bean

import java.io.Serializable

/** The answer to the complaint count query. */
class WorkComplainListResponse : Serializable {
    /** The number of the user's unfinished complaints ("total"). */
    private val total: Int = 0

    fun getTotal(): Int = total
}
