/*
 * Hosts work order creation as a two-tab pager: a detailed-create page and a work-order-items
 * page. onCreate sets the layout and runs init, which checks for a user id and account, builds the
 * tabs and fragments, and starts WorkOrderUploadService. Launch extras are copied into one Bundle
 * that both fragments receive, and the "fromtype" extra picks the starting tab. A later intent
 * carrying "page" switches tabs. The lifecycle overrides wrap the platform calls in NBS tracing
 * hooks and change no behaviour.
 */
package com.galnodor.staff.workorder.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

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
import com.galnodor.staff.service.offlieWorkOrder.WorkOrderUploadService;
import com.galnodor.staff.workorder.base.BaseWorkOrderActivity;
import com.zallato.parkcontrol.manager.UserManager;

import fragments.DetailedCreateFragment;
import fragments.WorkOrderItemsFragment;

import mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import v2.ClickTracker;

import utils.PermissionUtils;
import utils.StringUtils2;
import utils.ToastUtils;

@NBSInstrumented
public class WorkOrderCreateActivity extends BaseWorkOrderActivity {

    private static final String TAG = "WorkOrderCreateActivity";

    private Toolbar toolbar;
    /**
     * Package-visible and read by CreatePagerAdapter together with tabTitles.
     */
    ArrayList<Fragment> fragments;
    List<String> tabTitles;
    private ViewPager viewPager;
    private String memberId;
    private String account;

    /**
     * When the id or account is empty, the screen closes before views are built or the upload
     * service is started.
     */
    private void init() {
        memberId = UserManager.getInstance().getUid();
        account = UserManager.getInstance().getAccount();

        Log.d("GetMemberId", TAG + " id: " + memberId + " account: " + account);
        if (TextUtils.isEmpty(memberId) || TextUtils.isEmpty(account)) {
            ToastUtils.show("memberId或账号获取失败, 请重试");
            finish();
            return;
        }

        initView();
        PermissionUtils.requestPermissions(this);

        // From Android O, a service started while the app may be in the background must be started
        // with startForegroundService. Older versions use startService.
        Intent intent = new Intent(this, WorkOrderUploadService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
    }

    /**
     * Any exception during setup is logged rather than thrown, so the screen can stay partly built
     * instead of crashing onCreate.
     */
    private void initView() {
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

            // Defaults to an empty string when the extra is absent, which selects the first tab
            // below.
            String fromtype = "";
            if (getIntent().hasExtra("fromtype")) {
                fromtype = getIntent().getStringExtra("fromtype");
            }

            TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
            tabTitles = new ArrayList<>();
            tabTitles.add(getString(R.string.via_detailed));
            tabTitles.add(getString(R.string.work_order_items));

            tabLayout.addTab(tabLayout.newTab().setText(tabTitles.get(0)));
            tabLayout.addTab(tabLayout.newTab().setText(tabTitles.get(1)));

            tabLayout.setTabTextColors(getResources().getColor(R.color.color_D0D2D8), getResources().getColor(R.color.color_FFFFFF));

            viewPager = (ViewPager) findViewById(R.id.vp_container);

            fragments = new ArrayList<>();
            // One Bundle instance is given to both fragments. It carries fromtype, memberId,
            // roomId, projectId, detailtext and imagelist, each defaulting to empty when its extra
            // is missing.
            Bundle bundle = new Bundle();
            bundle.putString("fromtype", fromtype);
            bundle.putString("memberId", memberId);
            String roomId = "";
            // The intent key is "roomID" but it is stored in the bundle as "roomId".
            if (getIntent().hasExtra("roomID")) {
                roomId = getIntent().getStringExtra("roomID");
            }
            Log.e("@@@@@@@@", " ssssaa " + roomId);
            bundle.putString("roomId", roomId);
            String projectId = "";
            if (getIntent().hasExtra("projectId")) {
                projectId = getIntent().getStringExtra("projectId");
            }
            String detailtext = "";
            if (getIntent().hasExtra("detailtext")) {
                detailtext = getIntent().getStringExtra("detailtext");
            }
            bundle.putString("detailtext", detailtext);
            bundle.putString("projectId", projectId);
            ArrayList<String> imageList = new ArrayList<>();
            if (getIntent().hasExtra("imagelist")) {
                imageList = getIntent().getStringArrayListExtra("imagelist");
            }
            bundle.putStringArrayList("imagelist", imageList);
            Fragment viaFullCamera = DetailedCreateFragment.newInstance(this, bundle);
            Fragment webFullCamera = WorkOrderItemsFragment.newInstance(this, bundle);

            fragments.add(viaFullCamera);
            fragments.add(webFullCamera);

            CreatePagerAdapter pagerAdapter = new CreatePagerAdapter(getSupportFragmentManager(), fragments);
            viewPager.setAdapter(pagerAdapter);
            // An empty fromtype or "supervisiontask" opens the detailed-create tab (0); any other
            // value, such as "inspection", opens the items tab (1).
            if (StringUtils2.isEmpty(fromtype) || fromtype.equals("supervisiontask")) {
                viewPager.setCurrentItem(0);
            } else {
                viewPager.setCurrentItem(1);
            }

            // Only page selection is reported, to NBS instrumentation; scrolling and state changes
            // are ignored.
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

            // setupWithViewPager rebuilds the tabs from the adapter's getPageTitle, so the shown
            // titles come from tabTitles through CreatePagerAdapter.
            tabLayout.setupWithViewPager(viewPager);

        } catch (Exception e) {
            Log.e("initView", "initView", e);
        }

    }

    /**
     * Tracing starts before super.onCreate, and the layout is set before init so findViewById can
     * resolve the views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_create);
        init();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is used; this screen only hosts fragments.
        return null;
    }

    /**
     * A "page" extra of 0 or more switches the pager; the default of -1 leaves the current tab.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        int page = intent.getIntExtra("page", -1);
        if (page > -1) {
            viewPager.setCurrentItem(page);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName()); //将此句插在super.onKeyDown之前，返回键监听不能删除
        return super.onKeyDown(keyCode, event);
    }

    /**
     * getItem returns the prebuilt instances from the list instead of creating new ones. Page
     * titles are read from the enclosing activity's tabTitles, so the two lists must stay the same
     * length.
     */
    public class CreatePagerAdapter extends q_2 {

        ArrayList<Fragment> fragments;

        public CreatePagerAdapter(FragmentManager supportFragmentManager, ArrayList<Fragment> fs) {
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
     * Restart, resume and start are each wrapped in NBS begin/end calls around the super call.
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

    /**
     * The stop is reported before super.onStop, and there is no end call.
     */
    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
