/*
 * Shows a bottom dialog holding the platform DatePicker, plus a 24-hour TimePicker when
 * specificTime is on, limited to the range given at construction. Each show call builds a new
 * dialog and first clamps the starting moment into the range. The confirm text formats the
 * pickers' values, passes them to the handler and then dismisses.
 */
package com.galnodor.staff.client.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.galnodor.staff.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * A date (and, when asked, time) picker between a start and an end ("yyyy-MM-dd HH:mm"); its
 * confirm row hands the chosen moment to the handler as "yyyy-MM-dd HH:mm".
 */
public class CustomDatePicker {

    public interface ResultHandler {
        void handle(String time);
    }

    private static final String PATTERN = "yyyy-MM-dd HH:mm";

    private final Context context;
    private final ResultHandler handler;
    private final Calendar start = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();
    /**
     * On by default; when off, the time picker is left out and the result always reads 00:00.
     */
    private boolean specificTime = true;
    private boolean loop = true;

    public CustomDatePicker(Context context, ResultHandler resultHandler, String startDate, String endDate) {
        this.context = context;
        this.handler = resultHandler;
        // Each end of the range may be "yyyy-MM-dd HH:mm" or "yyyy-MM-dd"; text that fails to
        // parse becomes the current moment.
        start.setTime(parse(startDate));
        end.setTime(parse(endDate));
    }

    public void showSpecificTime(boolean show) {
        specificTime = show;
    }

    /** The wheels turn round past their ends; the system pickers here always do. */
    public void setIsLoop(boolean isLoop) {
        loop = isLoop;
    }

    public void show(String time) {
        Calendar chosen = Calendar.getInstance();
        chosen.setTime(parse(time));
        // A starting moment before start moves to start, and one after end moves to end; the
        // clones keep start and end from being changed through chosen.
        if (chosen.before(start)) {
            chosen = (Calendar) start.clone();
        } else if (chosen.after(end)) {
            chosen = (Calendar) end.clone();
        }
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xFFFFFFFF);
        TextView sure = new TextView(context);
        sure.setId(R.id.tv_select);
        sure.setText("确定");
        sure.setGravity(Gravity.END);
        sure.setPadding(24, 24, 24, 24);
        content.addView(sure);
        DatePicker datePicker = new DatePicker(context);
        datePicker.setMinDate(start.getTimeInMillis());
        datePicker.setMaxDate(end.getTimeInMillis());
        // Calendar months are 0-based, as DatePicker's are, so the values pass straight through.
        datePicker.updateDate(chosen.get(Calendar.YEAR), chosen.get(Calendar.MONTH), chosen.get(Calendar.DAY_OF_MONTH));
        content.addView(datePicker);
        TimePicker timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
        // The picker is built even when hidden, holding 0:00, so the confirm handler can read it
        // either way.
        timePicker.setHour(specificTime ? chosen.get(Calendar.HOUR_OF_DAY) : 0);
        timePicker.setMinute(specificTime ? chosen.get(Calendar.MINUTE) : 0);
        if (specificTime) {
            content.addView(timePicker);
        }
        Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(content);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        sure.setOnClickListener(v -> {
            Calendar result = Calendar.getInstance();
            // Seconds are set to 0; milliseconds stay from the current time, but the format drops
            // them.
            result.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(), timePicker.getHour(), timePicker.getMinute(), 0);
            handler.handle(new SimpleDateFormat(PATTERN, Locale.CHINA).format(result.getTime()));
            dialog.dismiss();
        });
        dialog.show();
    }

    private static java.util.Date parse(String time) {
        // The pattern depends on whether the text holds a space, so a date alone parses as
        // midnight of that day.
        String pattern = time.contains(" ") ? PATTERN : "yyyy-MM-dd";
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
        } catch (ParseException e) {
            return new java.util.Date();
        }
    }
}
