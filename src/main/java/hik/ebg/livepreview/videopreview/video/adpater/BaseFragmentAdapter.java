/*
 * A ViewPager adapter over a fixed list of fragments, with optional page titles. It remembers
 * which fragment the pager last made primary, so callers can reach the page on screen through
 * getCurrentFragment.
 */
package hik.ebg.livepreview.videopreview.video.adpater;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class BaseFragmentAdapter extends FragmentPagerAdapter {

    /**
     * The constructors copy the caller's list into this one. A null or empty argument leaves it
     * empty, and getCount then returns 0.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    private List<String> titleList;

    private Fragment currentFragment;

    public BaseFragmentAdapter(FragmentManager fragmentManager, List<Fragment> fragmentList) {
        super(fragmentManager);
        if (null != fragmentList && !fragmentList.isEmpty()) {
            this.fragmentList.addAll(fragmentList);
        }
    }

    public BaseFragmentAdapter(FragmentManager fragmentManager, List<Fragment> fragmentList, List<String> titleList) {
        super(fragmentManager);
        if (null != fragmentList && !fragmentList.isEmpty()) {
            this.fragmentList.addAll(fragmentList);
        }
        // Titles are kept by reference and read at the same positions as the fragments. A null
        // list makes every page title null.
        this.titleList = titleList;
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    /**
     * Returns null until the pager has called setPrimaryItem at least once.
     */
    public Fragment getCurrentFragment() {
        return currentFragment;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList == null ? null : fragmentList.get(position);
    }

    /**
     * Returns the live internal list, so changes made to it alter getCount and getItem.
     */
    public List<Fragment> getFragmentList() {
        return fragmentList;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titleList == null ? null : titleList.get(position);
    }

    /**
     * Unlike the constructors, this stores the given list itself, so later edits by the caller
     * show through.
     */
    public void setFragmentList(List<Fragment> fragmentList) {
        this.fragmentList = fragmentList;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        // The pager passes the object that instantiateItem returned, which is a Fragment from
        // getItem, so the cast holds.
        currentFragment = (Fragment) object;
    }
}
