package hik.ebg.livepreview.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** The times the playback screens send to the video platform and show. */
public final class TimeUtils {
    private TimeUtils() {
    }

    /** The moment playback starts from, as the platform's queries take it. */
    public static String formatStartTime(Calendar calendar) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(calendar.getTime());
    }

    /** The start of the calendar's day, as the record-list query takes it. */
    public static String formatStartTimeOfDay(Calendar calendar) {
        return new SimpleDateFormat("yyyy-MM-dd 00:00:00", Locale.CHINA).format(calendar.getTime());
    }

    /** The calendar's day, as the time tip shows it. */
    public static String obtainCurrentTime(Calendar calendar) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.getTime());
    }
}
