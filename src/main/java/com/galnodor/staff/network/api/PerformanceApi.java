package com.galnodor.staff.network.api;

import com.galnodor.common.oldarch.network.entity.ResponseArrayEntity;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.staff.bean.performance.HistoryPerformanceEntity;
import com.galnodor.staff.bean.performance.MyPerformanceEntity;
import com.galnodor.staff.bean.performance.MyPerformanceMoreEntity;
import com.galnodor.staff.bean.performance.PerformanceDetailCusEntity;
import com.galnodor.staff.bean.performance.PerformanceHistoryEntity;
import com.galnodor.staff.bean.performance.PerformanceMineEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Description: 绩效
 */

public interface PerformanceApi {
    /**
     * 绩效入口接口
     *
     * @param map 请求参数
     * @return 绩效数据
     */
    @Headers("url_type:performance")
    @POST("performanceApp/getPerformance")
    Observable<ResponseArrayEntity<List<PerformanceMineEntity>>> getPerformanceMine(@Body Map<String, Object> map);

    /**
     * 我的绩效
     */
    @Headers("url_type:performance")
    @POST("performanceApp/getPerformanceAll")
    Observable<ResponseArrayEntity<List<PerformanceHistoryEntity>>> getPerformanceHistory(@Body Map<String, Object> map);

    /**
     * 历史指标
     */
    @Headers({"url_type:pfmc", "Group:STAFF-ZX-GROUP"})
    @POST("app/historyRanking")
    Observable<ResponseObjectEntity<List<HistoryPerformanceEntity>>> getPerformanceHistoryRanking(@Body Map<String, Object> map);

    /**
     * 历史指标
     */
    @Headers({"url_type:pfmc", "Group:STAFF-ZX-GROUP"})
    @POST("app/historyRanking")
    Observable<ResponseObjectEntity<List<HistoryPerformanceEntity>>> getPerformanceHistoryRankingNew(@Body Map<String, Object> map);

    //绩效--》我的绩效--》更多
    @Headers({"url_type:pfmc", "Group:STAFF-ZX-GROUP"})
    @POST("app/moreTarget")
    Observable<ResponseObjectEntity<MyPerformanceMoreEntity>> getMyPerformanceMore(@Body Map<String, Object> map);

    //绩效--》我的绩效
    @Headers({"url_type:pfmc", "Group:STAFF-ZX-GROUP"})
    @POST("app/mainPfmc")
    Observable<ResponseObjectEntity<MyPerformanceEntity>> getMyPerformance(@Body Map<String, Object> map);

    //首页-绩效-我的绩效
    @Headers("url_type:performance")
    @POST("performanceApp/getPerformanceGxDetail")
    Observable<ResponseObjectEntity<PerformanceDetailCusEntity>> getPerformanceDetailCus(@Body Map<String, Object> map);
}
