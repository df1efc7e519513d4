package com.galnodor.staff.home.fragment

/**
 * @description:抽取基本的查询条件
 */
interface BaseQueryParamsProvider {
    /**
     * 构建基础查询参数
     * @param isRefresh 标志是否再刷新
     */
    fun getBaseQueryParams(isRefresh: Boolean? = false): Map<String, Any>

    /**
     * 更新 Badge
     */
    fun updateBadge(logCode: String, badgeCount: Int)
}
