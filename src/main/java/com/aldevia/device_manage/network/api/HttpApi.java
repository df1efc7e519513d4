/*
 * Declares the Retrofit endpoints the app uses to reach its backend: staff and outsourced-member
 * login, knowledge-base entries and approvals, the device dictionary and ledger, maintenance-group
 * members, spaces, work orders and tasks, file upload and download, and energy records. Callers
 * get an implementation from a Retrofit instance and call a method to obtain either an RxJava
 * Observable or a Retrofit Call. Nothing is sent until that Observable is subscribed or that Call
 * is executed or enqueued. Most requests send paging or filter data in a PageParam body and get
 * back a BasicApiResponse, often wrapping a BasicListResponse of model objects. Some endpoints are
 * declared twice: getPermissions with and without a biz_id query parameter, and the space-task
 * list as getTasks and getTaskInfos, which decode the same response into different model types.
 * The nested classes are small Gson-mapped body types, several of them used as request or result
 * types by the methods here.
 */
package com.aldevia.device_manage.network.api;

import com.google.gson.annotations.SerializedName;
import com.aldevia.device_manage.http.model.BasicApiResponse;
import com.aldevia.device_manage.http.model.BasicListResponse;
import com.aldevia.device_manage.http.model.PageParam;
import com.aldevia.device_manage.network.model.ApprovalInfo;
import com.aldevia.device_manage.network.model.CropMemberInfo;
import com.aldevia.device_manage.network.model.DeviceType;
import com.aldevia.device_manage.network.model.DownloadFileInfo;
import com.aldevia.device_manage.network.model.HistoryOrderInfo;
import com.aldevia.device_manage.network.model.MaintainCheckInfo;
import com.aldevia.device_manage.network.model.MemberInfo;
import com.aldevia.device_manage.network.model.OuterMemberInfo;
import com.aldevia.device_manage.network.model.OuterProjectInfo;
import com.aldevia.device_manage.network.model.PermissionInfo;
import com.aldevia.device_manage.network.model.ProjectInfo;
import com.aldevia.device_manage.network.model.SkillLabelInfo;
import com.aldevia.device_manage.network.model.SpaceInfo;
import com.aldevia.device_manage.network.model.StaffInfo;
import com.aldevia.device_manage.network.model.SubjectInfo;
import com.aldevia.device_manage.network.model.TaskCategoryInfo;
import com.aldevia.device_manage.network.model.TaskInfo;
import com.aldevia.device_manage.network.model.TaskOfflineCollectInfo;
import com.aldevia.device_manage.network.model.TaskOfflineInfo;
import com.aldevia.device_manage.network.model.TaskShowInfo;
import com.aldevia.device_manage.network.model.TaskSpaceDeviceInfo;
import com.aldevia.device_manage.network.model.UploadFileInfo;
import com.aldevia.device_manage.network.model.request.CheckTaskRequest;
import com.aldevia.device_manage.network.model.request.GetFileUrlRequest;
import com.aldevia.device_manage.network.model.request.TaskEnsureRequest;
import com.aldevia.device_manage.network.model.request.TaskReceiveRequest;
import com.aldevia.device_manage.network.model.request.UpdateApprovalRequest;
import com.aldevia.device_manage.network.model.request.UploadFileRequest;
import com.aldevia.device_manage.network.model.response.ScrapListResponse;
import com.aldevia.device_manage.ui.knowledge.model.KnowledgeEntry;
import com.aldevia.device_manage.ui.knowledge.model.TaskDetailInfo;
import com.aldevia.device_manage.ui.knowledge.model.TaskOfflineDetailInfo;
import com.aldevia.device_manage.ui.ledger.model.DeviceDictionary;
import com.aldevia.device_manage.ui.ledger.model.LedgerDevice;
import com.aldevia.device_manage.ui.ledger.model.OfflineInputParam;
import com.aldevia.device_manage.ui.ledger.model.QueryDevParam;
import com.aldevia.device_manage.ui.login.bean.LoginRequestBean;
import com.aldevia.device_manage.ui.login.bean.OuterLoginRequestBean;
import com.aldevia.device_manage.ui.power.model.PowerTask;
import com.aldevia.device_manage.ui.power.model.PowerTaskDetail;
import com.aldevia.device_manage.ui.power.model.PowerTaskLabel;
import com.aldevia.device_manage.ui.power.model.UpdatePowerTask;
import com.aldevia.device_manage.ui.task.model.AssignRequest;
import com.aldevia.device_manage.ui.task.model.UploadRequest;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit builds the implementation at run time from the annotations, so each method's verb, path
 * and headers are fixed and only the parameters vary per call. Paths starting with a slash keep
 * only the base URL's scheme and host and drop its path, while logout, with no slash, is resolved
 * against the base URL's path. Most methods add a fixed Group header, usually naming the same
 * service area as the path; the login, logout, permission and organization methods send none. Path
 * values are URL-encoded by default. The Observable methods need an RxJava 2 call adapter on the
 * Retrofit instance.
 */
