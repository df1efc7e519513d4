/*
 * Builds a bottom-anchored, untitled dialog lazily on the first show and reuses it afterwards. The
 * dialog holds two DatePickers that share one set of bounds and one starting day from
 * PickerOptions. Callers attach their own buttons through customListener, then read the two days
 * back through getSelectedDates, which works only after the first show.
 */
package picker2;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.calnonia.staff.visit.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 起止日期选择弹窗：自定义布局里的两个日期选择器（timepicker1 起、timepicker2 止），
 * 可选范围与初始日期取自 PickerOptions；布局交给 customListener 挂按钮
 */
public class TimePickerDialog {
    /**
     * Read on every create; the options are not copied, so later changes to them affect only a
     * dialog built afterwards.
     */
    private final PickerOptions options;
    /**
     * Null until the first show; the dialog and both pickers are then kept for later shows.
     */
    private Dialog dialog;
    private DatePicker startPicker;
    private DatePicker endPicker;

    public TimePickerDialog(PickerOptions options) {
        this.options = options;
    }

    /**
     * Runs only once per instance, from show, so a reopened dialog keeps the days picked last
     * time.
     */
    private void create() {
        // Inflated without a parent; the dialog becomes its parent at setContentView.
        View view = LayoutInflater.from(options.context).inflate(options.layoutRes, null, false);
        startPicker = view.findViewById(R.id.timepicker1);
        endPicker = view.findViewById(R.id.timepicker2);
        // Both pickers get identical bounds and the same initial day; nothing stops the start from
        // being after the end.
        setUp(startPicker);
        setUp(endPicker);
        // Runs after the pickers are set up, so the custom listener sees them already bounded.
        if (options.customListener != null) {
            options.customListener.customLayout(view);
        }
        dialog = new Dialog(options.context);
        // Must come before setContentView, because a window feature cannot be requested once
        // content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Full width, only as tall as the layout, anchored to the bottom edge.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    private void setUp(DatePicker picker) {
        if (options.startDate != null) {
            // Lowered to midnight so the start day itself stays selectable even when the start
            // time is later in that day.
            picker.setMinDate(dayStart(options.startDate));
        }
        if (options.endDate != null) {
            // The maximum uses the end date's exact instant, without rounding to the end of the
            // day.
            picker.setMaxDate(options.endDate.getTimeInMillis());
        }
        // Without a configured date the pickers open on today; Calendar.MONTH and DatePicker both
        // count months from 0.
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        picker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
    }

    private static long dayStart(Calendar calendar) {
        // Works on a clone so the caller's startDate keeps its time of day.
        Calendar day = (Calendar) calendar.clone();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day.getTimeInMillis();
    }

    public void show() {
        if (dialog == null) {
            // Only a null dialog triggers create; dismissing does not clear it.
            create();
        }
        dialog.show();
    }

    public void dismiss() {
        // Safe to call before any show; it does nothing then.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * 选中的起止日期（各取当天零点）；弹窗未建时为空列表
     */
    public List<Date> getSelectedDates() {
        // A new list on each call; it holds the start day first and the end day second.
        List<Date> dates = new ArrayList<>();
        if (startPicker == null || endPicker == null) {
            return dates;
        }
        dates.add(dateOf(startPicker));
        dates.add(dateOf(endPicker));
        return dates;
    }

    private static Date dateOf(DatePicker picker) {
        Calendar calendar = Calendar.getInstance();
        // clear zeroes every field, so the result is midnight of the picked day in the default
        // time zone, with no leftover time from the current moment.
        calendar.clear();
        calendar.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
        return calendar.getTime();
    }
}
