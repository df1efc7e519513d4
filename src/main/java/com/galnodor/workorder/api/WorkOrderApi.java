/*
 * Declares the Retrofit HTTP endpoints for work orders. They cover listing and detail queries, the
 * order lifecycle (shift, joint, confirm, reply, upgrade, complete, close, approve), file and
 * image uploads, and lookups of configuration, organisations, spaces, devices, members and OSS
 * data. Most requests send an untyped Map as the body, so the server's field names are checked
 * only at runtime and each caller builds that map itself. Most replies are wrapped in
 * ResponseObjectEntity, and paged ones also in ResponseRecordsEntity. Because every method returns
 * an RxJava 2 Observable, nothing is sent until the caller subscribes, and each new subscription
 * sends the request again.
 */
package com.galnodor.workorder.api;

import building.ItemList;
import building.Region2;

import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.common.oldarch.network.entity.ResponseRecordsEntity;
import com.galnodor.common.oldarch.network.entity.ResponseStatusEntity;
import com.galnodor.workorder.api.bean.ApprovalTemplateBean;
import com.galnodor.workorder.api.bean.BaoShiSxJlEntity;
import com.galnodor.workorder.api.bean.DJLoginModel;
import com.galnodor.workorder.api.bean.DcDetailEntity;
import com.galnodor.workorder.api.bean.HouseInfo;
import com.galnodor.workorder.api.bean.MembersByOrgChainBean;
import com.galnodor.workorder.api.bean.OSSPolicy;
import com.galnodor.workorder.api.bean.OneHouseholdAndOneFileQueryEntity;
import com.galnodor.workorder.api.bean.ProjectParameterByIdEntity;
import com.galnodor.workorder.api.bean.ResponseImageUpload;
import com.galnodor.workorder.api.bean.WorkOrderApproveEntity;
import com.galnodor.workorder.api.bean.WorkOrderCloseReasonEntity;
import com.galnodor.workorder.api.bean.WorkOrderCrCustomerInfoEntity;
import com.galnodor.workorder.api.bean.WorkOrderDetailEntity;
import com.galnodor.workorder.api.bean.WorkOrderDvcDeviceEntity;
import com.galnodor.workorder.api.bean.WorkOrderDvcFaultreasonEntity;
import com.galnodor.workorder.api.bean.WorkOrderDvcPartEntity;
import com.galnodor.workorder.api.bean.WorkOrderEngineerEntity;
import com.galnodor.workorder.api.bean.WorkOrderExtraInfoEntity;
import com.galnodor.workorder.api.bean.WorkOrderGridEntity;
import com.galnodor.workorder.api.bean.WorkOrderMemberEntity;
import com.galnodor.workorder.api.bean.WorkOrderMyEntity;
import com.galnodor.workorder.api.bean.WorkOrderOrganizaionEntity;
import com.galnodor.workorder.api.bean.WorkOrderOverTimeReasonEntity;
import com.galnodor.workorder.api.bean.WorkOrderPoolEntity;
import com.galnodor.workorder.api.bean.WorkOrderPreFileEntity;
import com.galnodor.workorder.api.bean.WorkOrderProcessEntity;
import com.galnodor.workorder.api.bean.WorkOrderQuestionTypeEntity;
import com.galnodor.workorder.api.bean.WorkOrderReportSourceEntity;
import com.galnodor.workorder.api.bean.WorkOrderSortLevelEntity;
import com.galnodor.workorder.api.bean.WorkOrderSpSpaceEntity;
import com.galnodor.workorder.api.bean.WorkOrderSpaceFullNameByEntity;
import com.galnodor.workorder.api.bean.WorkOrderSpaceOrProjectEnclosureEntity;
import com.galnodor.workorder.api.bean.WorkOrderSpaceOrProjectRelaEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;

