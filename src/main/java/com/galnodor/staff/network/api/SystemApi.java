/*
 * Declares the Retrofit service for system-level calls: dictionary lookup, device and push token
 * binding, file and image upload, to-do counts from several backends, shortcut menus, building
 * lists, token checks, phone updates, app versions, feedback upload and OA unread counts. Each
 * method returns an RxJava Observable, and with Retrofit's RxJava adapter the HTTP call is made
 * only when that Observable is subscribed. Each method sends a url_type header naming a service,
 * and some also send a Group header. Paths that start with "/" resolve against the host root and
 * drop any path on the base URL, while the others are appended to it. Arguments go out as a JSON
 * body (@Body), query string (@QueryMap), form fields (@FieldMap), multipart parts, or path
 * segments (@Path).
 */
package com.galnodor.staff.network.api;

import com.galnodor.common.oldarch.network.entity.ResponseArrayEntity;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.common.oldarch.network.entity.ResponseObjectListEntity;
import com.galnodor.common.oldarch.network.entity.ResponsePageEntity;
import com.galnodor.common.oldarch.network.entity.ResponseRecordsEntity;
import com.galnodor.staff.bean.dic.DictionaryDataEntity;
import com.galnodor.staff.bean.home.TodoWorkInfoEntity;
import com.galnodor.staff.bean.home.UpdateInfoEntity;
import com.galnodor.staff.bean.payment.OaTokenEntity;
import com.galnodor.staff.bean.payment.OaUnReadEntity;
import com.galnodor.staff.bean.payment.PaymentResourceEntity;
import com.galnodor.staff.bean.payment.ShortCutEntity;
import com.galnodor.staff.bean.payment.TodoEntity;
import com.galnodor.workorder.api.bean.ResponseImageUpload;
import com.galnodor.workorder.api.bean.WorkComplainListResponse;

import app.feedback.model.FeedbackLink;
import app.feedback.model.FeedbackUserInfo;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * Description: System Module Api Service
 */

public interface SystemApi {

    //查询字典列表的接口
    @GET("dict/data/list")
    @Headers({"url_type:system"})
    Observable<ResponseArrayEntity<List<DictionaryDataEntity>>> getDictData(@QueryMap Map<String, Object> map);

    //绑定设备token
    @POST("v1/userMobileDevice/bindToken")
    @Headers({"url_type:user"})
    Observable<ResponseObjectEntity<Object>> bindToken(@Body Map<String, Object> body);

    //单文件上传接口
    @Multipart
    @POST("dfs/upload")
    @Headers({"url_type:system"})
    Observable<ResponseObjectEntity<ResponseImageUpload>> upload(@Part("files") RequestBody fileDec, @Part MultipartBody.Part file);

    //多图片上传接口
    @Multipart
    @POST("dfs/upload")
    @Headers({"url_type:system"})
    Observable<ResponseObjectEntity<ResponseImageUpload>> uploadImg(@Part List<MultipartBody.Part> list);

    //	获取待办 投诉接口
    @POST("/workOrderAdmin/getMyComplainApproveList")
    @Headers({"url_type:admin"})
    Observable<ResponseObjectEntity<WorkComplainListResponse>> getComplainNum(@Body Map<String, Object> map);

    //	获取待办 融汇数量
    @GET("/vpapi/v1/statistic/quest/app/home")
    @Headers({"url_type:ronghui", "Group:VIDEO-PLATFORM", "Accept-Encoding:identity"})
    Observable<ResponseObjectEntity<HashMap<String, Integer>>> getRongHuiNum();

    //	获取待办 知识审批
    @POST("/knowledgeApproval/page")
    @Headers({"url_type:config"})
    Observable<ResponseObjectEntity<ResponseRecordsEntity<Object>>> getKnowledgeNum(@Body Map<String, Object> map);

    //快捷菜单
    @POST("appPersonalizad/selectUserPersonalizedConfigList")
    @Headers({"url_type:staff-system"})
    Observable<ResponseObjectEntity<ShortCutEntity>> getShortCutList(@Body Map<String, Object> map);


    //业务对接
    @POST("/org/selectBuilding")
    @Headers({"url_type:system"})
    Observable<ResponseArrayEntity<List<PaymentResourceEntity>>> getResourceList(@Body Map<String, Object> map);

