/*
 * Shows a bottom-sheet picker with a day wheel and a one-hour-slot wheel, and posts the choice as
 * a WorkOrderFormData on the LiveEventBus channel named by eventKey. The constructor builds the
 * window, then setupWheels fills the day list, attaches listeners and fills the hour lists. The
 * listeners keep selectedDateIndex, selectedSlot and selectedStartTime in step with the wheels.
 * When appointmentMode is below zero, the first day entry is an immediate-service option with an
 * empty hour wheel. Confirm turns the stored selection into a display text and a timestamp, then
 * dismisses.
 */
package com.galnodor.workorder.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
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

import app.imagepicker.WorkOrderFormData;
import app.util.AppUtils;
import app.util.DateUtils;
import app.util.ResourceUtils2;
import v2.ClickTracker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class AppointmentTimeDialog extends Dialog {

    private WheelView dateWheel, timeWheel;
    private TextView confirmButton, cancelButton;
    private TextView titleView;
    private List<String> dateOptions;   // 日期选项（"现在"、今天、明天）
    /**
     * Holds futureHours followed by pastHours; only its first entry is read, as the slot stored
     * while the immediate option is selected.
     */
    private List<String> timeSlots;
    /**
     * Today's slots, from the hour after the current one through the 23:00 slot.
     */
    private List<String> futureHours;
    /**
     * Tomorrow's slots, from 00:00 through the same start hour used for today.
     */
    private List<String> pastHours;
    private String selectedDate;              // 当前选中的日期选项（格式 "yyyy/MM/dd 星期"）
    private String selectedSlot;              // 当前选中的时间段（格式 "HH:00 ~ HH:00"）
    /**
     * First five characters of selectedSlot, e.g. "15:00" from "15:00 ~ 16:00", used to build the
     * category timestamp on confirm.
     */
    private String selectedStartTime;
    /**
     * Name of the LiveEventBus channel that receives the result on confirm.
     */
    private String eventKey;
    private Context context;
    private int selectedDateIndex = 0; // 当前日期选中的索引
    private int selectedTimeIndex = 0; // 当前时间选中的索引
    private int appointmentMode = -1; // 当前模式，小于0时包含"现在"选项
    /**
     * appointmentMode is assigned before initDialog because loading the day options and choosing
     * the first time adapter both read it.
     */
    public AppointmentTimeDialog(Context context, String eventKey, int appointmentMode) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.eventKey = eventKey;
        this.appointmentMode = appointmentMode;
        initDialog();
    }
    /**
     * Builds two or three entries: the optional immediate label, then today and tomorrow, each as
     * "yyyy/MM/dd", a space and the weekday name from DateUtils. The confirm handler depends on
     * that layout, splitting on the space and taking the first ten characters as the date.
     */
    private void loadDateOptions() {
        dateOptions.clear();
        try {
            // 1. 现在
            if(appointmentMode < 0){
                dateOptions.add(ResourceUtils2.getString(R.string.service_now));
            }
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd"); // 格式化为 yyyy/MM/dd
            // 2. 获取今天日期，在前面显示
            Date now = new Date();
            String nowName = DateUtils.weekdayName(now);
            dateOptions.add(DateUtils.formatNow("yyyy/MM/dd")+" "+nowName);

            // 今天日期
            String today = sdf.format(new Date());
            // 获取明天日期的 Date 对象
            Date currentDate = new Date();
            // Calendar.add moves one day forward and carries into the next month or year when
            // needed.
            Calendar calendar = new GregorianCalendar();
            calendar.setTime(currentDate);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            Date tomorrowDate = calendar.getTime();
            // 明天日期
            String tomorrow = sdf.format(tomorrowDate);
            // 添加明天的日期选项
            String tomorrowName = DateUtils.weekdayName(tomorrowDate);
            dateOptions.add(tomorrow+" "+tomorrowName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Derives both hour lists from the current hour. For example, at 14:xx the start is 15, so
     * futureHours holds 9 slots from "15:00 ~ 16:00" to "23:00 ~ 24:00", and pastHours holds 16
     * slots from "00:00 ~ 01:00" to "15:00 ~ 16:00".
     */
    private void loadTimeSlots() {
        timeSlots.clear();
        // 获取当前小时
        String nowHour = DateUtils.formatNow("HH");
        int startHour = Integer.parseInt(nowHour);
        // At 23:xx the start is not advanced, so today keeps one slot, "23:00 ~ 24:00", instead of
        // being empty.
        if (startHour != 23) {
            startHour++;
        }

        // Padding depends on the hour: 0 to 8 pad both ends, as in "08:00 ~ 09:00"; 9 pads only
        // the start, as in "09:00 ~ 10:00"; 10 and later need none, up to "23:00 ~ 24:00".
        for (int hour = startHour; hour < 24; hour++) {
            String timeSlot;
            // 判断时间显示格式是否需要补零
            if (hour <= 8) {
                timeSlot = "0" + hour + ":00 ~ 0" + (hour + 1) + ":00";
            } else if(hour == 9) {
                timeSlot = "0" + hour + ":00 ~ " + (hour + 1) + ":00";
            }else {
                timeSlot = hour + ":00 ~ " + (hour + 1) + ":00";
            }
            futureHours.add(timeSlot);
            timeSlots.add(timeSlot);
        }

        // The bound is inclusive, so tomorrow's list ends with the slot that begins at startHour.
        for (int hour = 0; hour <= startHour; hour++) {
            String timeSlot;
            // 判断时间显示格式是否需要补零
            if (hour <= 8) {
                timeSlot = "0" + hour + ":00 ~ 0" + (hour + 1) + ":00";
            } else if(hour == 9) {
                timeSlot = "0" + hour + ":00 ~ " + (hour + 1) + ":00";
            }else {
                timeSlot = hour + ":00 ~ " + (hour + 1) + ":00";
            }
            pastHours.add(timeSlot);
            timeSlots.add(timeSlot);
        }
        // The default matches the first slot of today, which is the first row the time wheel shows
        // when appointmentMode is not negative.
        selectedSlot = futureHours.get(0);
        selectedStartTime = futureHours.get(0).substring(0, 5);
    }
    private void initDialog() {
        dateOptions = new ArrayList<>();
        timeSlots = new ArrayList<>();
        futureHours = new ArrayList<>();
        pastHours = new ArrayList<>();
        @SuppressLint("InflateParams") View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_appointment_time, null);

        setCancelable(true);
        // The window is placed at the bottom with no decor padding, the full screen width and a
        // fixed height of 296dp.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0); // 去除默认边距
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = context.getResources().getDisplayMetrics().widthPixels;
        params.height = AppUtils.dpToPx(context, 296.0F);
        window.setAttributes(params);

        // The content view must be set before setupWheels, which finds the wheels and buttons by
        // id in it.
        setContentView(contentView);
        setupWheels();
    }

    /**
     * The order matters: day options are loaded before the date adapter is built, and both hour
     * lists are loaded before the time wheel gets its adapter.
     */
    private void setupWheels() {
        loadDateOptions(); // 加载日期选项
        // 初始化日期选择轮盘
        dateWheel = findViewById(R.id.wheelDate);
        dateWheel.setLineSpacingMultiplier(2);
        dateWheel.setCyclic(false);
        dateWheel.setDividerType(WheelView.DividerType.FILL);
        dateWheel.setAdapter(new ArrayWheelAdapter<>(dateOptions));
        dateWheel.setSelected(true);
        dateWheel.setCyclic(false);
        // 日期选择变化监听
        dateWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                try {
                    selectedDateIndex = index;
                    // With a negative mode, the indexes mean 0 immediate, 1 today and 2 tomorrow;
                    // otherwise they mean 0 today and 1 tomorrow. Today always maps to futureHours
                    // and tomorrow to pastHours.
                    if(appointmentMode < 0){
                        if(index == 0){
                            // An empty adapter hides the hours for the immediate option.
                            // selectedSlot still takes the first slot of today, but confirm
                            // ignores it in this case.
                            timeWheel.setAdapter(new ArrayWheelAdapter<>(new ArrayList<String>()));
                            selectedSlot = timeSlots.get(0);
                            selectedStartTime = timeSlots.get(0).substring(0, 5);
                        }
                        if(index == 1){
                            timeWheel.setAdapter(new ArrayWheelAdapter<>(futureHours));
                            selectedSlot = futureHours.get(0);
                            selectedStartTime = futureHours.get(0).substring(0, 5);
                        }else if(index == 2) {
                            timeWheel.setAdapter(new ArrayWheelAdapter<>(pastHours));
                            selectedSlot = pastHours.get(0);
                            selectedStartTime = pastHours.get(0).substring(0, 5);
                        }
                    }else {
                        if(index == 0){
                            timeWheel.setAdapter(new ArrayWheelAdapter<>(futureHours));
                            selectedSlot = futureHours.get(0);
                            selectedStartTime = futureHours.get(0).substring(0, 5);
                        }else if(index == 1) {
                            timeWheel.setAdapter(new ArrayWheelAdapter<>(pastHours));
                            selectedSlot = pastHours.get(0);
                            selectedStartTime = pastHours.get(0).substring(0, 5);
                        }
                    }
                    // Moving the time wheel back to its top row keeps its index in line with the
                    // slot just stored.
                    timeWheel.setCurrentItem(0);

                } catch (Exception e) {
                    Log.d("DateTimeDialog",e.getMessage());
                    Log.e("error", e.toString());
                }

            }
        });
        dateWheel.setCurrentItem(0);

        // 初始化时间选择轮盘
        loadTimeSlots(); // 加载时间段

        timeWheel = findViewById(R.id.wheelTime);
        timeWheel.setLineSpacingMultiplier(2);
        timeWheel.setCyclic(false);
        timeWheel.setDividerType(WheelView.DividerType.FILL);
        // The first adapter matches date index 0: empty for the immediate option, or today's hours
        // otherwise.
        if(appointmentMode < 0){
            timeWheel.setAdapter(new ArrayWheelAdapter<>(new ArrayList<String>()));
        }else{
            timeWheel.setAdapter(new ArrayWheelAdapter<>(futureHours));
        }
        timeWheel.setSelected(true);
        timeWheel.setCyclic(false);
        // 时间选择变化监听
        timeWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            // Reads the slot at the wheel index from the list that belongs to the current day.
            // Errors, such as an index past the list end, are only logged, and the previous
            // selection is kept.
            @Override public void onItemSelected(int index) {
                try {
                    selectedTimeIndex = index;
                    if(appointmentMode < 0){
                        // The wheel is empty for the immediate option, so the slot stays pinned to
                        // the first entry of timeSlots.
                        if(selectedDateIndex == 0){
                            selectedSlot = timeSlots.get(0);
                            selectedStartTime = timeSlots.get(0).substring(0, 5);
                        }else if(selectedDateIndex == 1){
                            selectedSlot = futureHours.get(index);
                            selectedStartTime = futureHours.get(index).substring(0, 5);
                        }else if(selectedDateIndex == 2) {
                            selectedSlot = pastHours.get(index);
                            selectedStartTime = pastHours.get(index).substring(0, 5);
                        }
                    }else {
                        if(selectedDateIndex == 0){
                            selectedSlot = futureHours.get(index);
                            selectedStartTime = futureHours.get(index).substring(0, 5);
                        }else if(selectedDateIndex == 1) {
                            selectedSlot = pastHours.get(index);
                            selectedStartTime = pastHours.get(index).substring(0, 5);
                        }
                    }
                }catch (Exception e){
                    Log.e("error", e.toString());
                }


            }
        });
        timeWheel.setCurrentItem(0);

        titleView = findViewById(R.id.txtDialogTitle);

        // 初始化按钮点击事件
        confirmButton = findViewById(R.id.txtConfirm);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                if (selectedDateIndex < 0) {
                    selectedDateIndex = 0; // 如果没有选中日期索引,则默认选中日期索引为0
                }
                String remark = "" ;
                String category = "" ;
                // selectedDate has the form "yyyy/MM/dd weekday", so dateList[0] is the bare date.
                selectedDate = dateOptions.get(selectedDateIndex); // 赋值选中日期
                String [] dateList = selectedDate.split(" "); // 日期字符串拆分成年月日和星期
                // Index 0 is the immediate option only when appointmentMode is negative. Otherwise
                // it is today, and it gets the same text and timestamp as any other day.
                if(selectedDateIndex <= 0){
                    // 选择第一项
                    try{
                        if(appointmentMode < 0) {
                            remark = ResourceUtils2.getString(R.string.service_now); // 描述 - 现在
                            category = ""; // 分类值 - 为空
                        }else{
                            // Produces text such as "yyyy/MM/dd 15:00 ~ 16:00".
                            remark = dateList[0]+" " + selectedSlot; // 描述 - 年月日  时间段
                            // 分类值 - yyyy-MM-dd HH:00:00
                            try {
                                // For a start time of "15:00", "yyyy/MM/dd" + " 15:00" + ":00"
                                // becomes "yyyy-MM-dd 15:00:00" once the slashes are replaced.
                                String main = selectedDate.substring(0, 10);
                                String slashedCategory = main + " " + selectedStartTime + ":00";
                                category = slashedCategory.replace('/', '-');
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }else{
                    // 选择其他日期
                    remark = dateList[0]+" " + selectedSlot; // 描述 - 年月日  时间段
                    // 分类值 - yyyy-MM-dd HH:00:00
                    try {
                        String main = selectedDate.substring(0, 10);
                        String slashedCategory = main + " " + selectedStartTime + ":00";
                        category = slashedCategory.replace('/', '-');
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                WorkOrderFormData formData = new WorkOrderFormData();
                formData.setRemark(remark); // 设置描述 - 年月日 时间段 或 <现在>
                formData.setCategory(category); // 分类 - yyyy-MM-dd HH:00:00 或 <为空>
                // Subscribers on the eventKey channel get the result before the dialog closes.
                LiveEventBus.get(eventKey).post(formData); // 发送数据到指定通道
                dismiss();
            }
        });

        cancelButton = findViewById(R.id.txtCancel);
        // Cancel closes the dialog without posting, so subscribers receive nothing.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                ClickTracker.onClick(view);
                dismiss();
            }
        });
    }
}
