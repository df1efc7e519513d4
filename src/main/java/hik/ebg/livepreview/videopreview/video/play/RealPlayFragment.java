/*
 * Shows a live camera stream inside a fragment and keeps the player, the loading/error view, the
 * control bar and an optional RelaPlayOpearteCallback in step. Starting playback runs as follows:
 * startRealPlay asks the presenter for a stream URL for the camera held by
 * VideoPlayingInfoInstance. requestVideoUrlSuccess then resets, sets and prepares the LivePlayer,
 * onPrepared starts it, and the first rendered frame reveals the GLSurfaceView. One shared int,
 * currentState, records where playback stands, and the play button, lifecycle hooks, device
 * switching and the snapshot action all branch on it. Orientation changes resize the play window
 * and switch fullscreen flags, and taps on the window slide the title and control bars out or
 * back.
 */
package hik.ebg.livepreview.videopreview.video.play;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;

import com.aliyun.iotx.linkvisual.media.video.PlayerException;
import com.aliyun.iotx.linkvisual.media.video.listener.OnErrorListener;
import com.aliyun.iotx.linkvisual.media.video.listener.OnPlayerStateChangedListener;
import com.aliyun.iotx.linkvisual.media.video.listener.OnPreparedListener;
import com.aliyun.iotx.linkvisual.media.video.player.LivePlayer;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.norbelia.rx_base.mvp.IMVPFragment;

import hik.ebg.livepreview.R;
import hik.ebg.livepreview.entry.bean.CameraInfoBean;
import hik.ebg.livepreview.entry.request.VideoUrlRequestDTO;
import hik.ebg.livepreview.videopreview.preivew.PreviewActivity;
import hik.ebg.livepreview.videopreview.preivew.PreviewNewActivity;
import hik.ebg.livepreview.videopreview.scrawl.ScrawCache;
import hik.ebg.livepreview.videopreview.scrawl.ScrawlActivity;
import hik.ebg.livepreview.videopreview.video.VideoCommon;
import hik.ebg.livepreview.videopreview.video.VideoPlayingInfoInstance;
import hik.ebg.livepreview.videopreview.video.callback.ISMSPlayerCallback;
import hik.ebg.livepreview.videopreview.video.callback.OnFragmentReadyListener;

import v2.ClickTracker;

public class RealPlayFragment extends IMVPFragment<RealPlayContract.IView, RealPlayPresenter> implements RealPlayContract.IView {

    private static final String TAG = "RealPlayFragment";

    /**
     * 播放状态 ： 加载中
     */
    private static final int STATE_SUCCESS = 1;
    /**
     * 播放状态 ： 播放中
     */
    private static final int STATE_FIELD = 2;
    /**
     * Grouped with -1, STATE_FINISH and 5 as a startable state in playOrStop and updateCameraInfo.
     * Besides the named constants, currentState uses -1 for not started or released, and 5, which
     * the error listener sets.
     */
    private static final int STATE_ERROR = 3;
    /**
     * 播放状态 ： 播放结束
     */
    private static final int STATE_FINISH = 4;

    /**
     * Message code posted by the play window's touch listener, and the only code the handler acts
     * on.
     */
    private static final int CONTROLLER_MESSAGE = 0x146;
    private static final int REQ_SCRAW = 0x123;
    /**
     * 播放状态
     */
    private int currentState = -1;

