/*
 * Declares the Retrofit suspend endpoints used by the staff app and exposes lazily built service
 * instances for them. Each method attaches a "url_type" header and, for many, a "Group" header as
 * ordinary request headers alongside its relative path. Results arrive wrapped in ApiResponse or
 * OldArrayResponse. Many wrappers and payloads are declared nullable, so callers must handle null.
 * The four top-level vals each build their service through AppNetApi on first access, under a
 * lock, and reuse it afterwards.
 */
package com.galnodor.staff.api.bean

import com.galnodor.base.architecture.network.ApiResponse
import com.galnodor.base.architecture.network.BasePagerResponse
import com.galnodor.common.oldarch.network.entity.OldArrayResponse
import com.galnodor.common.oldarch.network.entity.ResponseRecordsEntity
import com.galnodor.moudule_butler_task.entity.PaymentProjectEntity
import com.galnodor.moudule_butler_task.entity.TaskProjectEntity
import com.galnodor.payment.api.PaymentApi
import com.galnodor.sacunimpcore.organizetree.model.OrganizeDataBean
import com.galnodor.staff.bean.home.ClassEntryResponse
import com.galnodor.staff.bean.login.UserInfoBean
import com.galnodor.staff.bean.notice.NoticeDetailEntity
import com.galnodor.staff.bean.payment.OaTokenEntity
import com.galnodor.staff.bean.payment.OaUnReadEntity
import com.galnodor.staff.bean.payment.PaymentSummaryEntity
import com.galnodor.staff.bean.payment.ShortCutEntity
import com.galnodor.staff.bean.update.VersionUpdateEntity
import com.galnodor.workorder.api.WorkOrderApiService
import com.galnodor.workorder.api.bean.ServiceToDoNumEntity
import com.galnodor.workorder.api.bean.WaitHandleTasks
import com.galnodor.workorder.api.bean.WorkOrderDetailEntity
import com.aldevia.device_manage.http.model.BasicListResponse
import com.aldevia.device_manage.http.model.PageParam
import com.aldevia.device_manage.network.api.DeviceManageApiService
import com.aldevia.device_manage.network.model.PermissionInfo

import app.config.AppConfig
import message.MessageCountBean
import message.MessageEntity
import tag.MessageTag

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * API定义
 */
@JvmSuppressWildcards // Retrofit refuses the wildcards Kotlin writes for Map<String, Any> bodies
interface AppApiService {

    /**
     * Parameters go in an untyped map, so keys and value types are not checked at compile time; a
     * misspelt key still reaches the server unchanged.
     */
    @POST("infoForApp")
    @Headers("url_type:sysuser")
    suspend fun getUserInfo(
        @Body params: Map<String, Any>
    ): ApiResponse<UserInfoBean>

    /**
     * The payload is typed Any, so nothing in the response is mapped to a bean; only the
     * ApiResponse wrapper is meaningful to callers.
     */
    @POST("v1/userMobileDevice/bindToken")
    @Headers("url_type:user")
    suspend fun bindToken(
        @Body params: Map<String, Any>
    ): ApiResponse<Any>

    @POST("app/version/checkAppVersion")
    @Headers("url_type:feedback", "Group:STAFF-ZX-GROUP")
    suspend fun checkVersionUpdate(
        @Body params: Map<String, Any>
    ): ApiResponse<VersionUpdateEntity>


    /**
     * Returns a single NoticeDetailEntity; readNotice below posts to the same url_type and Group
     * but leaves its payload untyped.
     */
    @POST("noticeItem/getByAccount")
    @Headers("url_type:feedback", "Group:STAFF-ZX-GROUP")
    suspend fun getNoticeByAccount(
        @Body params: Map<String, Any>
    ): ApiResponse<NoticeDetailEntity>

    /**
     * Payload typed Any: only the wrapper is meaningful to callers.
     */
    @POST("noticeItem/readNotice")
    @Headers("url_type:feedback", "Group:STAFF-ZX-GROUP")
    suspend fun readNotice(
        @Body params: Map<String, Any>
    ): ApiResponse<Any>

    /**
     * Uses the "system" url_type and no Group header, unlike the bindToken call above, which goes
     * to a different path.
     */
    @POST("app/push/bindPushToken")
    @Headers("url_type:system")
    suspend fun bindPushToken(
        @Body params: Map<String, Any>
    ): ApiResponse<Any>

    /**
     * 获取用户的代办数量
     */
    @Headers("url_type:feedback", "Group:STAFF-ZX-GROUP")
    @POST("home/getWaitHandleTasks")
    suspend fun getWaitHandleTasks(@Body params: Map<String, Any?>): ApiResponse<WaitHandleTasks?>?

    // 获取菜单
    @Headers("url_type:feedback", "Group:STAFF-ZX-GROUP")
    @GET("/menu/getMenus/{oaAccount}")
    suspend fun getClassEntry(@Path("oaAccount") oaAccount: String?): ApiResponse<ClassEntryResponse>

