/*
 * Small helpers that compare a CalendarData against a date prefix and hide views.
 */
package app.view;

import android.view.View;

import y5.CalendarData;

public class ViewUtils {

    /**
     * Values match as a prefix of year, month, day and hour, so (2, 5) checks year and month only;
     * zero or more than four values give false.
     */
    public static boolean matchesValues(CalendarData cal, int... values) {
        switch (values.length) {
            case 1: return cal.year == values[0];
            case 2: return cal.year == values[0] && cal.month == values[1];
            case 3: return cal.year == values[0] && cal.month == values[1] && cal.day == values[2];
            case 4: return cal.year == values[0] && cal.month == values[1] && cal.day == values[2] && cal.hour == values[3];
            default: return false;
        }
    }

    /**
     * GONE also removes the views from layout; a null entry throws.
     */
    public static void hideViews(View... views) {
        for (View v : views) {
            v.setVisibility(View.GONE);
        }
    }
}
