/*
 * Hosts a two-tab screen for creating a work order: a staff report tab and a proxy report tab,
 * shown in a ViewPager. init first checks that a member id and account are present. It then builds
 * the tabs and starts the offline upload service, which runs as a foreground service on Android O
 * and later. Both fragments receive one argument bundle assembled from the intent extras, and the
 * "fromtype" extra picks the starting tab. A later intent can switch the tab through its "page"
 * extra.
 */
package com.galnodor.workorder.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.workorder.R;
import com.galnodor.workorder.base.BaseWorkOrderActivity;
import com.galnodor.workorder.service.offlieWorkOrder.WorkOrderUploadService;
import com.zallato.parkcontrol.manager.UserManager;

import app.util.PermissionUtils2;
import app.util.StringUtils2;
import app.util.ToastUtils2;
import app.welronex.WelroNexFragment2;
import app.welronex.StaffReportFragment2;
import v2.ClickTracker;

import java.util.ArrayList;
import java.util.List;

public class WorkOrderCreateActivity extends BaseWorkOrderActivity {
    private ViewPager viewPager;
    private Toolbar toolbar;
    /**
     * Titles in page order; CreatePagerAdapter reads them for getPageTitle, so they must line up
     * with fragments.
     */
    List<String> tabTitles;
    ArrayList<Fragment> fragments;
    private String memberId;
    private String account;
    private static final String logTag = "WorkOrderCreateActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMainLayout(R.layout.activity_workorder_create);
        init();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing "page" extra yields -1, which leaves the current tab in place.
        int page = intent.getIntExtra("page", -1);
        if (page > -1) {
            viewPager.setCurrentItem(page);
        }
    }

    private void init() {
        memberId = UserManager.getInstance().getUid();
        account = UserManager.getInstance().getAccount();
        Log.d("GetMemberId", logTag + " id: " + memberId + " account: " + account);
        // Without a login the screen closes, and neither the views nor the upload service start.
        if (TextUtils.isEmpty(memberId) || TextUtils.isEmpty(account)) {
            ToastUtils2.showShortToast("memberId或账号获取失败, 请重试");
            finish();
        } else {
            initView();

            Intent it = new Intent(this, WorkOrderUploadService.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(it);
            } else {
                startService(it);
            }
        }
    }

    private void initView() {
        // Any exception while building the screen is logged and swallowed, so the activity stays
        // open with whatever was set up before the failure.
        try {
            toolbar = findViewById(R.id.toobarBack);
            toolbar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.onClick(v);
                    finish();
                }
            });
            // Each value defaults to an empty string, or to an empty list for images, when its
            // extra is absent.
            String fromtype = "", roomId = "", detailtext = "", projectId = "";
            ArrayList<String> imagelist = new ArrayList<>();
            if (getIntent().hasExtra("fromtype"))
                fromtype = getIntent().getStringExtra("fromtype");
            // The permission request is posted to the toolbar, so it runs after onCreate returns
            // rather than during layout setup.
            toolbar.post(new Runnable() {
                @Override
                public void run() {
                    PermissionUtils2.requestStorageAndCamera(WorkOrderCreateActivity.this);

                }
            });
            TabLayout tab = findViewById(R.id.tabOrderContent);
            tabTitles = new ArrayList<>();
            tabTitles.add(getString(R.string.staff_report));
            tabTitles.add(getString(R.string.proxy_report));
            tab.addTab(tab.newTab().setText(tabTitles.get(0)));
            tab.addTab(tab.newTab().setText(tabTitles.get(1)));
            tab.setTabTextColors(getResources().getColor(R.color.pc_control_button_status_second), getResources().getColor(R.color.pc_control_button_status_primary));

            this.viewPager = findViewById(R.id.vpContent);
            fragments = new ArrayList<>();
            Log.e("@@@@@@@@", " fromtype " + fromtype);
            Bundle bundle = new Bundle();
            bundle.putString("fromtype", fromtype);
            bundle.putString("memberId", memberId);
            if (getIntent().hasExtra("roomID"))
                roomId = getIntent().getStringExtra("roomID");
            Log.e("@@@@@@@@", " roomid " + roomId);
            bundle.putString("roomId", roomId);
            if (getIntent().hasExtra("projectId"))
                projectId = getIntent().getStringExtra("projectId");
            Log.e("@@@@@@@@", " projectId " + projectId);
            bundle.putString("detailtext", getIntent().hasExtra("detailtext") ? getIntent().getStringExtra("detailtext") : detailtext);
            bundle.putString("projectId",  projectId);
            // Both fragments are given this same bundle object, holding fromtype, memberId,
            // roomId, detailtext, projectId and imagelist.
            bundle.putStringArrayList("imagelist", getIntent().hasExtra("imagelist") ? getIntent().getStringArrayListExtra("imagelist") : imagelist);
            StaffReportFragment2 staffReportFragment = StaffReportFragment2.newInstance(this, bundle);
            WelroNexFragment2 welroNexFragment = WelroNexFragment2.newInstance(this, bundle);

            fragments.add(staffReportFragment);
            fragments.add(welroNexFragment);
            CreatePagerAdapter pagerAdapter = new CreatePagerAdapter(getSupportFragmentManager(), fragments);
            viewPager.setAdapter(pagerAdapter);

            // An empty or null fromtype, or "supervisiontask", opens the staff report tab (0); any
            // other value opens the proxy report tab (1).
            if (StringUtils2.isNullOrEmpty(fromtype) || fromtype.equals("supervisiontask")){
                viewPager.setCurrentItem(0);
            }else{
                viewPager.setCurrentItem(1);
            }

            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {

                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });

            // Linking the TabLayout to the pager rebuilds its tabs from the adapter, so the tab
            // titles come from getPageTitle.
            tab.setupWithViewPager(viewPager);
        } catch (Exception e) {
            Log.e("initView", "initView", e);
        }

    }

    @Override
    public BasePresenter getBasePresenter() {
        // No presenter is used by this screen.
        return null;
    }

    /**
     * Inner, non-static class so getPageTitle can read the activity's tabTitles. The position must
     * stay below the size of both lists.
     */
    public class CreatePagerAdapter extends FragmentPagerAdapter {

        ArrayList<Fragment> fragments;

        public CreatePagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
            super(fm);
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
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }
    }
}
