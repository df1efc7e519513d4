package com.aldevia.device_manage.interfaces;

import android.view.View;

/** A tap on a view inside a row, with the row's item. */
public interface OnChildViewClickListener<T> {
    void dealClick(T item, View view);
}
