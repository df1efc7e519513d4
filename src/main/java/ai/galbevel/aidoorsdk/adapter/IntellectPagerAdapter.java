/*
 * Serves a list of fragments and matching titles to a ViewPager through FragmentPagerAdapter. Both
 * lists must come from the three-argument constructor, because getCount, getItem and getPageTitle
 * read them directly. Returning POSITION_NONE from getItemPosition makes the pager drop and
 * re-request its pages whenever notifyDataSetChanged is called.
 */
package ai.galbevel.aidoorsdk.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class IntellectPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragmentList;
    private List<String> list_Title;
    private Context context;

    public IntellectPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public IntellectPagerAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> list) {
        super(fm);
        this.fragmentList = fragmentList;
        this.list_Title = list;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Lets the base adapter detach the fragment passed in as the page object.
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE: pages are always recreated on data change
        return -2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are indexed by the same position as fragmentList, so the title list needs at
        // least as many entries as there are fragments.
        return list_Title.get(position);
    }
}
