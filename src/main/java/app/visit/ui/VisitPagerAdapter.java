/*
 * Serves pages from a list of fragments by index; a null list means no pages.
 */
package app.visit.ui;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.norbelia.rx_base.base.BaseFragment;

import java.util.List;

public class VisitPagerAdapter extends FragmentPagerAdapter {

    private List<BaseFragment> fragments;
    private FragmentManager fragmentManager;

    public VisitPagerAdapter(FragmentManager fm, List<BaseFragment> fragmentList) {
        super(fm);
        this.fragmentManager = fm;
        // The list is held by reference, not copied, so the caller's later changes to it affect
        // both getItem and getCount.
        this.fragments = fragmentList;
    }

    @Override
    public BaseFragment getItem(int i) {
        return fragments == null ? null : fragments.get(i);
    }


    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

}
