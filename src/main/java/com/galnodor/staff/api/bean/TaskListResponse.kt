/*
 * One page of Record entries with paging counts and search flags; unlike Record, not Serializable.
 */
package com.galnodor.staff.api.bean

data class TaskListResponse(
    val current: Int,
    val hitCount: Boolean,
    val orders: List<Any>,
    val pages: Int,
    val records: List<Record>,
    val searchCount: Boolean,
    val size: Int,
    val total: Int
)
