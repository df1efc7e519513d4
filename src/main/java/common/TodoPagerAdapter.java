/*
 * Backs a tab pager with a list of fragments given by the caller. The list order sets the tab
 * order, and each fragment's "TITLE" argument labels its tab. The whole list can be swapped in one
 * call.
 */
package common;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/** The to-do screen's tab pages; a page's title is the "TITLE" its fragment was given. */
public class TodoPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public TodoPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        // Only the visible page is moved to the resumed state, while neighbouring pages stop at
        // started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
        // Tells the pager to ask for the count and pages again, otherwise it keeps the old page
        // count.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A fragment that was given no arguments gets a null title.
        return fragments.get(position).getArguments() == null ? null
                : fragments.get(position).getArguments().getString("TITLE");
    }
}
