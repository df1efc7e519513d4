/*
 * Video page opened for one camera. onCreate packs the intent extras into a TransmissionBean, and
 * the base activity gets its content fragments through the two create methods. The real-play
 * fragment is built once from that bean and cached. The playback slot holds a calendar, and
 * choosing a date there goes back and moves playback to that day. When the page is destroyed, the
 * shared VideoPlayingInfoInstance singleton is released.
 */
package hik.ebg.livepreview.videopreview.preivew;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norbelia.rx_base.widget.calendar.OnDateSelectedListener;
import com.norbelia.rx_base.widget.calendar.data.CalendarDay;

import hik.ebg.livepreview.videopreview.video.VideoPlayingInfoInstance;
import hik.ebg.livepreview.videopreview.video.bean.TransmissionBean;
import hik.ebg.livepreview.videopreview.video.calender.CalenderFragment;
import hik.ebg.livepreview.videopreview.video.playback.PlaybackFragment;
import hik.ebg.livepreview.videopreview.video.videocontent.RealPlayContentNewFragment;

/**
 *
 * @desc Preview 页面的主页面 新界面
 *
 */
public class PreviewNewActivity extends AbstractEBGVideoActivity {

    private RealPlayContentNewFragment realPlayContentFragment;
    private CalenderFragment mCalendarFragment;
    /**
     * Filled in onCreate. It must exist before createRealplayContentFragment first runs, because
     * the fragment is built from it only once.
     */
    public TransmissionBean transmissionBean;

    private void createCalendar() {
        mCalendarFragment = CalenderFragment.newInstance();
        mCalendarFragment.setListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(CalendarDay calendarDay, boolean b) {
                // The date is applied only when b is true and playback is the active fragment.
                // onBackPressed runs before the inherited playbackFragment gets the chosen day.
                Fragment activeFragment = obtainCurrentActiveFragment();
                if (b && activeFragment instanceof PlaybackFragment) {
                    onBackPressed();
                    playbackFragment.updatePlayBackTime(calendarDay);
                }
            }
        });
    }

    @Override
    protected Fragment createPlaybackContentFragment() {
        // Built on the first request and reused after that.
        if (mCalendarFragment == null) {
            createCalendar();
        }
        return mCalendarFragment;
    }
    
    @Override
    protected Fragment createRealplayContentFragment() {
        if (realPlayContentFragment == null) {
            realPlayContentFragment = RealPlayContentNewFragment.newInstance( transmissionBean);
        }
        return realPlayContentFragment;
    }

    @Override
    public void initEvent() {

    }

    public String getProjectId() {
        // Null until the real-play fragment has been created.
        if (realPlayContentFragment != null) {
            return realPlayContentFragment.getProjectId();
        }
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The keys match the extras PreviewSearchActivity puts, and a missing extra leaves its
        // field null.
        String deviceName = getIntent().getStringExtra("deviceName");
        String productKey = getIntent().getStringExtra("productKey");
        String projectId = getIntent().getStringExtra("projectId");
        String name = getIntent().getStringExtra("name");
        String isFavorited = getIntent().getStringExtra("isFavorited");
        String spacePath = getIntent().getStringExtra("spacePath");
        transmissionBean = new TransmissionBean();
        transmissionBean.setDeviceName(deviceName);
        transmissionBean.setProductKey(productKey);
        transmissionBean.setProjectId(projectId);
        transmissionBean.setName(name);
        transmissionBean.setIsFavorited(isFavorited);
        transmissionBean.setSpacePath(spacePath);
        // Called last, so transmissionBean is already set for any fragment the base class creates
        // in its own onCreate.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        super.init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //释放单例对象，当关闭视频播放页面时
        VideoPlayingInfoInstance.getInstance().release();
    }

    @Override
    protected int defaultIndex() {
        return 0;
    }
}
