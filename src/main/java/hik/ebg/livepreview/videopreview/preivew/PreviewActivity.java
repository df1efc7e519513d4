/*
 * Opens on the live page of a video preview screen routed at "/video/video-entry". The live page
 * gets content built from the payload JSON, and the playback page gets a calendar created on first
 * use. Picking a date closes the calendar and passes the day to the playback fragment. On destroy,
 * the shared VideoPlayingInfoInstance is released.
 */
package hik.ebg.livepreview.videopreview.preivew;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.norbelia.rx_base.widget.calendar.OnDateSelectedListener;
import com.norbelia.rx_base.widget.calendar.data.CalendarDay;

import hik.ebg.livepreview.videopreview.video.VideoPlayingInfoInstance;
import hik.ebg.livepreview.videopreview.video.calender.CalenderFragment;
import hik.ebg.livepreview.videopreview.video.playback.PlaybackFragment;
import hik.ebg.livepreview.videopreview.video.videocontent.RealPlayContentFragment;

@Route(path = "/video/video-entry")
public class PreviewActivity extends AbstractEBGVideoActivity {
  @Autowired(name = "payload")
  public String transmissionJson;

  private RealPlayContentFragment realPlayContentFragment;

  // 回放视图
  private CalenderFragment mCalendarFragment;

  private void createCalendar() {
    mCalendarFragment = CalenderFragment.newInstance();
    mCalendarFragment.setListener(new OnDateSelectedListener() {
      @Override
      public void onDateSelected(CalendarDay calendarDay, boolean b) {
        Fragment fragment = obtainCurrentActiveFragment();
        // Acts only when b is true and the playback page is current. onBackPressed pops the
        // calendar's back-stack entry in portrait. In landscape the base class only rotates, so
        // the calendar stays open while the new time is still applied.
        if (b && fragment instanceof PlaybackFragment) {
          // 选中的话，将日历视图销毁了
          onBackPressed();
          playbackFragment.updatePlayBackTime(calendarDay);
        }
      }
    });
  }

  @Override
  protected Fragment createPlaybackContentFragment() {
    // Created on first use; later opens reuse the same calendar and its listener.
    if (mCalendarFragment == null) {
      createCalendar();
    }
    return mCalendarFragment;
  }

  @Override
  protected int defaultIndex() {
    return 0;
  }

  @Override
  protected Fragment createRealplayContentFragment() {
    // Built once, so a later change to transmissionJson does not reach the content fragment.
    if(realPlayContentFragment == null){
      Log.e("@@@@@@@@@@"," 1111  "+transmissionJson);
      realPlayContentFragment = RealPlayContentFragment.newInstance(transmissionJson);
    }
    return realPlayContentFragment;
  }

  public String  getProjectId(){
    if (realPlayContentFragment !=null) {
      return realPlayContentFragment.getProjectId();
    }
   // null until the live content fragment has been created.
   return  null;
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Releases the shared playing-info holder after the base class has torn down.
    VideoPlayingInfoInstance.getInstance().release();
  }

  @Override
  public void initEvent() {

  }

  @Override
  public void init() {
  
    super.init();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }
}