    /**
     * Without a leading "/" this path is appended to the base URL's path, whereas paths starting
     * with "/" such as getClassEntry's resolve against the host root. Retrofit URL-encodes the
     * account before putting it into the path segment.
     */
    @Headers("url_type:feedback", "Group:STAFF-ZX-GROUP")
    @GET("coolcollege/getForwardUrl/{upperOaAccount}")
    suspend fun getForwardUrl(@Path("upperOaAccount") oaAccount: String?): ApiResponse<String>

    @Headers("url_type:feedback", "Group:STAFF-ZX-GROUP")
    @GET("cert/getCollectionUrl")
    suspend fun getCollectionUrl(@Query("currentUserAccount") oaAccount: String): ApiResponse<String>

    /**
     * Same query shape as getCollectionUrl; the result is a plain string payload.
     */
    @Headers("url_type:feedback", "Group:STAFF-ZX-GROUP")
    @GET("salary/salaryUrl")
    suspend fun getSalaryScheme(@Query("currentUserAccount") oaAccount: String): ApiResponse<String>

    /**
     * Declaring values as Any? lets callers put null entries into the body map.
     */
    @Headers("url_type:feedback", "Group:STAFF-ZX-GROUP")
    @POST("banner/getBannerListForApp")
    suspend fun getBannerList(@Body params: Map<String, Any?>): ApiResponse<MutableList<BannerInfo>>

    /**
     * The leading "/" makes Retrofit resolve this path and getHeaderIMV's against the host root,
     * dropping any path segment in the base URL.
     */
    @Headers("url_type:homekeepernew", "Group:STAFF-ZX-GROUP")
    @POST("/app-member/upMemberProfilePic")
    suspend fun saveUploadHeaderIMV(@Body params: Map<String, String>): ApiResponse<Any?>?

    @Headers("url_type:homekeepernew", "Group:STAFF-ZX-GROUP")
    @POST("/app-member/getMemberProfilePic")
    suspend fun getHeaderIMV(@Body params: Map<String, String>): ApiResponse<HashMap<String, String>?>?

    /*****************************************
     * 获取方案 数据组织分组 Start
     *****************************************/
    @Headers("url_type:oraganition", "Accept-Encoding:identity")
    @POST("v2/corp/organization/department/tree?is_top_display=false")
    suspend fun getDepartmentOrganizeData(): ApiResponse<OrganizeDataBean?>?

    @Headers("url_type:oraganition", "Accept-Encoding:identity")
    @POST("v2/corp/organization/tree?is_top_display=false")
    suspend fun getOrganizationTree(): ApiResponse<OrganizeDataBean?>?

    @Headers("url_type:oraganition", "Accept-Encoding:identity")
    @POST("v2/corp/permission/resource/ui-list/mobile")
    suspend fun getPermissionList(@Body params: PageParam?): ApiResponse<BasicListResponse<PermissionInfo>?>
    /******************************************
     * 获取方案 数据组织分组 End
     *****************************************/


    @Headers("url_type:payment")
    @POST("butler/butlerQueryFeeSum")
    suspend fun getPayTodoNumb(@Body params: MutableMap<String, Any>): ApiResponse<PaymentSummaryEntity?>?

    @Headers("url_type:customer")
    @POST("selected/selectProject")
    suspend fun getProjectList(@Body params: MutableMap<String, Any>): OldArrayResponse<MutableList<PaymentProjectEntity>>

    /**
     * 移动OA Start
     */
    @GET("/getOaToken/{uasernem}")
    @Headers("url_type:oasenddocument")
    suspend fun getOaToken(@Path("uasernem") userName: String): ApiResponse<OaTokenEntity?>?

    /** The face the face service holds for an account (empty when none is registered). */
    @GET("face/v1/zhenxin/fetchFace")
    suspend fun fetchFace(@Query("accountId") accountId: String?): ApiResponse<String?>?

    @GET("/unreadNumber/{uasernem}")
    @Headers("url_type:oasenddocument")
    suspend fun getOaUnReadNum(@Path("uasernem") userName: String): ApiResponse<OaUnReadEntity>

    /**
     * 移动OA End
     */
    @GET("exec/v1/exec/todo/task/countByUserId")
    @Headers("url_type:plan")
    suspend fun getTaskPageNumber(): ApiResponse<Int?>?

    @POST("v1/task-center/service/admin/task/getTaskList")
    @Headers("url_type:ronghui", "Group:TASK-CENTER-GROUP")
    suspend fun getTask(@Body params: MutableMap<String, Any?>): ApiResponse<BasePagerResponse<Record>?>?

    @GET("/vpapi/v1/statistic/quest/app/home")
    @Headers("url_type:ronghui", "Group:VIDEO-PLATFORM", "Accept-Encoding:identity")
    suspend fun getRongHuiNum(): ApiResponse<RongHuiTaskNumberResponse?>?

    /*****************************************
     * 服务任务分组 Start
     *****************************************/

