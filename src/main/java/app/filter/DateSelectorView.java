/*
 * Binds a dropdown-style text view to a wheel time picker. Tapping the view or calling showPicker
 * opens the picker, and confirming it formats the chosen date, passes it to the listener and shows
 * the text in the view. The picker field is set only by initPicker, so initPicker must run before
 * the view is tapped or showPicker is called. The displayed text changes on a selection only while
 * a listener is set.
 */
package app.filter;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.galnodor.staff.R;

import app.util.DateUtils;

import java.util.Calendar;
import java.util.Date;

import v2.ClickTracker;

/**
 * 说明： 日期选择控件。
 */
public class DateSelectorView  {

    /**
     * Inflated layout that holds the selected-date text; any tap on it opens the picker.
     */
    private View rootView;
    private TextView selectedText;

    private TimePickerView picker;

    private Context context;
    private OnDateSelectedListener2 listener;


    /**
     * Cancel, confirm and title views come from the picker's custom layout and are bound inside
     * initPicker.
     */
    private TextView cancelView;
    private TextView confirmView;
    private TextView titleView;



    public DateSelectorView(Context context) {
        this.context = context;
        rootView = View.inflate(context, R.layout.widget_dropdown_selector, null);
        selectedText = (TextView) rootView.findViewById(R.id.tv_select);

        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                picker.show();
            }
        });


    }

    /**
     *
     * @param type  选择器显示的时间单位
     * @param format   日期格式
     * @param title  选择器标题
     * @param startDate  日期选择器起始日期
     * @param endDate  日期选择器终止日期
     */
    public void initPicker(final boolean[] type, final String format, final String title, Calendar startDate, Calendar endDate) {
        // Without a context no picker is built and the picker field keeps its previous value,
        // which is null if initPicker has not run before.
        if (context == null) {
            return;
        }

        TimePickerBuilder pickerBuilder = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (listener != null) {
                    // The format pattern passed to initPicker decides the text that the listener
                    // receives and the view shows.
                    String text = DateUtils.formatDate(format, date); //将所选中的日期时间转成字符串
                    listener.onDateSelected(date, text);
                    selectedText.setText(text);
                }
            }
        });

        // The custom layout replaces the picker's default header, and this callback wires its
        // title, cancel and confirm views.
        pickerBuilder.setLayoutRes(R.layout.widget_date_seletor, new CustomListener() {

            @Override
            public void customLayout(View v) {
                LinearLayout titleBar = (LinearLayout) v.findViewById(R.id.ll_title);
                titleView = (TextView) v.findViewById(com.galnodor.http.R.id.tv_title);
                cancelView = (TextView) v.findViewById(R.id.tv_cancel);
                confirmView = (TextView) v.findViewById(R.id.tv_confirm);

                titleView.setText(title);

                // Returning true consumes every touch on the title bar, so touches there are not
                // passed on to other views.
                titleBar.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return true;
                    }
                });
                cancelView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClickTracker.onClick(v);
                        picker.dismiss();
                    }
                });
                confirmView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClickTracker.onClick(v);
                        // returnData makes the picker report its current wheel date to the
                        // OnTimeSelectListener above, so it must run before dismiss closes the
                        // picker.
                        picker.returnData();
                        picker.dismiss();
                    }
                });

            }
        });

        // Each flag in the array turns one time-unit column of the picker on or off.
        pickerBuilder.setType(type);
        // The picker opens on the current time, and the range is applied only when both the start
        // and end dates are given.
        pickerBuilder.setDate(Calendar.getInstance());
        if (startDate != null && endDate != null) {
            pickerBuilder.setRangDate(startDate, endDate); //起始终止年月日设定
        }

        picker = pickerBuilder.build();

    }


    /**
     * Changes only the shown text; the listener is not notified.
     */
    public void setSelectedText(String text) {
        selectedText.setText(text);
    }

    public void setOnDateSelectedListener(OnDateSelectedListener2 listener) {
        this.listener = listener;
    }


    public void showPicker() {
        picker.show();
    }


    public void reset() {

    }


    /**
     * Receives the picked Date together with the same date formatted with the pattern given to
     * initPicker.
     */
    public interface OnDateSelectedListener2 {

        void onDateSelected(Date date, String text);
    }

}