public interface HttpApi {

    /**
     * 员工登录
     */
    @POST("/api/staff-auth/login")
    Observable<ResponseBody> userLogin(@Body LoginRequestBean bean);


    /**
     * 退出登录
     */
    @POST("logout")
    Observable<ResponseBody> userLogout();

    /**
     * 用户登陆接口
     */
    @Headers("Group:XLINK-OUTRESOUCE")
    @POST("/v2/corp_auth")
    Observable<ResponseBody> outerUserLogin(@Body OuterLoginRequestBean bean);



    //--------------------------------< 外协人员 >------------------------------------

    /**
     * 获取我的-外协人员信息
     */
    @Headers("Group:device-maintenance")
    @GET("/v2/service/device-manage/device-maintenance/maintenance-member/access")
    Observable<BasicApiResponse<OuterMemberInfo>> getOuterMemberInfo();

    /**
     * 获取我的-外协人员项目列表
     */
    @Headers("Group:device-maintenance")
    @POST("/v2/service/device-manage/device-maintenance/maintenance-info/member-project/list")
    Call<BasicApiResponse<BasicListResponse<OuterProjectInfo>>> getOuterProjects();


    //============================================================================
    //§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§
    //
    //                              设备知识库API
    //
    //§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§
    //============================================================================

    /**
     * 故障指导
     */
    @Headers("Group:device-question")
    @POST("/v2/service/device-manage/device-question/guide/list")
    Call<BasicApiResponse<BasicListResponse<KnowledgeEntry>>> getExceptionGuideList(@Body PageParam param);

    /**
     * 故障指导 - 详情
     */
    @Headers("Group:device-question")
    @GET("/v2/service/device-manage/device-question/guide/{id}")
    Call<BasicApiResponse<KnowledgeEntry>> getExceptionDetail(@Path("id") String id);

    /**
     * 故障表现
     */
    @Headers("Group:device-question")
    @POST("/v2/service/device-manage/device-question/fault/list")
    Call<BasicApiResponse<BasicListResponse<KnowledgeEntry.FaultPhenomenon>>> getFaultPhenomenons(@Body PageParam param);

    /**
     * 故障原因
     */
    @Headers("Group:device-question")
    @POST("/v2/service/device-manage/device-question/fault-reason/list")
    Call<BasicApiResponse<BasicListResponse<KnowledgeEntry.FaultReason>>> getFaultReasons(@Body PageParam param);


    /**
     * 标准优化
     */
    @Headers("Group:device-question")
    @POST("/v2/service/device-manage/device-question/question-standard/list")
    Call<BasicApiResponse<BasicListResponse<KnowledgeEntry.Standard>>> getStandardList(@Body PageParam param);

    /**
     * 标准优化 - 详情
     */
    @Headers("Group:device-question")
    @GET("/v2/service/device-manage/device-question/standard/{id}")
    Call<BasicApiResponse<KnowledgeEntry>> getStandardDetail(@Path("id") String id);


    //--------------------< 知识库审批记录 >----------------------

    /**
     * 审批列表
     */
    @Headers("Group:device-question")
    @POST("/v2/service/device-manage/device-question/approval-record/list")
    Call<BasicApiResponse<BasicListResponse<ApprovalInfo>>> getApprovals(@Body PageParam param);

    /**
     * 审批详情
     */
    @Headers("Group:device-question")
    @GET("/v2/service/device-manage/device-question/approval-record/{id}")
    Call<BasicApiResponse<ApprovalInfo>> getApprovalDetail(@Path("id") String approvalId);

