/*
 * Plays back recordings of the camera currently being watched. It asks its presenter for the
 * chosen day's record segments, draws them on the time ruler, then requests the first segment's
 * URL and hands it to a VodPlayer. The camera comes from VideoPlayingInfoInstance, through
 * updateCameraInfo or when the page becomes visible, and the day comes through updatePlayBackTime.
 * Both requests are built by request(), which reads the current camera. The host wires listeners
 * for readiness, the date picker, the back-to-preview button and orientation-driven height
 * changes.
 */
package hik.ebg.livepreview.videopreview.video.playback;

import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.aliyun.iotx.linkvisual.media.video.player.VodPlayer;
import com.blankj.utilcode.util.SizeUtils;
import com.norbelia.rx_base.mvp.IMVPFragment;
import com.norbelia.rx_base.widget.calendar.data.CalendarDay;

import hik.ebg.livepreview.R;
import hik.ebg.livepreview.entry.bean.CameraInfoBean;
import hik.ebg.livepreview.entry.bean.TimeBean;
import hik.ebg.livepreview.entry.request.PlayBackUrlRequestDTO;
import hik.ebg.livepreview.entry.response.PlayBackUrlResponseDTO;
import hik.ebg.livepreview.videopreview.video.VideoPlayingInfoInstance;
import hik.ebg.livepreview.videopreview.video.callback.OnFragmentReadyListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import v2.ClickTracker;

/**
 * 录像回放：正在看的监控点在所选一天的录像片段（画在时间尺上），取第一段的回放地址交给播放器；
 * 日期可从日历另选，也可回到实时预览
 */
public class PlaybackFragment extends IMVPFragment<PlaybackContract.IView, PlaybackPresenter> implements PlaybackContract.IView {
    /**
     * Pattern for the begin and end times sent in requests.
     */
    private static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    private TextView dateView;
    private TextView stateView;
    private View previewButton;
    private TimeRulerView timeRulerView;
    private VodPlayer player;
    private CameraInfoBean camera;
    /**
     * Day whose recordings are loaded. It starts as today and changes only through
     * updatePlayBackTime.
     */
    private CalendarDay day = CalendarDay.today();
    private OnFragmentReadyListener onFragmentReadyListener;
    private OnDateSelectListener onDateSelectListener;
    private OnConfigurationChangedListener onConfigurationChangedListener;
    private OnPreviewViewListener onPreviewViewListener;

    public static PlaybackFragment newInstance() {
        return new PlaybackFragment();
    }

    @Override
    public int createView() {
        return R.layout.rx_video_playback_fragment;
    }

    @Override
    public void initView(View view) {
        dateView = view.findViewById(R.id.video_time_tip);
        stateView = view.findViewById(R.id.msg_tv);
        previewButton = view.findViewById(R.id.iv_back);
        timeRulerView = view.findViewById(R.id.time_ruler_view);
    }

    @Override
    public void init() {
        super.init();
        // The player exists only from here on, so updateCameraInfo stops it only when it is
        // non-null, and onDestroy releases it only then.
        player = new VodPlayer();
        // A playback error only changes the status text; nothing restarts the player.
        player.setOnErrorListener(e -> stateView.setText("加载失败，请重试…"));
        // Shows the current day now that dateView exists, including a day set earlier by
        // updatePlayBackTime, whose showDay call found no label.
        showDay();
        // Readiness is signalled last, after the player and the date label exist.
        if (onFragmentReadyListener != null) {
            onFragmentReadyListener.onReady();
        }
    }

    @Override
    public void initEvent() {
        dateView.setOnClickListener(v -> {
            ClickTracker.onClick(v);
            if (onDateSelectListener != null) {
                onDateSelectListener.showCalenderView();
            }
        });
        previewButton.setOnClickListener(v -> {
            ClickTracker.onClick(v);
            if (onPreviewViewListener != null) {
                onPreviewViewListener.showPreviewView();
            }
        });
    }

    /**
     * 按正在看的监控点重新取录像；reload 为 false 时监控点没变就不取
     */
    public void updateCameraInfo(boolean reload, boolean stopPlaying) {
        // The comparison below is by reference, so only the very same bean object counts as
        // unchanged.
        CameraInfoBean playing = VideoPlayingInfoInstance.getInstance().getPlayingCameraInfo();
        // Stopping runs before the early return, so stopPlaying takes effect even when nothing is
        // reloaded.
        if (stopPlaying && player != null) {
            player.stop();
        }
        // With reload false and the same camera, the current records stay; with reload true they
        // are fetched again even for the same camera.
        if (!reload && playing == camera) {
            return;
        }
        camera = playing;
        requestRecords();
    }

    /**
     * 翻到回放页时，按正在看的监控点取录像（监控点没变就不重取）
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A null stateView means initView has not run yet, so nothing is fetched.
        if (isVisibleToUser && stateView != null) {
            // Returning to the page with the same camera keeps its records instead of fetching
            // them again.
            updateCameraInfo(false, false);
        }
    }

    /**
     * 换一天回放
     */
    public void updatePlayBackTime(CalendarDay day) {
        // A null day is ignored, and the current day stays.
        if (day == null) {
            return;
        }
        this.day = day;
        showDay();
        requestRecords();
    }

