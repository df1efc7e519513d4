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
}
