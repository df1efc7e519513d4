/*
 * Plays one day of recorded camera video through a VLC-based player drawn on a TextureView, with a
 * time ruler that marks the recorded segments. The player is created only once the texture surface
 * exists, and startPlayback then runs. startPlayback asks the presenter for the day's record list.
 * showVideoRecordList draws that list on the ruler and requests a playback address, and
 * showPlayBackVideoUrl hands that address to the player. Player callbacks (buffering, time, error)
 * set currentState, and playOrStop reads it to choose start, pause or resume. The shared calendars
 * playStartTime and requestStartTime hold the chosen position, while shouldUpdateRecordList
 * decides whether a new list must be fetched before an address.
 */
package com.galnodor.review.ui;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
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
import hik.ebg.livepreview.videopreview.video.play.PlayControlBar;
import hik.ebg.livepreview.videopreview.video.playback.PlaybackSettings;
import hik.ebg.livepreview.videopreview.video.playback.TimeRulerView;

import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import v2.ClickTracker;

public class VLCPlaybackFragment extends IMVPFragment<PlaybackContract.IView, PlaybackPresenter>
        implements PlaybackContract.IView, VLCPlayerView.VLCPlayerCallback {
    private static final String TAG = "VLCPlaybackFragment";

    /**
     *
     * @param timestamp 时间戳
     * @return 字符串
     */
    public static String getTimeFromTimestamp(long timestamp) {
        try {
            // Builds a new formatter on every call with the device's default locale and time zone,
            // so one timestamp can print differently on devices in other zones; any exception is
            // printed and turned into an empty string.
            SimpleDateFormat formatter = new SimpleDateFormat
                    ("yyyy-MM-dd HH:mm:ss");
            Date date = new Date(timestamp);

            String format = formatter.format(date);
            return format;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
    /**
     * Receives the full height worked out in onConfigurationChanged: the display height in
     * landscape, or the video window dimension plus the ruler height in portrait.
     */
    public interface OnConfigurationChangedListener {
        /**
         * 转换屏幕
         * @param height y
         */
        void conConfigChange(int height);
    }
    /**
     * Replaced each time the texture becomes available and null before that, so the methods that
     * touch it check for null first.
     */
    private VLCPlayerView mMediaPlayer;
    private TextureView surfaceView;
    private QMUIEmptyView qmuiEmptyView;
    private TimeRulerView timeRulerView;
    private ConstraintLayout clVideoArea;
    private TextView tvTitle;
    private PlayControlBar controlbar;
    private RelativeLayout titleLayout;
    private ImageView ivBack;
    /**
     * Read from the fragment arguments in init and passed unchanged to both presenter requests
     * together with projectId.
     */
    private String pkdn;
    private OnConfigurationChangedListener onConfigurationChangedListener;
    /**
     * Reused by onTimeChanged to hold the absolute time being shown, instead of allocating a Date
     * per update.
     */
    private final Date playingTime = new Date();
    /**
     * Fixed pattern used for log output and for the end bound of the record-list request.
     */
    private final SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    private final PlaybackSettings mSettings = new PlaybackSettings();
    /**
     * Base that onTimeChanged adds to the player's elapsed time; startPlayback copies
     * requestStartTime into it before each start.
     */
    private final Calendar playStartTime = Calendar.getInstance();  //用来播放的开始时间
    /**
     * Also follows the ruler during playback through onTimeChanged, so a later startPlayback
     * begins near the last shown position rather than at the original choice.
     */
    private final Calendar requestStartTime = Calendar.getInstance();  //用来播放的获取视频列表的时间
    private String projectId;

    /**
     * Stays true until a non-empty record list arrives. While true, startPlayback fetches the list
     * and skips the segment check; once false, it checks the ruler and fetches only an address.
     */
    private boolean shouldUpdateRecordList = true;

    /**
     * 是否在播放视频
     * -1=点击时为null,这个时候应该直接进行视频播放
     * 1=第一次进入清空，这个时候会获取录像回放列表
     * 2=正在播放，这个时候点击直接暂停
     * 3=暂停，这个时候点击直接播放
     * 4=播放完毕，这个时候点击直接重新播放
     * 5=播放出错，这个时候是直接获取录像回放
     */
    private int currentState = -1;

    /**
     * Absolute position in milliseconds, equal to playStartTime plus the player's elapsed time.
     */
    private long currentTime;
    /**
     * While false the next tap slides both bars out of view; while true it brings them back.
     */
    private boolean controlViewShow = false; //控制控制页的展示和隐藏

    /**
     * Cleared while the user drags the ruler so player time updates don't move it under the
     * finger; set again when the drag ends in onChooseTime.
     */
    private boolean shouldUpdateTimeRuler = true;

    private static final int CONTROLLER_MESSAGE = 0x248;
    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == CONTROLLER_MESSAGE) {
                showOrHiddenControllerView();
            }
        }
    };
    /**
     * Shown as the title by setTitle; newInstance stores its third argument under this key.
     */
    private String name;


    @Override
    public int createView() {
        return R.layout.vlc_video_playback_fragment;
    }

    public String getUTCTimeStamp2(){
        // Integer division drops the milliseconds before the time is formatted in UTC, so two
        // calls within the same second return the same string.
        Instant instant = Instant.ofEpochSecond(System.currentTimeMillis()/1000);
        ZoneOffset zone = ZoneOffset.UTC;
        DateTimeFormatter dtf = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        String dataTimeStr = dtf.format(instant.atOffset(zone));
        return dataTimeStr;
    }

    /**
     * Returns false and shows the no-record view only when a list is loaded and playStartTime lies
     * outside every segment; while the list is still pending it always returns true.
     */
    private boolean inTimeRuler() {
        if (!shouldUpdateRecordList && !timeRulerView
                .currentTimeIsInRecordRegion(playStartTime)) {
            showNoRecordRegion();
            return false;
        }
        return true;
    }

    private void initMediaPlayer() {
        surfaceView.setKeepScreenOn(true);
        surfaceView.setFocusableInTouchMode(true);

        // Returns true so the area consumes the whole gesture, and only ACTION_UP posts a message,
        // giving one toggle per tap.
        clVideoArea.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                mHandler.sendEmptyMessage(CONTROLLER_MESSAGE);
            }
            return true;
        });
    }

    private void initPlayingTime() {
        // Moves the calendar to midnight of the day it already holds and puts the ruler there; on
        // first use the field holds the creation time, so this gives midnight today.
        playStartTime.set(Calendar.HOUR_OF_DAY, 0);
        playStartTime.set(Calendar.MINUTE, 0);
        playStartTime.set(Calendar.SECOND, 0);
        playStartTime.set(Calendar.MILLISECOND, 0);
        timeRulerView.setTime(playStartTime);
    }

    private void initRequestTime() {
        // Same midnight reset as initPlayingTime, but it leaves the ruler alone.
        requestStartTime.set(Calendar.HOUR_OF_DAY, 0);
        requestStartTime.set(Calendar.MINUTE, 0);
        requestStartTime.set(Calendar.SECOND, 0);
        requestStartTime.set(Calendar.MILLISECOND, 0);
    }

    private void initVLCPlayer() {
        // The fragment becomes the callback before startPlayback, so the buffering, time and error
        // events of this player reach the state logic below.
        mMediaPlayer = new VLCPlayerView(getActivity());
        mMediaPlayer.setVideoSurface(surfaceView);
        mMediaPlayer.setCallback(this);
        startPlayback();
    }

    /**
     * The values are read back in init under the same keys; communityId is stored as "name" and
     * becomes the title.
     */
    public static VLCPlaybackFragment newInstance(String pkdn, String projectId, String communityId) {
        final VLCPlaybackFragment tFragment = new VLCPlaybackFragment();
        final Bundle args = new Bundle();
        args.putString("pkdn", pkdn);
        args.putString("projectId", projectId);
        args.putString("name", communityId);
        tFragment.setArguments(args);
        return tFragment;
    }

    @Override
    public void initEvent() {

    }

    /**
     * Set on the empty view in failure states so a tap retries through startPlayback; loading
     * states set it back to null so taps there do nothing.
     */
    private View.OnClickListener refreshListener = view -> {
        ClickTracker.onClick(view);
        startPlayback();
    };

    @Override
    public void init() {
        super.init();
        if (getArguments() != null) {
            pkdn = getArguments().getString("pkdn");
            projectId = getArguments().getString("projectId");
            name = getArguments().getString("name");
        }
        // Uses the views from initView; both calendars reset to midnight today before the ruler
        // listener is attached.
        initMediaPlayer();
        initRequestTime();
        initPlayingTime();
        controlbar.hide(PlayControlBar.VIEW_ID_QUALITY);
        controlbar.setPlayAction(playAction)
                .setVoiceEnable(false)
                .setPatrolEnable(false)
                .setFullscreenAction(fullScreenAction);
        setTitle();

        ivBack.setOnClickListener(v -> {
            ClickTracker.onClick(v);
            // In landscape the back button only returns to portrait and hides itself; in portrait
            // it closes the activity.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                ivBack.setVisibility(View.INVISIBLE);
                mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                mActivity.finish();
            }
        });

        timeRulerView.setOnChooseTimeListener(onChooseTimeListener);
        updateSettings();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView(View view) {
        ivBack = view.findViewById(R.id.iv_play_title_left);
        clVideoArea = view.findViewById(R.id.cl_video_area);
        tvTitle = view.findViewById(R.id.tv_play_title);
        controlbar = view.findViewById(R.id.ctrl_bar_realplay);
        surfaceView = view.findViewById(R.id.sv_realplay1);
        qmuiEmptyView =  view.findViewById(R.id.qev_realplay);
        timeRulerView = view.findViewById(R.id.time_ruler_view);
        titleLayout = view.findViewById(R.id.title_layout);

        surfaceView.setKeepScreenOn(true);
        // Each time a texture becomes available, the old player is released and a new one starts
        // playback from requestStartTime, so a recreated surface never keeps a player bound to a
        // dead one.
        surfaceView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                if (mMediaPlayer != null) {
                    mMediaPlayer.release();
                }
                initVLCPlayer();
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Returning true lets the TextureView release the SurfaceTexture.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {

            }
        });
    }

    /**
     * PlayControlBar 监听播放键
     */
    private PlayControlBar.Action playAction = (view, checked) -> {
        // The checked flag is ignored; playOrStop decides what the tap does from currentState
        // alone.
        playOrStop();
    };

    private void playOrStop() {
        // Nothing happens unless the shared VideoPlayingInfoInstance returns a non-null instance.
        if (VideoPlayingInfoInstance.getInstance() == null) {
            return;
        }

        // State 1, loading, falls to default, so a tap during loading has no effect; for example,
        // tapping while buffering below 100 percent does nothing.
        switch (currentState) {
            case -1:  //直接播放
                startPlayback();
                break;
            case 2: //直接暂停
                pauseRealPlay();
                break;
            case 3:
                reStartPlayback();
                break;
            case 4:
            case 5:
                startPlayback();
                break;
            default:
                break;
        }
    }

    /**
     * Resumes the existing player without any new request; the state passes through 1 and ends at
     * 2 within this call.
     */
    private void reStartPlayback() {
        if (qmuiEmptyView == null || surfaceView == null || mMediaPlayer == null) {
            return;
        }
        currentState = 1;
        controlbar.setState(ISMSPlayerCallback.Status.SUCCESS);
        surfaceView.setKeepScreenOn(true);
        mMediaPlayer.play();
        currentState = 2;
    }

    /**
     * Leaves state 3, so the next play tap or onResume resumes through reStartPlayback instead of
     * requesting again.
     */
    private void pauseRealPlay() {
        if (qmuiEmptyView == null || surfaceView == null || mMediaPlayer == null ||
                controlbar == null) {
            return;
        }
        Log.i(TAG, "stopRealPlay: 停止");
        qmuiEmptyView.setVisibility(View.GONE);
        mMediaPlayer.pause();
        currentState = 3;
        controlbar.setState(ISMSPlayerCallback.Status.FINISH);
    }

    private PlayControlBar.CheckAction fullScreenAction =
            new PlayControlBar.CheckAction() {
                @Override
                public void onCheckedChanged(View v, boolean byUser, boolean isFullscreen) {
                    if (!isFullscreen) {
                        ivBack.setVisibility(View.VISIBLE);
                    }
                    mActivity.setRequestedOrientation(isFullscreen ?
                            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT :
                            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            };

    private TimeRulerView.OnChooseTimeListener onChooseTimeListener = new TimeRulerView.OnChooseTimeListener() {
        @Override
        public void onChooseTime(Calendar calendar) {
            Log.i(TAG, "onChooseTime: 推动开始时间" + TimeUtils.formatStartTime(calendar));
            playStartTime.setTimeInMillis(calendar.getTimeInMillis());
            requestStartTime.setTimeInMillis(calendar.getTimeInMillis());
            VLCPlaybackFragment.this.updateCameraInfo(shouldUpdateRecordList, false);
            shouldUpdateTimeRuler = true;
            Log.i(TAG, "onChooseTime: " + mFormat.format(calendar.getTime()));

            mMediaPlayer.seek((int) calendar.getTimeInMillis());
        }

        @Override
        public void onMoveTime(Calendar calendar) {
            shouldUpdateTimeRuler = false;
        }
    };

    /**
     * With updateRecordList true, the drawn segments are cleared and the next start fetches a new
     * list; with clearPlayingTime also true, both calendars drop to midnight of the day they hold.
     * Any current playback is stopped before the restart.
     */
    public void updateCameraInfo(boolean updateRecordList, boolean clearPlayingTime) {
        if (qmuiEmptyView == null || surfaceView == null) {
            return;
        }
        shouldUpdateRecordList = updateRecordList;
        if (updateRecordList) {
            if (clearPlayingTime) {
                initPlayingTime();
                initRequestTime();
            }
            timeRulerView.setTimeInfos(null); //清空上一次录像列表画的回放条
            timeRulerView.setTime(playStartTime);
            //去除刻度尺上面的时间
            timeRulerView.changeCalendar(playStartTime);
            timeRulerView.invalidate();
        }
        controlbar.setState(ISMSPlayerCallback.Status.FINISH);
        qmuiEmptyView.setVisibility(View.GONE);
        stopRealPlay();
        startPlayback();
    }

    public void updatePlayBackTime(CalendarDay day) {
        // Both calendars take the chosen day, and updateCameraInfo(true, true) then moves them to
        // 00:00:00.000 of that day and fetches its record list.
        Calendar calendar = day.getCalendar();
        playStartTime.setTimeInMillis(calendar.getTimeInMillis());
        requestStartTime.setTimeInMillis(calendar.getTimeInMillis());
        Log.i(TAG, "updatePlayBackTime: 选择的时间" + TimeUtils.formatStartTime(playStartTime));
        updateCameraInfo(true, true);
    }

    // 切换标题栏和控制栏的显示和隐藏
    private void showOrHiddenControllerView() {
        // The title and control bar move out by their heights in opposite directions. The flag
        // flips only after both calls, so the next message returns both to zero together.
        ViewCompat.animate(titleLayout).translationY(controlViewShow ? 0 : -titleLayout.getHeight()).setDuration(300L).start();
        ViewCompat.animate(controlbar).translationY(controlViewShow ? 0 : controlbar.getHeight()).setDuration(300L).start();
        controlViewShow ^= true;
    }

    private void setTitle() {
        // An empty or null name keeps whatever text the layout already shows.
        if (!TextUtils.isEmpty(name)) {
            tvTitle.setText(name);
        }
    }


    /**
     * 横竖屏切换时调整视频区域高度和全屏标志
     *
     * @param newConfig c
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // Example: in portrait the height is the window dimension plus the ruler height, and the
        // ruler height is subtracted again below, so the video area equals the dimension; in
        // landscape it is the display height minus the ruler height.
        super.onConfigurationChanged(newConfig);
        boolean
                isLandscape =
                newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;  //是否是横屏
        controlbar.setLandscape(isLandscape);
        ViewGroup.LayoutParams
                layoutParams =
                clVideoArea
                        .getLayoutParams();
        int heightPixels;
        if (isLandscape) {
            heightPixels = getResources().getDisplayMetrics().heightPixels;
        } else {
            heightPixels = (int) getResources().getDimension(R.dimen.rx_video_window_height) + this.timeRulerView.getHeight();
        }
        // The listener gets the height before the ruler is subtracted.
        if (this.onConfigurationChangedListener != null) {
            this.onConfigurationChangedListener.conConfigChange(heightPixels);
        }
        // The fullscreen flag and the force-not-fullscreen flag are always set in opposite
        // directions, so only one is ever active.
        if (isLandscape) {
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        } else {
            mActivity.getWindow()
                    .clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        }
        layoutParams.height = heightPixels - this.timeRulerView.getHeight();
        clVideoArea.setLayoutParams(layoutParams);
        this.surfaceView.requestLayout();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player exists only after a texture became available, hence the null check.
        if (mMediaPlayer != null){
            mMediaPlayer.release();
        }
    }

    @Override
    public void onEndReached() {
        Log.d("vlcPlayView", "播放结束:");
        Log.i(TAG, "onEndReached: " + currentState);
    }

    @Override
    public void onError() {
        Log.d("vlcPlayView", "播放出错:");
        currentState = 5;
        surfaceView.setVisibility(View.GONE);
        VideoCommon
                .showQmui(qmuiEmptyView, "加载失败，请重试…", R.mipmap.rx_video_center_refresh, 0, 0,
                        SizeUtils.dp2px(42), SizeUtils.dp2px(42));
        qmuiEmptyView.setOnClickListener(refreshListener);
        controlbar.setState(ISMSPlayerCallback.Status.FAILED);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses only real playback (state 2). A pause made by the user also leaves state 3, so
        // onResume resumes that one too.
        if (getUserVisibleHint() && mMediaPlayer != null && currentState == 2) {
            pauseRealPlay();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint() && mMediaPlayer != null) {
            Log.i(TAG, "onResume: " + currentState);
            if (currentState == 3) { //暂停时
                reStartPlayback();
            }
        }
    }

    @Override
    public void onBuffering(float bufferPercent) {
        Log.d("vlcPlayView", "bufferPercent:" + bufferPercent);
        if (bufferPercent >= 100) {
            surfaceView.setVisibility(View.VISIBLE);
            mMediaPlayer.play();
            qmuiEmptyView.setVisibility(View.GONE);
            controlbar.setState(ISMSPlayerCallback.Status.SUCCESS);
            currentState = 2;
        } else {
            currentState = 1;
            VideoCommon.showQmui(qmuiEmptyView, "视频加载中…", R.mipmap.livepreview_loading_icon);
            qmuiEmptyView.setOnClickListener(null);
            controlbar.setState(ISMSPlayerCallback.Status.SUCCESS);
        }
    }

    @Override
    public void onPositionChanged(float percent) {
    }





    @Override
    public void onTimeChanged(long time) {
        if (!shouldUpdateTimeRuler) {
            return;
        }

        Log.i(TAG, "initMediaPlayer: 播放了多长时间时间" + time + ",,,,," + mMediaPlayer.getTime()
                + ",,,," + time);
        currentTime = time +playStartTime.getTimeInMillis();
        playingTime.setTime( currentTime);
        Log.i(TAG, "initMediaPlayer: currentTime" +
                mFormat.format(playingTime) +
                " +mMediaPlayer.getTime():" +
                mFormat.format(mMediaPlayer.getTime()));
        // requestStartTime follows the shown time, so a restart after an error or an end begins
        // from here.
        requestStartTime.setTime(playingTime);
        timeRulerView.setTime(requestStartTime);
        timeRulerView.invalidate();
        // Completion is detected only when the position equals the ruler's maximum time exactly;
        // it then stops the player and sets state 4.
        if(currentTime==timeRulerView.getMaxTime()){
            surfaceView.setVisibility(View.GONE);
            currentState = 4;
            controlbar.setState(ISMSPlayerCallback.Status.FINISH);
            mMediaPlayer.stop();
            ToastUtils.showShort("播放完成");
        }

    }

    /**
     * 请求录像回调，不成功
     *
     * @param message 返回信息
     */
    @Override
    public void requestVideoRecordListError(String message) {
        stopRealPlay();
        timeRulerView.setTimeInfos(null);
        timeRulerView.invalidate();
        VideoCommon
                .showQmui(qmuiEmptyView, message, R.mipmap.rx_video_center_refresh, 0, 0, SizeUtils.dp2px(42),
                        SizeUtils.dp2px(42));
        qmuiEmptyView.setOnClickListener(refreshListener);
        controlbar.setState(ISMSPlayerCallback.Status.FAILED);
    }

    @Override
    public void showVideoRecordList(List<TimeBean> timeBean) {
        if (timeBean == null || timeBean == null ||
                timeBean.size() <= 0) {
            stopRealPlay();
            timeRulerView.setTimeInfos(null);
            timeRulerView.invalidate();
            VideoCommon.showQmui(qmuiEmptyView, "暂无录像文件", hik.ebg.livepreview.R.mipmap.rx_video_center_refresh, 0,
                    0, SizeUtils.dp2px(42), SizeUtils.dp2px(42));
            qmuiEmptyView.setOnClickListener(refreshListener);
            controlbar.setState(ISMSPlayerCallback.Status.FAILED);
            return;
        }
        shouldUpdateRecordList = false;
        resetTimeRuilerView(timeBean);
        startRequestUrl();

    }

    /**
     * 获取到视频地址
     *
     * @param vlcUrl String
     */
    @Override
    public void showPlayBackVideoUrl(String vlcUrl) {
        // A null address leaves the loading view as it is; with an address, the visible state
        // changes come later through onBuffering.
        if (vlcUrl == null) {
            return;
        }
        Log.i(TAG, "requestVideoUrlSuccess: 获取url结果：" + vlcUrl);
        mMediaPlayer.setDataSource(vlcUrl);
        mMediaPlayer.play();
    }

    @Override
    public void requestPlaybackUrlError(String message) {
        stopRealPlay();
        VideoCommon.showQmui(qmuiEmptyView, message, R.mipmap.rx_video_center_refresh, 0, 0,
                SizeUtils.dp2px(42), SizeUtils.dp2px(42));
        qmuiEmptyView.setOnClickListener(refreshListener);
        controlbar.setState(ISMSPlayerCallback.Status.FAILED);
    }


    /**
     * Clears the ruler first, so an empty or null list leaves no segments drawn.
     */
    private void resetTimeRuilerView(List<TimeBean> videoRecordList) {
        timeRulerView.setTimeInfos(null);
        timeRulerView.invalidate();
        if (videoRecordList != null && videoRecordList.size() > 0) {
            List<TimeRulerView.TimeInfo> timeInfos = new ArrayList<>();
            for (int i = 0; i < videoRecordList.size(); i++) {
                TimeBean record = videoRecordList.get(i);
                Calendar start = Calendar.getInstance();
                Calendar end = Calendar.getInstance();
                Date startDate = new Date();
                // Each bound goes from seconds to milliseconds and then back by eight hours; for
                // example, from=3600 gives 3,600,000 − 28,800,000 = −25,200,000 ms.
                startDate.setTime(record.getFrom() * 1000L - 3600 * 1000 * 8);
                start.setTime(startDate);
                Date endDate = new Date();
                endDate.setTime(record.getTo() * 1000L - 3600 * 1000 * 8);
                end.setTime(endDate);
                String START  = getTimeFromTimestamp(record.getFrom() * 1000L - 3600 * 1000 * 8);
                String END = getTimeFromTimestamp(record.getTo()* 1000L - 3600 * 1000 * 8);
                Log.i(TAG, "from=" + record.getFrom() + ",to="+ record.getTo() + "start:"+ START +",,,to:" + END);
                timeInfos.add(new TimeRulerView.TimeInfo(start, end));
            }

            timeRulerView.setTimeInfos(timeInfos);
            timeRulerView.invalidate();
        }
    }

    /**
     * Shows loading and asks for what playback needs next: the day's record list until one has
     * arrived, then the playback address. A chosen time outside every recorded segment shows the
     * no-record view instead.
     */
    private void startPlayback() {
        if (qmuiEmptyView == null || surfaceView == null) {
            return;
        }
        // Aligning the play base with the request time makes the player's elapsed time in
        // onTimeChanged count from the requested position.
        playStartTime.setTimeInMillis(requestStartTime.getTimeInMillis());
        if (!shouldUpdateRecordList) {
            if (!timeRulerView.currentTimeIsInRecordRegion(playStartTime)) {
                showNoRecordRegion();
                return;
            }
        }
        VideoCommon.showQmui(qmuiEmptyView, "视频加载中...", R.mipmap.livepreview_loading_icon);
        qmuiEmptyView.setOnClickListener(null);
        currentState = 1;
        controlbar.setState(ISMSPlayerCallback.Status.SUCCESS);
        // The list request ends in showVideoRecordList, which then asks for the address, so both
        // paths reach showPlayBackVideoUrl.
        if (shouldUpdateRecordList) {
            startRequestRecordList();
        } else {
            startRequestUrl();
        }
    }

    /**
     * 关键方法，获取录像列表
     */
    private void startRequestRecordList() {
        // A request day later than now shows the no-record view without calling the presenter.
        if (TimeUtil.afterCurrentTime(requestStartTime)) {
            showNoRecordRegion();
            return;
        }
        // The list spans the start of the requested day to the end time that TimeUtil derives from
        // it.
        String beginTime = TimeUtils.formatStartTimeOfDay(requestStartTime);
        String endTime = mFormat.format(TimeUtil.getEndTime(requestStartTime).getTime());
        Log.d(TAG, "beginTime:" + beginTime + ";endTime:" + endTime);
        mPresenter.requestVideoRecordList(pkdn, projectId, beginTime, endTime);
    }

    /**
     * 获取其url的接口
     */
    private void startRequestUrl() {
        // Uses requestStartTime, which may have moved forward with playback or a ruler choice.
        String startTime = TimeUtils.formatStartTime(requestStartTime);
        mPresenter.requestVideoPlaybackUrl(pkdn, projectId, startTime);
    }

    // 展示没有录像的view
    private void showNoRecordRegion() {
        // stopRealPlay hides the empty view, so it must run before showQmui or the message would
        // be hidden again.
        stopRealPlay();
        VideoCommon
                .showQmui(qmuiEmptyView, "暂无录像片段", R.mipmap.rx_video_center_refresh, 0, 0,
                        SizeUtils.dp2px(42), SizeUtils.dp2px(42));
        qmuiEmptyView.setOnClickListener(refreshListener);
        controlbar.setState(ISMSPlayerCallback.Status.FAILED);
    }

    //停止播放
    private void stopRealPlay() {
        // Before a player exists, nothing changes, including currentState.
        if (qmuiEmptyView == null || surfaceView == null || mMediaPlayer == null ||
                controlbar == null) {
            return;
        }
        qmuiEmptyView.setVisibility(View.GONE);
        surfaceView.setVisibility(View.GONE);

        mMediaPlayer.stop();
        // State 4 makes the next play tap call startPlayback.
        currentState = 4;
        controlbar.setState(ISMSPlayerCallback.Status.FINISH);
    }


    /**
     * @param listener 一个接口
     */
    public void setOnConfigurationChangedListener(OnConfigurationChangedListener listener) {
        onConfigurationChangedListener = listener;
    }

    //=======设置部分===========

    private void updateSettings() {
        // The title and back button follow showVideoTitle, but in portrait the back button is then
        // set to INVISIBLE whatever the setting, keeping its space in the layout.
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
            if (ivBack != null) {
                ivBack.setVisibility(mSettings.showVideoTitle ? View.VISIBLE : View.GONE);
            }
        } else {
            if (ivBack != null) {
                ivBack.setVisibility(View.INVISIBLE);
            }
        }
    }
}
