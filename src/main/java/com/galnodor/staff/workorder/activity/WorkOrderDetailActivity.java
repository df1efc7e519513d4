/*
 * Shows a work order's details as a two-tab pager of personnel and progress pages. onCreate sets
 * the layout and runs init, which closes the screen when the user id or account is empty and
 * otherwise sets the header and builds the pager. Both fragments receive the activity's own intent
 * extras as their Bundle, so whatever the caller put there is what they see. The lifecycle
 * overrides wrap the platform calls in NBS tracing hooks without changing behaviour.
 */
package com.galnodor.staff.workorder.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.q_2;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.galnodor.staff.R;
import com.galnodor.staff.workorder.base.BaseWorkOrderActivity;
import com.zallato.parkcontrol.manager.UserManager;

import fragments.WorkOrderPersonnelFragment;
import fragments.WorkOrderProgressFragment;

import mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import v2.ClickTracker;

import utils.ResourceUtils;
import utils.ToastUtils;

@NBSInstrumented
public class WorkOrderDetailActivity extends BaseWorkOrderActivity {

    private Toolbar toolbar;
    private ViewPager viewPager;
    private ArrayList<Fragment> fragments;
    private List<String> tabTitles;
    private String memberId;
    private String account;

    /**
     * The return after finish() keeps the views from being set up on a closing activity.
     */
    private void init() {
        memberId = UserManager.getInstance().getUid();
        account = UserManager.getInstance().getAccount();

        if (TextUtils.isEmpty(memberId) || TextUtils.isEmpty(account)) {
            ToastUtils.show("memberId或账号获取失败, 请重试");
            finish();
            return;
        }

        initView();
    }

    /**
     * The header is set up outside the try block, so its failures are not caught here. Exceptions
     * from the pager setup are only logged.
     */
    private void initView() {
        setupHeader();
        try {
            toolbar = (Toolbar) findViewById(R.id.tb_toolbar);
            toolbar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    ClickTracker.onClick(v);
                    finish();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

            TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
            tabTitles = new ArrayList<>();
            tabTitles.add(getString(R.string.via_personnel));
            tabTitles.add(getString(R.string.via_progress));

            tabLayout.addTab(tabLayout.newTab().setText(tabTitles.get(0)));
            tabLayout.addTab(tabLayout.newTab().setText(tabTitles.get(1)));

            tabLayout.setTabTextColors(getResources().getColor(R.color.color_D0D2D8), getResources().getColor(R.color.color_FFFFFF));

            viewPager = (ViewPager) findViewById(R.id.vp_container);

            fragments = new ArrayList<>();
            // Passes the intent's extras through unchanged, and both fragments share the same
            // Bundle. It is null when the activity was started without extras.
            Bundle bundle = getIntent().getExtras();

            Fragment viaSuper = WorkOrderPersonnelFragment.newInstance(this, bundle);
            Fragment viaLog = WorkOrderProgressFragment.newInstance(this, bundle);

            fragments.add(viaSuper);
            fragments.add(viaLog);

            DetailPagerAdapter pagerAdapter = new DetailPagerAdapter(getSupportFragmentManager(), fragments);
            viewPager.setAdapter(pagerAdapter);
            // Always opens on the personnel tab; unlike the create screen, no extra selects
            // another page.
            viewPager.setCurrentItem(0);

            // Only page selection is reported, to NBS instrumentation.
            viewPager.addOnPageChangeListener(new ViewPager.j_2() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    NBSActionInstrumentation.onPageSelectedEnter(position, this);
                    NBSActionInstrumentation.onPageSelectedExit();
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            // Rebuilds the tabs from DetailPagerAdapter's getPageTitle, so the titles come from
            // tabTitles.
            tabLayout.setupWithViewPager(viewPager);

        } catch (Exception e) {
            Log.e("initView", "initView", e);
        }
    }

    /**
     * Sets the header title to the work order details string and hides the subtitle. INVISIBLE
     * keeps the subtitle's space in the layout, unlike GONE.
     */
    private void setupHeader() {
        TextView title = (TextView) findViewById(2131299985);
        title.setText(ResourceUtils.getString(R.string.work_order_details));

        TextView subTitle = (TextView) findViewById(R.id.txt_top_subtitle);
        subTitle.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, and the layout is set before init looks views up.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_detail);
        init();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is used; the fragments do the work.
        return null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName()); //将此句插在super.onKeyDown之前，返回键监听不能删除
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Serves the two prebuilt fragments by position. Titles come from the activity's tabTitles,
     * which must match fragments in length.
     */
    public class DetailPagerAdapter extends q_2 {

        ArrayList<Fragment> fragments;

        public DetailPagerAdapter(FragmentManager supportFragmentManager, ArrayList<Fragment> fs) {
            super(supportFragmentManager);
            fragments = fs;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

    }

    /**
     * Each lifecycle hook calls the NBS begin or start call before super and the matching end call
     * after it.
     */
    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