/**
 * Retrofit builds the implementation from the annotations alone, so each method's path, verb,
 * headers and parameter annotations are its whole contract. Most methods send a url_type header
 * (admin, report, config, data, service and others); it is the only request-level difference
 * between methods that share a path. workOrderAdmin/getWorkOrderList, for example, is declared
 * three times, and each copy decodes the same reply into a different bean type. The two
 * uploadImage overloads are chosen by argument type: a MultipartBody.Part sends a multipart admin
 * upload, while a Map sends a body to task/oss/uploadImage with other headers.
 */
public interface WorkOrderApi {

    @Headers("url_type:admin")
    @POST("workOrderAdmin/getMyWorkOrderList")
    Observable<ResponseObjectEntity<ResponseRecordsEntity<WorkOrderMyEntity>>> getMyWorkOrderList(@Body Map<String, Object> params);

    /**
     * @param params 检索条件
     * @return 客户工单列表
     */
    @POST("workOrderAdmin/getWorkOrderList")
    @Headers("url_type:admin")
    Observable<ResponseObjectEntity<ResponseRecordsEntity<BaoShiSxJlEntity>>> baoshiSxJl_getWorkOrderList_Wy(@Body Map<String, Object> params);

    /**
     * This is the report-side twin of the admin list above, and it posts to the same path and
     * header as oneHouseholdAndOneFile_getWorkOrderList_Dc. The only difference between the two is
     * the bean that Retrofit fills from the reply: here it is BaoShiSxJlEntity, so results from
     * both sources can be shown in one list.
     */
    @POST("queryEstateOrder/getEstateWorkOrderList")
    @Headers("url_type:report")
    Observable<ResponseObjectEntity<ResponseRecordsEntity<BaoShiSxJlEntity>>> baoshiSxJl_getWorkOrderList_Dc(@Body Map<String, Object> params);

    /**
     * 工单照片上传
     */
    @Headers("url_type:admin")
    @Multipart
    @POST("upload/uploadImages")
    Observable<ResponseObjectEntity<List<String>>> uploadImages(@Part List<MultipartBody.Part> files);
    /**
     * 工单照片上传
     */
    @Headers("url_type:admin")
    @Multipart
    @POST("upload/uploadImage")
    Observable<ResponseObjectEntity<String>> uploadImage(@Part MultipartBody.Part files);

    /**
     * 服务态度等级
     */
    @POST("cfgOrderSort/getOrderSortList")
    @Headers("url_type:config")
    Observable<ResponseObjectEntity<ResponseRecordsEntity<WorkOrderSortLevelEntity>>> getOrderSortList(
            @Body Map<String, Object> params);


    /**
     * 一户一档获取工单详情
     */
    @GET("queryEstateOrder/getEstateWorkOrderOperationDetails")
    @Headers("url_type:report")
    Observable<ResponseObjectEntity<DcDetailEntity>> oneHouseholdAndOneFile_getWorkOrderDetail_Dc(@QueryMap Map<String, Object> params);

    /**
     * 一户一档 wy 工单列表
     */
    @Headers("url_type:admin")
    @POST("workOrderAdmin/getWorkOrderList")
    Observable<ResponseObjectEntity<ResponseRecordsEntity<OneHouseholdAndOneFileQueryEntity>>> oneHouseholdAndOneFile_getWorkOrderList_Wy(@Body Map<String, Object> params);

    /**
     * 一户一档 Dc 工单列表
     *
     * @param params cfgProjectId	项目code 项目code	cfgProjectId#;#projectId; 例：04xqaaaa#;#xq112233
     *               pageSize	每页条数 Number	每页条数
     *               startIndex	开始页 Number	开始页
     */
    @Headers("url_type:report")
    @POST("queryEstateOrder/getEstateWorkOrderList")
    Observable<ResponseObjectEntity<ResponseRecordsEntity<OneHouseholdAndOneFileQueryEntity>>> oneHouseholdAndOneFile_getWorkOrderList_Dc(@Body Map<String, Object> params);


    /**
     * 一键催办
     */
    @Headers("url_type:admin")
    @POST("workOrderAdmin/estateReminders")
    Observable<ResponseObjectEntity<Object>> oneHouseholdAndOneFile_cuiban_Dc(@Body Map<String, Object> params);

