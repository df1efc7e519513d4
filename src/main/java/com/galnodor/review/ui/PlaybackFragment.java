/*
 * Drives a recorded-video screen. It loads a day's record segments, draws them on a time ruler,
 * asks the presenter for a stream URL at the chosen moment, and plays it in a VodPlayer that draws
 * through an external GL surface. Control enters from init, a date pick, a ruler drag or the play
 * button, and all of these funnel into updateCameraInfo and startPlayback. The presenter answers
 * through showVideoRecordList and showPlayBackVideoUrl. playStartTime marks the moment that stream
 * position zero stands for, and requestStartTime is the moment to request and show on the ruler.
 * currentState decides what the play button does.
 */
package com.galnodor.review.ui;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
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

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;

import com.aliyun.iotx.linkvisual.media.video.PlayerException;
import com.aliyun.iotx.linkvisual.media.video.beans.Yuv420pFrame;
import com.aliyun.iotx.linkvisual.media.video.listener.OnErrorListener;
import com.aliyun.iotx.linkvisual.media.video.listener.OnPlayerStateChangedListener;
import com.aliyun.iotx.linkvisual.media.video.listener.OnPreparedListener;
import com.aliyun.iotx.linkvisual.media.video.player.VodPlayer;
import com.blankj.utilcode.util.SizeUtils;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.norbelia.rx_base.mvp.IMVPFragment;
import com.norbelia.rx_base.widget.calendar.data.CalendarDay;
import com.galnodor.review.R;
import hik.ebg.livepreview.entry.bean.TimeBean;
import com.galnodor.review.util.TimeUtil;

import hik.ebg.livepreview.utils.TimeUtils;
import hik.ebg.livepreview.videopreview.video.VideoCommon;
import hik.ebg.livepreview.videopreview.video.VideoPlayingInfoInstance;
import hik.ebg.livepreview.videopreview.video.callback.ISMSPlayerCallback;
import hik.ebg.livepreview.videopreview.video.callback.OnFragmentReadyListener;
import hik.ebg.livepreview.videopreview.video.play.PlayControlBar;
import hik.ebg.livepreview.videopreview.video.playback.PlaybackSettings;
import hik.ebg.livepreview.videopreview.video.playback.TimeRulerView;
import hik.ebg.livepreview.videopreview.video.playback.surface.SimpleGLSurfaceView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import v2.ClickTracker;

/**
 * Implements the view side of the playback contract: the presenter calls back into the show and
 * error methods here, and mPresenter carries the outgoing requests.
 */
public class PlaybackFragment extends IMVPFragment<PlaybackContract.IView, PlaybackPresenter> implements PlaybackContract.IView {

