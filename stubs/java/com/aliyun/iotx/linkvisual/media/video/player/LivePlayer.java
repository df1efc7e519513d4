// Stand-in for the LinkVisual live player (Aliyun LinkVisual media SDK, not served). The stream
// decoder is the SDK's native engine, which this build does not have: a prepared source reports
// the buffering state and then an error, and a snapshot has no frame to give.
package com.aliyun.iotx.linkvisual.media.video.player;

import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

import com.aliyun.iotx.linkvisual.media.video.PlayerException;
import com.aliyun.iotx.linkvisual.media.video.listener.OnErrorListener;
import com.aliyun.iotx.linkvisual.media.video.listener.OnPlayerStateChangedListener;
import com.aliyun.iotx.linkvisual.media.video.listener.OnPreparedListener;
import com.aliyun.iotx.linkvisual.media.video.listener.OnRenderedFirstFrameListener;

public class LivePlayer {
    public static final int STATE_IDLE = 1;
    public static final int STATE_BUFFERING = 2;

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnErrorListener errorListener;
    private OnPlayerStateChangedListener stateListener;
    private String source;
    private int state = STATE_IDLE;

    public void setVideoScalingMode(int mode) {
    }

    public void setOnErrorListener(OnErrorListener listener) {
        this.errorListener = listener;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
    }

    public void setOnPlayerStateChangedListener(OnPlayerStateChangedListener listener) {
        this.stateListener = listener;
    }

    public void setOnRenderedFirstFrameListener(OnRenderedFirstFrameListener listener) {
    }

    public void setSurfaceView(GLSurfaceView surfaceView) {
    }

    public void setDataSource(String url, boolean encrypted, byte[] iv, byte[] key) {
        this.source = url;
    }

    /** Starts buffering the source; without the decoder it then fails with a source error. */
    public void prepare() {
        final String url = source;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (url == null || url.isEmpty()) {
                    fail("no data source");
                    return;
                }
                setState(STATE_BUFFERING);
                fail("no decoder for " + url);
            }
        });
    }

    public void start() {
    }

    public void stop() {
        main.removeCallbacksAndMessages(null);
        setState(STATE_IDLE);
    }

    public void reset() {
        stop();
        source = null;
    }

    public void release() {
        reset();
    }

    /** The current picture; none without a decoded frame. */
    public Bitmap snapShot() {
        return null;
    }

    private void fail(String message) {
        if (errorListener != null) {
            errorListener.onError(new PlayerException(message));
        }
    }

    private void setState(int newState) {
        if (state != newState) {
            state = newState;
            if (stateListener != null) {
                stateListener.onPlayerStateChange(newState);
            }
        }
    }
}
