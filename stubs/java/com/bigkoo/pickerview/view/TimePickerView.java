// Stand-in for Android-PickerView's TimePickerView (com.contrarywind:Android-PickerView, not served):
// the date is picked with the platform's DatePicker, within the range; returnData reports it.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.DatePicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.Date;

/**
 * Only year, month and day can be picked, with the platform's DatePicker; the time of day stays as
 * in the starting date, whereas the library can also show hour, minute and second wheels as chosen
 * by setType.
 */
public class TimePickerView extends BasePickerView {
    private final OnTimeSelectListener listener;
    private final Calendar start;
    private final Calendar end;
    private final Calendar selected;
    private DatePicker datePicker;
    private OnTimeSelectChangeListener changeListener;

    public TimePickerView(Context context, int layoutRes, CustomListener customListener, OnTimeSelectListener listener,
                          Calendar date, Calendar start, Calendar end) {
        super(context, layoutRes, customListener);
        this.listener = listener;
        this.start = start;
        this.end = end;
        this.selected = (Calendar) (date != null ? date : Calendar.getInstance()).clone();
        if (start != null && selected.before(start)) {
            selected.setTimeInMillis(start.getTimeInMillis());
        }
        if (end != null && selected.after(end)) {
            selected.setTimeInMillis(end.getTimeInMillis());
        }
    }

    @Override
    protected View createPicker(Context context) {
        datePicker = new DatePicker(context);
        if (start != null) {
            datePicker.setMinDate(start.getTimeInMillis());
        }
        if (end != null) {
            datePicker.setMaxDate(end.getTimeInMillis());
        }
        datePicker.init(selected.get(Calendar.YEAR), selected.get(Calendar.MONTH), selected.get(Calendar.DAY_OF_MONTH),
                (view, year, month, day) -> {
                    selected.set(year, month, day);
                    if (changeListener != null) {
                        changeListener.onTimeSelectChanged(selected.getTime());
                    }
                });
        return datePicker;
    }

    public void setTimeSelectChangeListener(OnTimeSelectChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public void setDate(Calendar date) {
        selected.setTimeInMillis(date.getTimeInMillis());
        if (datePicker != null) {
            datePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        }
    }

    @Override
    public void returnData() {
        if (listener != null) {
            Date date = selected.getTime();
            listener.onTimeSelect(date, clickView != null ? clickView : layoutView);
        }
    }
}
