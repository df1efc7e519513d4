/*
 * Shows a year-month-day wheel picker whose layout has a single-day tab, a range tab and, in range
 * mode, start and end fields. Every wheel change goes to onTimeSelectChanged, which writes the
 * date into oldTime or newTime depending on the mode and the active field, refusing an end before
 * the start. The confirm button then hands those values to PickerInterface.clicks. All of this
 * state is static and showView resets it before building, so in range mode a field must be tapped
 * before wheel moves are recorded. Date formatting and server-time parsing helpers sit alongside.
 */
package com.zallato.parkcontrol.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.zallato.parkcontrol.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import v2.ClickTracker;

/**
 * Date picker with two modes: a single day (TYPE_SELF 0) or a start/end range (TYPE_SELF 1).
 * Selection state lives in static fields, so only one picker is tracked at a time.
 */
public class PickerViewTimeFinancial {


    private static TimePickerView pvTime;
    /**
     * Range start and end in milliseconds, where 0 means not chosen. They are cleared each time
     * the picker is shown.
     */
    private static long oldTime;
    /**
     * In single-day mode newTime also holds the picked day; it stays 0 until the wheel moves.
     */
    private static long newTime;
    /**
     * Start and end labels, stored statically because the change listener outside customLayout
     * writes dates into them.
     */
    private static TextView item_f_selec1;
    private static TextView item_f_selec2;
    private static int TYPE_SELF;
    /**
     * Active range field: 1 start, 2 end, 0 none; with 0 a wheel change in range mode is ignored.
     */
    private static int TYPE_WHERE;