    /**
     * 更新审批
     */
    @Headers("Group:device-question")
    @PUT("/v2/service/device-manage/device-question/approval-record")
    Call<BasicApiResponse<Object>> updateApproval(@Body UpdateApprovalRequest param);


    //============================================================================
    //§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§
    //
    //                                  设备字典
    //
    //§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§
    //============================================================================

    /**
     * 获取设备字典
     */
    @Headers("Group:device-question")
    @GET("/v2/service/device-manage/device-question/dictionary")
    Call<BasicApiResponse<Map<String, List<DeviceDictionary>>>> getDeviceDic();


    //============================================================================
    //§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§
    //
    //                              设备台账API
    //
    //§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§
    //============================================================================

    /**
     * 分页查询设备台账
     */
    @Headers("Group:device_info")
    @POST("/v2/service/device-manage/device-info/list")
    Call<BasicApiResponse<BasicListResponse<LedgerDevice>>> getLedgerDevList(@Body PageParam pageParam);

    /**
     * 查询报废设备
     */
    @Headers("Group:device_info")
    @POST("/v2/service/device-manage/device-info/scrap/list")
    Call<BasicApiResponse<ScrapListResponse>> getScrapDevices(@Body PageParam pageParam);

    /**
     * 设备台账 - 查询设备类型列表
     */
    @Headers("Group:device_info")
    @POST("/v2/service/device-manage/device-info/device-type/list")
    Call<BasicApiResponse<BasicListResponse<DeviceType>>> getDevTypeList(@Body PageParam pageParam);

    /**
     * 设备台账 - 根据设备类型id 查询-->设备类型、设备类型名称、站所项目、科目
     */
    @GET("/v2/service/device-manage/device-info/device-type/{id}")
    @Headers("Group:device_info")
    Call<BasicApiResponse<LedgerDevice>> getDeviceTypeById(@Path("id") String id);

    /**
     * 设备台账 - 根据设备类型获取 --> 设备属性
     */
    @Headers("Group:device_info")
    @POST("/v2/service/device-manage/device-info/device-attribute/list")
    Call<BasicApiResponse<BasicListResponse<LedgerDevice.DeviceAttribute>>> getDeviceAttribute(@Body PageParam pageParam);

    /**
     * 获取所有设备属性 设备类型缓存
     */
    @GET("/v2/service/device-manage/device-info/device-attribute/all-cache")
    @Headers("Group:device_info")
    Call<BasicApiResponse<List<LedgerDevice.DeviceAttribute>>> getAllAttribute();

    /**
     * 获取科目
     */
    @GET("/v2/service/device-manage/device-info/subject/all")
    @Headers("Group:device_info")
    Call<BasicApiResponse<List<SubjectInfo>>> getSubjects();

    /**
     * 设备台账 - 新建设备时，提交新设备信息
     */
    @Headers("Group:device_info")
    @POST("/v2/service/device-manage/device-info/info")
    Call<BasicApiResponse<QueryDevParam.NewDev>> createNewDev(@Body LedgerDevice device);


    /**
     * 设备台账 - 设备编辑
     */
    @Headers("Group:device_info")
    @PUT("/v2/service/device-manage/device-info/info/{id}")
    Call<BasicApiResponse<QueryDevParam.NewDev>> updateDevInfo(@Path("id") String id, @Body LedgerDevice device);


    /**
     * 设备台账 - 查询设备
     */
    @Headers("Group:device_info")
    @POST("/v2/service/device-manage/device-info/info/detail")
    Call<BasicApiResponse<LedgerDevice>> getDeviceInfo(@Body QueryDevParam.QueryDevInfo queryInfo);

    /**
     * 设备台账 - 查询设备名称
     */
    @Headers("Group:device_info")
    @POST("/v2/service/device-manage/device-info/get-device-name")
    Call<BasicApiResponse<LedgerDevice.DeviceNameResponse>> getDeviceName(@Body LedgerDevice.DeviceNameRequest pageParam);

    /**
     * 设备台账 - 二维码关联设备
     */
    @Headers("Group:device_info")
    @POST("/v2/service/device-manage/device-info/qrcode/relation")
    Call<BasicApiResponse<Object>> associateDev(@Body AssociateDevice associateDevice);


