/*
 * Serves a fixed list of fragments to a ViewPager, one page per list entry.
 */
package com.aldevia.device_manage.ui.knowledge.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/** The knowledge base's pages; behavior is FragmentPagerAdapter's (1: only the shown page resumed). */
public class TabPagerAdapter extends FragmentPagerAdapter {
    private final Context context;
    private final List<Fragment> fragments;

    public TabPagerAdapter(Context context, List<Fragment> fragments, FragmentManager manager, int behavior) {
        super(manager, behavior);
        this.context = context;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment for the position is attached yet,
        // so changing the list later does not replace existing pages; an out-of-range position
        // throws IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
