/*
 * Wraps a horizontal calendar widget for picking a playback date, starting from the Calendar
 * passed to newInstance or from the current time. When a day is picked, its year, month and day
 * are written into the fragment's own Calendar, and that same object is passed to the listener. An
 * optional close area forwards taps to the same listener. setCalendar and showCloseView work
 * before or after the view is built.
 */
package hik.ebg.livepreview.videopreview.video.playback;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.norbelia.rx_base.base.BaseFragment;
import com.norbelia.rx_base.widget.calendar.HuiHorizontalCalendarView;
import com.norbelia.rx_base.widget.calendar.OnDateSelectedListener;
import com.norbelia.rx_base.widget.calendar.data.CalendarDay;

import hik.ebg.livepreview.R;

import java.util.Calendar;

import v2.ClickTracker;

public class PlaybackCalendarFragment extends BaseFragment {

    private static final String TAG = "PlaybackCalendar";
    private Calendar mCal;
    private HuiHorizontalCalendarView huiCalendar;

    private View closeView;
    private ImageView ivClose;
    private OnCalendarEventListener mListener;
    private boolean showClose = false;

    private OnDateSelectedListener onDateSelectedListener = new OnDateSelectedListener() {
        @Override
        public void onDateSelected(CalendarDay calendarDay, boolean selected) {
            Log.i(TAG, "calendarDay: " + calendarDay + "," + selected);
            // Only the date fields are replaced, so the time of day already held in mCal is kept.
            // The listener gets the same Calendar object on every selection, so a reference it
            // keeps will change with later selections.
            mCal.set(calendarDay.getYear(),calendarDay.getMonth(),calendarDay.getDay());
            if(mListener != null){
                mListener.onCalendarSelect(mCal);
            }
        }
    };

    public static PlaybackCalendarFragment newInstance(Calendar calendar) {
        Bundle bundle = new Bundle();
        // Stored under the key "cal", which initView reads back.
        bundle.putSerializable("cal", calendar);
        PlaybackCalendarFragment fragment = new PlaybackCalendarFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int createView() {
        return R.layout.ebg_video_playback_calendar_fragment;
    }

    @Override
    public void initView(View root) {
        if(getArguments() != null){
            mCal = (Calendar) getArguments().getSerializable("cal");
        }
        // With no arguments, or no value under "cal", the calendar starts at the current time.
        if(mCal == null){
            mCal = Calendar.getInstance();
        }
        huiCalendar = root.findViewById(R.id.huiCalendar);
        huiCalendar.setOnDateSelectedListener(onDateSelectedListener);
        huiCalendar.setCurrentDate(mCal);

        closeView = root.findViewById(R.id.closeView);
        // Applies a showCloseView call made before the view existed.
        closeView.setVisibility(showClose ? View.VISIBLE : View.GONE);

        ivClose = root.findViewById(R.id.ivClose);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the click to ClickTracker before passing it to the listener.
                ClickTracker.onClick(v);
                if(mListener != null){
                    mListener.onCloseClick(v);
                }
            }
        });
    }

    @Override
    public void init() {

    }

    @Override
    public void initEvent() {

    }

    /**
     * Before initView runs, this only stores the value, and initView replaces it when the fragment
     * has arguments. After initView it also moves the widget to the new date and redraws it.
     */
    public void setCalendar(Calendar cal){
        mCal = cal;
        if(huiCalendar != null){
            huiCalendar.setCurrentDate(mCal);
            huiCalendar.invalidate();
        }
    }

    public void setOnCalendarEventListener(OnCalendarEventListener listener) {
        this.mListener = listener;
    }

    public interface OnCalendarEventListener {
        void onCloseClick(View view);
        void onCalendarSelect(Calendar cal);
    }
    public void showCloseView(boolean showClose) {
        this.showClose = showClose;
        if(closeView != null){
            closeView.setVisibility(showClose ? View.VISIBLE : View.GONE);
        }

    }
}
