/*
 * Hosts a FinishedListFragment in R.id.ll_task_content under a title taken from resources. It
 * exposes refreshList so code holding this activity can make the fragment reload for a start time
 * and a department. The lifecycle overrides only wrap the superclass calls with tracing hooks.
 */
package com.galnodor.staff.task.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.galnodor.staff.R;
import com.galnodor.staff.base.activity.BaseWithTitleActivity;

import fragment.FinishedListFragment;

import utils.ResourceUtils;

@NBSInstrumented
public class TaskFinishedAndNotActivity extends BaseWithTitleActivity {
    /**
     * Assigned only in onCreate, so calling refreshList before onCreate has run throws a
     * NullPointerException.
     */
    private FinishedListFragment finishedListFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        addChildView(R.layout.task_activity_list);
        setTitle2(ResourceUtils.getString(R.string.task_finish_or_not));
        finishedListFragment = new FinishedListFragment();
        getSupportFragmentManager()
                .n()
                .u(R.id.ll_task_content, finishedListFragment)
                .k();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Only delegates to super, which on Android does not replace getIntent(), so a relaunch
     * carrying new extras changes nothing on this screen.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * Passes both arguments unchanged to FinishedListFragment.loadList with no checks here, so a
     * null or empty start time reaches the fragment as it is.
     */
    public void refreshList(String startTimeStr, int department){
        finishedListFragment.loadList(startTimeStr, department);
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