    /**
     * 工单变更 人员列表
     */
    @POST("bdOrgMember/getBdOrgMemberByOrgIdAndQuestionSkill")
    @Headers("url_type:data")
    Observable<ResponseObjectEntity<List<WorkOrderMemberEntity>>> getBdOrgMemberByOrgIdAndQuestionSkill(@Query("orgId") String orgId, @Query("questionClassifyNumber") String questionClassifyNumber);

    /**
     * 工单建立 项目人员列表 项目id,问题分类 Code
     */
    @GET("bdOrgMember/getBdOrgMemberByQnumAndOrgId")
    @Headers("url_type:data")
    Observable<ResponseObjectEntity<List<WorkOrderMemberEntity>>> getBdOrgMemberByQnumAndOrgId(@Query("projectId") String projectId, @Query("questionClassifyNumber") String questionClassifyNumber);

    /**
     * 获取角色人员列表
     */
    @POST("bdOrgMember/getRoleMembersByOrgChain")
    @Headers("url_type:data")
    Observable<ResponseObjectEntity<List<MembersByOrgChainBean>>> getFirstMembersByOrgChain(@Body Map<String, Object> params);

    /**
     * 更新服务态度星级
     */
    @POST("workOrderAdmin/updateWorkOrderBasic")
    @Headers("url_type:admin")
    Observable<ResponseObjectEntity<Object>> updateWorkOrderBasic(@Body Map<String, Object> params);

    /**
     * 获取工单列表
     */
    @POST("workOrderAdmin/getWorkOrderList")
    @Headers("url_type:admin")
    Observable<ResponseObjectEntity<ResponseRecordsEntity<WorkOrderMyEntity>>> getWorkOrderList(@Body Map<String, Object> params);

    /**
     * 获取工单详情
     */
    @POST("workOrderAdmin/getWorkOrderDetail")
    @Headers("url_type:admin")
    Observable<ResponseObjectEntity<WorkOrderDetailEntity>> getWorkOrderDetail(@Body Map<String, Object> params);

    /**
     * 保存工单
     */
    @POST("workOrderAdmin/saveWorkOrder")
    @Headers("url_type:admin")
    Observable<ResponseObjectEntity<Object>> saveWorkOrder(@Body Map<String, Object> params);

    /**
     * 获取工单建立预存信息接口
     */
    @POST("workOrderAdmin/getWorkOrderPreFileProps")
    @Headers("url_type:admin")
    Observable<ResponseObjectEntity<WorkOrderPreFileEntity>> getWorkOrderPreFileProps(@Body Map<String, Object> params);

    /**
     * 获取单个工单统计信息
     */
    @POST("workOrderAdmin/oneOrderStastics")
    @Headers("url_type:admin")
    Observable<ResponseObjectEntity<Map<String, String>>> getWorkOrderTaskInfo(@Body Map<String, Object> params);

    /**
     * 获取工单处理流程
     */
    @POST("workOrderAdmin/processingFlow")
    @Headers("url_type:admin")
    Observable<ResponseObjectEntity<List<WorkOrderProcessEntity>>> processingFlow(@Body Map<String, Object> params);

    /**
     * 工单流转
     */
    @POST("workOrderAdmin/workOrderShift")
    @Headers("url_type:admin")
    Observable<ResponseObjectEntity<Object>> workOrderShift(@Body Map<String, Object> params);

    /**
     * 工单联合
     */
    @POST("workOrderAdmin/workOrderJoint")
    @Headers("url_type:admin")
    Observable<ResponseObjectEntity<Object>> workOrderJoint(@Body Map<String, Object> params);

    /**
     * 工单接收
     */
    @POST("workOrderAdmin/workOrderConfirmation")
    @Headers("url_type:admin")
    Observable<ResponseObjectEntity<Object>> workOrderConfirmation(@Body Map<String, Object> params);

    /**
     * 工单回复
     */
    @POST("workOrderAdmin/workOrderReply")
    @Headers("url_type:admin")
    Observable<ResponseObjectEntity<Object>> workOrderReply(@Body Map<String, Object> params);

