// Stand-in for Android-PickerView's TimePickerView (com.contrarywind:Android-PickerView, not
// served): shows the caller's layout in a dialog and keeps one date (the options' date, else
// today, kept inside the range), which returnData reports. It has no wheels, so the shown date
// never changes and a change listener is never told.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView {
    private final PickerOptions options;
    private final Calendar selected;
    private Dialog dialog;
    private View content;
    private boolean backCancelable;

    public TimePickerView(PickerOptions options) {
        this.options = options;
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
