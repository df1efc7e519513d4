/*
 * Hosts the two-tab work order screen and shows a banner when the network drops. onCreate sets the
 * layout and a closing toolbar, then initData registers for network events, reads the user ids
 * and, if both are present, starts a chain: sort levels load, onSortLevelsLoaded requests
 * projects, and onProjectsLoaded or onProjectsError calls initView. initView builds the tabs and a
 * pager whose two fragments share one bundle holding projectCodes, sortLevels and memberId, so
 * these must be filled before it runs. onNewIntent switches tabs once the pager exists, and
 * onDestroy undoes both registrations.
 */
package com.galnodor.staff.workorder.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.q_2;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.galnodor.staff.R;
import com.galnodor.staff.bean.net.ResponseObjectEntity;
import com.galnodor.staff.bean.net.ResponseRecordsEntity;
import com.galnodor.staff.bean.workorder.WorkOrderProjectInfoEntity;
import com.galnodor.staff.bean.workorder.WorkOrderSortLevelEntity;
import com.galnodor.staff.workorder.base.BaseWorkOrderActivity;
import com.zallato.parkcontrol.manager.UserManager;
import com.aldevia.device_manage.event.NetworkChangeEvent;

import account.AccountHelper;

import contract.UpcomingView;

import fragment.WorkOrderListFragment;
import fragment.WorkOrderStatusFragment;

import model.WorkOrderRepository;

import module.ModuleHelper;

import mvp.BasePresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import presenter.UpcomingPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import v2.ClickTracker;

import util.NetworkMonitor;
import util.ToastUtils;

/**
 * 工单列表页面
 */
@NBSInstrumented
public class WorkOrderUpcomingActivity extends BaseWorkOrderActivity implements UpcomingView {
    private static final String TAG = WorkOrderUpcomingActivity.class.getSimpleName();

    //用户id
    private String memberId;
    //工号
    private String account;

    private UpcomingPresenter presenter;

    private ViewPager viewPager;
    /**
     * Titles for the two tabs, read back through the pager adapter's getPageTitle; null until
     * initView runs.
     */
    private List<String> tabTitles;
    private Toolbar toolbar;
    private ArrayList<Fragment> fragments;
    /**
     * Org ids from onProjectsLoaded handed to both fragments; still null when initView runs from
     * onProjectsError before any successful load.
     */
    private ArrayList<String> projectCodes;
    /**
     * Created as an ArrayList, which is what lets initView cast it to Serializable for the bundle;
     * onSortLevelsLoaded appends to this same instance.
     */
    private List<WorkOrderSortLevelEntity> sortLevels = new ArrayList<>();
    private NetworkMonitor networkMonitor;
    private RelativeLayout networkErrorLayout;
    private TextView networkErrorText;

    private void initData() {
        // Module check for WORKORDERMANAGE; its callback body is empty, so the code below runs
        // without consulting the result.
        ModuleHelper.Manager.check(null, "WORKORDERMANAGE", this.getApplicationContext(), getSupportFragmentManager(), new ModuleHelper.Callback() {
            @Override
            public void onResult() {

            }
        });

        // The monitor is registered and the banner views are looked up before subscribing to
        // EventBus, so onNetworkChangeEvent finds networkErrorLayout already assigned.
        networkMonitor = NetworkMonitor.Holder.getInstance();
        networkMonitor.register(this);
        networkErrorLayout = (RelativeLayout) findViewById(R.id.content_network_error);
        networkErrorText = (TextView) findViewById(R.id.text_network_error);
        networkErrorText.setText("当前网络不给力，可能导致收不到工单，请检查你的网络设置或换个环境试试");
        // The isRegistered guard avoids registering this object twice, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        memberId = UserManager.getInstance().getUid();
        account = UserManager.getInstance().getAccount();

        Log.d("GetMemberId", TAG + " id: " + memberId + " account: " + account);
        // Without both ids the chain never starts, so initView is never called and the screen
        // stays open with no tabs.
        if (TextUtils.isEmpty(memberId) || TextUtils.isEmpty(account)) {
            ToastUtils.showToast("memberId或账号获取失败, 请重试");
        } else {
            requestSortLevels(memberId);
        }

    }

    private void initView() {
        try {
            TabLayout mTabLayout = (TabLayout) findViewById(R.id.tl_wallet);
            // Exactly two titles, matching the two fragments added below; getPageTitle indexes
            // this list by pager position.
            tabTitles = new ArrayList<>();
            tabTitles.add(getString(R.string.wu_dai_fa_txt));
            tabTitles.add(getString(R.string.wu_dai_ban_txt));

            mTabLayout.addTab(mTabLayout.newTab().setText(tabTitles.get(0)));
            mTabLayout.addTab(mTabLayout.newTab().setText(tabTitles.get(1)));

            // TabLayout takes the unselected text color first and the selected one second.
            mTabLayout.setTabTextColors(getResources().getColor(R.color.v3SystemBlue), getResources().getColor(R.color.v3SystemBlack));
            viewPager = (ViewPager) findViewById(R.id.vp);

            fragments = new ArrayList<>();
            // One bundle is shared by both fragments, carrying projectCodes (null on the error
            // path), sortLevels and memberId.
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("projects", projectCodes);
            bundle.putSerializable("sortLevel", (Serializable) sortLevels);
            bundle.putString("memberId", memberId);

            WorkOrderListFragment listFragment = WorkOrderListFragment.newInstance(this, bundle);
            WorkOrderStatusFragment statusFragment = WorkOrderStatusFragment.newInstance(this, bundle);

            fragments.add(listFragment);
            fragments.add(statusFragment);
            WorkOrderPagerAdapter adapter = new WorkOrderPagerAdapter(getSupportFragmentManager(), fragments);
            viewPager.setAdapter(adapter);
            // Page 0 holds the list fragment and page 1 the status fragment; onNewIntent selects
            // pages by these same indices.
            viewPager.setCurrentItem(0);

            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    NBSActionInstrumentation.onPageSelectedEnter(i,this);
                    NBSActionInstrumentation.onPageSelectedExit();
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });

