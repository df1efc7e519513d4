/*
 * Backs a ViewPager with a caller-supplied list of BaseFragment pages: the page count is the list
 * size, and page i is the list's element at index i.
 */
package butler.task.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galnodor.common.oldarch.fragment.BaseFragment;

import java.util.List;

/**
 *
 * viewpager适配器
 */
public class BaseFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * Held by reference, not copied; a null list fails in getCount.
     */
    private List<BaseFragment> fragments;


    public BaseFragmentPagerAdapter(FragmentManager manager, List<BaseFragment> fragments) {
        super(manager);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int i) {
        return  fragments.get(i);
    }

}
