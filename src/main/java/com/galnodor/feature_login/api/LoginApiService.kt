/*
 * Declares Retrofit suspend endpoints for staff login, external corp login and external staff
 * lookup, each wrapped in ApiResponse; base URL and headers depend on which instance in
 * LoginApiServiceKt serves it.
 */
package com.galnodor.feature_login.api

import com.galnodor.base.architecture.network.ApiResponse
import com.galnodor.feature_login.api.bean.ExternalLoginResponse
import com.galnodor.feature_login.api.bean.ExternalStaffInfo
import com.galnodor.feature_login.api.bean.LoginResponse
import com.galnodor.feature_login.api.bean.request.ExternalLoginRequest
import com.galnodor.feature_login.api.bean.request.LoginRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

interface LoginApiService {
    @POST("api/staff-auth/login")
    suspend fun login(
        @Body request: LoginRequest
    ):ApiResponse<LoginResponse>

    /**
     * 登录
     */
    @Headers("Group:XLINK-OUTRESOUCE")
    @POST("v2/code/corp_auth")
    suspend fun externalLogin(
        @Body request: ExternalLoginRequest
    ):ApiResponse<ExternalLoginResponse>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path in
     * the base URL.
     */
    @GET("/v2/service/device-manage/device-maintenance/maintenance-member/access")
    suspend fun getExternalStaffInfo(
    ):ApiResponse<ExternalStaffInfo>


}