    //业务对接 查询地址
    @POST("/org/selectBuilding2")
    @Headers({"url_type:system"})
    Observable<ResponseArrayEntity<List<PaymentResourceEntity>>> getResourceListNew(@Body Map<String, Object> map);

    //检验token是否有效
    @GET("checkToken")
    @Headers({"url_type:sysuser"})
    Observable<ResponseObjectEntity<Object>> checkToken(@QueryMap Map<String, Object> map);

    //更新手机号码
    @FormUrlEncoded
    @POST("/updateUserPhone/{userId}")
    @Headers({"url_type:sysuser"})
    Observable<ResponseObjectEntity<Object>> updateUserPhone(@Path("userId") String userId, @FieldMap Map<String, Object> map);

    //绑定推送token
    @Headers({"url_type:system"})
    @POST("app/push/bindPushToken")
    Observable<ResponseObjectEntity<Object>> bindPushToken(@Body Map<String, Object> map);

    //Oa--》在线待办
    @Headers({"url_type:system"})
    @POST("todo/findMyTaskByStatus")
    Observable<ResponseObjectEntity<TodoWorkInfoEntity>> getTaskInfo(@Body Map<String, Object> map);

    //在线工作单--》发起工单
    @Headers({"url_type:system"})
    @POST("todo/findOrderByStatus")
    Observable<ResponseObjectEntity<TodoWorkInfoEntity>> getWorkOrderInfo(@Body Map<String, Object> map);

    //在线工作单--》发起请款
    @Headers({"url_type:system"})
    @POST("todo/findPaymentByStatus")
    Observable<ResponseObjectEntity<TodoWorkInfoEntity>> getPaymentInfo(@Body Map<String, Object> map);

    /**
     * Each entry of param becomes a query parameter on the GET request. The relative path is
     * appended to the base URL, and the reply is unwrapped as a paged list of UpdateInfoEntity.
     */
    @Headers({"url_type:feedback", "Group:STAFF-ZX-GROUP"})
    @GET("app/version/pageList")
    Observable<ResponseObjectEntity<ResponsePageEntity<UpdateInfoEntity>>> getUpdateList(@QueryMap Map<String, Object> param);

    /**
     * The leading slash resolves this path from the host root, unlike getUpdateList, even though
     * both send the same headers. The FeedbackUserInfo object is written as the JSON body by the
     * configured converter, and the reply carries a FeedbackLink.
     */
    @Headers({"url_type:feedback", "Group:STAFF-ZX-GROUP"})
    @POST("/feedback/app/upload")
    Observable<ResponseObjectEntity<FeedbackLink>> uploadFB(@Body FeedbackUserInfo feedbackUserInfo);

    /**
     * OA
     */
    @GET("/getOaToken/{uasernem}")
    @Headers({"url_type:oasenddocument"})
    Observable<ResponseObjectEntity<OaTokenEntity>> getOaToken(@Path("uasernem") String uasernem);

    /**
     * Retrofit replaces {uasernem} with the URL-encoded argument, and a null argument makes it
     * throw IllegalArgumentException before any request is sent. The same path scheme is shared
     * with getOaToken and clearOaUnReadNum.
     */
    @GET("/unreadNumber/{uasernem}")
    @Headers({"url_type:oasenddocument"})
    Observable<ResponseObjectEntity<OaUnReadEntity>> getOaUnReadNum(@Path("uasernem") String uasernem);

    /**
     * Uses the same {uasernem} path substitution as getOaUnReadNum, but the reply payload is typed
     * Object, so callers read only the response wrapper.
     */
    @GET("/clear/{uasernem}")
    @Headers({"url_type:oasenddocument"})
    Observable<ResponseObjectEntity<Object>> clearOaUnReadNum(@Path("uasernem") String uasernem);

    //获取待办任务列表
    @GET("appTaskManage/selectTaskToDoListByUserId")
    @Headers({"url_type:newroomkeeper", "Group:STAFF-ZX-GROUP"})
    Observable<ResponseObjectListEntity<TodoEntity>> getTodoTaskInfo(@QueryMap Map<String, Object> map);
}
