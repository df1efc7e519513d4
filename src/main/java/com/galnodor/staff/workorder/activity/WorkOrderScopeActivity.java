/*
 * Hosts a screen where ScopeFragment instances are stacked on the fragment back stack beneath a
 * CrumbView that is given this activity. initData reads path, title and level from the Intent, and
 * initView sets the title and sets up the back button and the crumb view. onCreate adds the root
 * fragment only on a first start, so a recreated activity keeps its restored stack. Each Back
 * press pops one fragment, and the screen closes once only the root is left.
 */
package com.galnodor.staff.workorder.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.galnodor.staff.R;
import com.galnodor.staff.base.activity.BaseWaterMarkActivity;
import com.galnodor.staff.componet.crumb.CrumbView;
import com.zallato.parkcontrol.manager.UserManager;

import fragment.ScopeFragment;

import utils.ResourceUtils;
import v2.ClickTracker;

/**
 * 组织架构、网格切换
 */
@NBSInstrumented
public class WorkOrderScopeActivity extends BaseWaterMarkActivity{

    private TextView backButton, titleView;
    private ViewGroup crumbContainer;
    private FragmentManager fragmentManager;
    private CrumbView crumbView;
    /**
     * If the Intent has no extras bundle, level stays 0 and path stays null; with a bundle but no
     * "level" entry, level is 1.
     */
    private int level;
    private String emptyText = "";
    private String path;
    private String title;

    private String memberId = "";

    private void initData() {
        title = "";
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            path = bundle.getString("path", "");
            title = bundle.getString("title", "");
            level = bundle.getInt("level", 1);
        }
        // memberId is read here but not passed to the root fragment.
        memberId = UserManager.getInstance().getUid();
        fragmentManager = getSupportFragmentManager();
    }

    private void initView() {
        backButton = findViewById(R.id.tv_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                ClickTracker.onClick(v);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        titleView = findViewById(R.id.tv_title);
        titleView.setText(title);

        initCrumb();
    }

    private void initCrumb() {
        crumbContainer = findViewById(R.id.fl_crumb);
        crumbView = findViewById(R.id.v_crumb);
        crumbView.setActivity(this);
    }

    private void showRootFragment() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // The root transaction is added to the back stack, so the stack count is 1 while only the
        // root shows, which onBackPressed relies on.
        ft.setBreadCrumbTitle(ResourceUtils.getString(R.string.work_order_project));
        // The root fragment gets the level and path from the Intent and four empty strings.
        ft.replace(R.id.fl_content, ScopeFragment.newInstance(level, "", "", "", "", path));
        ft.addToBackStack(null);
        ft.commit();
    }

    @Override
    public void onBackPressed() {
        // With only the root left, the screen closes instead of popping, which would otherwise
        // leave the content area empty.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            finish();
        } else {
            getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(WorkOrderScopeActivity.this.getClass().getName());
        super.onCreate(savedInstanceState);
        addChildView(R.layout.activity_work_order_scope);
        initData();
        initView();
        // On recreation the fragment manager restores the stack itself, so adding the root again
        // would stack a second copy.
        if (savedInstanceState == null) {
            showRootFragment();
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, WorkOrderScopeActivity.this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(WorkOrderScopeActivity.this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(WorkOrderScopeActivity.this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }
    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(WorkOrderScopeActivity.this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(WorkOrderScopeActivity.this.getClass().getName());
        super.onStop();
    }
}