    /**
     * 工单关注
     */
    @POST("workOrderAdmin/workOrderFollow")
    @Headers("url_type:admin")
    Observable<ResponseObjectEntity<Object>> workOrderFollow(@Body Map<String, Object> params);

    /**
     * 工单升级
     */
    @POST("workOrderAdmin/workOrderUpgrade")
    @Headers("url_type:admin")
    Observable<ResponseObjectEntity<Object>> workOrderUpgrade(@Body Map<String, Object> params);

    /**
     * 工单催办
     */
    @POST("workOrderAdmin/reminders")
    @Headers("url_type:admin")
    Observable<ResponseObjectEntity<Object>> reminders(@Body Map<String, Object> params);

    /**
     * 工单抢单
     */
    @POST("workOrderAdmin/seckill")
    @Headers("url_type:admin")
    Observable<ResponseObjectEntity<Object>> seckill(@Body Map<String, Object> params);

    /**
     * 工单完成
     */
    @POST("workOrderAdmin/workOrderComplete")
    @Headers("url_type:admin")
    Observable<ResponseObjectEntity<Object>> workOrderComplete(@Body Map<String, Object> params);

    /**
     * 工单关闭
     */
    @POST("workOrderAdmin/workOrderCloseSubmitByAttachment")
    @Headers("url_type:admin")
    Observable<ResponseObjectEntity<Object>> workOrderCloseSubmit(@Body Map<String, Object> params);

    /**
     * 获取审批列表
     */
    @POST("workOrderAdmin/getApprovalList")
    @Headers("url_type:admin")
    Observable<ResponseObjectEntity<ResponseRecordsEntity<WorkOrderApproveEntity>>> getApprovalList(@Body Map<String, Object> params);

    /**
     * 工单关闭审批同意拒绝
     */
    @POST("workOrderAdmin/workOrderCloseApprove")
    @Headers("url_type:admin")
    Observable<ResponseObjectEntity<Object>> workOrderCloseApprove(@Body Map<String, Object> params);

    /**
     * 上传文件到服务器
     */
    @Multipart
    @POST("admin/common/upload2")
    @Headers("url_type:service")
    Observable<ResponseObjectEntity<ResponseImageUpload>> dfsUpload(@Part List<MultipartBody.Part> files);

    /**
     * 根据文件名下载文件
     * @param fileId 文件名
     */
    @GET("common/download")
    @Headers("url_type:admin")
    Observable<ResponseObjectEntity<ResponseImageUpload>> download(@Query("fileName") String fileId, @Query("delete") boolean isDel);

    /**
     * 获取工单池列表
     */
    @POST("workOrderAdmin/getWorkOrderPool")
    @Headers("url_type:admin")
    Observable<ResponseObjectEntity<List<WorkOrderPoolEntity>>> getWorkOrderPool(@Body Map<String, Object> params);

    /**
     * (wy)预投诉
     */
    @POST("workOrderAdmin/complainApprovalSubmit")
    @Headers("url_type:admin")
    Observable<ResponseObjectEntity<Object>> complainUpload(@Body Map<String, Object> params);

    /**
     * (wy)关单
     */
    @POST("workOrderAdmin/workOrderFastDealComplete")
    @Headers("url_type:admin")
    Observable<ResponseObjectEntity<Object>> fastComplainUpload(@Body Map<String, Object> params);

    /**
     * (wy)事件回访
     */
    @POST("workOrderAdmin/workOrderFinished")
    @Headers("url_type:admin")
    Observable<ResponseObjectEntity<Object>> confirmFinish(@Body Map<String, Object> params);

    /**
     * (wy)确认到岗
     */
    @POST("workOrderAdmin/workOrderStaffArrived")
    @Headers("url_type:admin")
    Observable<ResponseObjectEntity<Object>> confirmArrival(@Body Map<String, Object> params);

