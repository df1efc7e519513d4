/*
 * Bottom sheet with year, month and day wheels whose positions are tracked as indices. Confirm
 * joins the three entries into a "yyyy-MM-dd" string, validates it and posts a
 * WorkOrderDateTimeEntity on busKey. The sign of mode picks the year range and the rules. A
 * negative mode, including the Integer.MIN_VALUE set by the two-argument constructor, lists the
 * current year and the next 49 and rejects dates found to be in the past. A non-negative mode
 * lists the 51 years ending at the current year. Months are always 01–12 and days 01–31, so
 * impossible dates are caught only at confirm by DateUtils.isValidDate.
 */
package com.galnodor.workorder.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.galnodor.workorder.R;
import com.galnodor.workorder.api.bean.WorkOrderDateTimeEntity;

import app.util.AppUtils;
import app.util.DateUtils;
import app.util.ToastUtils2;
import v2.ClickTracker;

import java.util.ArrayList;
import java.util.List;

public class WheelDateDialog extends Dialog implements View.OnClickListener {

    private Context context;
    /**
     * Only the sign is read: it chooses the year range, the starting year index and whether the
     * past-date check runs.
     */
    private int mode;
    private String busKey;

    private WheelView yearWheel;
    private WheelView monthWheel;
    private WheelView dayWheel;
    /**
     * Updated by the wheel listeners; all start at 0, and only yearIndex is changed by the
     * three-argument constructor.
     */
    private int yearIndex = 0;
    private int monthIndex = 0;
    private int dayIndex = 0;

    private String selectedDate = "";

    private List<String> years;
    private List<String> months;
    private List<String> days;

    private TextView cancelText;
    private TextView confirmText;
    private TextView titleText;

