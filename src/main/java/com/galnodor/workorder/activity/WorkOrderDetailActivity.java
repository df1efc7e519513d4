/*
 * Shows a work order's details in two tabs: order information and process information. init checks
 * that a member id and account are present, and closes the screen when either is empty. Otherwise
 * it sets the header, hides the delete action and places the two fragments in a ViewPager,
 * starting on the first tab. Both fragments are created from the activity's intent extras, passed
 * on as they arrived.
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
import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.workorder.R;
import com.galnodor.workorder.base.BaseWorkOrderActivity;
import com.zallato.parkcontrol.manager.UserManager;

import app.util.ResourceUtils2;
import app.util.ToastUtils2;
import app.welronex.WorkOrderDetailFragment;
import app.welronex.WorkOrderProcessFragment;
import v2.ClickTracker;

import java.util.ArrayList;
import java.util.List;

public class WorkOrderDetailActivity extends BaseWorkOrderActivity {
    private ViewPager viewPager;
    private Toolbar toolbar;
    List<String> tabTitles;
    ArrayList<Fragment> fragments;
    private String memberId;
    private String account;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMainLayout(R.layout.activity_workorder_detail);
        init();
    }

    private void setupHeader() {
        TextView title = (TextView) findViewById(R.id.txtHeader);
        title.setText(ResourceUtils2.getString(R.string.order_detail));
        TextView txtDelete = (TextView) findViewById(R.id.txtDelete);
        // INVISIBLE hides the delete action but keeps its space in the header layout.
        txtDelete.setVisibility(View.INVISIBLE);
    }

    private void init() {
        memberId = UserManager.getInstance().getUid();
        account = UserManager.getInstance().getAccount();
        if (TextUtils.isEmpty(memberId) || TextUtils.isEmpty(account)) {
            ToastUtils2.showShortToast("memberId或账号获取失败, 请重试");
            finish();
        } else {
            initView();
        }
    }

    private void initView() {
        setupHeader();
        // Any exception while building the tabs is logged and swallowed, leaving the screen open
        // with only the header set up.
        try {
            toolbar = findViewById(R.id.toobarBack);
            toolbar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.onClick(v);
                    finish();
                }
            });
            TabLayout tab = findViewById(R.id.tabOrderContent);
            tabTitles = new ArrayList<>();
            tabTitles.add(getString(R.string.worder_order_info));
            tabTitles.add(getString(R.string.process_info));
            tab.addTab(tab.newTab().setText(tabTitles.get(0)));
            tab.addTab(tab.newTab().setText(tabTitles.get(1)));
            tab.setTabTextColors(getResources().getColor(R.color.pc_control_button_status_second), getResources().getColor(R.color.pc_control_button_status_primary));

            this.viewPager = findViewById(R.id.vpContent);
            fragments = new ArrayList<>();
            // The intent's extras go straight to both fragments.
            Bundle bundle = getIntent().getExtras();
            WorkOrderDetailFragment reportOrderFragment = WorkOrderDetailFragment.newInstance(this, bundle);
            WorkOrderProcessFragment progressFragment = WorkOrderProcessFragment.newInstance(this, bundle);

            fragments.add(reportOrderFragment);
            fragments.add(progressFragment);
            DetailPagerAdapter pagerAdapter = new DetailPagerAdapter(getSupportFragmentManager(), fragments);
            viewPager.setAdapter(pagerAdapter);
            viewPager.setCurrentItem(0);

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

            // Linking rebuilds the tabs from the adapter, whose page titles come from tabTitles.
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
     * Inner class so getPageTitle can read the activity's tabTitles, which must match fragments in
     * order and count.
     */
    public class DetailPagerAdapter extends FragmentPagerAdapter {

        ArrayList<Fragment> fragments;

        public DetailPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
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