    /**
     * 设备台账 - 设备批量录入
     */
    @Headers("Group:device_info")
    @POST("/v2/service/device-manage/device-info/batch-info")
    Call<BasicApiResponse<List<OfflineInputParam.BatchUploadResponse>>> batchUpload(@Body OfflineInputParam.BatchRequestOutBlock<List<OfflineInputParam.BatchUploadRequest>> outParam);


    /**
     * Request body that associateDev posts to the qrcode/relation endpoint. Both fields are public
     * and unset when the object is built, so the caller fills them before the call. Under Gson's
     * default settings a field left null is dropped from the JSON rather than sent as null, so the
     * server sees a missing key, not an explicit null.
     */
    public static class AssociateDevice {
        /**
         * Written under the JSON key dq_id; the annotation, not the Java field name, fixes the
         * wire name, so renaming the field is safe but editing the annotation changes the request.
         */
        @SerializedName("dq_id")
        public String dqId;
        /**
         * Sent as device_id, so the JSON uses snake_case while Java code keeps camelCase.
         */
        @SerializedName("device_id")
        public String deviceId;
    }


    //============================================================================
    //
    //
    //                            运维群租API
    //
    //
    //============================================================================

    /**
     * 查询人员信息
     */
    @Headers("Group:device_outside")
    @GET("/v2/service/device-manage/device-outside/member/{id}")
    Observable<BasicApiResponse<MemberInfo>> getMemberInfo(@Path("id") String id);

    /**
     * 查询企租信息
     */
    @Headers("Group:device_outside")
    @GET("/v2/corp/member/{memberId}")
    Observable<BasicApiResponse<CropMemberInfo>> getCropMemberInfo(@Path("memberId") String memberId);


    /**
     * 查询操作权限 v3
     */
    @POST("/v2/corp/permission/resource/ui-list/mobile")
    Call<BasicApiResponse<BasicListResponse<PermissionInfo>>> getPermissions(@Body PageParam pageParam);

    /**
     * 查询操作权限 v3
     */
    @POST("/v2/corp/permission/resource/ui-list/mobile")
    Call<BasicApiResponse<BasicListResponse<PermissionInfo>>> getPermissions(@Body PageParam pageParam, @Query("biz_id") String bizId);

    /**
     * 查询组织架构树
     */
    @POST("/v2/corp/organization/tree?is_top_display=false")
    Call<BasicApiResponse<BasicListResponse<Organization>>> getOrganizationData();

    /**
     * 查询具备某技能的工作人员
     */
    @Headers("Group:device-task")
    @POST("/v2/service/device-manage/device-task-v3/task-member-label/list")
    Call<BasicApiResponse<BasicListResponse<StaffInfo>>> getStaffs(@Body PageParam pageParam);

    /**
     * 获取我的待办任务
     */
    @Headers("Group:device-task")
    @POST("/v2/service/device-manage/device-task-v3/task-info/space-task/list")
    Call<BasicApiResponse<BasicListResponse<TaskDetailInfo>>> getTasks(@Body PageParam pageParam);

    /**
     * The same task list read one record a task (its standard and device), for the
     * devices-and-tasks lists.
     */
    @Headers("Group:device-task")
    @POST("/v2/service/device-manage/device-task-v3/task-info/space-task/list")
    Call<BasicApiResponse<BasicListResponse<TaskInfo>>> getTaskInfos(@Body PageParam pageParam);

    // 查询技能标签
    @Headers("Group:device-task")
    @POST("/v2/service/device-manage/device-task-v3/task-label/list")
    Call<BasicApiResponse<BasicListResponse<SkillLabelInfo>>> getSkillLabels(@Body PageParam pageParam);



    /**
     * 查询任务设备
     */
    @Headers("Group:device-task")
    @POST("/v2/service/device-manage/device-task-v3/task-info/space-task/device")
    Call<BasicApiResponse<BasicListResponse<TaskSpaceDeviceInfo>>> getTaskSpaceDevices(@Body PageParam pageParam);

    /**
     * 待办任务分类器
     */
    @GET("/v2/service/device-manage/device-task-v3/task-category/nav/{projectId}")
    @Headers("Group:device-task")
    Call<BasicApiResponse<List<TaskCategoryInfo>>> getClassify(@Path("projectId") String projectId);