    public WheelDateDialog(Context context, String busKey) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.busKey = busKey;
        // Integer.MIN_VALUE is negative, so this constructor gets the future-year range and the
        // past-date check.
        this.mode = Integer.MIN_VALUE;
        initWindow();
    }

    public WheelDateDialog(Context context, int mode, String busKey) {
        this(context, busKey);
        // Runs after the delegated constructor has already called initWindow, so the year list and
        // wheels were built while mode was still Integer.MIN_VALUE; the year list is rebuilt here
        // for the given mode, with the current year selected.
        this.mode = mode;
        initYears();
        yearWheel.setAdapter(new ArrayWheelAdapter<>(years));
        // In both ranges this selects the current year: index 0 for the future list, and the last
        // index for the past list.
        yearIndex = mode < 0 ? 0 : years.size() - 1;
        yearWheel.setCurrentItem(yearIndex);
    }

    /**
     * Returns "" when the date passes and an error message otherwise, and stores the joined date
     * in selectedDate. Negative indices are clamped to 0. Example: month index 2 and day index 9
     * give "-03-10".
     */
    private String checkDate() {
        if (yearIndex < 0) {
            yearIndex = 0;
        }
        String date = years.get(yearIndex);
        if (monthIndex < 0) {
            monthIndex = 0;
        }
        String month = months.get(monthIndex);
        if (dayIndex < 0) {
            dayIndex = 0;
        }
        String day = days.get(dayIndex);
        selectedDate = date + "-" + month + "-" + day;
        String errorInfo = "";
        // The past-date check runs only in negative mode; a negative result from millisFromNow
        // fails it.
        if (mode < 0) {
            long time = DateUtils.millisFromNow("yyyy-MM-dd HH:mm:ss", selectedDate + " 00:00:00");
            if (time < 0) {
                errorInfo = "质保日期需大于当前日期";
            }
        }

        // Assigned after the past-date message, so when both checks fail this message is the one
        // returned.
        if (!DateUtils.isValidDate(selectedDate + " 00:00:00")) {
            errorInfo = "当前选择日期不正确,请重新选择";
        }

        return errorInfo;
    }

    private void confirm() {
        String errorInfo = checkDate();
        if (TextUtils.isEmpty(errorInfo)) {
            WorkOrderDateTimeEntity entity = new WorkOrderDateTimeEntity();
            entity.setTextDateTime(selectedDate);
            // The text form is the bare date, and the real form appends midnight in the pattern
            // used for validation.
            entity.setRealDateTime(selectedDate + " 00:00:00");
            LiveEventBus.get(busKey).post(entity);
            dismiss();
        } else {
            // On error the dialog stays open so the user can change the wheels.
            ToastUtils2.showShortToast(errorInfo);
        }
    }

    private void initDays() {
        days = new ArrayList<>();
        try {
            // Two-digit strings, for example 7 becomes "07", so the joined date matches the
            // "yyyy-MM-dd" pattern.
            for (int i = 1; i <= 31; i++) {
                if (i <= 9) {
                    days.add("0" + String.valueOf(i));
                } else {
                    days.add(String.valueOf(i));
                }
            }
        } catch (Exception e) {
            Log.e("error", e.toString());
        }
    }

    private void initMonths() {
        months = new ArrayList<>();
        try {
            for (int i = 1; i <= 12; i++) {
                if (i <= 9) {
                    months.add("0" + String.valueOf(i));
                } else {
                    months.add(String.valueOf(i));
                }
            }
        } catch (Exception e) {
            Log.e("error", e.toString());
        }
    }

    private void initYears() {
        years = new ArrayList<>();
        try {
            if (mode < 0) {
                String year = DateUtils.formatNow("yyyy");
                years.add(year);
                int nowYear = Integer.parseInt(year);
                // The end is exclusive, so the future list has 50 entries, starting with the
                // current year.
                for (int i = nowYear + 1; i < nowYear + 50; i++) {
                    years.add(String.valueOf(i));
                }
            } else {
                int year = Integer.parseInt(DateUtils.formatNow("yyyy"));
                // The end is inclusive, giving 51 entries that end with the current year.
                for (int i = year - 50; i <= year; i++) {
                    years.add(String.valueOf(i));
                }
            }
        } catch (Exception e) {
            Log.e("error", e.toString());
        }
    }

    private void initWindow() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_full_date, null);
        setCancelable(true);

        Window window = getWindow();
        // Anchored to the bottom at full screen width with a fixed height of 360dp.
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = context.getResources().getDisplayMetrics().widthPixels;
        attributes.height = AppUtils.dpToPx(context, 360F);
        window.setAttributes(attributes);
        setContentView(view);
        bindViews(window);
    }

    /**
     * Each wheel gets its list, an adapter, non-cyclic scrolling and a listener that writes its
     * index field. Without cyclic scrolling, the first and last entries do not wrap.
     */
    private void initWheels() {

        initYears();

        yearWheel = findViewById(R.id.wheelYear);
        yearWheel.setLineSpacingMultiplier(2F);
        yearWheel.setCyclic(false);
        yearWheel.setDividerType(WheelView.DividerType.FILL);
        yearWheel.setAdapter(new ArrayWheelAdapter<>(years));
        yearWheel.setSelected(true);
        yearWheel.setCyclic(false);
        yearWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                yearIndex = index;
            }
        });

        initMonths();
        monthWheel = findViewById(R.id.wheelMonth);
        monthWheel.setLineSpacingMultiplier(2F);
        monthWheel.setCyclic(false);
        monthWheel.setDividerType(WheelView.DividerType.FILL);
        monthWheel.setAdapter(new ArrayWheelAdapter<>(months));
        monthWheel.setSelected(true);
        monthWheel.setCyclic(false);
        monthWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                monthIndex = index;

            }
        });

        initDays();
        dayWheel = findViewById(R.id.wheelDay);
        dayWheel.setLineSpacingMultiplier(2F);
        dayWheel.setCyclic(false);
        dayWheel.setDividerType(WheelView.DividerType.FILL);
        dayWheel.setAdapter(new ArrayWheelAdapter<>(days));
        dayWheel.setSelected(true);
        dayWheel.setCyclic(false);
        dayWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                dayIndex = index;
            }
        });
    }

    private void bindViews(Window window) {
        cancelText = window.findViewById(R.id.txtCancel);
        cancelText.setOnClickListener(this);
        confirmText = window.findViewById(R.id.txtConfirm);
        confirmText.setOnClickListener(this);
        titleText = window.findViewById(R.id.txtDialogTitle);
        // The wheels are built here, after setContentView, so findViewById finds them.
        initWheels();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Usable right after construction, because the constructor binds the views.
     */
    public void updateTitle(String title) {
        titleText.setText(title);
    }

    @Override
    public void onClick(View v) {
        ClickTracker.onClick(v);
        if (v.getId() == R.id.txtCancel) {
            dismiss();
        } else if (v.getId() == R.id.txtConfirm) {
            confirm();
        }
    }
}
