/*
 * Static helpers that compare a Calendar with the moment of the call, clamp a date to the end of
 * its day, and format a date as year-month-day text. Each method reads the clock itself through
 * Calendar.getInstance, so results depend on when it runs.
 */
package com.galnodor.review.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * @desc 时间相关工具
 */
public class TimeUtil {
    /**
     * 判断是否在当前时间之后
     * 
     */
    public static boolean afterCurrentTime(Calendar calendar) {
        // Strictly later only; a calendar equal to now yields false.
        Calendar currentCal = Calendar.getInstance();
        return calendar.after(currentCal);
    }

    /**
     * 获取结束时间：若传入日期的 23:59:59 落在当前时间到今天 23:59:59 之间，返回当前时间，否则返回该日期的 23:59:59
     * 
     */
    public static Calendar getEndTime(Calendar originCal) {
        // Cloned so the caller's calendar is not moved to 23:59:59.
        originCal = (Calendar) originCal.clone();
        originCal.set(Calendar.HOUR_OF_DAY, 23);
        originCal.set(Calendar.MINUTE, 59);
        originCal.set(Calendar.SECOND, 59);
        Calendar currentCal = Calendar.getInstance();
        Calendar preCal = (Calendar) currentCal.clone();
        preCal.set(Calendar.HOUR_OF_DAY, 23);
        preCal.set(Calendar.MINUTE, 59);
        preCal.set(Calendar.SECOND, 59);
        // Example at 10:00 today: today gives now, tomorrow gives tomorrow 23:59:59, yesterday
        // gives yesterday 23:59:59.
        if (!originCal.before(currentCal) && !originCal.after(preCal)) {
            return currentCal;
        }
        return originCal;
    }

    /**
     * 判断是否是当天
     * 
     */
    public static boolean isCurrentDay(Calendar calendar) {
        if (calendar == null) {
            return false;
        }
        Calendar currentCal = Calendar.getInstance();
        return (calendar.get(Calendar.YEAR) == currentCal.get(Calendar.YEAR)
                && calendar.get(Calendar.MONTH) == currentCal.get(Calendar.MONTH)
                && calendar.get(Calendar.DAY_OF_MONTH) == currentCal.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * 格式化为 yyyy-MM-dd
     * 
     */
    public static String obtainCurrentTime(Calendar calendar) {
        Date d = calendar.getTime();
        // Formats in the default time zone, not the calendar's own.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(d);
    }
}
