/*
 * Supplies three client pages to NavViewPagerFragment and shows them on a pager that cannot be
 * swiped and has no tab bar, so pages change only through selectTab.
 */
package com.galnodor.staff.client.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galnodor.staff.client.base.ClientBaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ClientMainFragment extends NavViewPagerFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public List<ClientBaseFragment> getFragments() {
        // The order fixes the page indices: 0 is NewClientSquareFragment, 1 is
        // NewClientClassFragment and 2 is ClientOrderFragment, and selectTab indices follow it.
        List<ClientBaseFragment> fragments = new ArrayList<>();
        fragments.add(new NewClientSquareFragment());
        fragments.add(new NewClientClassFragment());
        fragments.add(new ClientOrderFragment());
        return fragments;
    }

    /**
     * 用于手动设置某个页面
     *
     * @param index 标签位置
     */
    public void selectTab(int index) {
        // Passing false switches pages without a scroll animation; viewPager stays null until the
        // base onCreateView has run.
        viewPager.setCurrentItem(index, false);
    }

    @Override
    public List<String> getTabTitles() {
        return null;
    }

    @Override
    protected boolean isNoScrollPager() {
        return true;
    }
}
