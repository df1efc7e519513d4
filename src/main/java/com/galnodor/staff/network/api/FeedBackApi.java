/*
 * Declares the Retrofit endpoints for user feedback, each returning an RxJava Observable of
 * ResponseObjectEntity. Every method sends the same two headers, url_type:feedback and
 * Group:STAFF-ZX-GROUP. The content list is paged with pageNum and pageSize and carries the
 * current user's account, member id, name and phone as query parameters; saving and uploading post
 * their objects as JSON bodies. Paths begin with '/', so Retrofit resolves them from the host root
 * and drops any path on the base URL.
 */
package com.galnodor.staff.network.api;

import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.staff.bean.plan.PlanNodeDetail;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import app.feedback.model.FeedbackListDao;
import app.feedback.model.FeedbackContentDao;
import app.feedback.model.FeedbackOptionsDao;
import app.feedback.model.FeedbackUserInfo;
import app.feedback.model.FeedbackLink;

public interface FeedBackApi {


    /**
     * 获取FeedBack列表
     *
     * @return FeedBack列表
     */
    @Headers({"url_type:feedback", "Group:STAFF-ZX-GROUP"})
    @GET("/feedback/app/mtList")
    Observable<ResponseObjectEntity<FeedbackOptionsDao>> getFeedBackList();

    /**
     * 反馈内容列表
     */
    @Headers({"url_type:feedback", "Group:STAFF-ZX-GROUP"})
    @GET("/feedback/app/pageList")
    Observable<ResponseObjectEntity<FeedbackListDao>> getFeedBackContentList(@Query("currentUserAccount") String currentUserAccount, @Query("currentUserMemberId") String currentUserMemberId,
                                                                             @Query("currentUserName") String currentUserName, @Query("currentUserPhone") String currentUserPhone,
                                                                             @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);


    /***
     * 将反馈提交到服务器--这个接口请求是采用json格式
     */
    @Headers({"url_type:feedback", "Group:STAFF-ZX-GROUP"})
    @POST("/feedback/app/save")
    Observable<ResponseObjectEntity<PlanNodeDetail>> saveFeedBack(@Body FeedbackContentDao mm);

    /**
     * 上传反馈
     */
    @Headers({"url_type:feedback", "Group:STAFF-ZX-GROUP"})
    @POST("/feedback/app/upload")
    Observable<ResponseObjectEntity<FeedbackLink>> uploadFB(@Body FeedbackUserInfo mm);
}
