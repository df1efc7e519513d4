/*
 * Hosts a ViewPager of pages supplied by a subclass, with an optional NavBar kept in step with it.
 * onCreate caches the titles and pages from the abstract getters. onCreateView inflates the shared
 * layout, picks one of its two pagers, links the tab bar and pager both ways when titles exist,
 * and installs a ClientPagerAdapter on the child fragment manager. Subclasses must return a
 * non-null page list, because its size is read while the view is built.
 */
package com.galnodor.staff.client.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.galnodor.common.oldarch.fragment.BaseFragment;
import com.galnodor.moudule_butler_task.widget.NavBar;
import com.galnodor.staff.R;
import com.galnodor.staff.client.base.ClientBaseFragment;

import java.util.List;

import client.home.ClientPagerAdapter;

public abstract class NavViewPagerFragment extends BaseFragment {
    private List<ClientBaseFragment> fragments;
    private NavBar navBar;
    private List<String> tabTitles;
    /**
     * Set in onCreateView; subclasses use it to switch pages directly.
     */
    protected ViewPager viewPager;

    public abstract List<ClientBaseFragment> getFragments();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tabTitles = getTabTitles();
        // This runs before any view exists, so getFragments and getTabTitles must not touch views.
        fragments = getFragments();
    }

    public abstract List<String> getTabTitles();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_view_pager, container, false);
        navBar = inflate.findViewById(R.id.nb);
        // The layout holds both pagers; the one not chosen is hidden so only one shows.
        if (isNoScrollPager()) {
            viewPager = inflate.findViewById(R.id.vp_no_scroll);
            viewPager.setVisibility(View.VISIBLE);
            inflate.findViewById(R.id.vp).setVisibility(View.GONE);
        } else {
            viewPager = inflate.findViewById(R.id.vp);
        }
        // Keeps every page except the current one alive off screen; with three pages the limit is
        // 2.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        // With null or empty titles the bar is hidden and never linked to the pager.
        if (tabTitles != null && tabTitles.size() > 0) {
            navBar.setItems(tabTitles);
            navBar.setOnNavTabChangeListener(new NavBar.NavTabChangeListener() {
                @Override
                public void onTabChanged(int before, int current) {
                    //切换viewpager显示
                    viewPager.setCurrentItem(current, true);
                }
            });
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Reflects swipes and programmatic page changes back onto the bar, so the two
                    // stay in step from either side.
                    navBar.setSelectTab(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } else {
            navBar.setVisibility(View.GONE);
        }
        ClientPagerAdapter pagerAdapter = new ClientPagerAdapter(getChildFragmentManager(), getFragments());
        viewPager.setAdapter(pagerAdapter);
        return inflate;
    }

    /**
     * 是否禁止滑动
     *
     * @return false  可滑动
     */
    protected boolean isNoScrollPager() {
        return false;
    }

}
