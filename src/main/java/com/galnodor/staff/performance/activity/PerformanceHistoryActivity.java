package com.galnodor.staff.performance.activity;

import android.os.Bundle;

import com.galnodor.common.oldarch.activity.BaseWithTitleActivity;
import com.galnodor.staff.R;

import app.performance.HistoryPerformanceFragment;
import app.util.ResourceUtils2;

/**
 * The performance history that "My KPI" opens from its title bar: the history list of the month in
 * progress.
 */
public class PerformanceHistoryActivity extends BaseWithTitleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(ResourceUtils2.getString(R.string.history));
        setMainLayout(R.layout.activity_performance_history);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl, new HistoryPerformanceFragment()).commit();
    }
}
