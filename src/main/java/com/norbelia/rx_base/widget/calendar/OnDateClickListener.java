/*
 * Single-method callback that receives the clicked cell View itself rather than a date.
 */
package com.norbelia.rx_base.widget.calendar;

import android.view.View;

/**
 * 点了某一天的格子
 */
public interface OnDateClickListener {
    void onDateClickListener(View dateView);
}