    /**
     * (wy/dc)获取物业客户信息列表
     */
    @GET("bdCrCustomer/getBdCrCustomerInfoListBySpaceId")
    @Headers("url_type:data")
    Observable<ResponseObjectEntity<List<WorkOrderCrCustomerInfoEntity>>> getBdCrCustomerInfoList(@Query("spaceId") String spaceId);

    /**
     * (wy/dc)获取物业客户列表
     */
    @POST("bdCrCustomer/getCustomerRoomOrgInfoList")
    @Headers("url_type:data")
    Observable<ResponseObjectEntity<List<Object>>> getCustomerRoomOrgInfoList(@Body Map<String, Object> params);

    /**
     * 转单数据确认
     */
    @POST("workOrderAdmin/transferOrderConfirm")
    @Headers("url_type:admin")
    Observable<ResponseObjectEntity<Object>> transferOrderConfirm(@Body Map<String, Object> params);

    /**
     * (wy/dc)获取物业工单项目参数列表
     */
    @POST("/cfgProjectParameterConfiguration/getProjectParameterById")
    @Headers("url_type:config")
    Observable<ResponseObjectEntity<List<ProjectParameterByIdEntity>>> getProjectParameterById(@Query("projectId") String projectId);

    /**
     * 日常报修 获取空间信息
     */
    @POST("bdSpSpace/getBdSpSpace")
    @Headers("url_type:data")
    Observable<ResponseObjectEntity<WorkOrderSpSpaceEntity>> getBdSpSpace(@Body Map<String, Object> params);

    /**
     * 日常报修 获取所有空间列表（buildComStatus:0施工期，buildComStatus:1竣工且已验收，注：竣工再做步骤1证明初验通过）
     */
    @POST("bdSpSpace/getBdSpSpaceList")
    @Headers("url_type:data")
    Observable<ResponseObjectEntity<List<WorkOrderSpSpaceEntity>>> getBdSpSpaceList(@Body Map<String, Object> params);

    /**
     * 日常报修 获取当前账号下的所有空间列表
     */
    @POST("bdSpSpace/getBdSpSpaceListByMember")
    @Headers("url_type:data")
    Observable<ResponseObjectEntity<List<WorkOrderSpSpaceEntity>>> getBdSpSpaceListByMember(@Body Map<String, Object> params);

    /**
     * 日常报修 8.3	获取当前账号下的所有组织列表
     */
    @POST("bdOrgOrganizaion/getBdOrgListByMember")
    @Headers("url_type:data")
    Observable<ResponseObjectEntity<List<WorkOrderOrganizaionEntity>>> getBdOrgListByMember(@Body Map<String, Object> params);

    /**
     * 根据member_id 获取用户人员的组织机构节点列表数据
     */
    @GET("bdOrgOrganizaion/getBdOrgListByMemberId")
    @Headers("url_type:data")
    Observable<ResponseObjectEntity<List<WorkOrderOrganizaionEntity>>> getBdOrgListByMemberId(@Query("memberId") String memberId);

    /**
     * 根据空间id 获取空间下的客户列表列表数据
     */
    @GET("bdOrgOrganizaion/getOrganizaionGridCustInfo")
    @Headers("url_type:data")
    Observable<ResponseObjectEntity<WorkOrderExtraInfoEntity>> getOrganizaionGridCustInfoBySpaceId(@Query("spaceId") String spaceId);


    /**
     * 根据父空间id 获取父空间下网格员、区域总经理、决策者数据
     */
    @POST("bdSpSpace/getSpaceOrEnclosureBySpaceId")
    @Headers("url_type:data")
    Observable<ResponseObjectEntity<WorkOrderSpaceOrProjectEnclosureEntity>> getSpaceOrEnclosureBySpaceId(@Query("spaceId") String spaceId);

    /**
     * 日常报修 8.4	获取当前账号下组织列表 返回 orgList 集合
     */
    @POST("bdOrgOrganizaion/getBdOrgOrganizaionList")
    @Headers("url_type:data")
    Observable<ResponseObjectEntity<List<WorkOrderOrganizaionEntity>>> getBdOrgOrganizaionList(@Body Map<String, Object> params);

