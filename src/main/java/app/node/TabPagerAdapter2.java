/*
 * Backs the breadcrumb pager with two parallel lists, titles and fragments, that addTab grows
 * together and truncateTabs cuts together. Each change calls notifyDataSetChanged, and
 * getItemPosition then reports dropped fragments as gone so the pager removes their pages.
 */
package app.node;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter2 extends FragmentStatePagerAdapter {
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    public TabPagerAdapter2(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return fragments != null && fragments.size() > 0 ? fragments.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside the list returns null instead of throwing.
        return fragments != null && fragments.size() > position ? fragments.get(position) : null;
    }

    @Override
    public int getItemPosition(Object object) {
        // Only an attached fragment that is still listed keeps its page; any other fragment is
        // reported as POSITION_NONE, so the pager removes that page.
        if (((Fragment) object).isAdded() && fragments.contains(object)) {
            return PagerAdapter.POSITION_UNCHANGED;
        } else {
            return PagerAdapter.POSITION_NONE;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles != null && titles.size() > position ? titles.get(position) : null;
    }

    public void addTab(String tabLabel,Fragment fragment) {
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        // The title is appended first so that both lists grow together, keeping the title at index
        // i paired with the fragment at index i.
        addTitle(tabLabel);
        fragments.add(fragment);
        notifyDataSetChanged();
    }

    public void addTitle(String title) {
        titles.add(title);
    }

    public void truncateTabs(int currentItem) {
        // Example: truncateTabs(1) on four tabs keeps indices 0 and 1; both lists become subList
        // views of the lists they replace.
        titles = titles.subList(0, currentItem + 1);
        fragments = fragments.subList(0, currentItem + 1);
        notifyDataSetChanged();
    }

    /**
     * An index outside the list is ignored; with refresh false the title changes but the pager is
     * not notified.
     */
    public void setTitleAt(int index, String name, boolean refresh) {
        if (index >= 0 && index < titles.size()) {
            titles.set(index, name);
            if (refresh) {
                notifyDataSetChanged();
            }
        }
    }
}
