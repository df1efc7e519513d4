/*
 * Pairs the playback view and presenter: the presenter asks for a playback URL or a segment list,
 * and the view receives either the result or an error message for each.
 */
package com.galnodor.review.ui;

import com.norbelia.rx_base.base.IBaseContract;
import hik.ebg.livepreview.entry.bean.TimeBean;

import java.util.List;

public interface PlaybackContract {

    interface IView extends IBaseContract.IBaseView {

        void showPlayBackVideoUrl(String url);

        void requestPlaybackUrlError(String error);

        void requestVideoRecordListError(String error);

        void showVideoRecordList(List<TimeBean> list);
    }


    interface IPresenter {
        void requestVideoPlaybackUrl(String pkdn, String projectId, String beginTime); //请求播放回放url

        void requestVideoRecordList(String pkdn, String projectId, String beginTime, String endTime); //请求录像列表
    }
}