    /**
     * 日常报修 8.5	获取当前账号下设备列表
     */
    @POST("bdDvcDevice/getBdDvcDeviceList")
    @Headers("url_type:data")
    Observable<ResponseObjectEntity<List<WorkOrderDvcDeviceEntity>>> getBdDvcDeviceList(@Body Map<String, Object> params);

    /**
     * 日常报修 8.6	通过设备ID获取设备信息
     */
    @POST("bdDvcDevice/getBdDvcDevice")
    @Headers("url_type:data")
    Observable<ResponseObjectEntity<WorkOrderDvcDeviceEntity>> getBdDvcDevice(@Body Map<String, Object> params);

    /**
     *  8.7	获取该账号下的部件支持列表
     */
    @POST("bdDvcDevice/getBdDvcPartList")
    @Headers("url_type:data")
    Observable<ResponseObjectEntity<List<WorkOrderDvcPartEntity>>> getBdDvcPartList(@Body Map<String, Object> params);

    /**
     *  8.8	获取该账号下的部件支持故障原因列表
     */
    @POST("bdDvcDevice/getBdDvcFaultreasonList")
    @Headers("url_type:data")
    Observable<ResponseObjectEntity<List<WorkOrderDvcFaultreasonEntity>>> getBdDvcFaultreasonList(@Body Map<String, Object> params);

    /**
     *  8.9	获取该空间下的设备维修工程人员的列表
     */
    @POST("bdDvcDevice/getBdDvcEngineerList")
    @Headers("url_type:data")
    Observable<ResponseObjectEntity<List<WorkOrderEngineerEntity>>> getBdDvcEngineerList(@Body Map<String, Object> params);

    /**
     *  8.10	获取当前组织的部门员工列表 ok 权限控制
     */
    @POST("bdOrgMember/getBdOrgMemberListByOrgRela")
    @Headers("url_type:data")
    Observable<ResponseObjectEntity<List<WorkOrderMemberEntity>>> getBdOrgMemberListByOrgRela(@Body Map<String, Object> params);

    /**
     *  8.11	获取组织或空间ID下的所有员工
     */
    @POST("bdOrgMember/getBdOrgMemberListByOrgIdList")
    @Headers("url_type:data")
    Observable<ResponseObjectEntity<List<WorkOrderMemberEntity>>> getBdOrgMemberListByOrgIdList(@Body Map<String, Object> params);

    /**
     *  8.12	获取当前部门基础信息 调用接口时传CODE参数
     */
    @POST("bdOrgMember/getBdOrgMemberListByCode")
    @Headers("url_type:data")
    Observable<ResponseObjectEntity<List<WorkOrderMemberEntity>>> getBdOrgMemberListByCode(@Body Map<String, Object> params);

    /**
     * 8.13	获取地图软件配置数据
     */
    @GET("data/zxEsb/getGridsByOrgId/{orgId}")
    @Headers("url_type:data")
    Observable<ResponseObjectEntity<WorkOrderGridEntity>> getGridsByOrgId(@Path("orgId") String orgId);

    /**
     * 8.14	获取地图软件配置数据
     */
    @GET("data/zxEsb/getGridsBySpaceId/{spaceId}")
    @Headers("url_type:data")
    Observable<ResponseObjectEntity<WorkOrderGridEntity>> getGridsBySpaceId(@Path("spaceId") String spaceId);

    /**
     * 获取一级审批列表
     */
    @POST("workOrderAdmin/getFirstLevelApprovalList")
    @Headers("url_type:admin")
    Observable<ResponseObjectEntity<ResponseRecordsEntity<WorkOrderApproveEntity>>> getFirstLevelApprovalList(@Body Map<String, Object> params);

    /**
     * 获取二级审批列表
     */
    @POST("workOrderAdmin/getSecondaryApprovalList")
    @Headers("url_type:admin")
    Observable<ResponseObjectEntity<ResponseRecordsEntity<WorkOrderApproveEntity>>> getSecondaryApprovalList(@Body Map<String, Object> params);

