/*
 * FragmentStatePagerAdapter that records, by position, each fragment it instantiates and drops the
 * entry when that position is destroyed. The map therefore holds the fragments that are currently
 * instantiated.
 */
package com.ralvira.easyui.recycler.viewpager;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.HashMap;
import java.util.Map;

public abstract class FragmentCachePagerAdapter extends FragmentStatePagerAdapter {

    private Map<Integer, Fragment> fragments = new HashMap<>();

    public FragmentCachePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment instantiateItem(ViewGroup container, int position) {
        Fragment f = (Fragment) super.instantiateItem(container, position);
        // The map is keyed by position, so instantiating the same position again replaces the
        // earlier entry.
        fragments.put(position, f);
        return f;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }
}