            // setupWithViewPager repopulates the tabs from the adapter, whose getPageTitle reads
            // tabTitles, so the tab texts come from that list.
            mTabLayout.setupWithViewPager(viewPager);

            // Each value on the seckill key is forwarded as done on the finish key, with the
            // observer tied to this activity's lifecycle.
            LiveEventBus.get("seckill", String.class).observe(WorkOrderUpcomingActivity.this, new Observer<String>() {
                @Override
                public void onChanged(String s) {
                    LiveEventBus.get("finish").post("done");
                }
            });
        } catch (Exception ex) {
            // Any exception while building the tabs is logged and swallowed, so the screen can be
            // left partly built without the activity crashing.
            Log.e("initView", "initView", ex);
        }
    }

    /**
     * Pager adapter over the fixed fragment list; count and items come straight from that list,
     * and titles from the outer tabTitles.
     */
    public class WorkOrderPagerAdapter extends q_2 {
        ArrayList<Fragment> fragments;
        FragmentManager fragmentManager;

        public WorkOrderPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
            super(fm);
            this.fragmentManager = fm;
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public Fragment instantiateItem(ViewGroup container, int position) {
            Fragment instantiateItem = (Fragment) super.instantiateItem(container, position);
            // After the superclass supplies the fragment, an extra transaction is run on it
            // through the stored manager before it is returned.
            fragmentManager.beginTransaction().C(instantiateItem).l();
            return instantiateItem;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
            // The fragment is looked up by position in the list rather than taken from the object
            // passed in, then gets its own transaction.
            Fragment fragment = fragments.get(position);
            fragmentManager.beginTransaction().r(fragment).l();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // position must be 0 or 1, the two entries of tabTitles.
            return tabTitles.get(position);
        }
    }

    /**
     * The result arrives in onSortLevelsLoaded, which then requests the project list.
     */
    private void requestSortLevels(String memberId) {
        presenter.loadSortLevels(memberId);
    }

    private void requestProjects() {
        // Asks for page 1 with up to 100 projects for the account from AccountHelper; the reply
        // arrives in onProjectsLoaded or onProjectsError.
        Map<String, Object> params = new HashMap<>();
        params.put("userAccount", AccountHelper.getAccount());
        params.put("pageNum", 1);
        params.put("pageSize", 100);
        presenter.loadProjects(params);
    }

    @Override
    public void onProjectsLoaded(List<WorkOrderProjectInfoEntity> projects) {
        // A null or empty list only shows a message; initView is not called, so no tabs appear.
        if (projects == null || projects.isEmpty()) {
            ToastUtils.showToast("项目列表不能为空,请联系管理员");
        } else {
            // Replaced with a fresh list of org ids in project order before initView reads it.
            projectCodes = new ArrayList<>();
            for (WorkOrderProjectInfoEntity project : projects) {
                projectCodes.add(project.getOrgId());
            }

            initView();
        }
    }

    @Override
    public void onProjectsError(String error) {
        ToastUtils.showToast("项目列表不能为空,请联系管理员");
        // initView still runs so the tabs appear, with projectCodes left as it was, which is null
        // if no load has succeeded.
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        // setContentLayout must come first because the toolbar here, and the banner views in
        // initData, are looked up in it.
        setContentLayout(R.layout.workorder_activity_upcoming);
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                ClickTracker.onClick(v);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        initData();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onDestroy() {
        // Unregisters only when registered, matching the guard in initData; networkMonitor is
        // assigned in initData, which onCreate calls.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        networkMonitor.unregister(this);
        super.onDestroy();
    }

    /**
     * MAIN delivery keeps the visibility change on the UI thread; a connected event hides the
     * banner and a disconnected one shows it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkChangeEvent(NetworkChangeEvent event) {
        if (event.isNetworkConnected) {
            networkErrorLayout.setVisibility(View.GONE);
        } else {
            networkErrorLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // -1 means the extra is absent; for example page=1 selects the status tab, and the null
        // check skips the switch before initView has built the pager.
        int type = intent.getIntExtra("page", -1);
        if (type > -1 && viewPager != null) {
            viewPager.setCurrentItem(type);
        }
    }

    @Override
    public void onSortLevelsLoaded(ResponseObjectEntity<ResponseRecordsEntity<WorkOrderSortLevelEntity>> list) {
        // Records are appended, so repeated loads add them again. The project list is requested
        // whether or not any records came back.
        if (list.getData() != null && list.getData().getRecords() != null && list.getData().getRecords().size() > 0) {
            List<WorkOrderSortLevelEntity> sortLevelEntities = list.getData().getRecords();
            sortLevels.addAll(sortLevelEntities);
        }
        requestProjects();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestEnd() {
        super.onRequestEnd();

    }

    @Override
    public BasePresenter createPresenter() {
        // presenter is only set here, and initData relies on it when it calls requestSortLevels.
        return presenter = new UpcomingPresenter(new WorkOrderRepository(), this);
    }

    @Override
    public void onStart() {
        // The agent hears of the start before super.onStart and of its end after it; onRestart and
        // onResume wrap super the same way, while onStop reports only before super.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

    @Override
    public void onRestart(){
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }
    @Override
    public void onResume(){
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }
}
