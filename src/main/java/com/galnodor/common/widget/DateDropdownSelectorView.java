/*
 * A dropdown-style field that shows a chosen date and opens a wheel time picker when tapped.
 * initView wires the tap to pickerView.show(), but pickerView exists only after showPicker has
 * built it, so showPicker must run before the first tap or the click throws a
 * NullPointerException. When the user confirms, the picker returns the date, which is formatted
 * with the given pattern, shown in dateText and passed to the listener.
 */
package com.galnodor.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.galnodor.common.R;

import app.util.DateUtils;

import java.util.Calendar;
import java.util.Date;

import v2.ClickTracker;

/**
 * 下拉时间选择器
 */

public class DateDropdownSelectorView extends LinearLayout {

  private TextView dateText;
  private TextView titleText;
  private TextView cancelText;
  private TextView confirmText;

  private View rootView;

  private Context context;

  private DateSelectListener selectListener;

  private TimePickerView pickerView;

  private LinearLayout colorLayout;

  public DateDropdownSelectorView(Context context) {
    super(context);


    initView(context);
  }

  public void initView(Context context) {

    this.context = context;

    rootView = inflate(context, R.layout.widget_dropdown_selector, this);

    dateText = (TextView) rootView.findViewById(R.id.tv_select);

    colorLayout = (LinearLayout) rootView.findViewById(R.id.ll_outer);

    // rootView is this view, because inflate returns the root it was given, so a tap anywhere on
    // the field opens the picker.
    rootView.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        ClickTracker.onClick(v);

        pickerView.show();
      }
    });
  }

  /**
   * 初始化时间选择器
   * @param type
   *      显示的时间单位
   * @param format
   *      日期格式
   * @param title
   *      标题
   * @param startDate
   *      起始日期
   * @param endDate
   *      结束日期
   */
  public void showPicker(boolean[] type, final String format, final String title, Calendar startDate, Calendar endDate) {

    // Builds a new picker on each call and replaces the previous pickerView. type holds the show
    // flags for the picker's time units, and format is the pattern DateUtils.formatDate uses for
    // the displayed text.
    TimePickerBuilder timePickerBuilder = new TimePickerBuilder(context,
        new OnTimeSelectListener() {
          @Override
          public void onTimeSelect(Date date, View v) {
            // The text and the callback are both updated only when a listener is set, so without
            // one a selection changes nothing on screen.
            if (selectListener != null) {
              String selectDate = DateUtils.formatDate(format, date);
              dateText.setText(selectDate);
              selectListener.onDateSelected(date, selectDate);

            }
          }
        });

    // Replaces the picker's default layout. customLayout receives the inflated widget_date_seletor
    // view and wires its title, cancel and confirm controls.
    timePickerBuilder.setLayoutRes(R.layout.widget_date_seletor,
        new CustomListener() {
          @Override
          public void customLayout(View v) {

            LinearLayout linearLayout = v.findViewById(R.id.ll_title);

            titleText = (TextView) v.findViewById(R.id.tv_title);
            cancelText = (TextView) v.findViewById(R.id.tv_cancel);
            confirmText = (TextView) v.findViewById(R.id.tv_confirm);

            titleText.setText(title);


            // 拦截标题栏的触摸事件
            linearLayout.setOnTouchListener(new OnTouchListener() {
              @Override
              public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the whole gesture, so touches on the title bar never
                // reach the wheel views beneath it.
                return true;
              }
            });

            cancelText.setOnClickListener(new OnClickListener() {
              @Override
              public void onClick(View v) {
                ClickTracker.onClick(v);
                pickerView.dismiss();
              }
            });
            confirmText.setOnClickListener(new OnClickListener() {
              @Override
              public void onClick(View v) {
                ClickTracker.onClick(v);
                // Hands the wheels' current date to the OnTimeSelectListener above before the
                // dialog is closed; cancel closes it without doing this.
                pickerView.returnData();
                pickerView.dismiss();

              }
            });


          }
        });

    timePickerBuilder.setType(type);
    // The wheels start at the current moment each time the picker is built, whatever text
    // setDefaultText put in the field.
    timePickerBuilder.setDate(Calendar.getInstance());


    // The range is applied only when both bounds are given, so a single bound is ignored and the
    // picker keeps its default range.
    if (startDate != null && endDate != null) {
      timePickerBuilder.setRangDate(startDate, endDate);
    }


    pickerView = timePickerBuilder.build();

  }

  /**
   * 设置初始显示文本
   * @param date
   */
  public void setDefaultText(String date) {
    dateText.setText(date);
  }

  public void reset() {

  }

  public void setOnSelectListener(DateSelectListener listener) {
    this.selectListener = listener;
  }


  /**
   * Colors the ll_outer container inside the layout, not this view's own background.
   */
  public void setShowColor(int color) {
    colorLayout.setBackgroundColor(color);
  }


  public DateDropdownSelectorView(Context context, AttributeSet attrs) {
    super(context, attrs);

    initView(context);
  }

  public DateDropdownSelectorView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    initView(context);
  }

  public interface DateSelectListener {
    void onDateSelected(Date date, String dateText);
  }
}
