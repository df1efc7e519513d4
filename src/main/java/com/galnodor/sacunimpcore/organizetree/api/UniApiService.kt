/*
 * Retrofit endpoints for the department tree and the organization tree. Both are body-less POSTs
 * returning OrganizeDataBean wrapped in ApiResponse. OrganizeInterceptor keeps their
 * Accept-Encoding:identity header, so the server is asked for uncompressed responses.
 */
package com.galnodor.sacunimpcore.organizetree.api

import com.galnodor.base.architecture.network.ApiResponse
import com.galnodor.sacunimpcore.organizetree.model.OrganizeDataBean
import retrofit2.http.Headers
import retrofit2.http.POST

interface UniApiService {

    /**
     * 查询部门树
     */
    @POST("v2/corp/organization/department/tree?is_top_display=false")
    @Headers("url_type:oraganition", "Accept-Encoding:identity")
    suspend fun getDepartmentOrganizeData(): ApiResponse<OrganizeDataBean>

    /**
     * 查询组织树
     */
    @POST("v2/corp/organization/tree?is_top_display=false")
    @Headers("url_type:oraganition", "Accept-Encoding:identity")
    suspend fun getOrganizeData(): ApiResponse<OrganizeDataBean>

}
