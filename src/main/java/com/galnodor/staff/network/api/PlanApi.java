package com.galnodor.staff.network.api;

import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.common.oldarch.network.entity.ResponseRecordsEntity;
import com.galnodor.staff.bean.plan.NodeDelayItem;
import com.galnodor.staff.bean.plan.NodeFeedBackEntity;
import com.galnodor.staff.bean.plan.PlanNode;
import com.galnodor.staff.bean.plan.PlanNodeDetail;
import com.galnodor.staff.bean.plan.PlanNodeFeedback;
import com.galnodor.staff.bean.plan.PlanStatus;
import com.galnodor.staff.bean.plan.SaveExecFileListReq;
import com.galnodor.staff.bean.plan.TodoItem;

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
import retrofit2.http.QueryMap;

/**
 * description：计划
 */
public interface PlanApi {
    /**
     * 获取待办
     *
     * @return 待办数量
     */
    @GET("exec/v1/exec/todo/task/countByUserId")
    @Headers({"url_type:plan"})
    Observable<ResponseObjectEntity<Integer>> todoTaskPageList();

    /**
     * 获取待办事宜列表
     *
     * @param map 请求参数
     * @return TodoItem
     */
    @POST("exec/v1/exec/todo/task/todoTaskPageList")
    @Headers({"url_type:plan"})
    Observable<ResponseObjectEntity<TodoItem>> todoTaskPageList(@Body Map<String, Object> map);

    /**
     * 执行过程反馈---查询列表
     *
     * @param map 请求参数
     * @return PlanNodeFeedback
     */
    @POST("exec/v1/exec/feedback/record/getExecFeedbackListByNodeId")
    @Headers({"url_type:plan"})
    Observable<ResponseObjectEntity<List<PlanNodeFeedback>>> getExecFeedbackListByNodeId(@Body Map<String, Object> map);

    /**
     * 执行过程反馈---保存
     *
     * @param map 请求参数
     * @return Object
     */
    @POST("exec/v1/exec/feedback/record/saveExecFeedbackRecord")
    @Headers({"url_type:plan"})
    Observable<ResponseObjectEntity> saveExecFeedbackRecord(@Body Map<String, Object> map);

    /**
     * 执行过程反馈---分阶段提交
     *
     * @param map 请求参数
     * @return Object
     */
    @POST("exec/v1/exec/feedback/record/submitExecFeedbackRecord")
    @Headers({"url_type:plan"})
    Observable<ResponseObjectEntity> submitExecFeedbackRecord(@Body Map<String, Object> map);

    /**
     * 执行过程反馈---保存新增附件
     *
     * @param req 附件列表
     * @return Object
     */
    @POST("exec/v1/exec/feedback/record/saveExecFileList")
    @Headers({"url_type:plan"})
    Observable<ResponseObjectEntity> saveExecFileList(@Body SaveExecFileListReq req);

    //计划节点归属状态统计
    @GET("exec/v1/exec/plan/node/taskListForAppOfNodeStatus")
    @Headers({"url_type:plan"})
    Observable<ResponseObjectEntity<List<PlanStatus>>> taskListForAppOfNodeStatus();

    //计划节点时间统计
    @GET("exec/v1/exec/plan/node/taskListForAppOfTime")
    @Headers({"url_type:plan"})
    Observable<ResponseObjectEntity<List<PlanStatus>>> taskListForAppOfTime();

    //我的任务列表
    @POST("exec/v1/exec/plan/node/taskListForApp")
    @Headers({"url_type:plan"})
    Observable<ResponseObjectEntity<ResponseRecordsEntity<PlanNode>>> getMyTaskList(@Body Map<String, Object> map);

    //执行过程反馈---同意
    @POST("exec/v1/exec/feedback/record/updateExecNodeFeedbackAgree")
    @Headers({"url_type:plan"})
    Observable<ResponseObjectEntity> updateExecNodeFeedbackAgree(@Body Map<String, Object> map);

    //执行过程反馈---拒绝
    @POST("exec/v1/exec/feedback/record/updateExecNodeFeedbackRejected")
    @Headers({"url_type:plan"})
    Observable<ResponseObjectEntity> updateExecNodeFeedbackRejected(@Body Map<String, Object> map);

    //待办事宜已读
    @GET("exec/v1/exec/todo/task/todoRead")
    @Headers({"url_type:plan"})
    Observable<ResponseObjectEntity> todoRead(@QueryMap Map<String, Object> map);

    //上传附件
    @Multipart
    @POST("knowledge/upLoad")
    @Headers({"url_type:knowledge"})
    Observable<ResponseObjectEntity<String>> upload(@Part("files") RequestBody fileDec, @Part MultipartBody.Part file);

    //获取节点信息
    @POST("exec/v1/exec/plan/node/selectNodeInfoById")
    @Headers({"url_type:plan"})
    Observable<ResponseObjectEntity<PlanNodeDetail>> selectNodeInfoById(@Body Map<String, Object> map);

    //删除任务附件
    @POST("exec/v1/exec/feedback/record/deleteExecFile")
    @Headers({"url_type:plan"})
    Observable<ResponseObjectEntity> deleteExecFile(@Body Map<String, Object> map);

    //节点拖延信息
    @POST("exec/v1/exec/plan/node/overduePlanNodePageList")
    @Headers({"url_type:plan"})
    Observable<ResponseObjectEntity<ResponseRecordsEntity<NodeDelayItem>>> getNodeDelayItemList(@Body Map<String, Object> map);


    //节点信息反馈
    @POST("planAdmin/queryNode")
    @Headers("url_type:payment")
    Observable<ResponseObjectEntity<NodeFeedBackEntity>> getNodeFeedBack(@Body Map<String, Object> map);

    //节点信息反馈编辑
    @POST("planAdmin/edit")
    @Headers("url_type:payment")
    Observable<ResponseObjectEntity<NodeFeedBackEntity>> editNodeFeedBack(@Body Map<String, Object> map);
}
