/*
 * Drives the playback screen's two requests through the shared repository and reports results to
 * the view. The URL request polls: while the server answers "wait" it is repeated once per second
 * up to a fixed count, and any other reply ends the loop. The segment list is passed through
 * unchanged, and getTimeInfo turns such a list into ruler spans.
 */
package com.galnodor.review.ui;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.norbelia.rx_base.mvp.IMVPPresenter;
import com.galnodor.review.inject.Injection;
import com.galnodor.review.network.IReviewDataSource;
import hik.ebg.livepreview.entry.bean.TimeBean;

import hik.ebg.livepreview.videopreview.video.playback.TimeRulerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PlaybackPresenter extends IMVPPresenter<PlaybackContract.IView> implements PlaybackContract.IPresenter {

    private final IReviewDataSource repository = Injection.provideRepository();
    /**
     * Requests go out with counts 0 through 29; a 30th "wait" schedules count 30, which reports
     * the timeout without sending.
     */
    private static final int MAX_RETRY_COUNT = 30; // 最大重试次数
    private static final long POLL_INTERVAL = 1000; // 重试间隔1秒

    private void requestVideoPlaybackUrlWithRetry(String pkdn, String projectId, String beginTime, int retryCount) {
        if (retryCount >= MAX_RETRY_COUNT) {
            getView().requestPlaybackUrlError("暂时获取不到播放地址, 请重试...");
            return;
        }

        // The retry count is sent as the seekTime argument, so the first request carries 0, the
        // next 1, and so on.
        repository.requestPlaybackUrl(pkdn, projectId, beginTime, retryCount, new IReviewDataSource.RequestPlaybackCallback() {
            @Override
            public void requestPlaybackError(String msg) {
                // Errors from the repository end the loop at once; only a "wait" reply is retried.
                getView().requestPlaybackUrlError(msg);
            }

            @Override
            public void requestPlaybackSuccess(String url) {
                if (TextUtils.isEmpty(url)) {
                    getView().requestPlaybackUrlError("暂无可播放的url资源");
                } else {
                    // The no-argument Handler binds to the current thread's Looper, so this
                    // callback has to arrive on a Looper thread such as the main one.
                    if (url.equals("wait")) {
                        // 如果返回的是"wait"，则在一秒后重试，且次数+1
                        new Handler().postDelayed(() -> requestVideoPlaybackUrlWithRetry(pkdn, projectId, beginTime, retryCount + 1), POLL_INTERVAL);
                    } else {
                        // 如果URL不是"wait"，则显示播放URL
                        getView().showPlayBackVideoUrl(url);
                    }
                }
            }
        });
    }

    /**
     * Converts each segment's from and to epoch milliseconds into default-time-zone Calendars,
     * keeping order; from 0 and to 60000 give a one-minute span at the epoch. An empty list gives
     * an empty result, and a null list throws.
     */
    public List<TimeRulerView.TimeInfo> getTimeInfo(List<TimeBean> list) {
        List<TimeRulerView.TimeInfo> timeInfoList = new ArrayList<>();
        for (TimeBean timeBean : list) {
            Calendar start = Calendar.getInstance();
            Calendar end = Calendar.getInstance();

            Date timestampStart = new Date();
            // 时间戳（毫秒）
            timestampStart.setTime(timeBean.getFrom());
            start.setTime(timestampStart);

            Date timestampEnd = new Date();
            // 时间戳（毫秒）
            timestampEnd.setTime(timeBean.getTo());
            end.setTime(timestampEnd);


            Log.i("timeInfo:", "from=" + timeBean.getFrom() + ",to=" + timeBean.getTo());
            timeInfoList.add(new TimeRulerView.TimeInfo(start, end));
        }
        return timeInfoList;
    }


    @Override
    public void requestVideoPlaybackUrl(String pkdn, String projectId, String beginTime) {
        // Every external request starts the poll at count 0.
        requestVideoPlaybackUrlWithRetry(pkdn, projectId, beginTime, 0);
    }

    @Override
    public void requestVideoRecordList(String pkdn, String projectId, String beginTime, String endTime) {
        // The seekTime argument is always 0 here.
        repository.requestPlayBackRecordList(pkdn, projectId, beginTime, endTime, 0, new IReviewDataSource.RequestPlayBackRecordCallback() {
            @Override
            public void requestRecordListSuccess(List<TimeBean> timeBeans) {
                getView().showVideoRecordList(timeBeans);
            }

            @Override
            public void requestRecordListError(String msg) {
                getView().requestVideoRecordListError(msg);
            }
        });
    }
}
