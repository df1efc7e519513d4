/*
 * Retrofit endpoints that look up mini-program versions by app id, one checking a given version
 * code and the other fetching by version type.
 */
package com.galnodor.sacunimpcore.api

import com.galnodor.base.architecture.network.ApiResponse
import com.galnodor.sacunimpcore.api.model.UniUpdateEntity
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface UniApiService {

    /**
     * An Access-Token value of empty makes UniInterceptor drop that header, and naming a Group
     * here stops it adding its default group.
     */
    @Headers(
        "url_type:feedback",
        "Group:STAFF-ZX-GROUP",
        "Access-Token: empty"
    )
    @GET("miniProgram/version/checkMinProgramAppVersion")
    suspend fun checkUniappUpdate(@Query("appId") appId:String,@Query("versionCode") versionCode:String):ApiResponse<UniUpdateEntity>

    @Headers(
        "url_type:feedback",
        "Group:STAFF-ZX-GROUP",
        "Access-Token: empty"
    )
    @GET("miniProgram/version/getMinProgramVersions")
    suspend fun getUniappVersion(@Query("appId") appId:String,@Query("versionType") versionType:String):ApiResponse<UniUpdateEntity>
}
