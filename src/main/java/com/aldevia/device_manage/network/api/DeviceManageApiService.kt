/*
 * Retrofit endpoints for the device-manage service. One looks up a device record by a QR-code id;
 * the other posts a parameter map and receives task details. Both are suspend calls whose results
 * come wrapped in ApiResponse.
 */
package com.aldevia.device_manage.network.api

import com.galnodor.base.architecture.network.ApiResponse
import com.aldevia.device_manage.network.model.ProjectInfoResponse
import com.aldevia.device_manage.network.model.TaskDetailInfo
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface DeviceManageApiService {
    /**
     * 查询设备信息
     */
    @Headers("Group:device_info")
    @GET("v2/service/device-manage/device-info/query-qrcode/{id}")
    suspend fun getProjectInfo(@Path("id") id: String): ApiResponse<ProjectInfoResponse>

    /**
     * This path starts with a slash, so Retrofit resolves it against the host root instead of
     * appending it to any path in the base URL, unlike the query above.
     */
    @POST("/v2/service/device-manage/device-task-v3/task-info/receive")
    @Headers("Group:device-task")
    suspend fun receiveTasks(@Body params: Map<String, Any>): ApiResponse<TaskDetailInfo>
}
