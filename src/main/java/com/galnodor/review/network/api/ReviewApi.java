/*
 * Retrofit endpoints for live URLs, playback URLs and recorded segments, each keyed by pkdn in the
 * path and projectId in the query, each returning an Observable of BaseResponseDTO. Every call
 * carries a group header; the two live URL methods differ only in that header's value and a sit/
 * path prefix.
 */
package com.galnodor.review.network.api;

import com.norbelia.rx_base.base.BaseResponseDTO;
import hik.ebg.livepreview.entry.bean.TimeBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * A leading slash in the two replay paths makes Retrofit resolve them from the host root, dropping
 * any path part of the base URL, while the play paths have no slash and resolve relative to it.
 * The replay URL call's async value comes from the caller, which always passes 1.
 */
public interface ReviewApi {
    // 查询播放回放记录api
    @Headers({"group: VIDEO-PLATFORM"})
    @GET("/vpapi/v1/camera/replay/{pkdn}")
    Observable<BaseResponseDTO<String>> requestPlayBackUrl(@Path("pkdn") String equipmentId,
                                                           @Query("projectId") String projectId,
                                                           @Query("beginTime") String beginTime,
                                                           @Query("seekTime") long seekTime,
                                                           @Query("async") int async);

    /**
     * format=timestamp is fixed in the path, and the presenter reads TimeBean from/to as epoch
     * milliseconds.
     */
    @Headers({"group: VIDEO-PLATFORM"})
    @GET("/vpapi/v1/camera/replay/{pkdn}/segments?format=timestamp")
    Observable<BaseResponseDTO<List<TimeBean>>> requestPlayBackRecordList(@Path("pkdn") String equipmentId,
                                                                          @Query("projectId") String projectId,
                                                                          @Query("beginTime") String begin,
                                                                          @Query("endTime") String end,
                                                                          @Query("seekTime") long seekTime);

    // 请求视频播放url
    @Headers({"group: VIDEO-PLATFORM"})
    @GET("vpapi/v1/camera/play/{pkdn}")
    Observable<BaseResponseDTO<String>> requestVideoUrl(@Path("pkdn") String equipmentId,
                                                        @Query("projectId") String projectId);
    // sit 环境地址
    @Headers({"group: VIDEO-PLATFORM-SIT"})
    @GET("sit/vpapi/v1/camera/play/{pkdn}")
    Observable<BaseResponseDTO<String>> requestVideoUrlSIT(@Path("pkdn") String equipmentId,
                                                    @Query("projectId") String projectId);



}
