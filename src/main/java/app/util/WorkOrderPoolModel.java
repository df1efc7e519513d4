package app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/** Deadline texts of the task lists. */
public class WorkOrderPoolModel {

    /** "2024-05-06 12:30:00" is shown "05-06 12:30"; a text of another form throws. */
    public static String formatTime(String time) throws ParseException {
        if (time == null) {
            return "";
        }
        return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA)
                .format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time));
    }
}
