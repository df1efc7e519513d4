// Stand-in for the LinkVisual recorded-video player (Aliyun LinkVisual media SDK, not served). The
// decoder is the SDK's native engine, which this build does not have: a prepared source reports
// the buffering state and then an error.
package com.aliyun.iotx.linkvisual.media.video.player;

import android.os.Handler;
import android.os.Looper;

import com.aliyun.iotx.linkvisual.media.video.PlayerException;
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
