/*
 * Declares Retrofit endpoints for task lists, interview and supervision records, vacant-house
 * inspection, customer tags and family members, OSS file access, payment summaries and butler or
 * project lists. Each one returns an RxJava Observable wrapped in ResponseObjectEntity or
 * ResponseArrayEntity, and nothing is sent until that Observable is subscribed. Every method
 * carries a url_type header, and the newroomkeeper and homekeepernew ones also carry a Group
 * header. GET methods send their parameters as a QueryMap, and POST methods send them as a request
 * Body.
 */
package app.api;

import com.galnodor.common.oldarch.network.entity.ResponseArrayEntity;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.common.oldarch.network.entity.ResponsePageEntity;
import com.galnodor.staff.bean.document.CustomerTagEntity;
import com.galnodor.staff.bean.document.FamilyMemberEntity;
import com.galnodor.moudule_butler_task.entity.CategoryTaskexecNum;
import com.galnodor.moudule_butler_task.entity.HomeKeeperEntity;
import com.galnodor.moudule_butler_task.entity.InterviewRecordEntity;
import com.galnodor.moudule_butler_task.entity.PaymentDetailTypeEntity;
import com.galnodor.moudule_butler_task.entity.TaskEmptyHouseEntity;
import com.galnodor.moudule_butler_task.entity.TaskInfoEntity;
import com.galnodor.moudule_butler_task.entity.TaskInterviewDetailEntity;
import com.galnodor.moudule_butler_task.entity.TaskInterviewInfoEntity;
import com.galnodor.moudule_butler_task.entity.TaskInterviewInfoEntityp;
import com.galnodor.moudule_butler_task.entity.TaskProjectEntity;
import com.galnodor.moudule_butler_task.entity.TaskSupervisionEntity;
import com.galnodor.moudule_butler_task.entity.TaskUnitEntity;
import com.galnodor.moudule_butler_task.entity.VacantHistoryEntity;
import com.galnodor.moudule_butler_task.entity.VacantInspectionUniteEntity;
import com.galnodor.workorder.api.bean.OSSPolicy;

import picker.CodeLabel;
import picker.KeyValueText;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * The url_type values used are newroomkeeper, homekeepernew, customer, payment and task. Two
 * methods may share a path and differ only in these headers and in the wrapper type they decode
 * into.
 */
public interface ManageApi {

    /**
     * This is the only task-count query. Its QueryMap is typed Map<String, String>, while most
     * other query maps here take Map<String, Object>.
     */
    @Headers({"url_type:newroomkeeper", "Group:STAFF-ZX-GROUP"})
    @GET("appTaskManage/getCategoryTaskexecNum")
    Observable<ResponseObjectEntity<CategoryTaskexecNum>> getCategoryTaskExecNum(@QueryMap Map<String, String> params);

    @Headers({"url_type:newroomkeeper", "Group:STAFF-ZX-GROUP"})
    @GET("appTaskManage/selectSupervisionRecord")
    Observable<ResponseObjectEntity<TaskSupervisionEntity>> getSupervisionRecords(@QueryMap Map<String, Object> params);

    /**
     * Uses POST with a JSON-style map body, unlike the record lookups next to it, which use GET
     * with query maps. The result is left as Object, so callers get no typed payload.
     */
    @Headers({"url_type:newroomkeeper", "Group:STAFF-ZX-GROUP"})
    @POST("appTaskManage/completeSupervisionRecord")
    Observable<ResponseObjectEntity<Object>> completeSupervisionRecord(@Body Map<String, Object> params);

    @Headers({"url_type:newroomkeeper", "Group:STAFF-ZX-GROUP"})
    @GET("taskexecInterviewRecord/getTaskexecInterviewRecordRate")
    Observable<ResponseObjectEntity<TaskInterviewDetailEntity>> getInterviewRecordRate(@QueryMap Map<String, Object> params);

    @Headers({"url_type:newroomkeeper", "Group:STAFF-ZX-GROUP"})
    @GET("taskexecInterviewRecord/findInterviewRecord")
    Observable<ResponseObjectEntity<List<InterviewRecordEntity>>> findInterviewRecords(@QueryMap Map<String, Object> params);

    /**
     * The customer endpoints send only the url_type header and no Group header. The path reads
     * addCustomer, but the method is used to edit a family member.
     */
    @Headers("url_type:customer")
    @POST("customer/addCustomer")
    Observable<ResponseObjectEntity<Object>> editFamilyMember(@Body Map<String, Object> params);