    /**
     * 待办任务分类器分类空间
     */
    @Headers("Group:device-task")
    @POST("/v2/service/device-manage/device-task-v3/task-info/space-task-collect")
    Call<BasicApiResponse<BasicListResponse<TaskShowInfo>>> getClassifySpaces(@Body PageParam pageParam);


    /**
     * 查询空间
     */
    @Headers("Group:device_outside")
    @POST("/v2/service/device-manage/device-outside/space/list")
    Call<BasicApiResponse<BasicListResponse<SpaceInfo>>> getSpaces(@Body PageParam param);


    /**
     * 查询工单记录
     */
    @Headers("Group:device_outside")
    @POST("/v2/service/device-manage/device-outside/work-order/list")
    Call<BasicApiResponse<BasicListResponse<HistoryOrderInfo>>> getHistoryOrders(@Body PageParam param);


    /**
     * 查询运维组申请记录
     */
    @GET(" /v2/service/device-manage/device-maintenance/maintenance-check-record/{id}")
    @Headers("Group:device-maintenance")
    Call<BasicApiResponse<MaintainCheckInfo>> getMaintainCheck(@Path("id") String id);


    /**
     * 查询项目列表
     */
    @Headers("Group:device_outside")
    @GET("/v2/service/device-manage/device-outside/org/member-project-list")
    Call<BasicApiResponse<BasicListResponse<ProjectInfo>>> getProjects();


    /**
     * 查询父级技能标签
     */
    @Headers("Group:device-task")
    @POST("/v2/service/device-manage/device-task-v3/task-label/parent/list")
    Call<BasicApiResponse<BasicListResponse<SkillLabelInfo>>> getParentSkillLabels(@Body PageParam param);


    /**
     * 任务下发
     */
    @Headers("Group:device-task")
    @POST("/v2/service/device-manage/device-task-v3/task-info/assign")
    Call<BasicApiResponse<Object>> assignTasks(@Body AssignRequest assignRequest);

    /**
     * 任务接收
     */
    @Headers("Group:device-task")
    @POST("/v2/service/device-manage/device-task-v3/task-info/receive")
    Call<BasicApiResponse<BasicListResponse<TaskDetailInfo>>> receiveTasks(@Body TaskReceiveRequest assignRequest);

    /**
     * 任务确认
     */
    @Headers("Group:device-task")
    @POST("/v2/service/device-manage/device-task-v3/task-info/confirm")
    Call<BasicApiResponse<Object>> ensureTasks(@Body TaskEnsureRequest ensureRequest);

    /**
     * 任务下发确认
     */
    @Headers("Group:device-task")
    @POST("/v2/service/device-manage/device-task-v3/task-info/check")
    Call<BasicApiResponse<Object>> inspectTasks(@Body CheckTaskRequest checkTaskRequest);

    /**
     * 任务处理
     */
    @Headers("Group:device-task")
    @POST("/v2/service/device-manage/device-task-v3/task-info/deal")
    Call<BasicApiResponse<Object>> handleTask(@Body UploadRequest uploadRequestBody);

    /**
     * 管理者待办任务分类器日任务列表
     */
    @Headers("Group:device-task")
    @POST("/v2/service/device-manage/device-task-v3/task-info/space-task-collect/supervisor")
    Call<BasicApiResponse<BasicListResponse<TaskShowInfo>>> getManagerClassifySpaces(@Body PageParam pageParam);

    /**
     * 管理者待办任务分类器已完成
     */
    @Headers("Group:device-task")
    @POST("/v2/service/device-manage/device-task-v3/task-info/space-task/supervisor/completed")
    Call<BasicApiResponse<List<TaskShowInfo>>> getManagerCompletedClassifySpaces(@Body PageParam pageParam);

    /**
     * 查看员工技能标签
     */
    @GET("/v2/service/device-manage/device-task-v3/task-member-label/{id}/{project_id}")
    @Headers("Group:device-task")
    Call<BasicApiResponse<PowerTaskLabel>> getPowerTaskLabels(@Path("id") String staffId, @Path("project_id") String projectId);


