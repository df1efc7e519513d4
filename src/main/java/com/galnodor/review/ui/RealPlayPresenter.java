package com.galnodor.review.ui;

import android.os.Handler;
import android.text.TextUtils;

import com.norbelia.rx_base.mvp.IMVPPresenter;
import com.galnodor.review.inject.Injection;
import com.galnodor.review.network.IReviewDataSource;

public class RealPlayPresenter extends IMVPPresenter<RealPlayContract.IView> implements RealPlayContract.IPresenter {
    private final IReviewDataSource repository = Injection.provideRepository();
    private static final int MAX_RETRY_COUNT = 30; // 最大重试次数
    private static final long POLL_INTERVAL = 1000; // 轮询间隔，单位毫秒

    /**
     * Example: counts 0 to 29 each make a request; if all answer "wait", the call with count 30
     * reports the error about one second after the last answer.
     */
    private void requestVideoPlayUrlWithRetry(String pkdn, String projectId, int retryCount) {
        if (retryCount >= MAX_RETRY_COUNT) {
            getView().requestVideoUrlError("暂无可播放的url资源");
            return;
        }

        repository.requestVideoUrl(pkdn, projectId, new IReviewDataSource.RequestVideoUrlCallback() {
            @Override
            public void requestVideoUrlSuccess(String videoUrl) {
                if (TextUtils.isEmpty(videoUrl)) {
                    getView().requestVideoUrlError("暂无可播放的url资源");
                    return;
                }
                // The retry is posted on a new Handler for the thread running this callback,
                // passing the same arguments with the count raised by one.
                if (videoUrl.equals("wait")) {
                    // 等待1秒后再次请求
                    Handler handler = new Handler();
                    handler.postDelayed(() -> requestVideoPlayUrlWithRetry(pkdn, projectId, retryCount + 1), POLL_INTERVAL);
                } else if (videoUrl.toLowerCase().startsWith("rtmp://")) {
                    // 成功获取到rtmp资源
                    getView().requestVideoUrlSuccess(videoUrl);
                } else {
                    getView().requestVideoUrlError("暂无可播放的url资源");
                }
            }

            @Override
            public void requestVideoUrlError(String message) {
                // The repository's own message is not shown; the view always gets the same fixed
                // text.
                getView().requestVideoUrlError("暂无可播放的url资源");
            }
        });
    }
    @Override
    public void requestVideoUrl(String pkdn, String projectId) {
        requestVideoPlayUrlWithRetry(pkdn, projectId, 0);
    }
}
