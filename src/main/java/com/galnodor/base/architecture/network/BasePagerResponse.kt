package com.galnodor.base.architecture.network

/**
 * One page of a paged list: the page's records, the current page, the page count, the page size
 * and the total record count.
 */
class BasePagerResponse<T>(
    val records: List<T>,
    val current: Int,
    val pages: Int,
    val size: Int,
    val total: Int
) {
    fun isEmpty(): Boolean = records.isEmpty()

    /** Whether a page after this one exists. */
    fun hasMore(): Boolean = current < pages
}
