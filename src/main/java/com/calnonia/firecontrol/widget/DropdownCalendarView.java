/*
 * Header view that opens a date-range calendar in a popup below itself and reports the chosen
 * start and end times on confirm. Tapping the header shows the popup and checks the header
 * checkbox, and dismiss unchecks it, so the checkbox tracks whether the popup is open. Reset
 * clears the calendar and greys the reset text. Confirm closes the popup, writes the range or a
 * fixed label onto the header and passes both times to the listener. Tapping the popup's outer
 * areas also closes it.
 */
package com.calnonia.firecontrol.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnonia.firecontrol.R;
import com.calnonia.firecontrol.utils.ResourceUtils;
import com.calnonia.firecontrol.widget.calendar.CalendarView;

import v2.ClickTracker;

public class DropdownCalendarView extends LinearLayout {

    private Context context;

    private LinearLayout llOuter;
    private CheckBox cbDropdown;

    private PopupWindow selectorPopupWindow;

    /**
     * Stays null until setDefaultText is called; isUnCheckedStatus compares the header text
     * against it.
     */
    private String defaultText;

    private OnConfirmClickListener onConfirmClickListener;

    public DropdownCalendarView(Context context) {
        super(context);
        init(context);
    }

    public DropdownCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DropdownCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context mContext) {
        this.context = mContext;
        // Inflates the shared dropdown header layout with this view as its parent, so the header
        // becomes this view's child.
        View viewCreatedLayout = View.inflate(mContext, R.layout.firecontrol_layout_dropdown, this);
        llOuter = viewCreatedLayout.findViewById(R.id.ll_outer);
        cbDropdown = viewCreatedLayout.findViewById(R.id.cb_dropdown);
        // 弹窗
        View popupView = View.inflate(mContext, R.layout.widget_dropdown_calendar_with_operation, null);
        CalendarView calendarView = popupView.findViewById(R.id.calendar_view);
        ConstraintLayout clList = popupView.findViewById(R.id.cl_list);
        View view = popupView.findViewById(R.id.view);
        TextView tvReset = popupView.findViewById(R.id.tv_reset);
        TextView tvConfirm = popupView.findViewById(R.id.tv_confirm);

        // The reset text turns dark when the calendar reports isSelectAll as true and grey
        // otherwise.
        calendarView.setOnItemClickListener(isSelectAll -> {
            if (isSelectAll) {
                tvReset.setTextColor(ResourceUtils.getColor(R.color.color_434343));
            } else {
                tvReset.setTextColor(ResourceUtils.getColor(R.color.color_aaaaaa));
            }
        });

        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                // The null and isShowing checks keep a tap here from dismissing a popup that is
                // not open.
                if (selectorPopupWindow != null && selectorPopupWindow.isShowing()) {
                    dismiss();
                }
            }
        });

        clList.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                if (selectorPopupWindow != null && selectorPopupWindow.isShowing()) {
                    dismiss();
                }
            }
        });

        tvReset.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                calendarView.resetData();
                tvReset.setTextColor(ResourceUtils.getColor(R.color.color_aaaaaa));
            }
        });

        tvConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                dismiss();
                // An empty range string sets the header to a fixed literal label in the neutral
                // color; otherwise the header shows the range in the highlight color. The listener
                // is called in both cases with whatever getStartEndTime returns at indexes 0 and
                // 1.
                if (TextUtils.isEmpty(calendarView.getStartEndTimeStr())) {
                    cbDropdown.setText("上报时间");
                    cbDropdown.setTextColor(context.getResources().getColor(R.color.color_434343));
                } else {
                    cbDropdown.setText(calendarView.getStartEndTimeStr());
                    cbDropdown.setTextColor(context.getResources().getColor(R.color.color_d97f00));
                }
                if (onConfirmClickListener != null) {
                    onConfirmClickListener.onItemClick(calendarView.getStartEndTime()[0], calendarView.getStartEndTime()[1]);
                }
            }
        });

        // PopupWindow 初始化, 关联视图
        selectorPopupWindow = new PopupWindow(popupView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        llOuter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                // A tap while the popup is already open does nothing; closing is left to the
                // popup's own areas and buttons.
                if (!selectorPopupWindow.isShowing()) {
                    show(llOuter, 0, 0);
                }
            }
        });
    }

    // 消失
    public void dismiss() {
        // Unchecking before dismissing keeps the checkbox in step with the popup state.
        cbDropdown.setChecked(false);
        selectorPopupWindow.dismiss();
    }

    public boolean isShowing() {
        return selectorPopupWindow.isShowing();
    }

    public boolean isUnCheckedStatus() {
        // True only while the header text equals defaultText. If setDefaultText was never called,
        // the comparison is against null and returns false.
        return cbDropdown.getText().toString().equals(defaultText);
    }

    public void show(View anchor, int x, int y) {
        cbDropdown.setChecked(true);
        // Shows the popup below anchor, shifted by x and y pixels, after checking the header
        // checkbox.
        selectorPopupWindow.showAsDropDown(anchor, x, y);
    }

    /**
     * 用户选择某一项回掉的 callback
     */
    public interface OnConfirmClickListener {
        /**
         * Receives the two values that the calendar's getStartEndTime returns at confirm time.
         */
        void onItemClick(String reportStartTime, String reportEndTime);
    }

    public void setDefaultText(String defaultText) {
        this.defaultText = defaultText;
        // Only the text is set here; the text color is left unchanged.
        cbDropdown.setText(defaultText);
    }

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        this.onConfirmClickListener = listener;
    }
}