    /**
     * 查看我的接单任务
     */
    @GET("/v2/service/device-manage/device-task-v3/get-assign-to-me/{projectId}")
    @Headers("Group:device-task")
    Call<BasicApiResponse<BasicListResponse<TaskOfflineInfo>>> getTaskDetailAssignToMe(@Path("projectId") String projectId);

    /**
     * 查询我的待办
     */
    @GET("/v2/service/device-manage/device-task-v3/task-collect-self/{projectId}")
    @Headers("Group:device-task")
    Call<BasicApiResponse<BasicListResponse<TaskOfflineCollectInfo>>> getTaskCollectToMe(@Path("projectId") String projectId);


    /**
     * 确认接收任务
     */
    @POST("/v2/service/device-manage/device-task-v3/confirm-receive-assign-task")
    @Headers("Group:device-task")
    Call<BasicApiResponse<BasicListResponse<TaskDetailInfo>>> receiveTaskDetailAssignToMe(@Body Map<String, Object> params);


    /**
     * 查询我的待办详情
     */
    @GET("/v2/service/device-manage/device-task-v3/task-collect-details-self/{projectId}")
    @Headers("Group:device-task")
    Call<BasicApiResponse<BasicListResponse<TaskOfflineDetailInfo>>> getTaskCollectDetailToMe(@Path("projectId") String projectId);


    /**
     * 查询待办任务状态详情 --> 已完成等参数
     */
    @GET("/v2/service/device-manage/device-task-v3/task-collect-details/{projectId}/{taskCollectNo}")
    @Headers("Group:device-task")
    Call<BasicApiResponse<BasicListResponse<TaskDetailInfo>>> getTaskDetail(@Path("projectId") String projectId, @Path("taskCollectNo") String taskCollectNo);


    /**
     * One node of the organization data returned by getOrganizationData, whose path carries
     * is_top_display=false as a literal query string, so every call sends that value. The class
     * has no child list. Any tree shape must therefore be rebuilt from the flat list through
     * parentId or fullParentIds.
     */
    public static class Organization {
        public String id;
        public String name;
        /**
         * Has no annotation, so its key follows the Gson naming policy, which by default is the
         * field name type. An absent or null value leaves it at 0, because Gson does not write
         * null into a primitive.
         */
        public int type;
        /**
         * Read from is_available. Because the field is a primitive boolean, a missing or null key
         * leaves it false, so such a node reads as unavailable.
         */
        @SerializedName("is_available")
        public boolean available;
        /**
         * Read from parent_id. It stays null when the key is missing, so comparing it against
         * another node's id needs a null check.
         */
        @SerializedName("parent_id")
        public String parentId;
        /**
         * Read from project_id; like the other String fields it is null, not empty, when the key
         * is absent.
         */
        @SerializedName("project_id")
        public String projectId;
        /**
         * Decoded from the full_parent_id JSON array, keeping the array's order. When the key is
         * missing the list is null rather than empty, so iterating it needs a null check.
         */
        @SerializedName("full_parent_id")
        public List<String> fullParentIds;
    }


    /**
     * 查询文件路径
     */
    @Headers("Group:device_outside")
    @POST("/v2/service/device-manage/device-outside/download")
    Call<BasicApiResponse<DownloadFileInfo>> getFileUrl(@Body GetFileUrlRequest getFileUrlRequest);


    /**
     * 上传文件
     */
    @Headers("Group:device_outside")
    @POST("/v2/service/device-manage/device-outside/file-upload")
    Call<BasicApiResponse<UploadFileInfo>> uploadFile(@Body UploadFileRequest file);


    //----------------- 流程 ------------------------------------------------------------------------------------------

    /**
     * 接单
     */
    @Headers("Group:device-energy")
    @POST("/v2/service/device-manage/device-energy/energy-record/receive")
    Call<BasicApiResponse<Object>> receiveTask(@Body AssignTaskRequest assignTaskRequest);

    /**
     * 下发
     */
    @Headers("Group:device-energy")
    @POST("/v2/service/device-manage/device-energy/energy-record/assign")
    Call<BasicApiResponse<Object>> assignTask(@Body AssignTaskRequest assignTaskRequest);

