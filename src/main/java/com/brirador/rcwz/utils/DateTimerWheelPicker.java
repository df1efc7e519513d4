/*
 * Shows a wheel-style date and/or time picker dialog from a fragment activity and reports the
 * choice through the given OnDateSetListener. The three public entry points differ only in the
 * type index they pass to the shared builder method: 0 for date and time, 1 for date only, 2 for
 * hours and minutes. A static field keeps one dialog, and each new request dismisses the previous
 * one before building and showing its replacement.
 */
package com.brirador.rcwz.utils;

import android.graphics.Color;

import androidx.fragment.app.FragmentActivity;

import com.jzxiang.pickerview.TimePickerDialog;
import com.brirador.rcwz.R;

import com.jzxiang.pickerview.data.Type;
import app.picker.OnDateSetListener;

public class DateTimerWheelPicker {

    /**
     * The last dialog shown, kept so the next call can dismiss it first; the reference outlives
     * the call that created it.
     */
    private static TimePickerDialog timePickerDialog;

    public static void showDatePicker(FragmentActivity activity, String title, long minTime, long maxTime, long nowTime,
                                      OnDateSetListener callBack) {
        showPicker(activity, title, minTime, maxTime, nowTime, 1, callBack);
    }

    public static void showDateTimePicker(FragmentActivity activity, String title, long minTime, long maxTime, long nowTime,
                                          OnDateSetListener callBack) {
        showPicker(activity, title, minTime, maxTime, nowTime, 0, callBack);
    }

    /**
     * @param title    标题
     * @param minTime  开始时间
     * @param maxTime  结束时间
     * @param nowTime  选中时间
     * @param choose   选择类型
     */
    private static void showPicker(FragmentActivity activity, String title, long minTime, long maxTime, long nowTime, int choose,
                                   OnDateSetListener callBack) {

        // Dismissing first keeps two picker dialogs from stacking when requests come in quick
        // succession.
        if (timePickerDialog != null)
            timePickerDialog.dismiss();

        //构建TimePickerDialog
        TimePickerDialog.Builder builder = new TimePickerDialog.Builder()
                .setCancelStringId("取消").setSureStringId("提交").setYearText("年").setMonthText("月").setDayText("日").setHourText("时").setMinuteText("分")
                .setCyclic(false)
                .setToolBarTextColor(activity.getResources().getColor(R.color.wz_main_color))
                .setThemeColor(activity.getResources().getColor(R.color.wz_color_gray_E3))
                .setWheelItemTextNormalColor(Color.parseColor("#999999"))
                .setWheelItemTextSelectorColor(Color.BLACK)
                .setWheelItemTextSize(16);

        // choose indexes this array, so only 0, 1 and 2 are valid; any other value throws
        // ArrayIndexOutOfBoundsException.
        Type[] typeSelects = new Type[]{Type.ALL, Type.YEAR_MONTH_DAY, Type.HOURS_MINS};
        // The title gets a fixed prompt prefix, e.g. a title of 日期 becomes 请选择日期.
        builder.setTitleStringId("请选择" + title)
                .setType(typeSelects[choose])
                .setCallBack(callBack);
        // Each time value is applied only when positive, so 0 leaves the library default for that
        // setting.
        if (minTime > 0) builder.setCurrentMillseconds(minTime);
        if (maxTime > 0) builder.setMinMillseconds(maxTime);
        if (nowTime > 0) builder.setMaxMillseconds(nowTime);
        timePickerDialog = builder.build();

        //显示TimePickerDialog
        timePickerDialog.showNow(activity.getSupportFragmentManager(), "all");

    }

    public static void showTimePicker(FragmentActivity activity, String title, long minTime, long maxTime, long nowTime,
                                      OnDateSetListener callBack) {
        showPicker(activity, title, minTime, maxTime, nowTime, 2, callBack);
    }
}