    private void showDay() {
        if (dateView != null) {
            dateView.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(day.getDate()));
        }
    }

    private void requestRecords() {
        // Before initView nothing can be shown, so the request is skipped; a later
        // updateCameraInfo or setUserVisibleHint call loads it.
        if (stateView == null) {
            return;
        }
        if (camera == null) {
            stateView.setText("请先选择监控点");
            return;
        }
        Calendar begin = day.getCalendar();
        Calendar end = day.getCalendar();
        // The ruler moves to the new day and is emptied before the request, so old segments are
        // not shown while loading.
        timeRulerView.changeCalendar(begin);
        timeRulerView.setTimeInfos(null);
        timeRulerView.invalidate();
        // For a calendar at 00:00:00, end becomes 23:59:59 of the same day: one day forward, then
        // one second back.
        end.add(Calendar.DAY_OF_MONTH, 1);
        end.add(Calendar.SECOND, -1);
        stateView.setText("录像加载中…");
        // The presenter answers through showVideoRecordList or requestVideoRecordListError.
        mPresenter.requestVideoRecordList(request(begin.getTime(), end.getTime()));
    }

    /**
     * Reads camera, so a camera must be set; requestRecords checks this before its own call.
     */
    private PlayBackUrlRequestDTO request(Date begin, Date end) {
        SimpleDateFormat format = new SimpleDateFormat(TIME_FORMAT, Locale.getDefault());
        PlayBackUrlRequestDTO dto = new PlayBackUrlRequestDTO();
        dto.setProductKey(camera.getProductKey());
        dto.setDeviceName(camera.getDeviceName());
        // Times are formatted with the device's default locale and time zone.
        dto.setBeginTime(format.format(begin));
        dto.setEndTime(format.format(end));
        return dto;
    }

    @Override
    public void showVideoRecordList(List<TimeBean> list) {
        // A null or empty list both mean no recordings that day; the ruler stays empty, as
        // requestRecords left it.
        if (list == null || list.isEmpty()) {
            stateView.setText("当天暂无录像");
            return;
        }
        List<TimeRulerView.TimeInfo> infos = new java.util.ArrayList<>();
        for (TimeBean record : list) {
            // The from and to values are used as epoch milliseconds, both for the ruler and for
            // the Dates of the URL request.
            infos.add(new TimeRulerView.TimeInfo(calendarOf(record.getFrom()), calendarOf(record.getTo())));
        }
        timeRulerView.setTimeInfos(infos);
        timeRulerView.invalidate();
        // Only the first segment in list order is played; the others are only drawn.
        TimeBean first = list.get(0);
        stateView.setText("共 " + list.size() + " 段录像");
        // The answer comes back through showPlayBackVideoUrl or requestPlaybackUrlError.
        mPresenter.requestVideoPlaybackUrl(request(new Date(first.getFrom()), new Date(first.getTo())));
    }

    private static Calendar calendarOf(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }

    @Override
    public void requestVideoRecordListError(String msg) {
        stateView.setText(msg);
    }

    @Override
    public void showPlayBackVideoUrl(PlayBackUrlResponseDTO url) {
        // Without a URL the player is left as it was and only the status text changes.
        if (url == null || url.getUrl() == null) {
            stateView.setText("暂无可播放的录像");
            return;
        }
        // One player is reused for every URL: stop, set the new source, then prepare, in that
        // order.
        player.stop();
        player.setDataSource(url.getUrl());
        player.prepare();
    }

    @Override
    public void requestPlaybackUrlError(String msg) {
        stateView.setText(msg);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (onConfigurationChangedListener != null) {
            // Landscape asks the host for a full-height player, and any other orientation for
            // 240dp converted to pixels.
            onConfigurationChangedListener.conConfigChange(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
                    ? ViewGroup.LayoutParams.MATCH_PARENT : SizeUtils.dp2px(240));
        }
    }

    @Override
    public void onDestroy() {
        // The player is null if init never ran.
        if (player != null) {
            player.release();
        }
        super.onDestroy();
    }

    public void setOnFragmentReadyCallback(OnFragmentReadyListener listener) {
        this.onFragmentReadyListener = listener;
    }

    public void setOnDateSelectListener(OnDateSelectListener listener) {
        this.onDateSelectListener = listener;
    }

    public void setOnConfigurationChangedListener(OnConfigurationChangedListener listener) {
        this.onConfigurationChangedListener = listener;
    }

    public void setOnPreviewViewListener(OnPreviewViewListener listener) {
        this.onPreviewViewListener = listener;
    }

    /**
     * Raised by a tap on the date label; a day the host picks can be passed back through
     * updatePlayBackTime.
     */
    public interface OnDateSelectListener {
        void showCalenderView();
    }

    /**
     * Receives a height in pixels, or MATCH_PARENT in landscape.
     */
    public interface OnConfigurationChangedListener {
        void conConfigChange(int height);
    }

    /**
     * Raised by the back button to return to live preview.
     */
    public interface OnPreviewViewListener {
        void showPreviewView();
    }
}
