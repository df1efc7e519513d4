/*
 * Hosts two tabbed pages of offline work orders, one for the current user and one for others, once
 * the member id and account are known. init closes the screen with a toast when either is empty.
 * Otherwise, initView builds the toolbar, the tab bar and a ViewPager whose PageAdapter serves the
 * two fragments, each given a bundle holding the member id. The tab titles live in titles, which
 * the adapter reads back for each page. Any exception while building the views is logged, and the
 * screen stays open.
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
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galnodor.staff.R;
import com.galnodor.staff.base.activity.BaseWaterMarkActivity;
import com.zallato.parkcontrol.manager.UserManager;

import fragment.MineOfflineWorkOrderFragment;
import fragment.OtherOfflineWorkOrderFragment;

import java.util.ArrayList;
import java.util.List;

import v2.ClickTracker;

import utils.PermissionUtils;
import utils.ToastUtils;

@NBSInstrumented
public class WorkOrderOffLineSubmitActivity extends BaseWaterMarkActivity {

    private final static String TAG = WorkOrderOffLineSubmitActivity.class.getSimpleName();


    private Toolbar toolbar;
    private TextView titleText;
    private String memberId;
    private String account;
    private ViewPager viewPager;
    /**
     * Parallel lists: in both fragments and titles, index 0 is the current user's page and index 1
     * is the others' page.
     */
    ArrayList<Fragment> fragments;
    List<String> titles;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        com.networkbench.agent.impl.instrumentation.NBSTraceEngine.startTracing( getClass().getName() );
        super.onCreate(savedInstanceState);
        int layout = R.layout.work_order_offlinesubmit;
        addChildView(layout);
        init();
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityCreateEndIns();
    }

    private void init() {
        memberId = UserManager.getInstance().getUid();
        account = UserManager.getInstance().getAccount();
        Log.d("GetMemberId", TAG  + " id: " + memberId + " account: " + account);
        if (TextUtils.isEmpty(memberId) || TextUtils.isEmpty(account)) {
            ToastUtils.show("memberId或账号获取失败, 请重试");
            finish();
        } else {
            initView();
            PermissionUtils.requestPermissions(this);
        }
    }


    private void initView(){
        try {
            toolbar = (Toolbar) findViewById(R.id.toolbar);
            // Tapping anywhere on the toolbar closes the screen.
            toolbar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventEnter(view, this);
                    ClickTracker.onClick(view);
                    finish();
                    com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();
                }
            });
            titleText = (TextView) findViewById(2131299985);
            titleText.setText("离线工单");
            TabLayout tabLayout = (TabLayout) findViewById(R.id.tabLayout);
            titles = new ArrayList<>();
            titles.add(this.getString(R.string.mywh));
            titles.add(this.getString(R.string.otherwh));
            // These tabs are temporary: setupWithViewPager below clears them and rebuilds the tabs
            // from the adapter's getPageTitle, which reads the same titles.
            tabLayout.addTab(tabLayout.newTab().setText(titles.get(0)));
            tabLayout.addTab(tabLayout.newTab().setText(titles.get(1)));


            //设置常规模式下tab文字的颜色（未选中、选中）
            tabLayout.setTabTextColors(getResources().getColor(2131100545), getResources().getColor(2131100544));

            viewPager = (ViewPager) findViewById(R.id.view_pager);
            fragments = new ArrayList<>();
            Bundle bundle = new Bundle();
            bundle.putString("memberId", memberId);
            MineOfflineWorkOrderFragment mineWorkOrderFragment = MineOfflineWorkOrderFragment.newInstance(this, bundle);
            OtherOfflineWorkOrderFragment otherWorkOrderFragment = OtherOfflineWorkOrderFragment.newInstance(this, bundle);
            fragments.add(mineWorkOrderFragment);
            fragments.add(otherWorkOrderFragment);

            // Both fragments are built before the adapter, so its list is complete when the pager
            // first asks for pages.
            PageAdapter adapter = new PageAdapter(getSupportFragmentManager(), fragments);
            viewPager.setAdapter(adapter);
            viewPager.setCurrentItem(0);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                }
                // Page selection is only reported to the instrumentation; nothing else here reacts
                // to scrolling or page changes.
                @Override
                public void onPageSelected(int i) {
                    com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onPageSelectedEnter(i, this);
                    com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onPageSelectedExit();
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                }
            });

            // Must follow setAdapter, since the tabs are populated from the adapter present at
            // this call.
            tabLayout.setupWithViewPager(viewPager);
        } catch (Exception e) {
            // A failure at any step is only logged; the steps after it are skipped, and the
            // activity stays open.
            Log.e("initView", "initView", e);
        }

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onStart() {
        com.networkbench.agent.impl.background.NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        com.networkbench.agent.impl.background.NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    @Override
    public void onResume() {
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityResumeBeginIns( getClass().getName() );
        super.onResume();
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onRestart() {
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityRestartBeginIns( getClass().getName() );
        super.onRestart();
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * An inner class rather than a static one, because getPageTitle reads the activity's titles
     * list.
     */
    public class PageAdapter extends q_2 {
        ArrayList<Fragment> fragments;

        public PageAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int i) {
            // Returns the fragment at the pager's index, valid from 0 to getCount() - 1.
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Needs a title for each fragment; both lists hold two entries here.
            return titles.get(position);
        }

    }

}
