/*
 * Shows a vertical calendar for picking a date range and returns it to the caller. On confirm,
 * both days are formatted as yyyy-MM-dd in the default locale. They are returned with RESULT_OK
 * under INTENT_STATT_TIME and INTENT_END_TIME, the keys CreateVisitorStaffActivity reads in
 * onActivityResult.
 */
package com.calnonia.staff.visit.activity;

import android.content.Intent;

import com.norbelia.rx_base.base.BaseActivity;
import com.norbelia.rx_base.widget.TitleBarLayout;
import com.calnonia.staff.visit.R;
import com.calnonia.staff.visit.calendar.HUIBaseCalendar;
import com.calnonia.staff.visit.calendar.data.CalendarDay;
import com.calnonia.staff.visit.calendar.vedrtical.HUIVerticalCalendarView;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 选择日期
 */
public class SelectTimeActivity extends BaseActivity {
    private Format dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    @Override
    public void init() {

    }

    @Override
    public void createView() {
        setContentView(R.layout.calnonia_staff_visit_activity_select_time);
        HUIVerticalCalendarView calendarView = (HUIVerticalCalendarView) $(R.id.calendarView);
        TitleBarLayout titleBar = (TitleBarLayout) $(R.id.title_bar);
        titleBar.setTitleCenter(true);
        calendarView.setMode(0);
        calendarView.setOnDateSelectedConfirmListener(new HUIBaseCalendar.OnDateSelectedConfirmListener() {
            @Override
            public void onConfirm(CalendarDay startDate, CalendarDay endDate) {
                // If either end is missing, the confirm is ignored and the screen stays open.
                if (startDate == null || endDate == null)return;
                Intent data = new Intent();
                data.putExtra("INTENT_STATT_TIME", dateFormat.format(startDate.getDate()));
                data.putExtra("INTENT_END_TIME", dateFormat.format(endDate.getDate()));
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    @Override
    public void initEvent() {

    }
}
