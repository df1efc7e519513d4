/*
 * Hosts the three tabs for asset receiving and returning. Tabs 0 and 1 are
 * AssetsReceiveCheckFragment instances that get their tab index as EXTRA_ASSETS_STATUS, and tab 2
 * is an AssetsReceiveReturnFragment. An int intent extra can open the pager on a later tab.
 * notifyFragment lets other code make every tab refresh.
 */
package com.brirador.rcwz.ui;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.brirador.rcwz.R;
import com.brirador.rcwz.base.BaseActivity;
import com.brirador.rcwz.base.BaseFragment;
import com.brirador.rcwz.ui.fragment.AssetsReceiveCheckFragment;
import com.brirador.rcwz.ui.fragment.AssetsReceiveReturnFragment;
import com.brirador.rcwz.utils.LogUtil;
import com.brirador.rcwz.widget.CommonTitleView;
import com.brirador.rcwz.widget.indicator.IndicatorAdapter;
import com.brirador.rcwz.widget.indicator.ViewPagerIndicator;

import java.util.ArrayList;
import java.util.List;

public class AssetsReceiveCheckActivity
        extends BaseActivity {
    @BindView(R.id.title_view)
    CommonTitleView titleView;
    @BindView(R.id.vp_indicator)
    ViewPagerIndicator vpIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Tab labels; the array length sets the number of pages, and index 2 is the return tab in
     * initViewPager.
     */
    private static final String[] STATUS = {
            "待处理申领单", "待领用资产", "资产归还"
    };
    private List<BaseFragment> mFragments;

    public static final String EXTRA_PAGE_TYPE = "extra_page_type";

    @Override
    protected int getLayoutId() {
        return R.layout.wz_activity_assets_receive_check;
    }

    /**
     * Initial tab, 0 by default; it is read from EXTRA_PAGE_TYPE before the pager is built.
     */
    private int mPageType = 0;
    @Override
    protected void initView() {
        titleView.setTitle("资产领用及归还")
                .setTitleColor(R.color.wz_color_66645D)
                .setTitleSize(15);
        mPageType = getIntent().getIntExtra(EXTRA_PAGE_TYPE, mPageType);

        initIndicator();
        initViewPager();
    }

    private void initIndicator() {
        vpIndicator.setAdapter(new IndicatorAdapter<String>(STATUS) {
            @Override
            public String getIndicator(String item, int position) {
                return item;
            }
        });
    }

    private void initViewPager() {
        mFragments = new ArrayList<>();
        for (int i = 0; i < STATUS.length; i++) {
            LogUtil.i("initViewPager---->" + i);

            // Index 2 gets the return fragment with empty arguments; every other index gets a
            // check fragment told which status it lists.
            if (i != 2) {
                Fragment fragment = new AssetsReceiveCheckFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("EXTRA_ASSETS_STATUS", i);
                fragment.setArguments(bundle);
                mFragments.add((AssetsReceiveCheckFragment) fragment);
            }else {
                Fragment fragment = new AssetsReceiveReturnFragment();
                Bundle bundle = new Bundle();
                fragment.setArguments(bundle);
                mFragments.add((AssetsReceiveReturnFragment) fragment);
            }
        }
        // A limit of 3 covers all other pages, so every fragment stays attached and can receive
        // notifyData.
        viewPager.setOffscreenPageLimit(STATUS.length);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                LogUtil.i("当前是：" + position);
                return mFragments.get(position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Object fragment = super.instantiateItem(container, position);
                // Replaces the list entry with the instance the fragment manager actually uses,
                // which may be a restored one, so notifyFragment reaches live fragments.
                mFragments.set(position, (BaseFragment) fragment);
                return fragment;
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        });

        vpIndicator.bindViewPager(viewPager);

        // Only positive values move the pager; for example EXTRA_PAGE_TYPE 2 opens the return tab,
        // and ViewPager limits larger values to the last page.
        if (mPageType > 0) {
            viewPager.setCurrentItem(mPageType);
        }
    }

    @Override
    protected void initData() {
    }

    public void notifyFragment() {
        // Every tab is refreshed with a null argument, so fragments must accept null in
        // notifyData.
        for (BaseFragment fragment : mFragments) {
            fragment.notifyData(null);
        }
    }

}
