/*
 * Contract for fetching live and playback stream URLs and the list of recorded playback segments;
 * each request answers through its own callback pair, success with the server data or error with
 * display text.
 */
package com.galnodor.review.network;

import hik.ebg.livepreview.entry.bean.TimeBean;

import java.util.List;

public interface IReviewDataSource {
    interface RequestVideoUrlCallback {
        void requestVideoUrlSuccess(String url);

        void requestVideoUrlError(String msg);
    }

    interface RequestPlaybackCallback {
        void requestPlaybackSuccess(String url);

        void requestPlaybackError(String msg);
    }

    interface RequestPlayBackRecordCallback {
        void requestRecordListSuccess(List<TimeBean> url);

        void requestRecordListError(String msg);
    }

    void requestVideoUrl(String pkdn, String projectId, IReviewDataSource.RequestVideoUrlCallback callback);

    /**
     * seekTime is sent with the playback URL request; the presenter passes its retry count here.
     */
    void requestPlaybackUrl(String pkdn, String projectId, String beginTime, long seekTime, IReviewDataSource.RequestPlaybackCallback callback);

    /**
     * seekTime is sent to the server as the seekTime query parameter.
     */
    void requestPlayBackRecordList(String pkdn, String projectId, String beginTime, String endTime, long seekTime, IReviewDataSource.RequestPlayBackRecordCallback callback);

}
