package com.aldevia.device_manage.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date text in the formats the server sends (ISO, UTC) and the screens show (local time).
 */
public class DateUtil {

    public static final String FORMAT_yyyy_MM_dd_HH_mm_ss = "yyyy-MM-dd HH:mm:ss";
    public static final String FORMAT_yyyy_MM_dd_T_HH_mm_ss_SSS_Z = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    public static final String dateFormatYMD = "yyyy-MM-dd";
    public static final String dateFormatMD = "MM-dd";
    public static final String FORMAT_yyyy_MM_dd_HH_mm = "yyyy-MM-dd HH:mm";
    public static final String dateFormatYMD5 = "yyyy/MM/dd";

    private static SimpleDateFormat format(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        if (FORMAT_yyyy_MM_dd_T_HH_mm_ss_SSS_Z.equals(pattern)) {
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
        }
        return format;
    }

    private static Date parse(String text, String pattern) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            return format(pattern).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Re-formats date text from one pattern to another; text that does not parse comes back as it was.
     */
    public static String getStringByFormat(String text, String fromPattern, String toPattern) {
        Date date = parse(text, fromPattern);
        return date == null ? text : format(toPattern).format(date);
    }

    /**
     * Seconds from start to end, both in the given pattern; 0 when either does not parse.
     */
    public static int getOffectSecond(String end, String start, String pattern) {
        Date endDate = parse(end, pattern);
        Date startDate = parse(start, pattern);
        if (endDate == null || startDate == null) {
            return 0;
        }
        return (int) ((endDate.getTime() - startDate.getTime()) / 1000);
    }

    public static String getCurrentDate(String pattern) {
        return format(pattern).format(new Date());
    }

    public static String getStringByFormat(Date date, String pattern) {
        return date == null ? "" : format(pattern).format(date);
    }

    public static String formatDate(String text, String fromPattern, String toPattern) {
        return getStringByFormat(text, fromPattern, toPattern);
    }

    /** Minutes from now until the time (yyyy-MM-dd HH:mm:ss); negative once it has passed. */
    public static int getExpiredMinute(String end) {
        Date endDate = parse(end, FORMAT_yyyy_MM_dd_HH_mm_ss);
        if (endDate == null) {
            return 0;
        }
        return (int) ((endDate.getTime() - System.currentTimeMillis()) / 60000);
    }

    /** Seconds from the time (yyyy-MM-dd HH:mm:ss) until now. */
    public static long getExpiredSecond(String start) {
        Date startDate = parse(start, FORMAT_yyyy_MM_dd_HH_mm_ss);
        if (startDate == null) {
            return 0;
        }
        return (System.currentTimeMillis() - startDate.getTime()) / 1000;
    }

    /** 125 minutes read "2小时5分钟". */
    public static String minuteToHour(int minutes) {
        int hours = minutes / 60;
        int rest = minutes % 60;
        return hours > 0 ? hours + "小时" + rest + "分钟" : rest + "分钟";
    }

    public static boolean isToday(long millis) {
        return format(dateFormatYMD).format(new Date(millis)).equals(format(dateFormatYMD).format(new Date()));
    }

    /** 1 when the first time (yyyy-MM-dd HH:mm:ss) is later, -1 when earlier, 0 otherwise. */
    public static int compare_date(String first, String second) {
        Date a = parse(first, FORMAT_yyyy_MM_dd_HH_mm_ss);
        Date b = parse(second, FORMAT_yyyy_MM_dd_HH_mm_ss);
        if (a == null || b == null) {
            return 0;
        }
        return Long.compare(a.getTime(), b.getTime());
    }
}
