/*
 * Hosts the offline work-order screen: two tabs over a ViewPager, a StaffReportFragment page and a
 * WelroNexFragment page, each built with a bundle carrying the current member id. The screen
 * closes at once with a toast if the uid or account is empty; otherwise it builds the pages and
 * then requests storage and camera permissions. Tab titles reach the tabs through the adapter from
 * the titles list, so titles and fragments must keep the same order and size.
 */
package com.galnodor.workorder.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.galnodor.common.oldarch.activity.BaseWaterMarkActivity;
import com.galnodor.workorder.R;
import com.zallato.parkcontrol.manager.UserManager;

import app.util.ToastUtils2;
import app.util.PermissionUtils2;

import app.welronex.WelroNexFragment;
import app.welronex.StaffReportFragment;

import v2.ClickTracker;

import java.util.ArrayList;
import java.util.List;

public class WorkOrderOffLineSubmitActivity extends BaseWaterMarkActivity {

    private static final String TAG = WorkOrderOffLineSubmitActivity.class.getSimpleName();

    private ViewPager viewPager;
    private Toolbar toolbar;
    private TextView headerView;
    ArrayList<Fragment> fragments;
    List<String> titles;

    private String memberId;
    private String account;

    /**
     * Both values are required; with either empty the activity finishes before any view setup.
     */
    private void init() {
        memberId = UserManager.getInstance().getUid();
        account = UserManager.getInstance().getAccount();

        Log.d("GetMemberId", "" + TAG + " id: " + memberId + " account: " + account);
        if (TextUtils.isEmpty(memberId) || TextUtils.isEmpty(account)) {
            ToastUtils2.showShortToast("memberId或账号获取失败, 请重试");
            finish();
            return;
        }
        initView();
        PermissionUtils2.requestStorageAndCamera(this);
    }

    private void initView() {
        // Any exception during setup is logged and swallowed, leaving whatever views were already
        // built, and the screen stays open.
        try {
            toolbar = (Toolbar) findViewById(R.id.toobarBack);
            toolbar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.onClick(v);
                    finish();
                }
            });

            headerView = findViewById(R.id.txtHeader);
            headerView.setText("离线工单");

            TabLayout tabOrderContent = (TabLayout) findViewById(R.id.tabOrderContent);
            titles = new ArrayList<>();
            titles.add(getString(R.string.staff_report));
            titles.add(getString(R.string.proxy_report));
            // setupWithViewPager below replaces these tabs with ones built from the adapter, whose
            // titles come from the same list.
            tabOrderContent.addTab(tabOrderContent.newTab().setText(titles.get(0)));
            tabOrderContent.addTab(tabOrderContent.newTab().setText(titles.get(1)));
            tabOrderContent.setTabTextColors(getResources().getColor(R.color.pc_control_button_status_second),
                    getResources().getColor(R.color.pc_control_button_status_primary));

            viewPager = (ViewPager) findViewById(R.id.vpContent);
            fragments = new ArrayList<>();

            // One bundle holding only memberId is shared by both pages.
            Bundle bundle = new Bundle();
            bundle.putString("memberId", memberId);

            StaffReportFragment staffReportFragment = StaffReportFragment.newInstance(this, bundle);
            WelroNexFragment welroNexFragment = WelroNexFragment.newInstance(this, bundle);

            fragments.add(staffReportFragment);
            fragments.add(welroNexFragment);

            OrderPagerAdapter adapter = new OrderPagerAdapter(getSupportFragmentManager(), fragments);
            viewPager.setAdapter(adapter);
            viewPager.setCurrentItem(0);//初始化显示第一个页面
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            tabOrderContent.setupWithViewPager(viewPager);
        } catch (Exception e) {
            Log.e("initView", "initView", e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init, because initView looks up its views.
        setMainLayout(R.layout.activity_workorder_create);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Serves the given fragments by position and reads page titles from the outer titles list, so
     * index i of both lists must describe the same page.
     */
    public class OrderPagerAdapter extends FragmentPagerAdapter {

        ArrayList<Fragment> fragments;

        public OrderPagerAdapter(FragmentManager fm, ArrayList<Fragment> fs) {
            super(fm);
            fragments = fs;
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        public Fragment getItem(int position)
        {
            return this.fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
