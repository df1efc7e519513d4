/*
 * Builds a read-only progress screen. onCreate sets the title from the "title" intent extra and
 * inflates the header card layout into the base body. It fills the card's title and end-time text,
 * shows the right-hand icon and hides the left one, then places a new HouseListFragment in
 * R.id.content_layout. The other lifecycle overrides only wrap the superclass calls with tracing
 * hooks and add no behavior of their own.
 */
package com.galnodor.staff.task.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.galnodor.staff.R;
import com.galnodor.staff.base.activity.BaseWithTitleActivity;

import fragment.HouseListFragment;

import utils.ResourceUtils;

@NBSInstrumented
public class TaskEmptyHouseUnderwayActivity extends BaseWithTitleActivity {
    /**
     * Header card views. They can only be looked up after addChildView, because they live in
     * task_include_title and findViewById returns null before that layout is inflated.
     */
    private TextView titleText3;
    private TextView summaryText;
    private ImageView hiddenIcon;//不显示
    private ImageView iconView;
    private HouseListFragment houseListFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and is closed by activityCreateEndIns as the last
        // step, so new setup code belongs between these two calls if it should be measured.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setTitle2(getIntent().getStringExtra("title"));
        addChildView(R.layout.task_include_title);
        showUnderLine(true);
        titleText3 = (TextView) findViewById(R.id.tv_task_card_title3);
        summaryText = (TextView) findViewById(R.id.tv_task_card_sub_title3);
        hiddenIcon = (ImageView) findViewById(R.id.iv_left_icon3);
        iconView = (ImageView) findViewById(R.id.iv_right_icon3);
        titleText3.setText(ResourceUtils.getString(R.string.task_progress));
        // The end-time text is formatted with the fixed arguments 5 and 2 rather than with intent
        // data, so it reads the same for every task.
        summaryText.setText(ResourceUtils.getString(R.string.task_end_time, 5, 2));
        iconView.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.ic_check_ing));
        iconView.setVisibility(View.VISIBLE);
        hiddenIcon.setVisibility(View.GONE);
        // A new list fragment is created on every onCreate, and R.id.content_layout must already
        // be in the view hierarchy when it is added.
        houseListFragment = new HouseListFragment();
        getSupportFragmentManager()
                .n()
                .u(R.id.content_layout, houseListFragment)
                .k();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
