/*
 * Callback a header calls when its finish step ends; ThfundRefreshHeaderView ignores the returned
 * boolean.
 */
package com.galnodor.staff.widget.tkrefreshlayout;

public interface OnAnimEndListener {
    boolean onAnimEnd();
}
