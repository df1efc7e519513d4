/*
 * Shows a year-month-day wheel picker in a custom layout whose confirm button reports the chosen
 * date through PickerInterface and whose cancel button just closes it. The range runs from 1
 * January 2000 to the moment showView is called, and the wheel opens on that same moment. The
 * built picker is kept in a static field so the button and selection listeners can reach it, and
 * each call replaces it.
 */
package com.zallato.parkcontrol.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.zallato.parkcontrol.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import v2.ClickTracker;

public class PickerViewTime {
    /**
     * Replaced on every showView call; the listeners act on whichever picker was built last.
     */
    private static TimePickerView pvTime;


    /**
     * 获取时间
     */
    public static String getTime(Date date) {
        // Uses the default locale and time zone, so 5 March 2021 in local time gives "2021-03-05".
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @SuppressLint("ResourceAsColor")
    public static void showView(final Context context, ViewGroup viewGroup, final PickerInterface pickerInterface) {

        // Serves as both the opening wheel position and the upper range bound, so dates after
        // today cannot be picked.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so this is 1 January 2000; the time of day stays at the
        // current time.
        startDate.set(2000, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2020, 6, 1);
        //时间选择器 ，自定义布局
        pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                pickerInterface.clicks(date);
                pvTime.dismiss();

            }
        }).setLayoutRes(R.layout.item_pickerview, new CustomListener() {

            @Override
            public void customLayout(View v) {
                final TextView tvSubmit = (TextView) v.findViewById(R.id.item_picker_sure);
                final TextView ivCancel = (TextView) v.findViewById(R.id.item_picker_cancle);
                tvSubmit.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        ClickTracker.onClick(v);
                        // returnData makes the library read the wheels and call onTimeSelect
                        // above, which reports the date and dismisses.
                        pvTime.returnData();

                    }
                });
                ivCancel.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        ClickTracker.onClick(v);
                        pvTime.dismiss();
                    }
                });
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setLabel("年", "月", "日", "", "", "")//设置空字符串以隐藏单位提示   hide label
                .setDividerColor(-0x333334)
                .setLineSpacingMultiplier(2.5f)
                .setContentTextSize(18)
                .setDate(selectedDate)
                .setCancelColor(context.getResources().getColor(R.color.item_pr_text2))// 取消按钮文字颜色
                .setSubmitColor(context.getResources().getColor(R.color.shape_text2))// 确定按钮文字颜色
                .setTextColorCenter(context.getResources().getColor(R.color.shape_text2)) //设置选中项的颜色
                .setRangDate(startDate, selectedDate)//起始终止年月日设定
                .setOutSideColor(0x9c333333)
                .setOutSideCancelable(false)
                .build();

        pvTime.setKeyBackCancelable(true);

        pvTime.show(viewGroup, false);
    }

    /**
     * 时间选择接口
     **/
    public interface PickerInterface {
        void clicks(Date date);
    }
}
