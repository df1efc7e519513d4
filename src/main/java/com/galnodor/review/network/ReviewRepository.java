/*
 * Implements the data source by calling ReviewApi through HttpUtils and passing each reply to the
 * caller's callback. Success data is forwarded unchanged, including null or the "wait" reply the
 * presenter polls on. Errors become display text: each request compares the returned code with one
 * of the two constants below and picks either a specific message or a generic retry message.
 */
package com.galnodor.review.network;

import androidx.annotation.NonNull;

import com.norbelia.rx_base.http.HttpUtils;
import com.norbelia.rx_base.utils.StringUtils;
import com.galnodor.review.network.api.ReviewApi;
import hik.ebg.livepreview.entry.bean.TimeBean;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class ReviewRepository implements IReviewDataSource {


    private static IReviewDataSource instance;

    /**
     * Created on the first call and reused afterwards; the null check is not synchronized.
     */
    public static IReviewDataSource getInstance() {
        if (instance == null) {
            instance = new ReviewRepository();
        }
        return instance;
    }

    /**
     * Both codes are compared as strings; the first is checked by the live and playback URL
     * requests, the second only by the segment list request.
     */
    private final static String MESSAGE_DEVICE_OFFLINE = "400822026";

    private final static String MESSAGE_PLAY_BACK_DEVICE_OFFLINE = "400820000";

    @Override
    public void requestVideoUrl(String pkdn, String projectId, RequestVideoUrlCallback callback) {
        HttpUtils.request(HttpUtils.getService(ReviewApi.class).requestVideoUrl(pkdn, projectId), new HttpUtils.HttpCallbackImpl<String>() {

            @Override
            public void requestError(@org.jetbrains.annotations.Nullable String code, @org.jetbrains.annotations.Nullable String msg) {
                String msgContent;
                // For this code the server's own message is shown, which may be null since msg is
                // nullable; any other code gets the fixed retry prompt.
                if (StringUtils.equals(code, MESSAGE_DEVICE_OFFLINE)) {
                    msgContent = msg;
                } else {
                    msgContent = "暂时获取不到播放地址, 请重试...";
                }
                callback.requestVideoUrlError(msgContent);
            }

            @Override
            public void requestSuccess(@org.jetbrains.annotations.Nullable String data) {
                callback.requestVideoUrlSuccess(data);
            }

            @Override
            public void generateDispose(@NonNull Disposable disposable) {

            }
        });
    }

    @Override
    public void requestPlaybackUrl(String pkdn, String projectId, String beginTime, long seekTime, RequestPlaybackCallback callback) {
        // The async query parameter is fixed at 1; a success reply may be a URL or "wait", which
        // the presenter treats as a signal to poll again.
        HttpUtils.request(HttpUtils.getService(ReviewApi.class).requestPlayBackUrl(pkdn, projectId, beginTime, seekTime, 1), new HttpUtils.HttpCallbackImpl<String>() {
            @Override
            public void requestError(@org.jetbrains.annotations.Nullable String code, @org.jetbrains.annotations.Nullable String msg) {
                String msgContent;
                // Unlike requestVideoUrl, the same code here maps to a fixed message instead of
                // the server text.
                if (StringUtils.equals(code, MESSAGE_DEVICE_OFFLINE)) {
                    msgContent = "获取视频流地址错误：未获取到回放信息";
                } else {
                    msgContent = "暂时获取不到播放地址, 请重试...";
                }
                callback.requestPlaybackError(msgContent);
            }

            @Override
            public void requestSuccess(@org.jetbrains.annotations.Nullable String data) {
                callback.requestPlaybackSuccess(data);
            }

            @Override
            public void generateDispose(@NonNull Disposable disposable) {

            }
        });
    }

    @Override
    public void requestPlayBackRecordList(String pkdn, String projectId, String beginTime, String endTime, long seekTime, RequestPlayBackRecordCallback callback) {
        // The presenter always passes 0 as seekTime.
        HttpUtils.request(HttpUtils.getService(ReviewApi.class).requestPlayBackRecordList(pkdn, projectId, beginTime, endTime, seekTime), new HttpUtils.HttpCallbackImpl<List<TimeBean>>() {
            @Override
            public void requestError(@org.jetbrains.annotations.Nullable String code, @org.jetbrains.annotations.Nullable String msg) {
                String msgContent;
                // This list request matches the separate playback code, not
                // MESSAGE_DEVICE_OFFLINE.
                if (StringUtils.equals(code, MESSAGE_PLAY_BACK_DEVICE_OFFLINE)) {
                    msgContent = "设备不存在！";
                } else {
                    msgContent = "暂无法获取视频播放地址，请稍后重试";
                }
                callback.requestRecordListError(msgContent);
            }

            @Override
            public void requestSuccess(@org.jetbrains.annotations.Nullable List<TimeBean> data) {
                // The list is passed on as received, so it can be null; the presenter hands it
                // straight to the view.
                callback.requestRecordListSuccess(data);
            }

            @Override
            public void generateDispose(@NonNull Disposable disposable) {

            }
        });


    }
}
