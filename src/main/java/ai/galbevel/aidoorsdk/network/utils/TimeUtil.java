package ai.galbevel.aidoorsdk.network.utils;

import ai.galbevel.aidoorsdk.customui.model.CheckCalendarModel;

import android.icu.util.ChineseCalendar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Times of the door SDK: stamps are in seconds, dates on screen are "yyyy/MM/dd".
 */
public class TimeUtil {
    private static final String DATE = "yyyy/MM/dd";
    private static final String[] LUNAR_DAYS = {"初一", "初二", "初三", "初四", "初五", "初六", "初七", "初八", "初九", "初十",
            "十一", "十二", "十三", "十四", "十五", "十六", "十七", "十八", "十九", "二十",
            "廿一", "廿二", "廿三", "廿四", "廿五", "廿六", "廿七", "廿八", "廿九", "三十"};
    private static final String[] LUNAR_MONTHS = {"正月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "冬月", "腊月"};

    /** Now, in seconds. */
    public static long getCurrentTime() {
        return System.currentTimeMillis() / 1000;
    }

    /** Today as "yyyy/MM/dd". */
    public static String getCurrentData() {
        return new SimpleDateFormat(DATE, Locale.CHINA).format(new Date());
    }

    public static String getFormatedDateTime(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * A "yyyy/MM/dd" date (its start) in seconds; 0 if it can't be read. The calendar's "yyyy-MM-dd"
     * dates are read too.
     */
    public static long timeToStamp(String date) {
        try {
            return new SimpleDateFormat(DATE, Locale.CHINA).parse(date.replace('-', '/')).getTime() / 1000;
        } catch (ParseException e) {
            return 0;
        }
    }

    /** The start (00:00:00) of the day of a "yyyy/MM/dd..." (or "yyyy-MM-dd...") date, in seconds. */
    public static long timeToStampZero(String date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeToStamp(date) * 1000);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis() / 1000;
    }

    public static int dayToSencond(int days) {
        return days * 24 * 60 * 60;
    }

    /**
     * The month grid of the month holding millis, weeks starting on Sunday: empty, invalid cells
     * before the first day, then one cell a day with its "yyyy-MM-dd" date, day number and lunar day
     * (the lunar month's name on its first day).
     */
    public static List<CheckCalendarModel> getCurrentMonth(long millis) {
        List<CheckCalendarModel> days = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 1; i < calendar.get(Calendar.DAY_OF_WEEK); i++) {
            CheckCalendarModel blank = new CheckCalendarModel();
            blank.setDate("");
            blank.setDay("");
            blank.setLunar("");
            blank.setValidStates(false);
            days.add(blank);
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        ChineseCalendar lunar = new ChineseCalendar();
        int count = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int d = 1; d <= count; d++) {
            calendar.set(Calendar.DAY_OF_MONTH, d);
            lunar.setTimeInMillis(calendar.getTimeInMillis());
            int lunarDay = lunar.get(ChineseCalendar.DAY_OF_MONTH);
            CheckCalendarModel model = new CheckCalendarModel();
            model.setDate(format.format(calendar.getTime()));
            model.setDay(String.valueOf(d));
            model.setLunar(lunarDay == 1 ? LUNAR_MONTHS[lunar.get(ChineseCalendar.MONTH)] : LUNAR_DAYS[lunarDay - 1]);
            model.setValidStates(true);
            days.add(model);
        }
        return days;
    }
}