    private ImageView ivBack;
    private QMUIEmptyView emptyView;
    private PlayControlBar playControlBar;
    private LivePlayer mMediaPlayer;
    private GLSurfaceView surfaceView;
    private ConstraintLayout playWindow;
    private ImageView btnPlayBack;
    private RelaPlayOpearteCallback callback;
    private TextView tvTitle;
    /**
     * When false, the next toggle slides both bars off screen. When true, the next toggle brings
     * them back to translation 0.
     */
    private boolean controlViewShow = false;
    private RelativeLayout titleLayout;
    private OnCaptureClickListener captureClickListener;
    private OnConfigChangeListener onConfigChangeListener;
    private OnPlayBackListener onPlayBackListener;
    private OnFragmentReadyListener onReadyListener;
    /**
     * Turns each posted CONTROLLER_MESSAGE into exactly one bar toggle on the handler's thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == CONTROLLER_MESSAGE) {
                showOrHiddenControllerView();
            }
        }
    };

    /**
     * 视频播放状态改变
     */
    private OnPlayerStateChangedListener stateChangedListener = new OnPlayerStateChangedListener() {
        @Override
        public void onPlayerStateChange(int state) {
            // Maps LivePlayer state codes. 3 sets STATE_FIELD and reports success, and 1 hides and
            // pauses the surface and sets STATE_FINISH. 2 shows the loading view and sets
            // STATE_SUCCESS, and any other code is ignored.
            switch (state) {
                case 3:
                    Log.i(TAG, "onPlayerStateChange: 正在准备。。");
                    currentState = STATE_FIELD;
                    playControlBar.setState(ISMSPlayerCallback.Status.SUCCESS);
                    //监听
                    if (callback != null) {
                        // Success is reported with whatever camera the shared singleton holds at
                        // this moment.
                        callback.onPlaySuccess(VideoPlayingInfoInstance.getInstance().getPlayingCameraInfo());
                    }
                    break;
                case 1:
                    Log.i(TAG, "onPlayerStateChange: idle");
                    surfaceView.setVisibility(View.GONE);
                    // Rendering stays paused while hidden; only the first-frame listener resumes
                    // it.
                    surfaceView.onPause();
                    currentState = STATE_FINISH;
                    playControlBar.setState(ISMSPlayerCallback.Status.FINISH);
                    break;
                case 2:
                    Log.i(TAG, "onPlayerStateChange: buffing");
                    currentState = STATE_SUCCESS;
                    VideoCommon.showQmui(emptyView, "视频加载中…", R.mipmap.livepreview_loading_icon);
                    // The loading view must not act as a retry button, so its click handler is
                    // cleared.
                    emptyView.setOnClickListener(null);
                    playControlBar.setState(ISMSPlayerCallback.Status.SUCCESS);
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * 视频播放监听
     */
    private OnErrorListener onErrorListener = new OnErrorListener() {
        @Override
        public void onError(PlayerException playerException) {
            // 5 marks a player error; playOrStop treats it like a finished state, so the next play
            // press or refresh restarts.
            currentState = 5;
            surfaceView.setVisibility(View.GONE);
            surfaceView.onPause();
            VideoCommon.showQmui(emptyView, "加载失败，请重试…", R.mipmap.rx_video_center_refresh, 0, 0, SizeUtils.dp2px(42),
                    SizeUtils.dp2px(42));
            // The error view becomes a retry button that reruns the whole URL request through
            // startRealPlay.
            emptyView.setOnClickListener(refreshListener);
            playControlBar.setState(ISMSPlayerCallback.Status.FAILED);
            if (callback != null) {
                // Fixed -1 values are sent; the PlayerException itself is not forwarded.
                callback.onPlayFail(-1, -1);
            }
        }
    };

    /**
     * 视频准备完毕
     */
    private OnPreparedListener onPreparedListener = new OnPreparedListener() {
        @Override
        public void onPrepared() {
            // Called after prepare() in requestVideoUrlSuccess, so playback starts automatically
            // once the source is ready.
            mMediaPlayer.start();
        }
    };

    /**
     * 刷新
     */
    private View.OnClickListener refreshListener = v -> {
        ClickTracker.onClick(v);
        startRealPlay();
    };

    /**
     * 实例化
     *
     * @return
     */
    public static RealPlayFragment newInstance() {
        return new RealPlayFragment();
    }

    /**
     * 播放或者暂停
     */
    private void playOrStop() {
        // Without the shared playing-info holder there is nothing to play or stop.
        if (VideoPlayingInfoInstance.getInstance() == null) {
            return;
        }
        // From -1, STATE_ERROR, STATE_FINISH or 5 a press starts playback, and from STATE_FIELD it
        // stops. STATE_SUCCESS (loading) falls to default, so pressing play while a URL request is
        // pending does nothing.
        switch (currentState) {
            case -1:
            case STATE_ERROR:
            case STATE_FINISH:
            case 5:
                startRealPlay();
                break;
            case STATE_FIELD:
                stopRealPlay();
                break;
            default:
                break;
        }
    }

    @Override
    public int createView() {
        return R.layout.rx_video_realplay_fragment;
    }


    @Override
    public void initView(View rootView) {
        ivBack = rootView.findViewById(R.id.iv_play_title_left);
        tvTitle = rootView.findViewById(R.id.tv_play_title);
        emptyView = rootView.findViewById(R.id.qev_realplay);
        playControlBar = rootView.findViewById(R.id.ctrl_bar_realplay);
        surfaceView = rootView.findViewById(R.id.sv_realplay);
        playWindow = rootView.findViewById(R.id.cl_video_area);
        btnPlayBack = rootView.findViewById(R.id.btn_play_back);
        titleLayout = rootView.findViewById(R.id.video_title_layout);
    }

    @Override
    public void init() {
        super.init();
        // The player is built before the ready listener runs, so an updateCameraInfo call made
        // from onReady finds mMediaPlayer non-null and acts.
        initVideoPlay();
        if (onReadyListener != null) {
            onReadyListener.onReady();
        }
    }

    @Override
    public void initEvent() {
        ivBack.setOnClickListener(v -> {
            ClickTracker.onClick(v);
            // In landscape, back returns to portrait and hides itself instead of closing the
            // activity; the fullscreen action shows it again.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                ivBack.setVisibility(View.INVISIBLE);
                mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                mActivity.finish();
            }
        });

        btnPlayBack.setOnClickListener(v -> {
            ClickTracker.onClick(v);
            if (onPlayBackListener != null) {
                onPlayBackListener.showPlayBackView();
            }
        });

        // Starts in portrait; of the optional features only patrol is enabled here.
        playControlBar.setLandscape(false)
                .setPatrolEnable(true)
                .setQualityEnalbe(false)
                .setVoiceEnable(false)
                .setTimeTipEnable(false)
                .setPatrolAction(() -> {
                    // A snapshot is only taken once a frame has rendered (STATE_FIELD).
                    if (currentState != STATE_FIELD) {
                        ToastUtils.showShort("请先播放视频");
                        return;
                    }

                    Bitmap bitmap = mMediaPlayer.snapShot();
                    if (bitmap == null) {
                        ToastUtils.showShort("截屏失败, 请稍后重试");
                        return;
                    }
                    // The bitmap is stored in ScrawCache before ScrawlActivity is launched.
                    ScrawCache.put(bitmap);
                    CameraInfoBean playingCameraInfo = VideoPlayingInfoInstance.getInstance().getPlayingCameraInfo();
                    String projectId;
                    // The host activity's project id is only a fallback. Whenever the playing
                    // camera info is non-null its project id overrides it, and with neither an
                    // empty string is sent.
                    if (mActivity instanceof PreviewActivity) {
                        projectId = ((PreviewActivity) mActivity).getProjectId();
                    } else if (mActivity instanceof PreviewNewActivity) {
                        projectId = ((PreviewNewActivity) mActivity).getProjectId();
                    } else {
                        projectId = "";
                    }
                    if (playingCameraInfo != null) {
                        projectId = playingCameraInfo.getProjectId();
                    }
                    ScrawlActivity.startActivity(mActivity, projectId);
                })
                .setPlayAction((v, isChecked) -> playOrStop())
                .setSoundAction((v, isChecked) -> {
                    // Sound and quality actions only warn when not playing; while playing they do
                    // nothing else.
                    if (currentState != STATE_FIELD) {
                        ToastUtils.showShort("请先进行播放");
                    }
                })
                .setVideoQualityAction(new PlayControlBar.VideoQualityAction() {
                    @Override
                    public void onQualityClick(TextView v, boolean isChecked) {
                        if (currentState != STATE_FIELD) {
                            ToastUtils.showShort("请先进行播放");
                        }
                    }
                })
                .setFullscreenAction((v, isCheck, checkIsLegal) -> {
                    // checkIsLegal true requests portrait. False requests landscape and makes the
                    // back button visible so landscape can be left.
                    if (!checkIsLegal) {
                        ivBack.setVisibility(View.VISIBLE);
                    }
                    mActivity.setRequestedOrientation(checkIsLegal ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                });
    }

    /**
     * 初始化播放器
     */
    private void initVideoPlay() {

        // A fresh player per init; release() stops, releases and nulls it.
        mMediaPlayer = new LivePlayer();
        // 设置显示模式
        mMediaPlayer.setVideoScalingMode(1);
        // 设置状态监听
        mMediaPlayer.setOnPlayerStateChangedListener(stateChangedListener);
        // 设置错误监听
        mMediaPlayer.setOnErrorListener(onErrorListener);
        // 设置第一帧渲染监听
        mMediaPlayer.setOnRenderedFirstFrameListener(() -> {
            surfaceView.setVisibility(View.VISIBLE);
            surfaceView.onResume();
            emptyView.setVisibility(View.GONE);
            playControlBar.setState(ISMSPlayerCallback.Status.SUCCESS);
            currentState = STATE_FIELD;
        });
        // Keeps the display awake while the surface is attached.
        surfaceView.setKeepScreenOn(true);
        surfaceView.setFocusableInTouchMode(true);

        // Every touch is consumed, but only ACTION_UP posts a toggle, so one tap gives one toggle.
        playWindow.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    mHandler.sendEmptyMessage(CONTROLLER_MESSAGE);
                }
                return true;
            }
        });
        // 设置准备完毕监听
        mMediaPlayer.setOnPreparedListener(onPreparedListener);
        // 设置显示view
        mMediaPlayer.setSurfaceView(surfaceView);
    }

    /**
     * 展示或者隐藏操作栏
     */
    private void showOrHiddenControllerView() {
        // Offsets use the bars' current heights. With a 120 px title and controlViewShow false,
        // the title moves to -120 and the control bar moves down by its own height; the next tap
        // returns both to 0.
        ViewCompat
                .animate(titleLayout)
                .translationY(controlViewShow ? 0 : -titleLayout.getHeight())
                .setDuration(300L)
                .start();

        ViewCompat
                .animate(playControlBar)
                .translationY(controlViewShow ? 0 : playControlBar.getHeight())
                .setDuration(300L)
                .start();

        // Flipped after both animations are started, so the next tap reverses them.
        controlViewShow = !controlViewShow;
    }


    /**
     * 开始播放
     */
    private void startRealPlay() {
        // Returns without any UI change when the views are not yet created or no camera is
        // selected.
        CameraInfoBean playingCameraInfo = VideoPlayingInfoInstance.getInstance().getPlayingCameraInfo();
        if (emptyView == null || playingCameraInfo == null) {
            return;
        }
        // The UI enters loading and STATE_SUCCESS before the request, so further play presses fall
        // to playOrStop's default and are ignored.
        VideoCommon.showQmui(emptyView, "视频加载中...", R.mipmap.livepreview_loading_icon);
        currentState = STATE_SUCCESS;
        emptyView.setOnClickListener(null);
        tvTitle.setText(VideoPlayingInfoInstance.getInstance().getPlayingCameraInfo().getName());
        if (callback != null) {
            callback.onPlayStart(playingCameraInfo);
        }
        playControlBar.setState(ISMSPlayerCallback.Status.SUCCESS);

        VideoUrlRequestDTO dto = new VideoUrlRequestDTO();
        dto.setDeviceName(playingCameraInfo.getDeviceName());
        dto.setProductKey(playingCameraInfo.getProductKey());
        dto.setScheme("1");
        dto.setStreamType(0);
        dto.setProjectId(playingCameraInfo.getProjectId());
        // The answer arrives through requestVideoUrlSuccess or requestVideoUrlError.
        mPresenter.requestVideoUrl(dto);
        Log.i(TAG, "startRealPlay: " + playingCameraInfo.getDeviceName());
    }

    /**
     * 停止播放
     */
    private void stopRealPlay() {
        // After release() nulls the player, or before views exist, this does nothing.
        if (emptyView != null && mMediaPlayer != null && playControlBar != null) {
            Log.i(TAG, "stopRealPlay: 停止");
            emptyView.setVisibility(View.GONE);
            surfaceView.onPause();
            surfaceView.setVisibility(View.GONE);
            mMediaPlayer.stop();
            if (callback != null) {
                callback.onPlayStop();
            }
            // STATE_FINISH lets onResume, the play button and updateCameraInfo restart playback
            // later.
            currentState = STATE_FINISH;
            playControlBar.setState(ISMSPlayerCallback.Status.FINISH);
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (callback != null) {
            callback.onScreenChange(newConfig.orientation);
        }
        boolean landscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        playControlBar.setLandscape(landscape);
        ViewGroup.LayoutParams layoutParams = playWindow.getLayoutParams();
        // Landscape uses the full display height in pixels and portrait uses the fixed window
        // dimension; the listener gets this value before the layout is applied.
        int currentViewHeight = landscape ? getResources().getDisplayMetrics().heightPixels : ((int) getResources().getDimension(R.dimen.rx_video_playback_window_height));
        if (onConfigChangeListener != null) {
            onConfigChangeListener.onConningChanged(currentViewHeight);
        }
        if (landscape) {
            // Fullscreen flags are swapped in pairs so each orientation clears the other's flag.
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        } else {
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        }
        layoutParams.height = currentViewHeight;
        playWindow.setLayoutParams(layoutParams);
        surfaceView.requestLayout();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        // release() stops and frees the player before the callback hears of the destroy.
        release();
        if (callback != null) {
            callback.onDestroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a visible fragment with a live player reacts. A stream stopped by onStop
        // (STATE_FINISH) restarts here; other states are left alone.
        if (!getUserVisibleHint() || mMediaPlayer == null) {
            return;
        }
        Log.i(TAG, "onResume: " + currentState);
        if (currentState == STATE_FINISH) {
            startRealPlay();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (!getUserVisibleHint() || mMediaPlayer == null) {
            return;
        }
        Log.i(TAG, "onPause: " + currentState);
        // Stops only an actually playing stream, which onResume can then restart.
        if (currentState == STATE_FIELD) {
            stopRealPlay();
        }
    }

    public void release() {
        // Stopping first lets the UI and callback learn of the stop before the player is released.
        if (currentState == STATE_FIELD) {
            stopRealPlay();
        }

        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        // -1 is a startable state, so a later start works from scratch.
        currentState = -1;
    }

    @Override
    public void requestVideoUrlError(String msg) {
        Log.i(TAG, "requestVideoUrlError: 获取url结果" + msg);
        // Resets the surface and sets STATE_FINISH first, then shows the message with a retry
        // click and marks the bar as failed.
        stopRealPlay();
        VideoCommon.showQmui(emptyView, msg, R.mipmap.rx_video_center_refresh, 0, 0, SizeUtils.dp2px(42),
                SizeUtils.dp2px(42));
        emptyView.setOnClickListener(refreshListener);
        playControlBar.setState(ISMSPlayerCallback.Status.FAILED);
    }

    @Override
    public void requestVideoUrlSuccess(String videoUrl) {
        Log.i(TAG, "requestVideoUrlSuccess: 获取url结果：" + videoUrl);
        // Reset clears the previous source so the same player can be reused for retries and device
        // switches; prepare() leads to onPrepared, which starts playback.
        mMediaPlayer.reset();
        // 占位值
        mMediaPlayer.setDataSource(videoUrl, false, new byte[16], new byte[16]);
        mMediaPlayer.prepare();

    }

    public void setCallback(RelaPlayOpearteCallback callback) {
        this.callback = callback;
    }

    public void setCaptureClickListener(OnCaptureClickListener captureClickListener) {
        this.captureClickListener = captureClickListener;
    }

    public void setOnConfigChangeListener(OnConfigChangeListener onConfigChangeListener) {
        this.onConfigChangeListener = onConfigChangeListener;
    }

    public void setOnPlayBackListener(OnPlayBackListener onPlayBackListener) {
        this.onPlayBackListener = onPlayBackListener;
    }

    public void setOnReadyListener(OnFragmentReadyListener onReadyListener) {
        this.onReadyListener = onReadyListener;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can run before initView, in which case startRealPlay returns and stopRealPlay's
        // guard skips.
        if (isVisibleToUser) {
            startRealPlay();
        } else {
            stopRealPlay();
        }
    }

    /**
     * 设备切换
     */
    public void updateCameraInfo() {
        // Device switch. From loading or playing it stops first, which sets STATE_FINISH, and
        // playOrStop then starts the new camera. From -1, error, finish or 5 it starts directly,
        // and with no player nothing is started.
        playControlBar.setState(ISMSPlayerCallback.Status.FINISH);
        emptyView.setVisibility(View.GONE);
        if (mMediaPlayer != null) {
            Log.i(TAG, "updateCameraInfo: currentState" + currentState);
            switch (currentState) {
                case STATE_SUCCESS:
                case STATE_FIELD:
                    stopRealPlay();
                    playOrStop();
                    break;
                case -1:
                case STATE_ERROR:
                case STATE_FINISH:
                case 5:
                    playOrStop();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 截屏点击事件
     */
    public interface OnCaptureClickListener {
        void startCapture();
    }

    /**
     * 横竖屏切换监听
     */
    public interface OnConfigChangeListener {
        /**
         * Receives the new play-window height in pixels.
         */
        void onConningChanged(int videoHeight);
    }

    public interface OnPlayBackListener {
        void showPlayBackView();
    }

}
