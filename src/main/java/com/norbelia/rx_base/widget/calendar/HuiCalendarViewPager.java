/*
 * ViewPager whose swipe paging can be switched off while still laying out pages.
 */
package com.norbelia.rx_base.widget.calendar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 按月翻页，可关闭手势翻页
 */
public class HuiCalendarViewPager extends ViewPager {
    private boolean pagingEnabled = true;

    public HuiCalendarViewPager(Context context) {
        super(context);
    }

    public HuiCalendarViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When disabled, touches are never intercepted, so child views such as day cells still get
        // their clicks.
        return pagingEnabled && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false when disabled leaves swipes unhandled, while setCurrentItem can still
        // change pages.
        return pagingEnabled && super.onTouchEvent(ev);
    }
}