    /**
     * The interview entry is requested with GET and query parameters. The server's
     * TaskInterviewInfoEntity reply is what callers work with afterwards.
     */
    @Headers({"url_type:newroomkeeper", "Group:STAFF-ZX-GROUP"})
    @GET("taskexecInterviewRecord/addTaskExecInterview")
    Observable<ResponseObjectEntity<TaskInterviewInfoEntity>> addTaskExecInterview(@QueryMap Map<String, Object> params);

    @Headers({"url_type:homekeepernew", "Group:STAFF-ZX-GROUP"})
    @GET("app-data/butlerList")
    Observable<ResponseObjectEntity<List<HomeKeeperEntity>>> getButlerList(@QueryMap Map<String, String> params);

    /**
     * The result is a ResponseArrayEntity whose payload is itself a List. Callers therefore unwrap
     * two levels: the response wrapper and then the list.
     */
    @Headers("url_type:customer")
    @POST("customer/gxGetAllLabels")
    Observable<ResponseArrayEntity<List<CustomerTagEntity>>> getAllTag(@Body Map<String, Object> params);

    /**
     * Takes no parameters. This one and the relation list below are fixed option lists, decoded
     * into the picker types CodeLabel and KeyValueText.
     */
    @Headers("url_type:customer")
    @GET("selected/selectTel")
    Observable<ResponseArrayEntity<List<CodeLabel>>> getContactTypeList();

    @Headers("url_type:customer")
    @GET("selected/selectCustRoomRela")
    Observable<ResponseArrayEntity<List<KeyValueText>>> getCustomerRelativeList();

    /**
     * The path starts with "/", so Retrofit resolves it from the host root and drops any path part
     * of the base URL. The fileId is put into the path and URL-encoded.
     */
    @Headers({"url_type:newroomkeeper", "Group:STAFF-ZX-GROUP"})
    @GET("/task/oss/getUrl/{fileId}")
    Observable<ResponseObjectEntity<Object>> getOSSAudioUrl(@Path("fileId") String fileId);

    /**
     * Like getOSSAudioUrl, this path is rooted at "/". The type segment decides which upload
     * policy the server returns.
     */
    @Headers({"url_type:newroomkeeper", "Group:STAFF-ZX-GROUP"})
    @GET("/task/oss/policy/{type}")
    Observable<ResponseObjectEntity<OSSPolicy>> getOSSPolicy(@Path("type") String type);

    @Headers("url_type:payment")
    @POST("butler/butlerQueryObjectSum")
    Observable<ResponseArrayEntity<List<PaymentDetailTypeEntity>>> getPaymentTypeList(@Body Map<String, Object> params);

    /**
     * Sends url_type task and no Group header, unlike the newroomkeeper record queries above.
     */
    @Headers("url_type:task")
    @GET("appTaskManage/selectAssetRecord")
    Observable<ResponseObjectEntity<TaskEmptyHouseEntity>> getAssetRecords(@QueryMap Map<String, Object> params);

    @Headers("url_type:customer")
    @POST("customer/findRelCustList")
    Observable<ResponseArrayEntity<List<FamilyMemberEntity>>> findRelCustomers(@Body Map<String, Object> params);

    /**
     * This is the only method here whose body is a typed entity instead of a map. The converter
     * therefore serializes the fields of TaskInterviewInfoEntityp.
     */
    @Headers({"url_type:newroomkeeper", "Group:STAFF-ZX-GROUP"})
    @POST("taskexecInterviewRecord/saveTaskExecInterviewRecord")
    Observable<ResponseObjectEntity<Object>> saveTaskExecInterviewRecord(@Body TaskInterviewInfoEntityp params);

    /**
     * Has the same path as getWaitHandleTaskArray. This variant sends the newroomkeeper and Group
     * headers and decodes into ResponseObjectEntity.
     */
    @Headers({"url_type:newroomkeeper", "Group:STAFF-ZX-GROUP"})
    @GET("appTaskManage/waitHandle/getTaskList")
    Observable<ResponseObjectEntity<List<TaskInfoEntity>>> getWaitHandleTaskList(@QueryMap Map<String, Object> params);

