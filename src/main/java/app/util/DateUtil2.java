package app.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Date helpers of the plan screens. */
public class DateUtil2 {

    /** The current time as a key fit for a file name, e.g. 20240131154500123. */
    public static String currentTimeKey() {
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault()).format(new Date());
    }
}
