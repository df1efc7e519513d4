/*
 * Declares the Retrofit endpoints the staff app calls for work orders: creating them, listing
 * them, moving them through their actions (arrival, finish, close, transfer, upgrade), looking up
 * spaces, organisations, members, devices and configuration lists, and uploading files. Each
 * method returns an RxJava Observable, and no request goes out until that Observable is
 * subscribed. Most calls post a loose Map body, so the callers hold the field names the server
 * expects. Every method tags its request with a url_type header, and a few also add a Group
 * header. Some paths appear under several methods, each decoding the same response into a
 * different type.
 */
package com.galnodor.staff.network.api;

import com.galnodor.staff.bean.ResponseStatusEntity;
import com.galnodor.staff.bean.document.BaoShiSxJlEntity;
import com.galnodor.staff.bean.net.ResponseObjectEntity;
import com.galnodor.staff.bean.net.ResponseRecordsEntity;
import com.galnodor.staff.bean.upload.ResponseImageUpload;
import com.galnodor.staff.bean.workorder.DcDetailEntity;
import com.galnodor.staff.bean.workorder.HouseInfo;
import com.galnodor.staff.bean.workorder.OneHouseholdAndOneFileQueryEntity;
import com.galnodor.staff.bean.workorder.ProjectParameterByIdEntity;
import com.galnodor.staff.bean.workorder.ServiceToDoNumEntity;
import com.galnodor.staff.bean.workorder.WorkOrderApproveEntity;
import com.galnodor.staff.bean.workorder.WorkOrderCloseReasonEntity;
import com.galnodor.staff.bean.workorder.WorkOrderCrCustomerInfoEntity;
import com.galnodor.staff.bean.workorder.WorkOrderDetailEntity;
import com.galnodor.staff.bean.workorder.WorkOrderDvcDeviceEntity;
import com.galnodor.staff.bean.workorder.WorkOrderDvcFaultreasonEntity;
import com.galnodor.staff.bean.workorder.WorkOrderDvcPartEntity;
import com.galnodor.staff.bean.workorder.WorkOrderEngineerEntity;
import com.galnodor.staff.bean.workorder.WorkOrderExtraInfoEntity;
import com.galnodor.staff.bean.workorder.WorkOrderGridEntity;
import com.galnodor.staff.bean.workorder.WorkOrderMemberEntity;
import com.galnodor.staff.bean.workorder.WorkOrderMobileUiEntity;
import com.galnodor.staff.bean.workorder.WorkOrderMyEntity;
import com.galnodor.staff.bean.workorder.WorkOrderOrganizaionEntity;
import com.galnodor.staff.bean.workorder.WorkOrderOverTimeReasonEntity;
import com.galnodor.staff.bean.workorder.WorkOrderPoolEntity;
import com.galnodor.staff.bean.workorder.WorkOrderProcessEntity;
import com.galnodor.staff.bean.workorder.WorkOrderProjectInfoEntity;
import com.galnodor.staff.bean.workorder.WorkOrderQuestionTypeEntity;
import com.galnodor.staff.bean.workorder.WorkOrderReportSourceEntity;
import com.galnodor.staff.bean.workorder.WorkOrderSortLevelEntity;
import com.galnodor.staff.bean.workorder.WorkOrderSpSpaceEntity;
import com.galnodor.staff.bean.workorder.WorkOrderSpaceFullNameByEntity;
import com.galnodor.staff.bean.workorder.WorkOrderSpaceOrProjectEnclosureEntity;
import com.galnodor.staff.bean.workorder.WorkOrderSpaceOrProjectRelaEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface WorkOrderApi {
    /**
     * The result type is Object, so the payload comes back as whatever generic structure the
     * converter produces. For this call and the other Object-typed actions below, callers can rely
     * only on the wrapper around the payload.
     */
    @Headers({"url_type:admin"})
    @POST("workOrderAdmin/mingyuanOrderEntry")
    Observable<ResponseObjectEntity<Object>> MYOrderEntry(@Body Map<String, Object> map);

    /**
     * This posts to the same report path as oneHouseholdAndOneFile_getWorkOrderList_Dc and reads
     * the records as BaoShiSxJlEntity. A change to the server's record shape therefore affects
     * both methods.
     */
    @POST("queryEstateOrder/getEstateWorkOrderList")
    @Headers({"url_type:report"})
    Observable<ResponseObjectEntity<ResponseRecordsEntity<BaoShiSxJlEntity>>> baoshiSxJl_getWorkOrderList_Dc(@Body Map<String, Object> map);

    /**
     * This posts to the same admin list path as getWorkOrderList and
     * oneHouseholdAndOneFile_getWorkOrderList_Wy, and each of those methods reads the records as
     * its own entity type. The _Dc and _Wy variants differ in both their path and their url_type
     * tag.
     */
    @Headers({"url_type:admin"})
    @POST("workOrderAdmin/getWorkOrderList")
    Observable<ResponseObjectEntity<ResponseRecordsEntity<BaoShiSxJlEntity>>> baoshiSxJl_getWorkOrderList_Wy(@Body Map<String, Object> map);

    /**
     * The url_type value warnning is sent exactly as spelt here.
     */
    @POST("app/push/bindPushToken")
    @Headers({"url_type:warnning"})
    Observable<ResponseObjectEntity<Object>> bindWorkOrderPushToken(@Body Map<String, Object> map);

    @Headers({"url_type:admin"})
    @POST("workOrderAdmin/complainApprovalSubmit")
    Observable<ResponseObjectEntity<Object>> complainUpload(@Body Map<String, Object> map);

    @Headers({"url_type:admin"})
    @POST("workOrderAdmin/workOrderStaffArrived")
    Observable<ResponseObjectEntity<Object>> confirmArrival(@Body Map<String, Object> map);

    @Headers({"url_type:admin"})
    @POST("workOrderAdmin/workOrderFinished")
    Observable<ResponseObjectEntity<Object>> confirmFinish(@Body Map<String, Object> map);

    @POST("admin/common/upload2")
    @Headers({"url_type:service"})
    @Multipart
    Observable<ResponseObjectEntity<ResponseImageUpload>> dfsUpload(@Part List<MultipartBody.Part> list);

    /**
     * Retrofit writes the boolean query parameter as the text true or false. The response is
     * decoded into ResponseImageUpload, not handed back as raw body bytes.
     */
    @GET("common/download")
    @Headers({"url_type:admin"})
    Observable<ResponseObjectEntity<ResponseImageUpload>> download(@Query("fileName") String fileName, @Query("delete") boolean delete);

    @Headers({"url_type:admin"})
    @POST("workOrderAdmin/estateOrderEntry")
    Observable<ResponseObjectEntity<Object>> estateOrderEntry(@Body Map<String, Object> map);

    /**
     * This uses a separate path from workOrderShift further down. Choosing the wrong one of the
     * two sends the shift to the other endpoint.
     */
    @Headers({"url_type:admin"})
    @POST("workOrderAdmin/estateWorkOrderShift")
    Observable<ResponseObjectEntity<Object>> estateWorkOrderShift(@Body Map<String, Object> map);

    /**
     * This posts to a different path from complainUpload (workOrderFastDealComplete rather than
     * complainApprovalSubmit), even though both names suggest an upload.
     */
    @Headers({"url_type:admin"})
    @POST("workOrderAdmin/workOrderFastDealComplete")
    Observable<ResponseObjectEntity<Object>> fastComplainUpload(@Body Map<String, Object> map);

    /**
     * If spaceId is null, Retrofit leaves the query parameter out entirely instead of sending an
     * empty value.
     */
    @GET("bdCrCustomer/getBdCrCustomerInfoListBySpaceId")
    @Headers({"url_type:data"})
    Observable<ResponseObjectEntity<List<WorkOrderCrCustomerInfoEntity>>> getBdCrCustomerInfoList(@Query("spaceId") String spaceId);

    /**
     * This returns a single device; getBdDvcDeviceList below posts a body of the same shape and
     * returns a List.
     */
    @Headers({"url_type:data"})
    @POST("bdDvcDevice/getBdDvcDevice")
    Observable<ResponseObjectEntity<WorkOrderDvcDeviceEntity>> getBdDvcDevice(@Body Map<String, Object> map);

    @Headers({"url_type:data"})
    @POST("bdDvcDevice/getBdDvcDeviceList")
    Observable<ResponseObjectEntity<List<WorkOrderDvcDeviceEntity>>> getBdDvcDeviceList(@Body Map<String, Object> map);

    @Headers({"url_type:data"})
    @POST("bdDvcDevice/getBdDvcEngineerList")
    Observable<ResponseObjectEntity<List<WorkOrderEngineerEntity>>> getBdDvcEngineerList(@Body Map<String, Object> map);

    @Headers({"url_type:data"})
    @POST("bdDvcDevice/getBdDvcFaultreasonList")
    Observable<ResponseObjectEntity<List<WorkOrderDvcFaultreasonEntity>>> getBdDvcFaultreasonList(@Body Map<String, Object> map);

    @Headers({"url_type:data"})
    @POST("bdDvcDevice/getBdDvcPartList")
    Observable<ResponseObjectEntity<List<WorkOrderDvcPartEntity>>> getBdDvcPartList(@Body Map<String, Object> map);

    @Headers({"url_type:data"})
    @POST("bdOrgOrganizaion/getBdOrgListByMember")
    Observable<ResponseObjectEntity<List<WorkOrderOrganizaionEntity>>> getBdOrgListByMember(@Body Map<String, Object> map);

    @GET("bdOrgOrganizaion/getBdOrgListByMemberId")
    @Headers({"url_type:data"})
    Observable<ResponseObjectEntity<List<WorkOrderOrganizaionEntity>>> getBdOrgListByMemberId(@Query("memberId") String memberId);

    @POST("bdOrgMember/getBdOrgMemberByOrgIdAndQuestionSkill")
    @Headers({"url_type:data"})
    Observable<ResponseObjectEntity<List<WorkOrderMemberEntity>>> getBdOrgMemberByOrgIdAndQuestionSkill(@Query("orgId") String orgId, @Query("questionClassifyNumber") String questionClassifyNumber);

    /**
     * This GET filters by projectId and questionClassifyNumber as query parameters, whereas the
     * POST above filters by orgId.
     */
    @GET("bdOrgMember/getBdOrgMemberByQnumAndOrgId")
    @Headers({"url_type:data"})
    Observable<ResponseObjectEntity<List<WorkOrderMemberEntity>>> getBdOrgMemberByQnumAndOrgId(@Query("projectId") String projectId, @Query("questionClassifyNumber") String questionClassifyNumber);

    @Headers({"url_type:data"})
    @POST("bdOrgMember/getBdOrgMemberListByCode")
    Observable<ResponseObjectEntity<List<WorkOrderMemberEntity>>> getBdOrgMemberListByCode(@Body Map<String, Object> map);

    @Headers({"url_type:data"})
    @POST("bdOrgMember/getBdOrgMemberListByOrgIdList")
    Observable<ResponseObjectEntity<List<WorkOrderMemberEntity>>> getBdOrgMemberListByOrgIdList(@Body Map<String, Object> map);

    @Headers({"url_type:data"})
    @POST("bdOrgMember/getBdOrgMemberListByOrgRela")
    Observable<ResponseObjectEntity<List<WorkOrderMemberEntity>>> getBdOrgMemberListByOrgRela(@Body Map<String, Object> map);

    @Headers({"url_type:data"})
    @POST("bdOrgOrganizaion/getBdOrgOrganizaionList")
    Observable<ResponseObjectEntity<List<WorkOrderOrganizaionEntity>>> getBdOrgOrganizaionList(@Body Map<String, Object> map);

    /**
     * This returns one space entity, while the next two calls return lists of the same type.
     */
    @Headers({"url_type:data"})
    @POST("bdSpSpace/getBdSpSpace")
    Observable<ResponseObjectEntity<WorkOrderSpSpaceEntity>> getBdSpSpace(@Body Map<String, Object> map);

    @Headers({"url_type:data"})
    @POST("bdSpSpace/getBdSpSpaceList")
    Observable<ResponseObjectEntity<List<WorkOrderSpSpaceEntity>>> getBdSpSpaceList(@Body Map<String, Object> map);

    @Headers({"url_type:data"})
    @POST("bdSpSpace/getBdSpSpaceListByMember")
    Observable<ResponseObjectEntity<List<WorkOrderSpSpaceEntity>>> getBdSpSpaceListByMember(@Body Map<String, Object> map);

    /**
     * The list elements are typed as Object, so each one arrives as the converter's generic
     * structure rather than as an entity.
     */
    @Headers({"url_type:data"})
    @POST("bdCrCustomer/getCustomerRoomOrgInfoList")
    Observable<ResponseObjectEntity<List<Object>>> getCustomerRoomOrgInfoList(@Body Map<String, Object> map);

    @POST("workOrderAdmin/getFirstLevelApprovalList")
    @Headers({"url_type:admin"})
    Observable<ResponseObjectEntity<ResponseRecordsEntity<WorkOrderApproveEntity>>> getFirstLevelApprovalList(@Body Map<String, Object> map);

    @GET("data/zxEsb/getGridsByOrgId/{orgId}")
    @Headers({"url_type:data"})
    Observable<ResponseObjectEntity<WorkOrderGridEntity>> getGridsByOrgId(@Path("orgId") String orgId);

    @GET("data/zxEsb/getGridsBySpaceId/{spaceId}")
    @Headers({"url_type:data"})
    Observable<ResponseObjectEntity<WorkOrderGridEntity>> getGridsBySpaceId(@Path("spaceId") String spaceId);

    /**
     * The body map is String-to-String, so callers must convert any other value to text first.
     * This request sends two headers: url_type and a Group header.
     */
    @POST("staff/getHouseInfo")
    @Headers({"url_type:homekeepernew", "Group:STAFF-ZX-GROUP"})
    Observable<ResponseObjectEntity<HouseInfo>> getHouseInfo(@Body Map<String, String> map);

    @POST("cfgQuestionClassify/getList")
    @Headers({"url_type:config"})
    Observable<ResponseObjectEntity<List<WorkOrderQuestionTypeEntity>>> getList(@Body Map<String, Object> map);

    /**
     * Both the access token and the member id are encoded into the URL path. If either one is
     * null, Retrofit throws before any request is sent.
     */
    @GET("bdDataInit/getMobileUiList/{accessToken}/{member_id}")
    @Headers({"url_type:data"})
    Observable<ResponseObjectEntity<List<WorkOrderMobileUiEntity>>> getMobileUiList(@Path("accessToken") String accessToken, @Path("member_id") String memberId);

    /**
     * Like the other ResponseRecordsEntity calls, this returns a page of records, with the page
     * selection passed in the Map body.
     */
    @Headers({"url_type:admin"})
    @POST("workOrderAdmin/getMyWorkOrderList")
    Observable<ResponseObjectEntity<ResponseRecordsEntity<WorkOrderMyEntity>>> getMyWorkOrderList(@Body Map<String, Object> map);

    @Headers({"url_type:config"})
    @POST("cfgOrderSort/getOrderSortList")
    Observable<ResponseObjectEntity<ResponseRecordsEntity<WorkOrderSortLevelEntity>>> getOrderSortList(@Body Map<String, Object> map);

    @GET("bdOrgOrganizaion/getOrganizaionGridByOrgId")
    @Headers({"url_type:data"})
    Observable<ResponseObjectEntity<WorkOrderGridEntity>> getOrganizaionGridByOrgId(@Query("orgId") String orgId);

    @GET("bdOrgOrganizaion/getOrganizaionGridCustInfo")
    @Headers({"url_type:data"})
    Observable<ResponseObjectEntity<WorkOrderExtraInfoEntity>> getOrganizaionGridCustInfoBySpaceId(@Query("spaceId") String spaceId);

    /**
     * The leading slash makes this path resolve from the host root, so any path segments in the
     * base URL are dropped for this call. The projectId travels in the query string, and the POST
     * body is empty.
     */
    @Headers({"url_type:config"})
    @POST("/cfgProjectParameterConfiguration/getProjectParameterById")
    Observable<ResponseObjectEntity<List<ProjectParameterByIdEntity>>> getProjectParameterById(@Query("projectId") String projectId);

    @GET("bdDataInit/getProjectsByMemberId/{memberId}")
    @Headers({"url_type:data"})
    Observable<ResponseObjectEntity<List<WorkOrderProjectInfoEntity>>> getProjectsByMemberId(@Path("memberId") String memberId);

    @Headers({"url_type:config"})
    @POST("cfgQuestionClassify/getQuestionClassifyList")
    Observable<ResponseObjectEntity<ResponseRecordsEntity<WorkOrderQuestionTypeEntity>>> getQuestionClassifyList(@Body Map<String, Object> map);

    @Headers({"url_type:config"})
    @POST("cfgReasonNon/getReasonNonList")
    Observable<ResponseObjectEntity<List<WorkOrderCloseReasonEntity>>> getReasonNonList(@Body Map<String, Object> map);

    @Headers({"url_type:config"})
    @POST("cfgReasonTimeout/getReasonTimeoutList")
    Observable<ResponseObjectEntity<List<WorkOrderOverTimeReasonEntity>>> getReasonTimeOutList(@Body Map<String, Object> map);

    @Headers({"url_type:config"})
    @POST("cfgReportSource/getReportSourceList")
    Observable<ResponseObjectEntity<List<WorkOrderReportSourceEntity>>> getReportSourceList(@Body Map<String, Object> map);

    @Headers({"url_type:admin"})
    @POST("workOrderAdmin/getSecondaryApprovalList")
    Observable<ResponseObjectEntity<ResponseRecordsEntity<WorkOrderApproveEntity>>> getSecondaryApprovalList(@Body Map<String, Object> map);

    /**
     * This call takes no arguments and posts an empty body. Its result is wrapped in
     * ResponseStatusEntity, not ResponseObjectEntity, so callers must read its outcome through
     * that type.
     */
    @POST("task-info/todo-num")
    @Headers({"url_type:servicetonum", "Group:device-task"})
    Observable<ResponseStatusEntity<ServiceToDoNumEntity>> getServiceToDoNum();

    /**
     * This, and the two space lookups that follow, are POSTs whose only input is the spaceId query
     * parameter. A null spaceId means the parameter is left out.
     */
    @Headers({"url_type:data"})
    @POST("bdSpSpace/getSpaceFullNameBySpaceId")
    Observable<ResponseObjectEntity<WorkOrderSpaceFullNameByEntity>> getSpaceFullNameBySpaceId(@Query("spaceId") String spaceId);

    @Headers({"url_type:data"})
    @POST("bdSpSpace/getSpaceOrEnclosureBySpaceId")
    Observable<ResponseObjectEntity<WorkOrderSpaceOrProjectEnclosureEntity>> getSpaceOrEnclosureBySpaceId(@Query("spaceId") String spaceId);

    @Headers({"url_type:data"})
    @POST("bdSpSpace/getSpaceOrProjectRelaBySpaceId")
    Observable<ResponseObjectEntity<WorkOrderSpaceOrProjectRelaEntity>> getSpaceOrProjectRelaBySpaceId(@Query("spaceId") String spaceId);

    /**
     * The caller passes the order's identifying fields in the map. processingFlow, further down,
     * returns the same order's steps as a list.
     */
    @Headers({"url_type:admin"})
    @POST("workOrderAdmin/getWorkOrderDetail")
    Observable<ResponseObjectEntity<WorkOrderDetailEntity>> getWorkOrderDetail(@Body Map<String, Object> map);

    @POST("workOrderAdmin/getWorkOrderList")
    @Headers({"url_type:admin"})
    Observable<ResponseObjectEntity<ResponseRecordsEntity<WorkOrderMyEntity>>> getWorkOrderList(@Body Map<String, Object> map);

    /**
     * The pool is not wrapped in ResponseRecordsEntity, so the whole result arrives as one list.
     */
    @Headers({"url_type:admin"})
    @POST("workOrderAdmin/getWorkOrderPool")
    Observable<ResponseObjectEntity<List<WorkOrderPoolEntity>>> getWorkOrderPool(@Body Map<String, Object> map);

    /**
     * The statistics come back as a map whose values are typed as String, so callers read each
     * figure by key and parse numbers themselves. A key the server omits is simply absent from the
     * map.
     */
    @POST("workOrderAdmin/oneOrderStastics")
    @Headers({"url_type:admin"})
    Observable<ResponseObjectEntity<Map<String, String>>> getWorkOrderTaskInfo(@Body Map<String, Object> map);

    /**
     * This uses a separate path from reminders below: estateReminders here, plain reminders there.
     */
    @Headers({"url_type:admin"})
    @POST("workOrderAdmin/estateReminders")
    Observable<ResponseObjectEntity<Object>> oneHouseholdAndOneFile_cuiban_Dc(@Body Map<String, Object> map);

    /**
     * Each map entry becomes a query parameter, with its value turned into text. A null key or a
     * null value makes Retrofit throw while building the request.
     */
    @GET("queryEstateOrder/getEstateWorkOrderOperationDetails")
    @Headers({"url_type:report"})
    Observable<ResponseObjectEntity<DcDetailEntity>> oneHouseholdAndOneFile_getWorkOrderDetail_Dc(@QueryMap Map<String, Object> map);

    /**
     * This is the same path and tag as baoshiSxJl_getWorkOrderList_Dc, with the records decoded as
     * OneHouseholdAndOneFileQueryEntity.
     */
    @POST("queryEstateOrder/getEstateWorkOrderList")
    @Headers({"url_type:report"})
    Observable<ResponseObjectEntity<ResponseRecordsEntity<OneHouseholdAndOneFileQueryEntity>>> oneHouseholdAndOneFile_getWorkOrderList_Dc(@Body Map<String, Object> map);

    @Headers({"url_type:admin"})
    @POST("workOrderAdmin/getWorkOrderList")
    Observable<ResponseObjectEntity<ResponseRecordsEntity<OneHouseholdAndOneFileQueryEntity>>> oneHouseholdAndOneFile_getWorkOrderList_Wy(@Body Map<String, Object> map);

    /**
     * The steps arrive as a plain list in the order the server sends them.
     */
    @Headers({"url_type:admin"})
    @POST("workOrderAdmin/processingFlow")
    Observable<ResponseObjectEntity<List<WorkOrderProcessEntity>>> processingFlow(@Body Map<String, Object> map);

    @Headers({"url_type:admin"})
    @POST("workOrderAdmin/receiveMaterials")
    Observable<ResponseObjectEntity<Object>> receiveMaterials(@Body Map<String, Object> map);

    @POST("workOrderAdmin/reminders")
    @Headers({"url_type:admin"})
    Observable<ResponseObjectEntity<Object>> reminders(@Body Map<String, Object> map);

    /**
     * The result is untyped, like the other actions here, so the body map alone decides what the
     * server saves.
     */
    @Headers({"url_type:admin"})
    @POST("workOrderAdmin/saveWorkOrder")
    Observable<ResponseObjectEntity<Object>> saveWorkOrder(@Body Map<String, Object> map);

    @Headers({"url_type:admin"})
    @POST("workOrderAdmin/seckill")
    Observable<ResponseObjectEntity<Object>> seckill(@Body Map<String, Object> map);

    @Headers({"url_type:admin"})
    @POST("workOrderAdmin/transferOrderConfirm")
    Observable<ResponseObjectEntity<Object>> transferOrderConfirm(@Body Map<String, Object> map);

    @Headers({"url_type:admin"})
    @POST("workOrderAdmin/updateDeviceFaultDetails")
    Observable<ResponseObjectEntity<Object>> updateDeviceFaultDetails(@Body Map<String, Object> map);

    @Headers({"url_type:admin"})
    @POST("workOrderAdmin/updateWorkOrderBasic")
    Observable<ResponseObjectEntity<Object>> updateWorkOrderBasic(@Body Map<String, Object> map);

    /**
     * This uploads a single part and returns a single String. uploadImages below takes a list of
     * parts and returns a List of String. Both calls use the admin tag.
     */
    @Headers({"url_type:admin"})
    @POST("upload/uploadImage")
    @Multipart
    Observable<ResponseObjectEntity<String>> uploadImage(@Part MultipartBody.Part part);

    /**
     * As with dfsUpload, each part must carry its own name, and an empty list fails when the
     * multipart body is built.
     */
    @Headers({"url_type:admin"})
    @POST("upload/uploadImages")
    @Multipart
    Observable<ResponseObjectEntity<List<String>>> uploadImages(@Part List<MultipartBody.Part> list);

    @Headers({"url_type:admin"})
    @POST("workOrderAdmin/workOrderCloseApprove")
    Observable<ResponseObjectEntity<Object>> workOrderCloseApprove(@Body Map<String, Object> map);

    /**
     * The method name leaves out the ByAttachment suffix of the path it actually posts to.
     */
    @Headers({"url_type:admin"})
    @POST("workOrderAdmin/workOrderCloseSubmitByAttachment")
    Observable<ResponseObjectEntity<Object>> workOrderCloseSubmit(@Body Map<String, Object> map);

    @Headers({"url_type:admin"})
    @POST("workOrderAdmin/workOrderComplete")
    Observable<ResponseObjectEntity<Object>> workOrderComplete(@Body Map<String, Object> map);

    @Headers({"url_type:admin"})
    @POST("workOrderAdmin/workOrderConfirmation")
    Observable<ResponseObjectEntity<Object>> workOrderConfirmation(@Body Map<String, Object> map);

    @Headers({"url_type:admin"})
    @POST("workOrderAdmin/workOrderFollow")
    Observable<ResponseObjectEntity<Object>> workOrderFollow(@Body Map<String, Object> map);

    @Headers({"url_type:admin"})
    @POST("workOrderAdmin/workOrderJoint")
    Observable<ResponseObjectEntity<Object>> workOrderJoint(@Body Map<String, Object> map);

    @Headers({"url_type:admin"})
    @POST("workOrderAdmin/workOrderReply")
    Observable<ResponseObjectEntity<Object>> workOrderReply(@Body Map<String, Object> map);

    @Headers({"url_type:admin"})
    @POST("workOrderAdmin/workOrderShift")
    Observable<ResponseObjectEntity<Object>> workOrderShift(@Body Map<String, Object> map);

    /**
     * As with every other action here, the request is only made on subscription, and each new
     * subscription posts again. Resubscribing, for example in a retry, therefore repeats the
     * upgrade.
     */
    @Headers({"url_type:admin"})
    @POST("workOrderAdmin/workOrderUpgrade")
    Observable<ResponseObjectEntity<Object>> workOrderUpgrade(@Body Map<String, Object> map);
}
