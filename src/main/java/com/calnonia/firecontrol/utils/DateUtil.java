/*
 * Static helpers that convert between date strings, Date objects and epoch times, and build a
 * 30-day calendar list. They use three string formats: "yyyy-MM-dd HH:mm:ss" for dateToStamp and
 * stampToDate, "yyyy.MM.dd" for getDateByStr2, getDayofweek and the list, and "yyyy.MM.dd
 * HH:mm:ss" for timeToStamp. Each call builds its own formatter and Calendar, so nothing is shared
 * between calls.
 */
package com.calnonia.firecontrol.utils;

import com.calnonia.firecontrol.widget.calendar.CalendarEntity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class DateUtil {

    private static final int MILLSECOND = 1;
    private static final int SECOND = 1000;
    private static final int MINUTE = SECOND * 60;
    private static final int HOUR = MINUTE * 60;
    private static final int DAY = HOUR * 24;

    /**
     * Returns whole seconds since the epoch as a string, and an empty day means now. A null day,
     * or text without the time part, fails the parse inside the catch and leaves the result as "".
     */
    public static String dateToStamp(String day) {
        String time = "";
        SimpleDateFormat simpleDateFormat =new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if (!"".equals(day)) {
            try {
                Date date = simpleDateFormat.parse(day);
                time = String.valueOf(date.getTime() / 1000);
            } catch (Exception e) {
                System.out.println("参数为空！");
            }
        } else {
            time = String.valueOf(System.currentTimeMillis() / 1000);
        }
        return time;
    }

    /**
     * Uses integer division with inclusive limits. For example, 90,000 ms ago passes the 60,000
     * limit and gives 90000/60000 = 1 minute. Anything over 24 hours falls back to the absolute
     * time from stampToDate.
     */
    public static String fromNow(long millSeconds) {
        long diffTime = System.currentTimeMillis() - millSeconds;
        if (diffTime <= 60 * 1000) {
            return diffTime / 1000 + "秒前";
        }
        if (diffTime <= 1 * 60 * 60 * 1000) {
            return diffTime / (60 * 1000) + "分钟前";
        }
        if (diffTime <= 24 * 60 * 60 * 1000) {
            return diffTime / (60 * 60 * 1000) + "小时前";
        }
        return DateUtil.stampToDate(millSeconds);
    }

    /**
     * Returns null when the text does not parse. SimpleDateFormat is lenient by default, so a
     * month of 13 rolls into the next year instead of failing.
     */
    public static Date getDateByStr2(String dateStr) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
        Date date = null;
        try {
            date = simpleDateFormat.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    //计算星期
    public static int getDayofweek(String date) {
        // Returns the raw DAY_OF_WEEK, so 1 is Sunday, unlike the 1 = Monday numbering in
        // getLast30days. An empty string uses today.
        Calendar cal = Calendar.getInstance();
        if (date.equals("")) {
            cal.setTime(new Date(System.currentTimeMillis()));
        } else {
            cal.setTime(new Date(getDateByStr2(date).getTime()));
        }
        return cal.get(Calendar.DAY_OF_WEEK);
    }

    //获取前30天
    public static List<CalendarEntity> getLast30days() {
        // Steps back one day per pass, so entry 0 is today and entry 29 is 29 days ago. Reversing
        // the list makes it oldest-first, ending with today. Year, month and day are parsed back
        // out of the formatted text, so the month here is 1-based.
        List<CalendarEntity> list = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        String[] last30days = new String[30];
        for (int i = 0; i < 30; i++) {
            CalendarEntity calendarEntity = new CalendarEntity(CalendarEntity.CALENDAR, 1);
            last30days[i] = new SimpleDateFormat("yyyy.MM.dd").format(new Date(calendar.getTimeInMillis()));
            // DAY_OF_WEEK is 1 = Sunday whatever the locale's first day; it is shifted to
            // 1 = Monday to 7 = Sunday, so Sunday goes 1 → 0 → 7.
            int week = calendar.get(Calendar.DAY_OF_WEEK) - 1;

            if(week == 0) {
                week = 7;
            }
            calendarEntity.setDate(last30days[i]);
            calendarEntity.setWeek(week);
            String[] split = last30days[i].split("\\.");
            calendarEntity.setYear(Integer.parseInt(split[0]));
            calendarEntity.setMonth(Integer.parseInt(split[1]));
            calendarEntity.setDay(Integer.parseInt(split[2]));
            list.add(calendarEntity);
            calendar.add(Calendar.DAY_OF_MONTH, -1);
        }
        Collections.reverse(list);
        return list;
    }
    public static boolean isFirstDayOfMonth(Date date){
        //如何判断是不是每月的第一天
        Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        int month = instance.get(Calendar.MONTH);
        System.out.println(month);

        int day = instance.get(Calendar.DAY_OF_MONTH);
        if (day == 1){
            return true;
        } else{
            return false;
        }
    }
    //判断这天是不是月的最后一天
    public static boolean isLastDayOfMonth(Date date){
        // getActualMaximum knows month lengths and leap years, so the 29th counts as the last day
        // only in a leap-year February.
        Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        int day = instance.get(Calendar.DAY_OF_MONTH);
        int actualMaximum = instance.getActualMaximum(Calendar.DAY_OF_MONTH);
        return day == actualMaximum;
    }

    /**
     * 将时间戳转换为时间
     */
    public static String stampToDate(long millSeconds) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(millSeconds );
        return simpleDateFormat.format(date);
    }

    /**
     * 将时间转换为时间戳
     */
    public static String timeToStamp(String s){
        // If parsing fails, date keeps its initial value, so the current time comes back. The
        // result is in milliseconds, not the seconds that dateToStamp returns.
        Date date = new Date();
        try {
            date = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss").parse(s);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String res = String.valueOf(date.getTime());
        return res;
    }


}