    /**
     * 服务任务待执行数量
     */
    @GET("appTaskManage/selectTaskToDoListByUserId")
    @Headers("url_type:newroomkeeper", "Group:STAFF-ZX-GROUP")
    suspend fun getTaskInfo(@QueryMap params: MutableMap<String, Any>): ApiResponse<MutableMap<String, Int>?>?

    /**
     * 图片上传
     */
    @POST("task/oss/uploadImage")
    @Headers("url_type:newroomkeeper", "Group:STAFF-ZX-GROUP")
    suspend fun uploadImage(@Body params: Map<String, String>): ApiResponse<String?>?


    @POST("task-info/todo-num")
    @Headers("url_type:servicetonum", "Group:device-task") // 获取待办总数
    suspend fun getInspectionMaintanceNum(): ApiResponse<ServiceToDoNumEntity?>?

    @Headers("url_type:homekeepernew", "Group:STAFF-ZX-GROUP")
    @POST("app-data/org/projectList") // 任务列表 查询项目
    suspend fun getTaskProjectList(@Body params: MutableMap<String, Any>): ApiResponse<MutableList<TaskProjectEntity>?>

    /*****************************************
     * 服务任务分组 End
     *****************************************/

    @Headers("url_type:staff-system")
    @POST("appPersonalizad/selectUserPersonalizedConfigList")
    suspend fun getShortCutList(@Body shortCutBean: Map<String, Any?>): ApiResponse<ShortCutEntity?>

    /**
     * Shares the "staff-system" url_type with getShortCutList, but its body map is declared with
     * non-null values only.
     */
    @Headers("url_type:staff-system")
    @POST("appPersonalizad/batchSaveUserPersonalizedConfig")
    suspend fun saveUserConfig(@Body bean: Map<String, Any>): ApiResponse<Any?>


    /**
     * 消息中心数据
     */

    @POST("v1/messageCenter/getTypes")
    @Headers("url_type:messageCenter")
    suspend fun listTags(@Body params: Map<String, Any?>): ApiResponse<MutableList<MessageTag>?>

    /**
     * Returns a nullable list, so an absent payload reaches callers as null rather than an empty
     * list.
     */
    @POST("v1/messageCenter/listMessage")
    @Headers("url_type:messageCenter")
    suspend fun listMessage(@Body params: Map<String, Any?>): ApiResponse<MutableList<MessageEntity>?>

    /**
     * Posts to markAsRead with a nullable-valued map; the payload is untyped.
     */
    @POST("v1/messageCenter/markAsRead")
    @Headers("url_type:messageCenter")
    suspend fun updateAllMessageReadState(@Body params: Map<String, Any?>): ApiResponse<Any>

    /**
     * Same body and result shape as updateAllMessageReadState; only the path differs.
     */
    @POST("v1/messageCenter/updateMessageReadState")
    @Headers("url_type:messageCenter")
    suspend fun updateMessageReadState(@Body params: Map<String, Any?>): ApiResponse<Any>

    /**
     * 获取工单详情
     */
    @POST("workOrderAdmin/getWorkOrderDetail")
    @Headers("url_type:admin")
    suspend fun getWorkOrderDetail(
        @Body params: Map<String, Any?>
    ): ApiResponse<WorkOrderDetailEntity>

    /**
     * Uses the same messageCenter url_type as the message-list calls; the count comes back as
     * MessageCountBean.
     */
    @POST("v1/messageCenter/getUnreadMessageCount")
    @Headers("url_type:messageCenter")
    suspend fun getUnreadMessageCount(
        @Body params: Map<String, Any?>
    ): ApiResponse<MessageCountBean>

    @POST("/knowledgeApproval/page")
    @Headers("url_type:config")
    suspend fun getKnowledgeNum(
        @Body params: HashMap<String?, Any?>?
    ): ApiResponse<ResponseRecordsEntity<Any>?>?
}

/**
 * SYNCHRONIZED lazy builds the service once, on first access from any thread; every later read
 * returns that same instance.
 */
val appService: AppApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    // Built against AppConfig.BASE_URL; workOrderApi below reuses this base URL with a different
    // interface.
    AppNetApi.INSTANCE.getApi(AppApiService::class.java, AppConfig.BASE_URL)
}
/**
 * Same lazy, locked creation as appService, but against the device-management base URL.
 */
val deviceManageApiService: DeviceManageApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    AppNetApi.INSTANCE.getApi(DeviceManageApiService::class.java, AppConfig.DEVICE_MANAGE_URL)
}

/**
 * Payment calls get their own base URL and interface, separate from the "payment" url_type
 * endpoints in AppApiService.
 */
val paymentApi: PaymentApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    AppNetApi.INSTANCE.getApi(PaymentApi::class.java, AppConfig.NEW_PAYMENT_URL)
}

/**
 * Shares BASE_URL with appService but builds a separate service instance for WorkOrderApiService.
 */
val workOrderApi: WorkOrderApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    AppNetApi.INSTANCE.getApi(WorkOrderApiService::class.java, AppConfig.BASE_URL)
}
