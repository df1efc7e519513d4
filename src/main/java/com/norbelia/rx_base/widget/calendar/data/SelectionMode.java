package com.norbelia.rx_base.widget.calendar.data;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 选择模式：0 不可选，1 单选，2 范围
 */
@Retention(RetentionPolicy.SOURCE)
@IntDef({0, 1, 2})
public @interface SelectionMode {
}
