// Stand-in for Android-PickerView's TimePickerView (com.contrarywind:Android-PickerView, not
// served): shows the caller's layout in a dialog and keeps one date (the options' date, else
// today, kept inside the range); setDate moves it and tells the change listener, returnData
// reports it. It has no wheels.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;

import java.util.Calendar;

public class TimePickerView {
    private final PickerOptions options;
    private final OnTimeSelectChangeListener changeListener;
    private final Calendar selected;
    private Dialog dialog;
    private View content;
    private boolean backCancelable;

    public TimePickerView(PickerOptions options, OnTimeSelectChangeListener changeListener) {
        this.options = options;
        this.changeListener = changeListener;
        this.selected = (Calendar) (options.date != null ? options.date : Calendar.getInstance()).clone();
        if (options.startDate != null && selected.before(options.startDate)) {
            selected.setTimeInMillis(options.startDate.getTimeInMillis());
        }
        if (options.endDate != null && selected.after(options.endDate)) {
            selected.setTimeInMillis(options.endDate.getTimeInMillis());
        }
    }

    public void setKeyBackCancelable(boolean cancelable) {
        backCancelable = cancelable;
    }

    public void show(ViewGroup decorView, boolean animated) {
        if (dialog == null) {
            content = LayoutInflater.from(options.context).inflate(options.layoutRes, null, false);
            if (options.customListener != null) {
                options.customListener.customLayout(content);
            }
            dialog = new Dialog(options.context);
            dialog.setContentView(content);
            dialog.setCancelable(backCancelable);
        }
        dialog.show();
    }

    /** Moves the shown date, as turning the wheels does. */
    public void setDate(Calendar date) {
        selected.setTimeInMillis(date.getTimeInMillis());
        if (changeListener != null) {
            changeListener.onTimeSelectChanged(selected.getTime());
        }
    }

    public void returnData() {
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(selected.getTime(), content);
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
