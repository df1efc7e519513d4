/*
 * Gives a ViewPager its fragments and tab titles from lists set after construction. setFragments
 * must be called before the pager asks for a count, and titles needs an entry at every fragment
 * position. As a state pager adapter, it can destroy off-screen fragments and keep only their
 * saved state.
 */
package ui.advancepay;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.galnodor.common.oldarch.fragment.BaseFragment;

import java.util.List;

public class TabPagerAdapter2 extends FragmentStatePagerAdapter {

    private List<BaseFragment> fragments = null;
    private String[] titles;

    public TabPagerAdapter2(FragmentManager fm) {
        super(fm);
    }

    public void setFragments(List<BaseFragment> fragments) {
        this.fragments = fragments;
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only delegates to the superclass, which removes the fragment and keeps its saved state.
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        // Throws a NullPointerException if setFragments has not been called yet.
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }
}