    /**
     * 获取时间
     */
    public static String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * 获取时间
     */
    public static String getTime2pr(Date date) {
        // 24-hour clock in the default time zone, e.g. "2021-03-05 14:07:09".
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    /**
     * 解析服务器时间，解析失败时返回当前时间
     */
    public static Date parseServerTime(String time, String type) {
        Date date = null;
        if (type == null || type.isEmpty()) {
            type = "yyyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat format = new SimpleDateFormat(type, Locale.CHINESE);
        // Input is read as UTC+8, so "2021-03-05 00:00:00" becomes 16:00 UTC on 4 March.
        format.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        try {
            date = format.parse(time);
        } catch (Exception e) {
            // Any parse failure yields the current instant, so this method never returns null.
            date = new Date();
        }
        return date;
    }

    @SuppressLint("ResourceAsColor")
    public static void showView(final Context context, ViewGroup viewGroup, final PickerInterface pickerInterface) {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Months are zero-based, so the range starts on 23 January 2001 and, with endDate below,
        // ends on 30 December 2030.
        startDate.set(2001, 0, 23);
        Calendar endDate = Calendar.getInstance();
        Calendar indateC = Calendar.getInstance();

        // Captured once per showing; it is both the opening wheel position and the submit fallback
        // when the wheel never moved.
        final Date indate = new Date(System.currentTimeMillis());
        // Because these are static, a new showing starts in single-day mode with no field active
        // and nothing recorded, whatever the last picker left behind.
        oldTime = 0;
        newTime = 0;
        TYPE_SELF = 0;
        TYPE_WHERE = 0;
        indateC.setTime(indate);
        endDate.set(2030, 11, 30);
        //时间选择器 ，自定义布局

        pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Only closes the picker; results leave through the submit listener, which reads
                // the static fields rather than this date.
                pvTime.dismiss();

            }
        }).setLayoutRes(R.layout.item_pickerview_financial, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvSubmit = (TextView) v.findViewById(R.id.item_picker_sure);
                final TextView ivCancel = (TextView) v.findViewById(R.id.item_picker_cancle);
                tvSubmit.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Example: range mode with only the start set calls clicks(start, 0);
                        // single-day mode after scrolling to 5 March calls clicks(0, 5 March in
                        // milliseconds).
                        ClickTracker.onClick(v);
                        // Passes whatever the wheel last recorded. In single-day mode the start is
                        // 0, and an unmoved wheel yields the shown date.
                        pickerInterface.clicks(TYPE_SELF == 1 ? oldTime : 0,
                                TYPE_SELF == 1 || newTime > 0 ? newTime : indate.getTime());
                        pvTime.dismiss();
                    }
                });
                ivCancel.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        ClickTracker.onClick(v);
                        // Cancel never calls clicks; the recorded values stay until the next
                        // showView clears them.
                        pvTime.dismiss();
                    }
                });
                //选择框赋予点击事件
                final TextView item_financial_month = (TextView) v.findViewById(R.id.item_financial_month);
                final TextView item_financial_self = (TextView) v.findViewById(R.id.item_financial_self);
                final TextView item_f_line1 = (TextView) v.findViewById(R.id.item_f_line1);
                final TextView item_f_line2 = (TextView) v.findViewById(R.id.item_f_line2);
                final RelativeLayout item_f_layout = (RelativeLayout) v.findViewById(R.id.item_f_layout);
                item_f_selec1 = (TextView) v.findViewById(R.id.item_f_selec1);
                item_f_selec2 = (TextView) v.findViewById(R.id.item_f_selec2);

                item_financial_month.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        ClickTracker.onClick(v);
                        // Leaves oldTime and newTime as they are, so a range end set before
                        // switching back is what submit reports as the single day.
                        TYPE_SELF = 0;
                        item_f_line1.setVisibility(View.VISIBLE);
                        item_f_line2.setVisibility(View.GONE);
                        item_f_layout.setVisibility(View.GONE);
                        TYPE_WHERE = 0;
                    }
                });
                item_financial_self.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View v) {
                        ClickTracker.onClick(v);
                        // TYPE_WHERE is not set here, so after showView or the day tab it is 0 and
                        // wheel moves are ignored until a field is tapped.
                        TYPE_SELF = 1;
                        item_f_line2.setVisibility(View.VISIBLE);
                        item_f_line1.setVisibility(View.GONE);
                        item_f_layout.setVisibility(View.VISIBLE);

                    }
                });

                item_f_selec1.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View v) {
                        ClickTracker.onClick(v);
                        // The label text changes only on the next wheel move, not on this tap.
                        TYPE_WHERE = 1;
                        item_f_selec1.setTextColor(Color.BLACK);
                        item_f_selec2.setTextColor(Color.GRAY);
                    }
                });
                item_f_selec2.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View v) {
                        ClickTracker.onClick(v);
                        TYPE_WHERE = 2;
                        item_f_selec2.setTextColor(Color.BLACK);
                        item_f_selec1.setTextColor(Color.GRAY);
                    }
                });
            }
        }).setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setLabel("年", "月", "日", "", "", "")//设置空字符串以隐藏单位提示   hide label
                .setDividerColor(-0x333334)
                .setLineSpacingMultiplier(2.5f)
                .setContentTextSize(18)
                .setDate(indateC)
                .setCancelColor(context.getResources().getColor(R.color.item_pr_text2))// 取消按钮文字颜色
                .setSubmitColor(context.getResources().getColor(R.color.shape_text2))// 确定按钮文字颜色
                .setTextColorCenter(context.getResources().getColor(R.color.shape_text2)) //设置选中项的颜色
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setOutSideColor(0x9c333333)
                .setOutSideCancelable(false)
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        if (TYPE_SELF == 1) {
                            if (TYPE_WHERE == 1) {
                                // A start later than an already set end is refused: with the end
                                // on 10 March, scrolling to 12 March shows a toast and keeps the
                                // old start and label; an equal day is accepted.
                                if (newTime > 0 && newTime < date.getTime()) {
                                    Toast.makeText(context, "请选择正确时间", Toast.LENGTH_SHORT).show();
                                } else {
                                    item_f_selec1.setText(getTime(date));
                                    oldTime = date.getTime();
                                }
                            } else if (TYPE_WHERE == 2) {
                                // With no start chosen oldTime is 0, so any end in the allowed
                                // range passes.
                                if (oldTime > date.getTime()) {
                                    Toast.makeText(context, "请选择正确时间", Toast.LENGTH_SHORT).show();
                                } else {
                                    newTime = date.getTime();
                                    item_f_selec2.setText(getTime(date));
                                }
                            }
                        } else {
                            // Single-day mode keeps every change, so newTime ends as the last day
                            // shown.
                            newTime = date.getTime();
                        }
                    }
                })
                .build();

        pvTime.setKeyBackCancelable(true);

        pvTime.show(viewGroup, false);
    }

    /**
     * 时间选择接口
     **/
    public interface PickerInterface {
        /**
         * Milliseconds since the epoch; 0 means not chosen, and oldTime is always 0 from
         * single-day mode.
         */
        void clicks(long oldTime, long newTime);
    }
}
