/*
 * Declares the Retrofit calls for task lists and counts, empty-house and vacant-house inspection,
 * interview and department supervision records, member avatars, shortcut settings, version
 * updates, feedback, image upload and a salary link. Each method carries a fixed url_type header
 * naming a service group (task, homekeepernew, staff-system, newroomkeeper or feedback), and most
 * also add a Group header. Both are sent as ordinary request headers. The waitHandle and
 * alreadyOver task-list paths are each declared twice: once under url_type task returning
 * ResponseArrayEntity, and once under newroomkeeper returning ResponseObjectEntity. The caller
 * therefore chooses a variant by the wrapper it parses.
 */
package com.galnodor.staff.network.api;

import com.galnodor.staff.bean.document.BaoShiSxJlEntity;
import com.galnodor.staff.bean.document.InterviewRecordEntity;
import com.galnodor.staff.bean.home.UpdateInfoEntity;
import com.galnodor.staff.bean.net.ResponseArrayEntity;
import com.galnodor.staff.bean.net.ResponseObjectEntity;
import com.galnodor.staff.bean.net.ResponseObjectListEntity;
import com.galnodor.staff.bean.net.ResponsePageEntity;
import com.galnodor.staff.bean.payment.ShortCutEntity;
import com.galnodor.staff.bean.payment.TodoEntity;
import com.galnodor.staff.bean.task.TaskEmptyHouseEntity;
import com.galnodor.staff.bean.task.TaskInfoEntity;
import com.galnodor.staff.bean.task.TaskInterviewDetailEntity;
import com.galnodor.staff.bean.task.TaskInterviewInfoEntity;
import com.galnodor.staff.bean.task.TaskInterviewInfoEntityp;
import com.galnodor.staff.bean.task.TaskSupervisionEntity;
import com.galnodor.staff.bean.task.TaskUnitEntity;
import com.galnodor.staff.bean.task.VacantHistoryEntity;
import com.galnodor.staff.bean.task.VacantInspectionUniteEntity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ka.g_2;
import ka.i_2;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface TaskApi {


    /**
     * 获取待处理任务列表
     */
    @Headers("url_type:task")
    @GET("appTaskManage/waitHandle/getTaskList")
    Observable<ResponseArrayEntity<List<TaskInfoEntity>>> getTodoTaskList(@QueryMap Map<String, Object> map);

    /**
     * 获取已办任务
     */
    @Headers("url_type:task")
    @GET("appTaskManage/alreadyOver/getTaskList")
    Observable<ResponseArrayEntity<List<TaskInfoEntity>>> getFinishedTaskList(@QueryMap Map<String, Object> map);

    /**
     * 获取空关房进度*
     */
    @Headers("url_type:task")
    @GET("appTaskManage/selectAssetRecord")
    Observable<ResponseObjectEntity<TaskEmptyHouseEntity>> getEmptyHouseProgress(@QueryMap Map<String, Object> map);

    /***
     * 获取访谈记录
     */

    @Headers("url_type:task")
    @POST("taskexecInterviewRecord/findInterviewRecord")
    Observable<ResponseArrayEntity<List<BaoShiSxJlEntity>>> getBaoShiSxRecord(@Body Map<String, Object> map);

    /**
     * 获取用户的头像
     */
    @Headers({"url_type:homekeepernew", "Group:STAFF-ZX-GROUP"})
    @POST("/app-member/getMemberProfilePic")
    Observable<ResponseObjectEntity<HashMap<String, String>>> getHeaderIMV(@Body Map<String, String> map);

    /**
     * 成员头像上传*
     */
    @Headers({"url_type:homekeepernew", "Group:STAFF-ZX-GROUP"})
    @POST("/app-member/upMemberProfilePic")
    Observable<ResponseObjectEntity<Object>> saveUploadHeaderIMV(@Body Map<String, String> map);

    /*** 配置项*/
    @Headers("url_type:staff-system")
    @POST("appPersonalizad/batchSaveUserPersonalizedConfig")
    Observable<ResponseObjectEntity<Object>> saveUserConfig(@Body Map<String, Object> map);

    /**
     * 查询快捷配置*
     */
    @Headers("url_type:staff-system")
    @POST("appPersonalizad/selectUserPersonalizedConfigList")
    Observable<ResponseObjectEntity<ShortCutEntity>> getShortCutList(@Body Map<String, Object> map);

    /***************************************
     *          NEW HTTP
     ****************************************/

    /**
     * 查询部门监督明细列表*
     */
    @Headers({"url_type:newroomkeeper", "Group:STAFF-ZX-GROUP"})
    @GET("appTaskManage/selectTaskExecCombine")
    Observable<ResponseObjectEntity<List<TaskInfoEntity>>> getSupervisionDetailList(@QueryMap Map<String, Object> map);
    /**
     * 查询全部任务*
     */
    @Headers({"url_type:newroomkeeper", "Group:STAFF-ZX-GROUP"})
    @GET("appTaskManage/all/getTaskList")
    Observable<ResponseObjectEntity<List<TaskInfoEntity>>> getAllTaskList(@QueryMap Map<String, Object> map);

    /**
     * 查询任务数*
     */
    @Headers({"url_type:newroomkeeper", "Group:STAFF-ZX-GROUP"})
    @GET("appTaskManage/selectTaskToDoListByUserId")
    Observable<ResponseObjectListEntity<TodoEntity>> getTaskInfo(@QueryMap Map<String, Object> map);


    /****
     * 已办任务 new
     */
    @Headers({"url_type:newroomkeeper", "Group:STAFF-ZX-GROUP"})
    @GET("appTaskManage/alreadyOver/getTaskList")
    Observable<ResponseObjectEntity<List<TaskInfoEntity>>> getFinishedTaskListNew(@QueryMap Map<String, Object> map);

    /**
     * 获取待处理任务列表
     */
    @Headers({"url_type:newroomkeeper", "Group:STAFF-ZX-GROUP"})
    @GET("appTaskManage/waitHandle/getTaskList")
    Observable<ResponseObjectEntity<List<TaskInfoEntity>>> getTodoTaskListNew(@QueryMap Map<String, Object> map);

    /**************************************** 意见反馈 *****************************************/
    /***
     * 获取升级信息
     */
    @Headers({"url_type:feedback", "Group:STAFF-ZX-GROUP"})
    @GET("app/version/pageList")
    Observable<ResponseObjectEntity<ResponsePageEntity<UpdateInfoEntity>>> getUpdateList(@QueryMap Map<String, Object> map);

    /**
     * 反馈上传
     */
    @Headers({"url_type:feedback", "Group:STAFF-ZX-GROUP"})
    @POST("/feedback/app/upload")
    Observable<ResponseObjectEntity<i_2>> uploadFB(@Body g_2 feedbackRequest);

    /****
     * 上传图片*
     */
    @Headers({"url_type:newroomkeeper", "Group:STAFF-ZX-GROUP"})
    @POST("task/oss/uploadImage")
    Observable<ResponseObjectEntity<String>> uploadImage(@Body Map<String, String> map);

    /**************************************** begin 上传空置房检查结果（保存空置拍摄记录流水表）*****************************************/

    /***
     * 空置房
     *
     */
    @Headers({"url_type:newroomkeeper", "Group:STAFF-ZX-GROUP"})
    @POST("vacanthouse/getVacantHouseTaskBuildingList")
    Observable<ResponseObjectEntity<ResponsePageEntity<VacantInspectionUniteEntity>>> getVacantHouseList(@Body Map<String, Object> map);

    /**
     * 空置房历史记录
     */
    @Headers({"url_type:newroomkeeper", "Group:STAFF-ZX-GROUP"})
    @POST("vacanthouse/getVacantHouseTaskRecords")
    Observable<ResponseObjectEntity<ArrayList<VacantHistoryEntity>>> getVacantHistory(@Body Map<String, Object> map);

    /**
     * 空置房任务进度
     */
    @Headers({"url_type:newroomkeeper", "Group:STAFF-ZX-GROUP"})
    @POST("vacanthouse/getTaskexecVacantRoomRecordRate")
    Observable<ResponseObjectEntity<TaskInterviewDetailEntity>> vacantProgressHouse(@Body Map<String, Object> map);

    /**
     * 保存空置房检查结果（保存空置拍摄记录流水表）
     */
    @Headers({"url_type:newroomkeeper", "Group:STAFF-ZX-GROUP"})
    @POST("vacanthouse/saveVacantHouseTaskRecord")
    Observable<ResponseObjectEntity<Object>> uploadVacantHouse(@Body Map<String, Object> map);

    /**************************************** end 上传空置房检查结果（保存空置拍摄记录流水表）*****************************************/

    /**
     * 工资方案*
     */
    @Headers({"url_type:feedback", "Group:STAFF-ZX-GROUP"})
    @GET("salary/salaryUrl")
    Observable<ResponseObjectEntity<String>> getSalaryScheme(@Query("currentUserAccount") String currentUserAccount);


    /*************************************** 访谈 *****************************************/


    /**
     * 获取访谈记录
     **/
    @GET("taskexecInterviewRecord/findInterviewRecord")
    @Headers({"url_type:newroomkeeper", "Group:STAFF-ZX-GROUP"})
    Observable<ResponseObjectEntity<List<InterviewRecordEntity>>> getInterviewTaskRecord(@QueryMap Map<String, Object> map);

    /**
     * 访谈基础信息
     **/
    @GET("taskexecInterviewRecord/addTaskExecInterview")
    @Headers({"url_type:newroomkeeper", "Group:STAFF-ZX-GROUP"})
    Observable<ResponseObjectEntity<TaskInterviewInfoEntity>> getInterviewTaskInfo(@QueryMap Map<String, Object> map);

    /**
     * 房间号
     */
    @GET("taskexecInterviewRecord/interviewTaskRoomList")
    @Headers({"url_type:newroomkeeper", "Group:STAFF-ZX-GROUP"})
    Observable<ResponseObjectEntity<List<TaskUnitEntity>>> getInterviewHouseInfo(@QueryMap Map<String, Object> map);

    /***
     * 返回访谈任务进度*
     */
    @Headers({"url_type:newroomkeeper", "Group:STAFF-ZX-GROUP"})
    @GET("taskexecInterviewRecord/getTaskexecInterviewRecordRate")
    Observable<ResponseObjectEntity<TaskInterviewDetailEntity>> getInterviewTaskProgress(@QueryMap Map<String, Object> map);

    /**
     * 保存访谈
     */
    @Headers({"url_type:newroomkeeper", "Group:STAFF-ZX-GROUP"})
    @POST("taskexecInterviewRecord/saveTaskExecInterviewRecord")
    Observable<ResponseObjectEntity<Object>> saveInterviewTaskInfo(@Body TaskInterviewInfoEntityp taskInterviewInfoEntityp);



    /*************************************** 部门监督 *****************************************/
    /****
     * 获取部门监督进度*
     */
    @Headers({"url_type:newroomkeeper", "Group:STAFF-ZX-GROUP"})
    @GET("appTaskManage/selectSupervisionRecord")
    Observable<ResponseObjectEntity<TaskSupervisionEntity>> getSupervisionProgress(@QueryMap Map<String, Object> map);

    /**
     * 保存部门监督*
     */
    @Headers({"url_type:newroomkeeper", "Group:STAFF-ZX-GROUP"})
    @POST("appTaskManage/completeSupervisionRecord")
    Observable<ResponseObjectEntity<Object>> saveSupervisionTaskInfo(@Body Map<String, Object> map);
}
