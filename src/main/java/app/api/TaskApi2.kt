/*
 * Declares the suspend Retrofit endpoints for interview rooms, check records and OSS policy, file
 * URL and image upload. Each endpoint carries url_type and Group headers. Callers obtain it
 * through getTaskApi, and its TaskNetworkApi supplies HeaderInterceptor2 for the shared auth
 * headers. Each call suspends until the body is converted to the declared return type.
 */
package app.api

import com.galnodor.base.architecture.network.ApiResponse
import com.galnodor.moudule_butler_task.entity.InterViewTaskInfoResponse
import com.galnodor.moudule_butler_task.entity.InterviewRecordEntity
import com.galnodor.moudule_butler_task.entity.TaskInterviewInfoEntity
import com.galnodor.moudule_butler_task.entity.TaskInterviewInfoEntityp
import com.galnodor.moudule_butler_task.entity.TaskUnitEntity
import com.galnodor.workorder.api.bean.OSSPolicy
import com.galnodor.workorder.api.bean.TaskResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * Every endpoint sets its own Group header, so HeaderInterceptor2 keeps STAFF-ZX-GROUP instead of
 * adding its default group. Map values go to Retrofit as declared (no Kotlin wildcards).
 */
@JvmSuppressWildcards
interface TaskApi2 {

    //获取入住任务房间列表
    @Headers("url_type:newroomkeeper","Group:STAFF-ZX-GROUP")
    @GET("taskexecInterviewRecord/interviewTaskRoomListForCheck")
    suspend fun fetchInterviewRoomList(@QueryMap map: Map<String,Any>):ApiResponse<List<TaskUnitEntity>>

    //获取入住面谈记录
    @Headers("url_type:newroomkeeper","Group:STAFF-ZX-GROUP")
    @POST("taskexecInterviewRecord/findInterviewRecordAndCheckItem")
    suspend fun getInterviewTaskInfo(@Body map: Map<String,String>) : ApiResponse<InterViewTaskInfoResponse>

    @Headers("url_type:newroomkeeper","Group:STAFF-ZX-GROUP")
    @GET("taskexecInterviewRecord/addTaskExecInterview")
    suspend fun addInterviewTask(@QueryMap map:Map<String,String>) : ApiResponse<TaskInterviewInfoEntity>

    /**
     * Posts the map as the JSON body and receives the records as a list inside ApiResponse.
     */
    @Headers("url_type:newroomkeeper","Group:STAFF-ZX-GROUP")
    @POST("taskexecInterviewRecord/findCheckRecord")
    suspend fun getCheckRecords(@Body map:Map<String,String>) : ApiResponse<List<InterviewRecordEntity>>


    /**
     * Serializes the whole TaskInterviewInfoEntityp as the body and returns a bare TaskResponse,
     * not an ApiResponse.
     */
    @Headers("url_type:newroomkeeper","Group:STAFF-ZX-GROUP")
    @POST("taskexecInterviewRecord/appendCheckRecord")
    suspend fun appendCheckRecord(@Body info: TaskInterviewInfoEntityp) : TaskResponse

    /**
     * Values typed Any allow non-string fields in the posted body.
     */
    @Headers("url_type:newroomkeeper","Group:STAFF-ZX-GROUP")
    @POST("taskexecInterviewRecord/saveTaskExecCheckRecord")
    suspend fun saveCheckRecord(@Body map: Map<String,Any>) : TaskResponse

    @Headers("url_type:newroomkeeper","Group:STAFF-ZX-GROUP")
    @GET("task/oss/policy/{type}")
    suspend fun getOssPolicy(@Path("type") type: String): ApiResponse<OSSPolicy>

    /**
     * fileId fills {fileId} the same way, and the result is a bare TaskResponse.
     */
    @Headers("url_type:newroomkeeper","Group:STAFF-ZX-GROUP")
    @GET("task/oss/getUrl/{fileId}")
    suspend fun getOssFileUrl(@Path("fileId") fileId: String): TaskResponse

    @Headers("url_type:newroomkeeper","Group:STAFF-ZX-GROUP")
    @POST("task/oss/uploadImage")
    suspend fun uploadImage(@Body params: Map<String, String>): ApiResponse<String>
}