    private static final String TAG = "PlaybackFragment";
    /**
     * Message code posted on a tap release to slide the title and control bars in or out; the
     * handler ignores any other code.
     */
    private static final int CONTROLLER_MESSAGE = 584;
    /**
     * Reused on every rendered frame instead of allocating a new Date per frame.
     */
    private final Date playingTime = new Date();
    /**
     * Used both for log lines and to format the end time sent with the record-list request.
     */
    private final SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    private String pkdn;
    private String projectId;
    private String name;
    private VodPlayer mMediaPlayer;
    private View mContentView;
    private TextView tvTitle;
    private PlayControlBar controlbar;
    private SimpleGLSurfaceView surfaceView;
    private QMUIEmptyView qmuiEmptyView;
    private ImageView btnPlayPreview;
    private ImageView ivBack;
    private RelativeLayout titleLayout;
    private TimeRulerView timeRulerView;
    private ConstraintLayout clVideoArea;
    /**
     * Read for the title, back-button visibility and landscape state in updateSettings.
     */
    private final PlaybackSettings mSettings = new PlaybackSettings();
    /**
     * Absolute time that stream position zero stands for; the render callback adds the player
     * position to it.
     */
    private final Calendar playStartTime = Calendar.getInstance();
    /**
     * Moment sent with the next URL or record-list request and drawn on the ruler; startPlayback
     * copies it into playStartTime.
     */
    private final Calendar requestStartTime = Calendar.getInstance();
    /**
     * A change not made by the user shows the back button and requests landscape, while a user
     * toggle requests portrait.
     */
    private final PlayControlBar.CheckAction fullScreenAction = new PlayControlBar.CheckAction() {
        @Override
        public void onCheckedChanged(View v, boolean checked, boolean fromUser) {
            if (!fromUser) {
                ivBack.setVisibility(View.VISIBLE);
            }
            mActivity.setRequestedOrientation(fromUser ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    };
    /**
     * Absolute time in milliseconds of the most recently rendered frame.
     */
    private long currentTime;
    /**
     * When true, startPlayback reloads the day's record list; a non-empty list clears it, so later
     * starts go straight to a URL request after a ruler-region check.
     */
    private boolean shouldUpdateRecordList = true;
    private int currentState = PlayState.START;
    /**
     * Dragging pauses ruler updates through onMoveTime so playback does not fight the finger;
     * choosing a time moves both calendars there and turns updates back on.
     */
    private final TimeRulerView.OnChooseTimeListener onChooseTimeListener = new TimeRulerView.OnChooseTimeListener() {
        @Override
        public void onChooseTime(Calendar calendar) {
            Log.i(TAG, "onChooseTime: 推动开始时间" + TimeUtils.formatStartTime(calendar));
            playStartTime.setTimeInMillis(calendar.getTimeInMillis());
            requestStartTime.setTimeInMillis(calendar.getTimeInMillis());
            // Passes the current flag through, so a list already loaded is not fetched again and
            // the chosen time is checked against its segments.
            updateCameraInfo(shouldUpdateRecordList, false);
            shouldUpdateTimeRuler = true;
            Log.i(TAG, "onChooseTime: " + mFormat.format(calendar.getTime()));
        }

        @Override
        public void onMoveTime(Calendar calendar) {
            shouldUpdateTimeRuler = false;
        }
    };
    private boolean playError = false;
    /**
     * The play button ignores the button's own playing flag and defers entirely to playOrStop.
     */
    private final PlayControlBar.Action playAction = (v, isPlaying) -> playOrStop();
    private final PlayControlBar.TimeSelectAction timeSelectAction = new PlayControlBar.TimeSelectAction() {
        @Override
        public void showCalenderView() {
            if (onDateSelectListener != null) {
                onDateSelectListener.showCalenderView();
            }
        }
    };
    /**
     * Starts playback once the asynchronous prepare begun in showPlayBackVideoUrl completes.
     */
    private final OnPreparedListener onPreparedListener = new OnPreparedListener() {
        @Override
        public void onPrepared() {
            mMediaPlayer.start();
        }
    };
    /**
     * Starts false, so the first tap hides the bars and sets it true; true therefore means the
     * bars are off-screen.
     */
    private boolean controlViewShow = false;
    /**
     * Attached to the empty view only in error or no-record states, so tapping the message retries
     * from startPlayback.
     */
    private final View.OnClickListener refreshListener = v -> {
        ClickTracker.onClick(v);
        startPlayback();
    };
    private OnPreviewViewListener onPreviewViewListener;
    private OnDateSelectListener onDateSelectListener;
    private OnFragmentReadyListener onFragmentReadyCallback;
    /**
     * Runs the bar toggle from a message rather than straight from the touch listener.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == CONTROLLER_MESSAGE) {
                showOrHiddenControllerView();
            }
        }
    };
    private boolean shouldUpdateTimeRuler = true;
    /**
     * Maps the player's numeric states onto the UI. State 1 hides the surface and marks STOP, and
     * 2 shows loading and detaches the retry tap. State 3 shows the surface and marks PLAYING, 4
     * only sets playError, and any other value is ignored.
     */
    private final OnPlayerStateChangedListener stateChangedListener = new OnPlayerStateChangedListener() {
        @Override
        public void onPlayerStateChange(int state) {
            switch (state) {
                case 1:
                    playError = false;
                    surfaceView.setVisibility(View.GONE);
                    surfaceView.onPause();
                    currentState = PlayState.STOP;
                    controlbar.setState(ISMSPlayerCallback.Status.FINISH);
                    break;
                case 2:
                    Log.i(TAG, "onPlayerStateChange: buffing");
                    playError = false;
                    currentState = PlayState.LOADING;
                    VideoCommon.showQmui(qmuiEmptyView, "视频加载中…", R.mipmap.livepreview_loading_icon);
                    qmuiEmptyView.setOnClickListener(null);
                    controlbar.setState(ISMSPlayerCallback.Status.SUCCESS);
                    break;
                case 3:
                    playError = false;
                    Log.i(TAG, "onPlayerStateChange: 正在播放。。");
                    surfaceView.setVisibility(View.VISIBLE);
                    surfaceView.onResume();
                    qmuiEmptyView.setVisibility(View.GONE);
                    controlbar.setState(ISMSPlayerCallback.Status.SUCCESS);
                    currentState = PlayState.PLAYING;
                    break;
                case 4:
                    playError = true;
                    Log.i(TAG, "onPlayerStateChange: 播放完成。。");
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Marks ERROR and shows a retry message whose tap restarts through refreshListener, so the
     * play button also routes an error back to startPlayback.
     */
    private final OnErrorListener onErrorListener = new OnErrorListener() {
        @Override
        public void onError(PlayerException e) {
            Log.i(TAG, "onError: " + e.getMessage());
            currentState = PlayState.ERROR;
            surfaceView.setVisibility(View.GONE);
            surfaceView.onPause();
            VideoCommon.showQmui(qmuiEmptyView, "加载失败，请重试…", R.mipmap.rx_video_center_refresh, 0, 0, SizeUtils.dp2px(42), SizeUtils.dp2px(42));
            qmuiEmptyView.setOnClickListener(refreshListener);
            controlbar.setState(ISMSPlayerCallback.Status.FAILED);
        }
    };
    private OnConfigurationChangedListener onConfigurationChangedListener;

    /**
     * The generic return lets callers assign to any View subtype without a cast; it is valid only
     * after initView has set mContentView.
     */
    private <T extends View> T findView(int id) {
        return mContentView.findViewById(id);
    }

    /**
     * Uses surfaceView and clVideoArea, so it must run after initView; init calls it first.
     */
    private void initMediaPlayer() {
        mMediaPlayer = new VodPlayer();
        mMediaPlayer.setVideoScalingMode(1);
        //设置视频状态回调
        mMediaPlayer.setOnPlayerStateChangedListener(stateChangedListener);
        //设置视频播放出错回调
        mMediaPlayer.setOnErrorListener(onErrorListener);
        // With external rendering the player only signals frames: each callback asks the surface
        // to redraw, and the surface pulls pixels through the YUV provider set below.
        mMediaPlayer.setUseExternalRender(true);
        mMediaPlayer.setOnExternalRenderListener((width, height, timestamp) -> {
            surfaceView.requestRender();
            //判断当前为人为手动操作，放弃更新
            if (!shouldUpdateTimeRuler) {
                return;
            }
            // Example: playStartTime 10:00:00.000 with position 90,000 ms gives 10:01:30.000,
            // which moves the ruler.
            currentTime = playStartTime.getTimeInMillis() + mMediaPlayer.getCurrentPosition();
            playingTime.setTime(currentTime);
            // Copying into requestStartTime means a later startPlayback, which copies it back into
            // playStartTime, resumes near the last shown frame.
            requestStartTime.setTime(playingTime);
            timeRulerView.setTime(requestStartTime);
            timeRulerView.invalidate();
            mFormat.format(playingTime);
        });
        // Repeats the effect of player state 3, so the picture appears as soon as the first frame
        // is drawn.
        mMediaPlayer.setOnRenderedFirstFrameListener(() -> {
            surfaceView.setVisibility(View.VISIBLE);
            surfaceView.onResume();
            qmuiEmptyView.setVisibility(View.GONE);
            controlbar.setState(ISMSPlayerCallback.Status.SUCCESS);
            currentState = PlayState.PLAYING;
        });
        surfaceView.setKeepScreenOn(true);
        surfaceView.setFocusableInTouchMode(true);
        surfaceView.setYuvFrameProvider(() -> {
            Yuv420pFrame yuvFrame = mMediaPlayer.getYuvFrame();
            return yuvFrame;
        });
        // Consumes every touch, but only ACTION_UP posts the toggle, so each tap toggles the bars
        // once.
        clVideoArea.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                mHandler.sendEmptyMessage(CONTROLLER_MESSAGE);
            }
            return true;
        });
        mMediaPlayer.setOnPreparedListener(onPreparedListener);
    }

    /**
     * Truncates to midnight of the calendar's own date, for example 14:35:12.500 becomes
     * 00:00:00.000 on the same day.
     */
    private void initPlayingTime() {
        playStartTime.set(Calendar.HOUR_OF_DAY, 0);
        playStartTime.set(Calendar.MINUTE, 0);
        playStartTime.set(Calendar.SECOND, 0);
        playStartTime.set(Calendar.MILLISECOND, 0);
    }

    private void initRequestTime() {
        requestStartTime.set(Calendar.HOUR_OF_DAY, 0);
        requestStartTime.set(Calendar.MINUTE, 0);
        requestStartTime.set(Calendar.SECOND, 0);
        requestStartTime.set(Calendar.MILLISECOND, 0);
    }

    /**
     * The bundle keys must match those read back in init.
     */
    public static PlaybackFragment newInstance(String pkdn, String projectId, String name) {
        PlaybackFragment fragment = new PlaybackFragment();
        Bundle bundle = new Bundle();
        bundle.putString("pkdn", pkdn);
        bundle.putString("projectId", projectId);
        bundle.putString("name", name);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Appends a fixed suffix to the formatted time for the control bar's time tip.
     */
    private String obtainVideoTimeTip(String time) {
        return time + "录像";
    }

    /**
     * Keeps the player's data source so reStartPlayback can resume with start() alone; does
     * nothing if any view or the player is not yet bound.
     */
    private void pauseRealPlay() {
        if (qmuiEmptyView == null || surfaceView == null || mMediaPlayer == null || controlbar == null) {
            return;
        }
        Log.i(TAG, "stopRealPlay: 停止");
        qmuiEmptyView.setVisibility(View.GONE);
        surfaceView.onPause();
        mMediaPlayer.pause();
        currentState = PlayState.PAUSE;
        controlbar.setState(ISMSPlayerCallback.Status.FINISH);
    }

    /**
     * Does nothing when VideoPlayingInfoInstance.getInstance() returns null. Otherwise START, STOP
     * and ERROR start a full fetch, LOADING waits for the callback, PLAYING pauses and PAUSE
     * resumes.
     */
    private void playOrStop() {
        if (VideoPlayingInfoInstance.getInstance() == null) {
            return;
        }
        switch (currentState) {
            case PlayState.START:
            case PlayState.STOP:
            case PlayState.ERROR:
                startPlayback();
                break;
            case PlayState.LOADING:
                //不处理操作，等回调
                break;
            case PlayState.PLAYING:
                pauseRealPlay();
                break;
            case PlayState.PAUSE:
                reStartPlayback();
                break;
            default:
                break;
        }
    }

    /**
     * Resumes a paused player without any new request and sets PLAYING immediately, without
     * waiting for a state callback.
     */
    private void reStartPlayback() {
        if (qmuiEmptyView == null || surfaceView == null) {
            return;
        }
        currentState = PlayState.LOADING;
        controlbar.setState(ISMSPlayerCallback.Status.SUCCESS);
        surfaceView.onResume();
        mMediaPlayer.start();
        currentState = PlayState.PLAYING;
    }

    /**
     * Layout whose ids initView looks up.
     */
    @Override
    public int createView() {
        return R.layout.rx_video_playback_fragment;
    }

    /**
     * Only caches views; init depends on these fields, so it must run afterwards.
     */
    @Override
    public void initView(View contentView) {
        mContentView = contentView;

        ivBack = findView(R.id.iv_play_title_left);
        tvTitle = findView(R.id.tv_play_title);
        clVideoArea = findView(R.id.cl_video_area);
        controlbar = findView(R.id.ctrl_bar_realplay);
        surfaceView = findView(R.id.sv_realplay);
        qmuiEmptyView = findView(R.id.qev_realplay);
        btnPlayPreview = findView(R.id.btn_play_back);
        timeRulerView = findView(R.id.time_ruler_view);
        titleLayout = findView(R.id.title_layout);
    }

    /**
     * Reads the arguments, wires the player and controls, and resets both calendars to today's
     * midnight. It then starts the first load through updateCameraInfo(true, true), which requests
     * the record list.
     */
    @Override
    public void init() {
        super.init();
        if (getArguments() != null) {
            pkdn = getArguments().getString("pkdn");
            projectId = getArguments().getString("projectId");
            name = getArguments().getString("name");
        }
        initMediaPlayer();
        initRequestTime();
        initPlayingTime();
        controlbar.hide(PlayControlBar.VIEW_ID_QUALITY);
        controlbar.setPlayAction(playAction)
                .setVoiceEnable(false)
                .setPatrolEnable(false)
                .setTimeTipEnable(false)
                .setTimeTip(obtainVideoTimeTip(TimeUtils.obtainCurrentTime(Calendar.getInstance())))
                .setFullscreenAction(fullScreenAction).setTimeSelectAction(timeSelectAction);
        setTitle();
        ivBack.setOnClickListener(v -> {
            ClickTracker.onClick(v);
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                ivBack.setVisibility(View.INVISIBLE);
                mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                mActivity.finish();
            }
        });
        timeRulerView.setOnChooseTimeListener(onChooseTimeListener);
        btnPlayPreview.setBackgroundResource(R.mipmap.rx_video_preview_check_preview);
        btnPlayPreview.setOnClickListener(v -> {
            ClickTracker.onClick(v);
            if (onPreviewViewListener != null) {
                onPreviewViewListener.showPreviewView();
            }
        });
        updateSettings();
        //回调监听
        if (onFragmentReadyCallback != null) {
            // Fires after the controls are wired but before the first load begins.
            onFragmentReadyCallback.onReady();
        }
        updateCameraInfo(true,true);
    }

    /**
     * Landscape content height is the screen height; portrait content height is the window-height
     * dimension plus the ruler height. The video area gets the content height minus the ruler
     * height, so a 1080 px landscape screen with a 200 px ruler gives 880 px.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        boolean isLand = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        controlbar.setLandscape(isLand);

        ViewGroup.LayoutParams layoutParams = clVideoArea.getLayoutParams();
        Resources resources = getResources();
        int contentHeight = isLand ? resources.getDisplayMetrics().heightPixels : (int) resources.getDimension(R.dimen.rx_video_window_height) + timeRulerView.getHeight();
        //回调给activity协调
        if (onConfigurationChangedListener != null) {
            // The host receives the full content height including the ruler, not the video area
            // height.
            onConfigurationChangedListener.conConfigChange(contentHeight);
        }
        if (isLand) {
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        } else {
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        }
        layoutParams.height = contentHeight - timeRulerView.getHeight();
        clVideoArea.setLayoutParams(layoutParams);
        surfaceView.requestLayout();
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this the player is released, so the fragment's player methods must not be called
        // again.
        mMediaPlayer.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        surfaceView.onPause();
        // Pauses only a visible fragment that is PLAYING; onResume resumes any PAUSE state,
        // including one the user set with the play button.
        if (getUserVisibleHint()) {
            if (mMediaPlayer != null) {
                Log.i(TAG, "onPause: " + currentState);
                if (currentState == PlayState.PLAYING) {
                    pauseRealPlay();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        surfaceView.onResume();
        if (getUserVisibleHint()) {
            if (mMediaPlayer != null) {
                Log.i(TAG, "onResume: " + currentState);
                if (currentState == PlayState.PAUSE) {
                    reStartPlayback();
                }
            }
        }
    }

    /**
     * Stops the player and shows the message with a retry tap that restarts from startPlayback.
     */
    @Override
    public void requestPlaybackUrlError(String error) {
        stopRealPlay();
        VideoCommon.showQmui(qmuiEmptyView, error, R.mipmap.rx_video_center_refresh, 0, 0, SizeUtils.dp2px(42), SizeUtils.dp2px(42));
        qmuiEmptyView.setOnClickListener(refreshListener);
        controlbar.setState(ISMSPlayerCallback.Status.FAILED);
    }

    /**
     * Like the URL error, but it also clears the ruler's segments, since the list itself failed to
     * load.
     */
    @Override
    public void requestVideoRecordListError(String errorStr) {
        stopRealPlay();
        timeRulerView.setTimeInfos(null);
        timeRulerView.invalidate();
        VideoCommon.showQmui(qmuiEmptyView, errorStr, R.mipmap.rx_video_center_refresh, 0, 0, SizeUtils.dp2px(42), SizeUtils.dp2px(42));
        qmuiEmptyView.setOnClickListener(refreshListener);
        controlbar.setState(ISMSPlayerCallback.Status.FAILED);
    }

    /**
     * A null URL is ignored silently. Only an rtmp scheme, matched without regard to case, is
     * played, and anything else is reported as unsupported. reset clears any earlier source before
     * the new one is set, and prepare runs asynchronously so onPreparedListener starts playback.
     */
    @Override
    public void showPlayBackVideoUrl(String url) {
        if (url == null) {
            return;
        }
        if (!url.toLowerCase().startsWith("rtmp://")) {
            requestPlaybackUrlError("暂不支持此视频格式");
        } else {
            Log.i(TAG, "requestVideoUrlSuccess: 获取url结果：" + url);
            mMediaPlayer.reset();
            byte[] cpwd = "CPWD_PLACEHOLDER".getBytes();
            byte[] keys = "KEYS_PLACEHOLDER".getBytes();
            //设置播放地址
            mMediaPlayer.setDataSource(url, false, cpwd, keys);
            //异步准备
            mMediaPlayer.prepare();
        }
    }


    /**
     * A null or empty list shows the no-record message. Otherwise it clears the reload flag, draws
     * the segments and requests a URL for requestStartTime, without first checking that this time
     * falls inside a segment.
     */
    @Override
    public void showVideoRecordList(List<TimeBean> timeBeans) {
        if (timeBeans == null || timeBeans.size() <= 0) {
            stopRealPlay();
            timeRulerView.setTimeInfos(null);
            timeRulerView.invalidate();
            VideoCommon.showQmui(qmuiEmptyView, "暂无录像文件", R.mipmap.rx_video_center_refresh, 0, 0, SizeUtils.dp2px(42), SizeUtils.dp2px(42));
            qmuiEmptyView.setOnClickListener(refreshListener);
            controlbar.setState(ISMSPlayerCallback.Status.FAILED);
        } else {
            shouldUpdateRecordList = false;
            resetTimeRuilerView(timeBeans);
            startRequestUrl();
        }
    }

    /**
     * The presenter answers through showPlayBackVideoUrl or requestPlaybackUrlError.
     */
    private void startRequestUrl() {
        String time = TimeUtils.formatStartTime(requestStartTime);
        mPresenter.requestVideoPlaybackUrl(pkdn, projectId, time);
    }

    /**
     * Converts each bean's from and to seconds into ruler segments.
     */
    private void resetTimeRuilerView(List<TimeBean> timeBeans) {
        // Clears first, so a null or empty list leaves the ruler with no segments.
        timeRulerView.setTimeInfos(null);
        timeRulerView.invalidate();
        if (timeBeans != null && timeBeans.size() > 0) {
            List<TimeRulerView.TimeInfo> list = new ArrayList<>();
            for (TimeBean timeBean : timeBeans) {
                Calendar startCalendar = Calendar.getInstance();
                Calendar endCalendar = Calendar.getInstance();
                Date start = new Date();
                // Seconds are multiplied by 1000 and then shifted back by eight hours, 28,800,000
                // ms; for example from=36000 gives 36,000,000 − 28,800,000 = 7,200,000 ms.
                start.setTime((timeBean.getFrom() * 1000L) - (8 * 60 * 60 * 1000L));
                startCalendar.setTime(start);
                Date end = new Date();
                end.setTime((timeBean.getTo() * 1000L) - (8 * 60 * 60 * 1000L));
                endCalendar.setTime(end);
                Log.i(TAG, "from=" + timeBean.getFrom() + ",to=" + timeBean.getTo());
                TimeRulerView.TimeInfo timeInfo = new TimeRulerView.TimeInfo(startCalendar, endCalendar);
                list.add(timeInfo);
            }
            timeRulerView.setTimeInfos(list);
            timeRulerView.invalidate();
        }
    }

    private void setTitle() {
        if (!TextUtils.isEmpty(name)) {
            tvTitle.setText(name);
        }
    }

    /**
     * Called by the host after a calendar pick. Both calendars take the picked day, and
     * updateCameraInfo with init true then truncates them to midnight, so only the date of the
     * pick matters.
     */
    public void updatePlayBackTime(CalendarDay date) {
        Calendar calendar = date.getCalendar();
        playStartTime.setTimeInMillis(calendar.getTimeInMillis());
        requestStartTime.setTimeInMillis(calendar.getTimeInMillis());
        Log.i(TAG, "updatePlayBackTime: 选择的时间" + TimeUtils.formatStartTime(playStartTime));
        controlbar.setTimeTip(obtainVideoTimeTip(TimeUtils.obtainCurrentTime(playStartTime)));
        updateCameraInfo(true, true);
    }

    /**
     * Unlike the error paths, it leaves the ruler's segments in place so the user can pick another
     * time.
     */
    private void showNoRecordRegion() {
        stopRealPlay();
        VideoCommon.showQmui(qmuiEmptyView, "暂无录像片段", R.mipmap.rx_video_center_refresh, 0, 0, SizeUtils.dp2px(42), SizeUtils.dp2px(42));
        qmuiEmptyView.setOnClickListener(refreshListener);
        controlbar.setState(ISMSPlayerCallback.Status.FAILED);
    }

    private void showOrHiddenControllerView() {
        // The title slides up by its own height and the control bar slides down by its own height,
        // each over 300 ms.
        ViewCompat.animate(titleLayout).translationY(controlViewShow ? 0 : -titleLayout.getHeight()).setDuration(300).start();
        ViewCompat.animate(controlbar).translationY(controlViewShow ? 0 : controlbar.getHeight()).setDuration(300).start();
        controlViewShow = !controlViewShow;
    }

    /**
     * Does nothing until views are bound. With isReLoadList it clears the segments and moves the
     * ruler to playStartTime, and with init it first truncates both calendars to midnight. It
     * always stops current playback and then calls startPlayback.
     */
    public void updateCameraInfo(boolean isReLoadList, boolean init) {
        if (qmuiEmptyView == null || surfaceView == null) {
            return;
        }
        shouldUpdateRecordList = isReLoadList;
        if (isReLoadList) {
            if (init) {
                initPlayingTime();
                initRequestTime();
            }
            timeRulerView.setTimeInfos(null);
            timeRulerView.setTime(playStartTime);
            timeRulerView.changeCalendar(playStartTime);
            timeRulerView.invalidate();
        }
        setTitle();
        controlbar.setState(ISMSPlayerCallback.Status.FINISH);
        qmuiEmptyView.setVisibility(View.GONE);
        stopRealPlay();
        startPlayback();
    }

    /**
     * Aligns playStartTime with the requested moment so that player position zero maps to it. When
     * a list is already loaded, a time outside every segment shows the no-record message instead
     * of a request. Otherwise it shows loading and requests either the record list or the URL.
     */
    private void startPlayback() {
        if (qmuiEmptyView == null || surfaceView == null) {
            return;
        }
        playStartTime.setTimeInMillis(requestStartTime.getTimeInMillis());
        if (!shouldUpdateRecordList) {
            if (!timeRulerView.currentTimeIsInRecordRegion(playStartTime)) {
                showNoRecordRegion();
                return;
            }
        }
        VideoCommon.showQmui(qmuiEmptyView, "视频加载中...", R.mipmap.livepreview_loading_icon);
        qmuiEmptyView.setOnClickListener(null);
        currentState = PlayState.LOADING;
        controlbar.setState(ISMSPlayerCallback.Status.SUCCESS);
        if (shouldUpdateRecordList) {
            startRequestRecordList();
        } else {
            startRequestUrl();
        }
    }

    private void startRequestRecordList() {
        // A request time after the current time skips the network call and shows the no-record
        // message.
        if (TimeUtil.afterCurrentTime(requestStartTime)) {
            showNoRecordRegion();
        } else {
            // The list covers the whole day: the begin time is the day's start, and the end time
            // comes from TimeUtil.getEndTime.
            String beginTime = TimeUtils.formatStartTimeOfDay(requestStartTime);
            String endTime = mFormat.format(TimeUtil.getEndTime(requestStartTime).getTime());
            Log.d(TAG, "beginTime:" + beginTime + ";endTime:" + endTime);
            mPresenter.requestVideoRecordList(pkdn, projectId, beginTime, endTime);
        }
    }

    /**
     * Unlike pauseRealPlay, this stops the player and hides the surface, so playing again needs a
     * new URL through startPlayback.
     */
    private void stopRealPlay() {
        if (qmuiEmptyView == null || surfaceView == null || mMediaPlayer == null || controlbar == null) {
            return;
        }
        qmuiEmptyView.setVisibility(View.GONE);
        surfaceView.setVisibility(View.GONE);
        mMediaPlayer.stop();

        currentState = PlayState.STOP;
        controlbar.setState(ISMSPlayerCallback.Status.FINISH);
    }

    /**
     * The listener receives the content height on every orientation change.
     */
    public void setOnConfigurationChangedListener(OnConfigurationChangedListener listener) {
        this.onConfigurationChangedListener = listener;
    }

    /**
     * In portrait the back button is always INVISIBLE, keeping its space in the layout; in
     * landscape it follows showVideoTitle, as the title does.
     */
    private void updateSettings() {
        if (mSettings == null) {
            return;
        }
        if (tvTitle != null) {
            tvTitle.setVisibility(mSettings.showVideoTitle ? View.VISIBLE : View.GONE);
        }
        if (ivBack != null) {
            ivBack.setVisibility(mSettings.showVideoTitle ? View.VISIBLE : View.GONE);
        }
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            if (ivBack != null) {
                ivBack.setVisibility(mSettings.showVideoTitle ? View.VISIBLE : View.GONE);
            }
        } else {
            if (ivBack != null) {
                ivBack.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Invoked when the control bar's time-select action fires.
     */
    public void setOnDateSelectListener(OnDateSelectListener onDateSelectListener) {
        this.onDateSelectListener = onDateSelectListener;
    }

    /**
     * Invoked once from init, before the first load.
     */
    public void setOnFragmentReadyCallback(OnFragmentReadyListener onFragmentReadyCallback) {
        this.onFragmentReadyCallback = onFragmentReadyCallback;
    }

    /**
     * Invoked by the preview button.
     */
    public void setOnPreviewViewListener(OnPreviewViewListener onPreviewViewListener) {
        this.onPreviewViewListener = onPreviewViewListener;
    }

    /**
     * 回调
     */
    public interface OnConfigurationChangedListener {
        /**
         * Receives the content height computed in onConfigurationChanged.
         */
        void conConfigChange(int contentHeight);
    }

    public interface OnPreviewViewListener {
        /**
         * Called when the preview button is tapped.
         */
        void showPreviewView();
    }

    public interface OnDateSelectListener {
        /**
         * Called when the control bar asks for the calendar.
         */
        void showCalenderView();
    }

    /**
     * 视频播放的几种状态
     */
    private static class PlayState {
        /**
         * START is the initial state; the numbers are unrelated to the player's state codes, for
         * example player state 1 leads to STOP, not LOADING.
         */
        private static final int START = -1;
        private static final int LOADING = 1;
        private static final int PLAYING = 2;
        private static final int PAUSE = 3;
        private static final int STOP = 4;
        private static final int ERROR = 5;
    }
}