    @Headers({"url_type:newroomkeeper", "Group:STAFF-ZX-GROUP"})
    @GET("taskexecInterviewRecord/interviewTaskRoomList")
    Observable<ResponseObjectEntity<List<TaskUnitEntity>>> getInterviewTaskRoomList(@QueryMap Map<String, Object> params);

    /**
     * The payload is a page wrapper, ResponsePageEntity, holding the building entries. Paging
     * values go in the body map.
     */
    @Headers({"url_type:newroomkeeper", "Group:STAFF-ZX-GROUP"})
    @POST("vacanthouse/getVacantHouseTaskBuildingList")
    Observable<ResponseObjectEntity<ResponsePageEntity<VacantInspectionUniteEntity>>>
    getVacantHouseTaskBuildings(@Body Map<String, Object> params);

    @Headers({"url_type:newroomkeeper", "Group:STAFF-ZX-GROUP"})
    @POST("vacanthouse/saveVacantHouseTaskRecord")
    Observable<ResponseObjectEntity<Object>>
    saveVacantHouseTaskRecord(@Body Map<String, Object> params);

    /**
     * Declared with a concrete ArrayList instead of List, so the decoded payload has that type.
     */
    @Headers({"url_type:newroomkeeper", "Group:STAFF-ZX-GROUP"})
    @POST("vacanthouse/getVacantHouseTaskRecords")
    Observable<ResponseObjectEntity<ArrayList<VacantHistoryEntity>>> getVacantHouseTaskRecords(@Body Map<String, Object> params);

    @Headers({"url_type:newroomkeeper", "Group:STAFF-ZX-GROUP"})
    @GET("appTaskManage/all/getTaskList")
    Observable<ResponseObjectEntity<List<TaskInfoEntity>>> getAllTaskList(@QueryMap Map<String, Object> params);

    /**
     * The body is a Map<String, String>, so every field is sent as a string.
     */
    @Headers({"url_type:homekeepernew", "Group:STAFF-ZX-GROUP"})
    @POST("app-data/org/projectList")
    Observable<ResponseObjectEntity<List<TaskProjectEntity>>> getOrgProjectList(@Body Map<String, String> params);

    /**
     * Same path as getWaitHandleTaskList, but it sends url_type task, has no Group header and
     * expects a ResponseArrayEntity wrapper.
     */
    @Headers("url_type:task")
    @GET("appTaskManage/waitHandle/getTaskList")
    Observable<ResponseArrayEntity<List<TaskInfoEntity>>> getWaitHandleTaskArray(@QueryMap Map<String, Object> params);

    @Headers({"url_type:newroomkeeper", "Group:STAFF-ZX-GROUP"})
    @GET("appTaskManage/alreadyOver/getTaskList")
    Observable<ResponseObjectEntity<List<TaskInfoEntity>>> getAlreadyOverTaskList(@QueryMap Map<String, Object> params);

    @Headers("url_type:customer")
    @POST("customer/addLabels")
    Observable<ResponseObjectEntity<Object>> saveTagToCustomer(@Body Map<String, Object> params);

    /**
     * The array counterpart of getAlreadyOverTaskList. Like getWaitHandleTaskArray, it differs
     * only in headers and wrapper.
     */
    @Headers("url_type:task")
    @GET("appTaskManage/alreadyOver/getTaskList")
    Observable<ResponseArrayEntity<List<TaskInfoEntity>>> getAlreadyOverTaskArray(@QueryMap Map<String, Object> params);

    @Headers({"url_type:newroomkeeper", "Group:STAFF-ZX-GROUP"})
    @POST("vacanthouse/getTaskexecVacantRoomRecordRate")
    Observable<ResponseObjectEntity<TaskInterviewDetailEntity>> getVacantRoomRecordRate(@Body Map<String, Object> params);

    /**
     * Unlike the OSS paths above, this path is relative, so it resolves under the base URL path.
     * The reply payload is a single String.
     */
    @Headers({"url_type:newroomkeeper", "Group:STAFF-ZX-GROUP"})
    @POST("task/oss/uploadImage")
    Observable<ResponseObjectEntity<String>> uploadImage(@Body Map<String, String> params);

    @Headers({"url_type:newroomkeeper", "Group:STAFF-ZX-GROUP"})
    @GET("appTaskManage/selectTaskExecCombine")
    Observable<ResponseObjectEntity<List<TaskInfoEntity>>> getTaskExecCombine(@QueryMap Map<String, Object> params);
}
