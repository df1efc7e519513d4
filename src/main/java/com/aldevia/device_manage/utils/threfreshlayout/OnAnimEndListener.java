/*
 * Callback a header runs on finish; ThfundRefreshHeaderView ignores the result.
 */
package com.aldevia.device_manage.utils.threfreshlayout;

public interface OnAnimEndListener {
    boolean onAnimEnd();
}
