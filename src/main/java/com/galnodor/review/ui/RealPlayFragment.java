/*
 * Plays a live video stream inside a fragment: starting playback asks the presenter for a stream
 * URL, feeds the returned URL to a LivePlayer drawing on a GLSurfaceView, and keeps an empty-state
 * view, the title bar and a PlayControlBar in step with it. The integer currentState is shared by
 * the player callbacks, lifecycle methods and control actions; each path writes it and most
 * actions check it first, so a URL that arrives after a stop is dropped and capture works only
 * once frames are showing. Visibility, resume and stop events start or halt playback, and rotation
 * resizes the video area and toggles full screen. A failed URL lookup closes the host activity one
 * second later. Listeners must be set before init runs for onReady to reach them.
 */
package com.galnodor.review.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.aliyun.iotx.linkvisual.media.video.PlayerException;
import com.aliyun.iotx.linkvisual.media.video.listener.OnErrorListener;
import com.aliyun.iotx.linkvisual.media.video.listener.OnPlayerStateChangedListener;
import com.aliyun.iotx.linkvisual.media.video.listener.OnPreparedListener;
import com.aliyun.iotx.linkvisual.media.video.player.LivePlayer;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.norbelia.rx_base.mvp.IMVPFragment;
import com.galnodor.common.util.imgedit.ImageEditActivity;
import com.galnodor.review.IReview;
import com.galnodor.review.ScrawlFileCache;

import hik.ebg.livepreview.R;
import hik.ebg.livepreview.videopreview.video.VideoCommon;
import hik.ebg.livepreview.videopreview.video.callback.ISMSPlayerCallback.Status;
import hik.ebg.livepreview.videopreview.video.callback.OnFragmentReadyListener;
import hik.ebg.livepreview.videopreview.video.play.PlayControlBar;

import v2.ClickTracker;

public class RealPlayFragment extends IMVPFragment<RealPlayContract.IView, RealPlayPresenter> implements RealPlayContract.IView {
    private static final String TAG = "RealPlayFragment";
    private ImageView ivBack;
    private PlayControlBar playControlBar;
    private QMUIEmptyView emptyView;
    private TextView tvTitle;
    private GLSurfaceView surfaceView;
    private RelativeLayout titleLayout;
    private ConstraintLayout playWindow;
    private ImageView btnPlayBack;
    private LivePlayer mMediaPlayer;
    private String pkdn;
    private String name;
    private String projectId;
    /**
     * Values written by the code: -1 not started or released, 1 URL requested or buffering, 2
     * preparing or first frame shown, 4 stopped or idle, 5 player error; the named constants are
     * compared against these raw values.
     */
    private int currentState = -1;

    /**
     * Tracks whether the next tap should slide the title bar and control bar back in (true) or out
     * (false); starts false so the first tap hides them.
     */
    private boolean controlViewShow = false;
    private final static int CONTROLLER_MESSAGE = 0x146;

    private OnCaptureClickListener captureClickListener;
    private OnFragmentReadyListener onReadyListener;
    private OnConfigChangeListener onConfigChangeListener;
    private OnPlayerStateChangeListener onPlayerStateChangeListener;
    private OnPlayBackListener onPlayBackListener;

    private static final int STATE_SUCCESS = 1;
    private static final int STATE_FIELD = 2;
    private static final int STATE_ERROR = 3;
    private static final int STATE_FINISH = 4;
    private static final int REQ_SCRAW = 0x123;


    /**
     * Fires after prepare() in requestVideoUrlSuccess completes, so playback begins without a
     * separate start call; the null check covers a player released in the meantime.
     */
    private final OnPreparedListener onPreparedListener = new OnPreparedListener() {
        @Override
        public void onPrepared() {
            if (mMediaPlayer != null) {
                mMediaPlayer.start();
            }
        }
    };

