/*
 * Declares the Retrofit calls for work orders: detail lookups, the user's own list, approval lists
 * at one and two levels, order grabbing, confirmation, a complaint count and a member's project
 * list. Every call is a suspend function returning ApiResponse, so callers must run it from a
 * coroutine. All but the project lookup POST a map as the request body and carry the admin
 * url_type header. getWorkOrderDetail and checkOrderDetail post to the same endpoint and return
 * the same type.
 */
package com.galnodor.workorder.api

import building.ItemList
import building.Region2

import com.galnodor.base.architecture.network.ApiResponse
import com.galnodor.common.oldarch.network.entity.ResponseArrayEntity
import com.galnodor.common.oldarch.network.entity.ResponseRecordsEntity
import com.galnodor.workorder.api.bean.WorkComplainListResponse
import com.galnodor.workorder.api.bean.WorkOrderApproveEntity
import com.galnodor.workorder.api.bean.WorkOrderDetailEntity
import com.galnodor.workorder.api.bean.WorkOrderMyEntity

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Retrofit接口定义 - 工单服务
 * 包含：
 * - 工单详情查询
 */
@JvmSuppressWildcards // Retrofit refuses the wildcards Kotlin writes for Map<String, Any> bodies
interface WorkOrderApiService {

    /**
     * 获取工单详情
     * @param params 请求参数
     * @return 工单详情响应
     */
    @Headers("url_type:admin")
    @POST("workOrderAdmin/getWorkOrderDetail")
    suspend fun getWorkOrderDetail(@Body params: Map<String, Any>): ApiResponse<WorkOrderDetailEntity>

    /**
     * 获取我的工单列表
     * @param params 请求参数
     * @return 工单列表响应
     */
    @Headers("url_type:admin")
    @POST("workOrderAdmin/getMyWorkOrderList")
    suspend fun getMyWorkOrderList(@Body params: Map<String, Any>): ApiResponse<ResponseRecordsEntity<WorkOrderMyEntity>>

    /**
     * 查看工单
     * @param params 请求参数
     * @return 工单详情
     */
    @Headers("url_type:admin")
    @POST("workOrderAdmin/getWorkOrderDetail")
    suspend fun checkOrderDetail(@Body params: Map<String, @JvmSuppressWildcards Any>): ApiResponse<WorkOrderDetailEntity>

    /**
     * 获取审核列表
     * @param params 请求参数
     * @return 审核列表响应
     */
    @Headers("url_type:admin")
    @POST("workOrderAdmin/getApprovalList")
    suspend fun getApprovalList(@Body params: Map<String, Any>): ApiResponse<ResponseArrayEntity<WorkOrderApproveEntity>>

    /**
     * 一级审核列表
     * @param params 请求参数
     * @return 一级审核列表响应
     */
    @Headers("url_type:admin")
    @POST("workOrderAdmin/getFirstLevelApprovalList")
    suspend fun getFirstLevelApprovalList(@Body params: Map<String, Any>): ApiResponse<ResponseRecordsEntity<WorkOrderApproveEntity>>

    /**
     * 二级审核列表
     * @param params 请求参数
     * @return 二级审核列表响应
     */
    @Headers("url_type:admin")
    @POST("workOrderAdmin/getSecondaryApprovalList")
    suspend fun getSecondaryApprovalList(@Body params: Map<String, Any>): ApiResponse<ResponseRecordsEntity<WorkOrderApproveEntity>>

    /**
     * Posts to the seckill endpoint. The payload type is Any, so no particular result shape is
     * parsed.
     */
    @Headers("url_type:admin")
    @POST("workOrderAdmin/seckill")
    suspend fun grabOrder(@Body params: Map<String, @JvmSuppressWildcards Any>): ApiResponse<Any>

    @Headers("url_type:admin")
    @POST("workOrderAdmin/workOrderConfirmation")
    suspend fun workOrderConfirmation(@Body params: Map<String, @JvmSuppressWildcards Any>): ApiResponse<Any>

    /**
     * member_id fills the path segment. The identity Accept-Encoding asks the server to send the
     * body uncompressed, and this call uses its own url_type value.
     */
    @GET("v2/corp/organization/member/id/{member_id}/project_list")
    @Headers("url_type:oraganition", "Accept-Encoding:identity")
    suspend fun getProjectsByMemberId(@Path("member_id") memberId: String): ApiResponse<ItemList<Region2>>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path in
     * the base URL, unlike the other POST paths.
     */
    @Headers("url_type:admin")
    @POST("/workOrderAdmin/getMyComplainApproveList")
    suspend fun getComplainNum(@Body params: Map<String, Any>): ApiResponse<WorkComplainListResponse>
}
