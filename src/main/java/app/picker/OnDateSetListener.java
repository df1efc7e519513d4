/*
 * Redeclares the picker library's date callback, which receives the dialog and the chosen time in
 * milliseconds.
 */
package app.picker;

import com.jzxiang.pickerview.TimePickerDialog;

public interface OnDateSetListener extends com.jzxiang.pickerview.listener.OnDateSetListener {
    void onDateSet(TimePickerDialog timePickerView, long millseconds);
}