    /**
     * 地产工单录入
     */
    @POST("workOrderAdmin/estateOrderEntry")
    @Headers("url_type:admin")
    Observable<ResponseObjectEntity<Object>> estateOrderEntry(@Body Map<String, Object> params);

    /**
     * 领取物料
     */
    @POST("workOrderAdmin/receiveMaterials")
    @Headers("url_type:admin")
    Observable<ResponseObjectEntity<Object>> receiveMaterials(@Body Map<String, Object> params);

    /**
     * 地产工单流转
     */
    @POST("workOrderAdmin/estateWorkOrderShift")
    @Headers("url_type:admin")
    Observable<ResponseObjectEntity<Object>> estateWorkOrderShift(@Body Map<String, Object> params);

    /**
     * 明源施工单录入
     */
    @POST("workOrderAdmin/mingyuanOrderEntry")
    @Headers("url_type:admin")
    Observable<ResponseObjectEntity<Object>> MYOrderEntry(@Body Map<String, Object> params);

    /**
     * 查询父子空间或者设备关联关系
     */
    @POST("bdSpSpace/getSpaceOrProjectRelaBySpaceId")
    @Headers("url_type:data")
    Observable<ResponseObjectEntity<WorkOrderSpaceOrProjectRelaEntity>> getSpaceOrProjectRelaBySpaceId(@Query("spaceId") String spaceId);

    /**
     * 获取工单问题分类问题点列表
     */
    @POST("cfgQuestionClassify/getList")
    @Headers("url_type:config")
    Observable<ResponseObjectEntity<List<WorkOrderQuestionTypeEntity>>> getList(@Body Map<String, Object> params);

    /**
     * 分页获取问题分类列表
     */
    @POST("cfgQuestionClassify/getQuestionClassifyList")
    @Headers("url_type:config")
    Observable<ResponseObjectEntity<ResponseRecordsEntity<WorkOrderQuestionTypeEntity>>> getQuestionClassifyList(@Body Map<String, Object> params);


    /**
     * 新增问题分类收藏
     */
    @POST("cfgQuestionCollection/add")
    @Headers("url_type:config")
    Observable<ResponseObjectEntity<Object>> addQuestionCollection(@Body Map<String, Object> params);

    /**
     * 删除问题分类收藏
     */
    @POST("cfgQuestionCollection/delete")
    @Headers("url_type:config")
    Observable<ResponseObjectEntity<Object>> deleteQuestionCollection(@Body Map<String, Object> params);

    /**
     * 获取问题分类收藏列表
     */
    @POST("cfgQuestionCollection/getList")
    @Headers("url_type:config")
    Observable<ResponseObjectEntity<List<WorkOrderQuestionTypeEntity>>> getQuestionCollectionList(@Body Map<String, Object> params);

    /**
     * 获取该账号下的非可抗不可预见因素配置信息
     */
    @POST("cfgReasonNon/getReasonNonList")
    @Headers("url_type:config")
    Observable<ResponseObjectEntity<List<WorkOrderCloseReasonEntity>>> getReasonNonList(@Body Map<String, Object> params);

    /**
     * 获取该账号下的超时原因配置信息
     */
    @POST("cfgReasonTimeout/getReasonTimeoutList")
    @Headers("url_type:config")
    Observable<ResponseObjectEntity<List<WorkOrderOverTimeReasonEntity>>> getReasonTimeOutList(@Body Map<String, Object> params);

    /**
     * 获取报事来源列表
     */
    @POST("cfgReportSource/getReportSourceList")
    @Headers("url_type:config")
    Observable<ResponseObjectEntity<List<WorkOrderReportSourceEntity>>> getReportSourceList(@Body Map<String, Object> params);

    /**
     * 获取专项审批模版
     */
    @POST("cfgProjectApproveConfig/getProjectConfig")
    @Headers("url_type:config")
    Observable<ResponseObjectEntity<ApprovalTemplateBean>> getProjectConfig(@Body Map<String, Object> params);

