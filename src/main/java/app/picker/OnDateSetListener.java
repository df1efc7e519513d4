package app.picker;

import com.jzxiang.pickerview.a_2;

/**
 * Receives the chosen time in milliseconds together with the picker view that produced it.
 */
public interface OnDateSetListener {
    void onDateSet(a_2 timePickerView, long millseconds);
}
