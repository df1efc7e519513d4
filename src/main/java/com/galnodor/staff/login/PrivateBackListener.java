/*
 * Click listener that records the click with ClickTracker and then finishes the activity passed to
 * its constructor.
 */
package com.galnodor.staff.login;

import android.app.Activity;
import android.view.View;

import v2.ClickTracker;

/**
 * The privacy page's back button: closes the page.
 */
public class PrivateBackListener implements View.OnClickListener {
    private final Activity activity;

    public PrivateBackListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ClickTracker.onClick(v);
        activity.finish();
    }
}
