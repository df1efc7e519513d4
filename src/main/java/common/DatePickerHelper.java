/*
 * Opens the system date picker preset to the device's current date; the caller's listener receives
 * the date the user picks.
 */
package common;

import android.app.DatePickerDialog;
import android.content.Context;

import java.util.Calendar;

/** Shows the system date picker on today's date. */
public class DatePickerHelper {

    public static void showDatePicker(Context context, DatePickerDialog.OnDateSetListener listener) {
        Calendar today = Calendar.getInstance();
        // Calendar counts months from 0, which is also what the dialog expects.
        new DatePickerDialog(context, listener, today.get(Calendar.YEAR), today.get(Calendar.MONTH),
                today.get(Calendar.DAY_OF_MONTH)).show();
    }
}