    /**
     * 绑定推送token
     */
    @POST("app/push/bindPushToken")
    @Headers("url_type:warnning")
    Observable<ResponseObjectEntity<Object>> bindWorkOrderPushToken(@Body Map<String, Object> params);

    /**
     * (wy)更新设备故障详情
     */
    @POST("workOrderAdmin/updateDeviceFaultDetails")
    @Headers("url_type:admin")
    Observable<ResponseObjectEntity<Object>> updateDeviceFaultDetails(@Body Map<String, Object> params);

    /**
     *  根据空间id获取空间全称
     */
    @POST("bdSpSpace/getSpaceFullNameBySpaceId")
    @Headers("url_type:data")
    Observable<ResponseObjectEntity<WorkOrderSpaceFullNameByEntity>> getSpaceFullNameBySpaceId(@Query("spaceId") String spaceId);

    /**
     * 获取用户所在项目
     */
    @GET("v2/corp/organization/member/id/{member_id}/project_list")
    @Headers({"url_type:oraganition", "Accept-Encoding:identity"})
    Observable<ResponseStatusEntity<ItemList<Region2>>> getProjectsByMemberId(
            @Path("member_id") String uuid);

    /**
     * 上传文件到OSS
     */
    @Streaming
    @POST(".")
    @Headers("content-type: multipart/form-data")
    Observable<ResponseObjectEntity<Object>> uploaOSSFile(@Body RequestBody requestBody);

    /**
     * (wy)工单 project & orgId
     */
    @GET("bdOrgOrganizaion/getOrganizaionGridByOrgId")
    @Headers("url_type:data")
    Observable<ResponseObjectEntity<WorkOrderGridEntity>> getOrganizaionGridByOrgId(@Query("orgId") String orgId);
    /**
     * 下救之家登录回调
     */
    @Headers("url_type:gethome")
    @POST("domestic/auth/auth/zx")
    Observable<DJLoginModel> getHomeLoginData(@Body RequestBody requestBody);
    /**
     * 客控：上传单个文件
     */
    @Headers({"url_type:newroomkeeper","Group:STAFF-ZX-GROUP"})
    @POST("task/oss/uploadImage")
    Observable<ResponseObjectEntity<String>> uploadImage(@Body Map<String, String> params);

    /**
     * 上传单个Base64图片
     */
    @Headers({"url_type:uploadimagebase64","Group:STAFF-ORDER-GROUP"})
    @POST("workorder/oss/uploadImage")
    Observable<ResponseObjectEntity<String>> uploadImageBase64(@Body Map<String, String> params);
    /**
     * 客控：获取房产信息
     */
    @Headers({"url_type:homekeepernew","Group:STAFF-ZX-GROUP"})
    @POST("staff/getHouseInfo")
    Observable<ResponseObjectEntity<HouseInfo>> getHouseInfo(@Body Map<String, String> params);
    /**
     * Because the path starts with a slash, Retrofit resolves it from the host root of the base
     * URL and drops any path segments in that base URL. The type argument replaces {type} after
     * URL encoding, and Retrofit throws IllegalArgumentException if it is null. The osspolicy
     * header puts this call, like getOSSAudioUrl, apart from the admin group even though the path
     * begins with admin.
     */
    @GET("/admin/open/oss/policy/{type}")
    @Headers("url_type:osspolicy")
    Observable<ResponseObjectEntity<OSSPolicy>> getOSSPolicy(@Path("type") String type);

    /**
     * The parameter is named url but is sent as the fileId query parameter. Retrofit leaves the
     * query parameter out when its value is null. The reply payload is typed as Object, so the
     * caller must inspect or cast what the converter produced. Like getOSSPolicy, the leading
     * slash makes the path resolve from the host root.
     */
    @GET("/admin/open/oss/getUrl")
    @Headers("url_type:osspolicy")
    Observable<ResponseObjectEntity<Object>> getOSSAudioUrl(@Query("fileId") String url);
}
