/*
 * Hosts a single WorkOrderQuestionFragment below a title bar and a crumb view. onCreate sets the
 * layout, then initData reads the "path", "entity" and "orgId" extras, initView looks up the
 * views, and showQuestionFragment builds the fragment from those values. This order is required
 * because the fragment's arguments and the fragment manager come from initData. The back key
 * either finishes the screen or defers to the fragment manager, depending on its p0() result.
 */
package com.galnodor.staff.workorder.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.solnevo.sdk.R;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.galnodor.staff.base.activity.BaseWaterMarkActivity;
import com.galnodor.staff.bean.workorder.WorkOrderQuestionTypeEntity;
import com.galnodor.staff.componet.crumb.CrumbView;

import fragments.WorkOrderQuestionFragment;

import v2.ClickTracker;

import utils.ResourceUtils;

@NBSInstrumented
public class WorkOrderFacilityActivity extends BaseWaterMarkActivity implements View.OnClickListener {
    /**
     * Looked up in initView, but the fragment transaction targets R.id.container instead of this
     * field.
     */
    private ViewGroup container;
    private String title;
    private CrumbView crumbView;

    private Context context;
    private String path;
    private TextView titleText;
    private TextView backButton;
    /**
     * Serializable "entity" extra; its level and two classify numbers become the fragment's
     * arguments.
     */
    private WorkOrderQuestionTypeEntity questionType;
    private TextView emptyText;
    private FragmentManager fragmentManager;
    private String orgId;

    /**
     * The extras must be present when this runs, since getExtras() is used without a null check.
     */
    private void initData() {
        fragmentManager = getSupportFragmentManager();
        // title is used only as an argument to the fragment transaction.
        title = ResourceUtils.getString(2131822166);
        context = this;
        Bundle bundle = getIntent().getExtras();
        path = bundle.getString("path", "");
        questionType = (WorkOrderQuestionTypeEntity) bundle.getSerializable("entity");
        orgId = bundle.getString("orgId", "");
    }

    private void initView() {
        backButton = (TextView) findViewById(2131299902);
        backButton.setOnClickListener(this);
        titleText = (TextView) findViewById(2131299985);
        titleText.setText(ResourceUtils.getString(2131820709));
        emptyText = (TextView) findViewById(2131300062);
        // INVISIBLE hides the empty-state text but keeps its layout space, unlike GONE.
        emptyText.setVisibility(View.INVISIBLE);
        container = (ViewGroup) findViewById(2131296902);
        crumbView = (CrumbView) findViewById(2131296901);
        crumbView.setActivity(this);
    }

    private void showQuestionFragment() {
        // The transaction comes from the manager set in initData and receives the new fragment
        // with R.id.container; questionType must be non-null here.
        FragmentTransaction transaction = fragmentManager.n();
        transaction.w(title);
        transaction.u(R.id.container, WorkOrderQuestionFragment.newInstance(path, orgId, questionType.getLevel(), questionType.getQuestionClassifyNumber(), questionType.getParentQuestionClassifyNumber()));
        transaction.i(null);
        transaction.l();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() is never called: the screen finishes when p0() returns 1, and
        // otherwise a1() handles the back step.
        if (getSupportFragmentManager().p0() == 1) {
            finish();
        } else {
            getSupportFragmentManager().a1();
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        ClickTracker.onClick(v);
        // Only the back button's id finishes the screen; other clicks routed here do nothing
        // beyond the tracking calls.
        if (v.getId() == 2131299902) {
            finish();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        addChildView(2131493097);
        initData();
        initView();
        showQuestionFragment();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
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
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    @Override
    public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent) {
        NBSActionInstrumentation.onKeyDownAction(paramInt, getClass().getName());
        return super.onKeyDown(paramInt, paramKeyEvent);
    }
}
