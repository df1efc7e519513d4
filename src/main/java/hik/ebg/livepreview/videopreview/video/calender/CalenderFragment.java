/*
 * Shows a vertical calendar screen with a title bar whose left icon goes back through the host
 * activity. A date listener supplied through setListener is handed to the calendar in initEvent.
 */
package hik.ebg.livepreview.videopreview.video.calender;

import android.view.View;

import com.norbelia.rx_base.base.BaseFragment;
import com.norbelia.rx_base.widget.TitleBarLayout;
import com.norbelia.rx_base.widget.calendar.HuiVerticalCalendarView;
import com.norbelia.rx_base.widget.calendar.OnDateSelectedListener;

import hik.ebg.livepreview.R;

public class CalenderFragment extends BaseFragment {
    private HuiVerticalCalendarView calendarView;
    /**
     * This field is read only in initEvent, so setListener must run before that for date taps to
     * reach the caller. A later call is not passed on to the calendar.
     */
    private OnDateSelectedListener mListener;
    private TitleBarLayout mTitleBar;

    public static CalenderFragment newInstance() {
        return new CalenderFragment();
    }

    @Override
    public int createView() {
        return R.layout.rx_calender_fragment;
    }

    @Override
    public void init() {
        calendarView.setSelectionMode(1);
    }

    @Override
    public void initEvent() {
        calendarView.setOnDateSelectedListener(mListener);
        mTitleBar.setOnLeftIconClickListener(new TitleBarLayout.OnLeftIconClickListener() {
            @Override
            public void onLeftClick() {
                // Leaves the calendar through the activity's back handling rather than removing
                // the fragment itself.
                mActivity.onBackPressed();
            }
        });
    }

    @Override
    public void initView(View view) {
        mTitleBar = view.findViewById(R.id.title_bar);
        calendarView = view.findViewById(R.id.calendar_view);
    }

    public void setListener(OnDateSelectedListener listener) {
        this.mListener = listener;
    }


}