    /**
     * Shared body of receiveTask and assignTask, which post it to the energy-record receive and
     * assign endpoints. One request carries many record ids but only a single staff id, so every
     * listed id is sent with that same staff id.
     */
    public static class AssignTaskRequest {
        /**
         * Serialized as er_ids. An empty list is sent as [], while a null list is left out under
         * Gson's default settings, so the two cases reach the server differently.
         */
        @SerializedName("er_ids")
        public List<String> erIds;
        /**
         * Sent as staff_id; it is a single String, not a list, so a request cannot name more than
         * one staff member.
         */
        @SerializedName("staff_id")
        public String staffId;
    }
    //----------------- 能耗 ------------------------------------------------------------------------------------------

    /**
     * 查询能耗记录列表
     */
    @Headers("Group:device-energy")
    @POST("/v2/service/device-manage/device-energy/energy-record/list")
    Call<BasicApiResponse<PowerTaskResponse>> getEnergyConsumptionRec(@Body PageParam pageParam);

    /**
     * 查询详情
     */
    @GET("/v2/service/device-manage/device-energy/energy-record/{id}")
    @Headers("Group:device-energy")
    Call<BasicApiResponse<PowerTask>> getEnergyConsumptionDetail(@Path("id") String id);

    /**
     * 能耗任务
     */
    @Headers("Group:device-energy")
    @POST("/v2/service/device-manage/device-energy/energy-task/list")
    Call<BasicApiResponse<PowerTaskDetailResponse>> getEnergyTaskList(@Body PageParam pageParam);


    /**
     * 提交能耗记录
     */
    @Headers("Group:device-energy")
    @POST("/v2/service/device-manage/device-energy/energy-record")
    Call<BasicApiResponse<Object>> updatePowerTask(@Body UpdatePowerTask updatePowerTask);

    /**
     * Data part of the getEnergyConsumptionRec result inside BasicApiResponse, read directly as a
     * count plus a list of PowerTask. Gson fills it through the implicit no-argument constructor.
     * Fields missing from the JSON therefore keep their Java defaults.
     */
    public static class PowerTaskResponse {
        /**
         * Decoded separately from list, so nothing here forces it to equal list.size(). It is 0
         * when the key is missing or null.
         */
        public int count;
        /**
         * Null, not empty, when the response has no list key, so iterating it needs a null check.
         */
        public List<PowerTask> list;
    }


    /**
     * Same count-plus-list shape as PowerTaskResponse, used as the data part of the
     * getEnergyTaskList result with PowerTaskDetail elements.
     */
    public static class PowerTaskDetailResponse {
        /**
         * Read from the key count; absent or null leaves it at 0, and it is not checked against
         * the length of list.
         */
        public int count;
        /**
         * Holds PowerTaskDetail objects in the order of the JSON array. It is null when the key is
         * absent.
         */
        public List<PowerTaskDetail> list;
    }
    //============================================================================
    //§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§
    //
    //                              设备知识库API
    //
    //§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§§
    //============================================================================

    /**
     * 下载FAQ 和SOP
     */
    @Headers("Group:device-question")
    @POST("/v2/service/device-manage/device-question/zip/download")
    Call<BasicApiResponse<KnowledgeEntry.DownloadFile>> downLoadKnowledgeCell(@Body PageParam param);


    /**
     * 查询知识库文件包数量
     */
    @Headers("Group:device-question")
    @GET("/v2/service/device-manage/device-question/zip/total")
    Call<BasicApiResponse<Integer>> getKnowledgeCellCount(@Query("limit") int limit);


    /**
     * Count-and-list holder for KnowledgeEntry.Standard entries, with the same shape as
     * PowerTaskResponse. As a member of an interface it is implicitly public and static even
     * without those modifiers, so it can be created without any HttpApi implementation.
     */
    class StandardItem {
        /**
         * Plain int read from count; a missing key leaves 0, and the value is independent of the
         * size of list.
         */
        public int count;
        /**
         * Elements decode as KnowledgeEntry.Standard, so each JSON entry must match that nested
         * type. It stays null when the key is absent.
         */
        public List<KnowledgeEntry.Standard> list;

    }

    /**
     * Holds a single value written as version_time. It is implicitly public and static like
     * StandardItem. The value is kept as a String, so Gson passes it through as text without
     * parsing it as a date or number.
     */
    class DownLoadParam {
        @SerializedName("version_time")
        public String versionTime;
    }
}
