package com.galnodor.staff.plan.base;

import com.galnodor.common.oldarch.activity.BaseRequestActivity;

/**
 * Base of the operation-plan screens: a request screen whose page (with its own toolbar) is set by
 * setMainLayout.
 */
public abstract class BasePlanActivity extends BaseRequestActivity {

    protected void setMainLayout(int layoutResId) {
        setContentView(layoutResId);
    }
}
