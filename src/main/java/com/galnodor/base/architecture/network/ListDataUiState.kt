package com.galnodor.base.architecture.network

/**
 * The outcome of loading one page of a list, as the list screens render it (finishListLoad).
 */
data class ListDataUiState<T>(
    val isSuccess: Boolean,
    val errMessage: String = "",
    /** Whether this was the first page (a refresh) rather than a later page. */
    val isRefresh: Boolean = false,
    val isEmpty: Boolean = false,
    val hasMore: Boolean = false,
    /** A first page that came back empty. */
    val isFirstEmpty: Boolean = false,
    val listData: List<T> = emptyList(),
    val total: Int = 0
)
