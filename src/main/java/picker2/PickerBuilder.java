/*
 * Fluent builder that fills one PickerOptions of the time-picker type and passes it to a
 * TimePickerDialog. The constructor sets the context and selection listener, each setter writes
 * its fields and returns this for chaining, and every build call hands over that same options
 * object.
 */
package picker2;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerBuilder {
    private PickerOptions mPickerOptions = null;


    public PickerBuilder(Context context, OnTimeSelectListener listener) {
        mPickerOptions = new PickerOptions(PickerOptions.TYPE_PICKER_TIME);
        mPickerOptions.context = context;
        mPickerOptions.timeSelectListener = listener;
    }

    public TimePickerDialog build() {
        return new TimePickerDialog(mPickerOptions);
    }


    public PickerBuilder setDate(Calendar date) {
        mPickerOptions.date = date;
        return this;
    }


    /**
     * The custom listener is stored alongside the layout resource, so both are set in one call.
     */
    public PickerBuilder setLayoutRes(int res, CustomListener customListener) {
        mPickerOptions.layoutRes = res;
        mPickerOptions.customListener = customListener;
        return this;
    }

    /**
     * Start and end are stored as given, with no ordering check between them.
     */
    public PickerBuilder setDateRange(Calendar startDate, Calendar endDate) {
        mPickerOptions.startDate = startDate;
        mPickerOptions.endDate = endDate;
        return this;
    }


    /**
     * 设置选中项字体的颜色。
     */
    public PickerBuilder setTextColorCenter(int textColorCenter) {
        mPickerOptions.textColorCenter = textColorCenter;
        return this;
    }
}
