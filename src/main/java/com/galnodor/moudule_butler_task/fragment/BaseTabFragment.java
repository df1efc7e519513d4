/*
 * Builds a tab screen from a subclass's page fragments and titles. onCreate asks the subclass for
 * both lists, and onCreateView inflates a shared layout, picks one of its two pagers and keeps the
 * nav bar and the pager selection in step in both directions. When the title list is null or
 * empty, the nav bar is hidden and only the pager is shown. The nav bar exists only after
 * onCreateView has run, so badge updates need the view to exist.
 */
package com.galnodor.moudule_butler_task.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butler.task.adapter.BaseFragmentPagerAdapter;

import com.galnodor.common.oldarch.fragment.BaseFragment;
import com.galnodor.moudule_butler_task.R;
import com.galnodor.moudule_butler_task.widget.NavBar;

import java.util.List;

public abstract class BaseTabFragment extends BaseFragment {

    private NavBar navBar;
    protected ViewPager viewPager;
    private List<BaseFragment> fragments;
    private List<String> tabTitles;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tabTitles = createTabTitles();
        fragments = createFragments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_view_pager, container, false);

        navBar = view.findViewById(R.id.nb);

        // Both pagers live in the layout and the no-scroll one starts hidden, so it is made
        // visible and the regular one is set to gone.
        if (useNoScrollPager()) {
            viewPager = (ViewPager) view.findViewById(R.id.vp_no_scroll);
            viewPager.setVisibility(View.VISIBLE);
            view.findViewById(R.id.vp).setVisibility(View.GONE);
        } else {
            viewPager = view.findViewById(R.id.vp);
        }

        // Keeps every other page alive off screen; with two fragments the limit is 1, so switching
        // tabs does not rebuild the other page.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);

        if (tabTitles != null && tabTitles.size() > 0) {

            navBar.setItems(tabTitles);
            navBar.setOnNavTabChangeListener(new NavBar.NavTabChangeListener() {
                @Override
                public void onTabChanged(int oldPosition, int newPosition) {
                    // Tapping a tab moves the pager with a smooth scroll; swiping the pager
                    // reports back through onPageSelected below.
                    viewPager.setCurrentItem(newPosition, true);
                }
            });
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    navBar.setSelectTab(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } else {
            navBar.setVisibility(View.GONE);
        }

        BaseFragmentPagerAdapter adapter = new BaseFragmentPagerAdapter(getChildFragmentManager(), createFragments());

        viewPager.setAdapter(adapter);
        return view;
    }

    // When true, the layout's non-scrolling pager is shown instead of the regular one
    protected boolean useNoScrollPager() {
        return false;
    }

    /**
     * position is the tab index in the order given by createTabTitles; navBar is null before
     * onCreateView, so call this only once the view exists.
     */
    public void setTabBadge(String badge, int position) {
        navBar.setTabContent(badge, position);
    }

    public abstract List<BaseFragment> createFragments();

    public abstract List<String> createTabTitles();
}