    /**
     * The raw player state and current orientation go to the outside listener before being mapped
     * onto currentState.
     */
    private final OnPlayerStateChangedListener stateChangedListener = new OnPlayerStateChangedListener() {
        @Override
        public void onPlayerStateChange(int state) {
            boolean portrait = ScreenUtils.isPortrait();
            if (onPlayerStateChangeListener != null) {
                onPlayerStateChangeListener.onPlayerStateChange(state, portrait);
            }
            playControlBar.setPatrolEnable(false);
            // Player states 3, 2 and 1 map to currentState 2, 1 and 4; any other value leaves
            // currentState and the views unchanged.
            switch (state) {
                // 正在准备
                case 3:
                    Log.i(TAG, "onPlayerStateChange: 正在准备。。");
                    currentState = 2;
                    playControlBar.setState(Status.SUCCESS);
                    break;
                case 2:
                    Log.i(TAG, "onPlayerStateChange: buffing");
                    currentState = 1;
                    VideoCommon.showQmui(emptyView, "视频加载中…", R.mipmap.livepreview_loading_icon);
                    // Clears the tap-to-retry handler so the loading view does not restart the
                    // request when touched.
                    emptyView.setOnClickListener(null);
                    playControlBar.setState(Status.SUCCESS);
                    break;
                case 1:
                    Log.i(TAG, "onPlayerStateChange: idle");
                    // Hiding and pausing the GL surface on idle mirrors stopRealPlay, so the
                    // surface only returns when the first-frame callback runs again.
                    surfaceView.setVisibility(View.GONE);
                    surfaceView.onPause();
                    currentState = 4;
                    playControlBar.setState(Status.FINISH);
                    break;

            }

        }
    };

    /**
     * Attached to the error views only, so a tap re-runs the whole URL request rather than just
     * the player.
     */
    private final View.OnClickListener refreshListener = view -> {
        ClickTracker.onClick(view);
        startRealPlay();
    };

