package com.galnodor.workorder.api.bean

import java.io.Serializable

/** One kind of waiting task on the home page's to-do list. */
class handleTaskInfo : Serializable {
    /** The number of the member's tasks waiting to be handled. */
    val count: Int? = 0
}
