// Stand-in for TimePickerDialog (com.jzxiang.pickerview, not served by the registry): a bottom
// dialog with wheels for the date and/or the time, kept between the minimum and maximum; the sure
// button reports the time picked.
package com.jzxiang.pickerview;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Builds the dialog from NumberPicker wheels instead of the library's own wheel views. It keeps
 * one Calendar that each wheel writes into, and clamp() then pulls that Calendar back between the
 * minimum and maximum. Unlike the library, the month, day, hour and minute wheels always offer
 * their whole calendar range. A value past the limits can therefore be picked and is then snapped
 * back, whereas the library narrows those wheels at the minimum and maximum dates.
 */
public class TimePickerDialog extends DialogFragment {
    private static final long YEARS_100 = 100L * 365 * 24 * 3600 * 1000;

    private Builder mBuilder;
    private final Calendar mCalendar = Calendar.getInstance();
    private final List<NumberPicker> mWheels = new ArrayList<>();
    private final List<Integer> mFields = new ArrayList<>();

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Builder b = mBuilder;
        Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(requireContext());
        bar.setBackgroundColor(b.themeColor);
        TextView cancel = text(b.cancelText, b.toolBarTextColor);
        TextView title = text(b.titleText, b.toolBarTextColor);
        TextView sure = text(b.sureText, b.toolBarTextColor);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(sure);
        root.addView(bar);

        mCalendar.setTimeInMillis(Math.max(b.minMillseconds, Math.min(b.maxMillseconds, b.currentMillseconds)));
        LinearLayout wheels = new LinearLayout(requireContext());
        if (b.type != Type.HOURS_MINS) {
            wheel(wheels, Calendar.YEAR, b.yearText);
            wheel(wheels, Calendar.MONTH, b.monthText);
            wheel(wheels, Calendar.DAY_OF_MONTH, b.dayText);
        }
        if (b.type != Type.YEAR_MONTH_DAY) {
            wheel(wheels, Calendar.HOUR_OF_DAY, b.hourText);
            wheel(wheels, Calendar.MINUTE, b.minuteText);
        }
        root.addView(wheels);
        updateWheels();

        cancel.setOnClickListener(v -> dismiss());
        sure.setOnClickListener(v -> {
            if (b.callBack != null) {
                b.callBack.onDateSet(this, getCurrentMillSeconds());
            }
            dismiss();
        });
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    /** The time the wheels show. */
    public long getCurrentMillSeconds() {
        return mCalendar.getTimeInMillis();
    }

    private TextView text(String value, int color) {
        TextView view = new TextView(requireContext());
        view.setText(value);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    private void wheel(LinearLayout parent, final int field, String unit) {
        NumberPicker picker = new NumberPicker(requireContext());
        picker.setWrapSelectorWheel(mBuilder.cyclic);
        picker.setOnValueChangedListener((p, oldVal, newVal) -> {
            mCalendar.set(field, field == Calendar.MONTH ? newVal - 1 : newVal);
            clamp();
            updateWheels();
        });
        mWheels.add(picker);
        mFields.add(field);
        parent.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView label = text(unit, mBuilder.wheelItemTextSelectorColor);
        label.setTextSize(mBuilder.wheelItemTextSize);
        parent.addView(label);
    }

    private void clamp() {
        long time = Math.max(mBuilder.minMillseconds, Math.min(mBuilder.maxMillseconds, mCalendar.getTimeInMillis()));
        mCalendar.setTimeInMillis(time);
    }

    private void updateWheels() {
        Calendar min = Calendar.getInstance();
        min.setTimeInMillis(mBuilder.minMillseconds);
        Calendar max = Calendar.getInstance();
        max.setTimeInMillis(mBuilder.maxMillseconds);
        for (int i = 0; i < mWheels.size(); i++) {
            NumberPicker picker = mWheels.get(i);
            int field = mFields.get(i);
            int offset = field == Calendar.MONTH ? 1 : 0;
            int low = field == Calendar.YEAR ? min.get(Calendar.YEAR) : mCalendar.getActualMinimum(field) + offset;
            int high = field == Calendar.YEAR ? max.get(Calendar.YEAR) : mCalendar.getActualMaximum(field) + offset;
            picker.setMinValue(low);
            picker.setMaxValue(high);
            picker.setValue(mCalendar.get(field) + offset);
        }
    }

    public static class Builder {
        OnDateSetListener callBack;
        String cancelText = "取消";
        String sureText = "确定";
        String titleText = "";
        String yearText = "";
        String monthText = "";
        String dayText = "";
        String hourText = "";
        String minuteText = "";
        boolean cyclic = true;
        long minMillseconds = System.currentTimeMillis() - YEARS_100;
        long maxMillseconds = System.currentTimeMillis() + YEARS_100;
        long currentMillseconds = System.currentTimeMillis();
        int themeColor = Color.WHITE;
        int toolBarTextColor = Color.BLACK;
        int wheelItemTextSelectorColor = Color.BLACK;
        int wheelItemTextSize = 12;
        Type type = Type.ALL;

        public Builder setCallBack(OnDateSetListener listener) { callBack = listener; return this; }
        public Builder setCancelStringId(String text) { cancelText = text; return this; }
        public Builder setSureStringId(String text) { sureText = text; return this; }
        public Builder setTitleStringId(String text) { titleText = text; return this; }
        public Builder setYearText(String text) { yearText = text; return this; }
        public Builder setMonthText(String text) { monthText = text; return this; }
        public Builder setDayText(String text) { dayText = text; return this; }
        public Builder setHourText(String text) { hourText = text; return this; }
        public Builder setMinuteText(String text) { minuteText = text; return this; }
        public Builder setCyclic(boolean value) { cyclic = value; return this; }
        public Builder setMinMillseconds(long value) { minMillseconds = value; return this; }
        public Builder setMaxMillseconds(long value) { maxMillseconds = value; return this; }
        public Builder setCurrentMillseconds(long value) { currentMillseconds = value; return this; }
        public Builder setThemeColor(int color) { themeColor = color; return this; }
        public Builder setToolBarTextColor(int color) { toolBarTextColor = color; return this; }
        /**
         * The colour is ignored here, so unselected items keep the NumberPicker default, unlike
         * the library, which draws them in this colour.
         */
        public Builder setWheelItemTextNormalColor(int color) { return this; }
        public Builder setWheelItemTextSelectorColor(int color) { wheelItemTextSelectorColor = color; return this; }
        public Builder setWheelItemTextSize(int size) { wheelItemTextSize = size; return this; }
        public Builder setType(Type value) { type = value; return this; }

        public TimePickerDialog build() {
            TimePickerDialog dialog = new TimePickerDialog();
            dialog.mBuilder = this;
            return dialog;
        }
    }
}