    /**
     * Also called directly with a null exception when player setup throws, so the body must not
     * read ex.
     */
    private final OnErrorListener onErrorListener = new OnErrorListener() {
        @Override
        public void onError(PlayerException ex) {
            currentState = 5;
            surfaceView.setVisibility(View.GONE);
            surfaceView.onPause();
            VideoCommon.showQmui(emptyView, "加载失败，请重试…", R.mipmap.rx_video_center_refresh, 0, 0, SizeUtils.dp2px(42), SizeUtils.dp2px(42));
            emptyView.setOnClickListener(refreshListener);
            playControlBar.setState(Status.FAILED);
        }
    };

    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only CONTROLLER_MESSAGE is handled; it is sent on each touch-up in the video area.
            if (msg.what == CONTROLLER_MESSAGE) {
                showOrHiddenControllerView();
            }
        }
    };
    @Override
    public int createView() {
        return R.layout.rx_video_realplay_fragment;
    }

    @Override
    public void init() {
        // Arguments are read before startRealPlay needs them, and initVideoPlay must run before
        // updateCameraInfo, which returns early while mMediaPlayer is null.
        super.init();
        if (getArguments() != null) {
            pkdn = getArguments().getString("pkdn");
            projectId = getArguments().getString("projectId");
            name = getArguments().getString("name");
        }
        initVideoPlay();
        if (onReadyListener != null) {
            onReadyListener.onReady();
        }
        updateCameraInfo();
    }

    @Override
    public void initView(View view) {
        ivBack = view.findViewById(R.id.iv_play_title_left);
        tvTitle = view.findViewById(R.id.tv_play_title);
        emptyView = view.findViewById(R.id.qev_realplay);
        playControlBar = view.findViewById(R.id.ctrl_bar_realplay);
        surfaceView = view.findViewById(R.id.sv_realplay);
        playWindow = view.findViewById(R.id.cl_video_area);
        btnPlayBack = view.findViewById(R.id.btn_play_back);
        // The playback button starts hidden; its click handler is still registered in initEvent.
        btnPlayBack.setVisibility(View.GONE);
        titleLayout = view.findViewById(R.id.video_title_layout);
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void initEvent() {
        // In landscape the back button rotates to portrait instead of leaving; only in portrait
        // does it close the activity.
        ivBack.setOnClickListener(v -> {
            ClickTracker.onClick(v);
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
        // Sound and quality actions do nothing here beyond warning when currentState is not 2.
        playControlBar
                .setLandscape(false)
                .setPatrolEnable(false)
                .setQualityEnalbe(false)
                .setVoiceEnable(false)
                .setTimeTipEnable(false)
                .setPatrolEnable(false)
                .setPlayAction((view, checked) -> playOrStop())
                .setSoundAction((view, checked) -> {
                    if (currentState != 2) {
                        ToastUtils.showShort("请先进行播放");
                    }
                })
                .setVideoQualityAction((view, quality) -> {
                    if (currentState != 2) {
                        ToastUtils.showShort("请先进行播放");
                    }
                })
                .setFullscreenAction((view, checked, landscape) -> {
                    // The landscape flag is the current orientation, so the requested orientation
                    // is always the opposite one.
                    if (!landscape) {
                        ivBack.setVisibility(View.VISIBLE);
                    }
                    mActivity.setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initVideoPlay() {
        mMediaPlayer = new LivePlayer();
        mMediaPlayer.setVideoScalingMode(1);
        //监听播放器状态
        mMediaPlayer.setOnPlayerStateChangedListener(stateChangedListener);
        //监听错误事件
        mMediaPlayer.setOnErrorListener(onErrorListener);
        //监听首个视频帧显示事件
        mMediaPlayer.setOnRenderedFirstFrameListener(() -> {
            // 首帧展示 显示播放控制条
            surfaceView.setVisibility(View.VISIBLE);
            // The first rendered frame is where the video becomes visible, the loading view hides
            // and currentState becomes 2, which capture requires.
            surfaceView.onResume();
            emptyView.setVisibility(View.GONE);
            playControlBar.setState(Status.SUCCESS);
            currentState = 2;
        });
        // 设置视频窗口属性
        surfaceView.setKeepScreenOn(true);
        surfaceView.setFocusableInTouchMode(true);
        // Returning true consumes every touch on the video area; only ACTION_UP posts the toggle
        // message.
        playWindow.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                mHandler.sendEmptyMessage(CONTROLLER_MESSAGE);
            }
            return true;
        });

        mMediaPlayer.setOnPreparedListener(onPreparedListener);
        mMediaPlayer.setSurfaceView(surfaceView);
    }

    /**
     * The three argument keys must match the ones read back in init.
     */
    public static RealPlayFragment newInstance(String pkdn, String projectId, String name) {
        RealPlayFragment realPlayFragment = new RealPlayFragment();
        Bundle bundle = new Bundle();
        bundle.putString("pkdn", pkdn);
        bundle.putString("projectId", projectId);
        bundle.putString("name", name);
        realPlayFragment.setArguments(bundle);
        return realPlayFragment;
    }

    /**
     * Example: from 4 a tap starts a new request, from 2 it stops; from 1 (loading) it is ignored,
     * so repeated taps do not send duplicate URL requests.
     */
    private void playOrStop() {
        switch (currentState) {
            case STATE_ERROR:
            case STATE_FINISH:
            case 5:
            case -1:
                startRealPlay();
                break;
            case STATE_FIELD:
                stopRealPlay();
                break;
            default:
                break;
        }
    }

    /**
     * Capture needs currentState 2, then a non-null snapshot, then a non-empty cache path; each
     * failure shows its own toast and stops there.
     */
    public void onCaptureReportButtonClick(boolean canEdit, int operateType) {
        if (currentState != STATE_FIELD) {
            ToastUtils.showShort("请先播放视频");
            return;
        }
        Bitmap bitmap = mMediaPlayer.snapShot();
        if (bitmap == null) {
            ToastUtils.showShort("截屏失败, 请稍后重试");
            return;
        }
        String path = ScrawlFileCache.put(bitmap);
        if (!TextUtils.isEmpty(path)) {
            Intent intent = new Intent(mActivity, ImageEditActivity.class)
                    .putExtra("EXTRA_IS_OVERWRITE", true)
                    .putExtra("IMAGE_SAVE_PATH", path)
                    .putExtra("EXTRA_CAN_EDIT", canEdit)
                    .putExtra("EXTRA_OPERATE_TYPE", operateType);
            // The editor opens for result on the host activity, not on this fragment.
            mActivity.startActivityForResult(intent, 10001);
        } else {
            ToastUtils.showShort("截图保存失败");
        }
    }

    /**
     * Moves are relative, so calls alternate: with a 120 px title bar the first call shifts it by
     * -120 (hidden) and the next by +120 (back); the control bar moves the opposite way by its own
     * height.
     */
    private void showOrHiddenControllerView() {
        // 标题栏与控制条按自身高度相对移动，交替隐藏与显示
        ViewCompat.animate(titleLayout)
                .translationYBy(controlViewShow ? titleLayout.getHeight() : -titleLayout.getHeight())
                .setDuration(300)
                .start();
        ViewCompat.animate(playControlBar)
                .translationYBy(controlViewShow ? -playControlBar.getHeight() : playControlBar.getHeight())
                .setDuration(300)
                .start();
        controlViewShow = !controlViewShow;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a visible fragment with a live player restarts, and only when currentState is 4, so
        // an errored stream stays on its retry view.
        if (getUserVisibleHint() && mMediaPlayer != null) {
            Log.i(TAG, "onResume: " + currentState);
            if (currentState == STATE_FINISH) {
                startRealPlay();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (getUserVisibleHint() && mMediaPlayer != null) {
            Log.i(TAG, "onPause: " + currentState);
            // Playback that is loading or showing (1 or 2) is stopped; the resulting 4 lets
            // onResume restart it.
            if (currentState == STATE_FIELD || currentState == STATE_SUCCESS) {
                stopRealPlay();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        boolean isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        playControlBar.setLandscape(isLandscape);
        ViewGroup.LayoutParams layoutParams = playWindow.getLayoutParams();
        Resources resources = getResources();
        // Landscape uses the full display height; for example on a 1080 px tall landscape display
        // the video area becomes 1080 px, while portrait uses the fixed dimension resource.
        int height = isLandscape ? resources.getDisplayMetrics().heightPixels : (int) resources.getDimension(R.dimen.rx_video_playback_window_height);
        if (onConfigChangeListener != null) {
            onConfigChangeListener.onConningChanged(height);
        }
        // Full screen is set and the force-not-fullscreen flag cleared together, and the reverse
        // in portrait, so the two flags never both apply.
        if (isLandscape) {
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // 清除标志
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        } else {
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

        }
        layoutParams.height = height;
        playWindow.setLayoutParams(layoutParams);
        surfaceView.requestLayout();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hides the empty view before release so no loading or error view remains while the
        // fragment is torn down.
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        release();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            startRealPlay();
        } else {
            stopRealPlay();
        }
    }

    /**
     * Setting currentState to 1 before the request is what lets requestVideoUrlSuccess accept the
     * answer; a stop in between changes it and the URL is ignored.
     */
    private void startRealPlay() {
        if (emptyView == null) {
            return;
        }
        VideoCommon.showQmui(emptyView, "视频加载中...", R.mipmap.livepreview_loading_icon);
        currentState = 1;
        emptyView.setOnClickListener(null);
        tvTitle.setText(name);
        playControlBar.setState(Status.SUCCESS);
        mPresenter.requestVideoUrl(pkdn, projectId);
    }

    private void stopRealPlay() {
        // Any missing view or player makes this a no-op, so it is safe before initView or after
        // release.
        if (emptyView == null || mMediaPlayer == null || playControlBar == null) {
            return;
        }
        Log.i(TAG, "stopRealPlay: 停止");
        emptyView.setVisibility(View.GONE);
        surfaceView.onPause();
        surfaceView.setVisibility(View.GONE);
        mMediaPlayer.stop();
        // Stopping always ends in 4, the state onResume and playOrStop treat as restartable.
        currentState = 4;
        playControlBar.setState(Status.FINISH);
    }

    /**
     * Stops before releasing, nulls the player so later calls skip it, and resets currentState to
     * -1.
     */
    public void release() {
        stopRealPlay();
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        currentState = -1;
    }

    @Override
    public void requestVideoUrlSuccess(String realUrl) {
        // Drops URLs that arrive when no start is pending, such as after the fragment was stopped
        // or hidden.
        if (currentState != STATE_SUCCESS) {
            return;
        }
        try {
            Log.i(TAG, "requestVideoUrlSuccess: 获取url结果：" + realUrl);
            // Reset lets the same player take a new URL after an earlier stop.
            mMediaPlayer.reset();
            mMediaPlayer.setDataSource(realUrl,
                    false,
                    new byte[16],
                    new byte[16]);

            // 准备播放器
            mMediaPlayer.prepare();
        } catch (Exception ex) {
            ex.printStackTrace();
            // Any setup failure reuses the player error path, showing the retry view and setting
            // currentState to 5.
            onErrorListener.onError(null);
        }
    }

    @Override
    public void requestVideoUrlError(String msg) {
        Log.i(TAG, "requestVideoUrlError: 获取url结果" + msg);
        // Stopping first hides the surface and sets currentState to 4 before the message with its
        // retry tap is shown.
        stopRealPlay();
        VideoCommon.showQmui(emptyView, msg, R.mipmap.rx_video_center_refresh, 0, 0, SizeUtils.dp2px(42), SizeUtils.dp2px(42));
        emptyView.setOnClickListener(refreshListener);
        playControlBar.setState(Status.FAILED);
        dealPlayVideoUrlError();
    }

    private IReview getIReview() {
        return (IReview) ARouter.getInstance().build("/app/IReviewImpl").navigation();
    }

    private void dealPlayVideoUrlError() {
        // After a one-second delay the failure is reported to the routed IReview service and the
        // host activity is closed, so the retry view is only briefly usable.
        new Handler().postDelayed(() -> {
            getIReview().onVideoLoadFailed();
            finish();
        }, 1000);
    }
    private void finish() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
    public void setOnReadyListener(OnFragmentReadyListener onReadyListener) {
        this.onReadyListener = onReadyListener;
    }


    public void setOnConfigChangeListener(OnConfigChangeListener onConfigChangeListener) {
        this.onConfigChangeListener = onConfigChangeListener;
    }

    public void setOnPlayerStateChangeListener(OnPlayerStateChangeListener onPlayerStateChangeListener) {
        this.onPlayerStateChangeListener = onPlayerStateChangeListener;
    }

    public void setCaptureClickListener(OnCaptureClickListener captureClickListener) {
        this.captureClickListener = captureClickListener;
    }

    public void setOnPlayBackListener(OnPlayBackListener onPlayBackListener) {
        this.onPlayBackListener = onPlayBackListener;
    }

    /**
     * Resets the control bar and hides the empty view, then restarts; for example from 2 it stops
     * (currentState 4) and playOrStop then starts a fresh request, while from -1, 3, 4 or 5 it
     * starts directly.
     */
    public void updateCameraInfo() {
        try {
            if (playControlBar != null) {
                playControlBar.setState(Status.FINISH);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        emptyView.setVisibility(View.GONE);
        if (mMediaPlayer == null) {
            return;
        }
        Log.i(TAG, "updateCameraInfo: currentState" + currentState);
        switch (currentState) {
            case STATE_ERROR:
            case STATE_FINISH:
            case 5:
            case -1:
                playOrStop();
                break;
            case STATE_SUCCESS:
            case STATE_FIELD:
                stopRealPlay();
                playOrStop();
                break;

        }
    }

    public interface OnCaptureClickListener {
        void startCapture();
    }

    public interface OnPlayerStateChangeListener {
        void onPlayerStateChange(int state, boolean portraitMode);
    }


    public interface OnConfigChangeListener {
        /**
         * Receives the new video-area height in pixels, computed in onConfigurationChanged before
         * the layout is applied.
         */
        void onConningChanged(int windowHeight);
    }

    public interface OnPlayBackListener {
        void showPlayBackView();
    }
}
