// Stand-in for the LinkVisual recorded-video player (Aliyun LinkVisual media SDK, not served). The
// decoder is the SDK's native engine, which this build does not have: a prepared source reports
// the buffering state and then an error.
package com.aliyun.iotx.linkvisual.media.video.player;

import android.os.Handler;
import android.os.Looper;

import com.aliyun.iotx.linkvisual.media.video.PlayerException;
import com.aliyun.iotx.linkvisual.media.video.beans.Yuv420pFrame;
import com.aliyun.iotx.linkvisual.media.video.listener.OnExternalRenderListener;
import com.aliyun.iotx.linkvisual.media.video.listener.OnPreparedListener;
import com.aliyun.iotx.linkvisual.media.video.listener.OnRenderedFirstFrameListener;
import com.aliyun.iotx.linkvisual.media.video.listener.OnErrorListener;
import com.aliyun.iotx.linkvisual.media.video.listener.OnPlayerStateChangedListener;

public class VodPlayer {
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnErrorListener errorListener;
    private OnPlayerStateChangedListener stateListener;
    private String source;

    public void setOnErrorListener(OnErrorListener listener) {
        this.errorListener = listener;
    }

    public void setOnPlayerStateChangedListener(OnPlayerStateChangedListener listener) {
        this.stateListener = listener;
    }

    public void setDataSource(String url) {
        this.source = url;
    }

    /** An encrypted source: without the decoder the keys are only kept with it. */
    public void setDataSource(String url, boolean encrypted, byte[] iv, byte[] key) {
        this.source = url;
    }

    public void setVideoScalingMode(int mode) {
    }

    // No frame is ever decoded: prepared, first-frame and render listeners are kept and never told.
    public void setOnPreparedListener(OnPreparedListener listener) {
    }

    public void setOnRenderedFirstFrameListener(OnRenderedFirstFrameListener listener) {
    }

    public void setUseExternalRender(boolean external) {
    }

    public void setOnExternalRenderListener(OnExternalRenderListener listener) {
    }

    /** No frame decoded: none to hand out. */
    public Yuv420pFrame getYuvFrame() {
        return null;
    }

    public long getCurrentPosition() {
        return 0;
    }

    public void pause() {
    }

    public void reset() {
        stop();
        source = null;
    }

    /** Starts buffering the source; without the decoder it then fails with a source error. */
    public void prepare() {
        final String url = source;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (url != null && !url.isEmpty() && stateListener != null) {
                    stateListener.onPlayerStateChange(LivePlayer.STATE_BUFFERING);
                }
                if (errorListener != null) {
                    errorListener.onError(new PlayerException(
                            url == null || url.isEmpty() ? "no data source" : "no decoder for " + url));
                }
            }
        });
    }

    public void start() {
    }

    public void stop() {
        main.removeCallbacksAndMessages(null);
    }

    public void release() {
        stop();
        source = null;
    }
}
