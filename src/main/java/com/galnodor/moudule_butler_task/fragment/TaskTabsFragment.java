/*
 * Sets up two tabs, unfinished and finished tasks, whose titles show the empty indicator in place
 * of a count until a page reports its own count.
 */
package com.galnodor.moudule_butler_task.fragment;

import com.galnodor.common.oldarch.fragment.BaseFragment;
import com.galnodor.moudule_butler_task.R;

import app.util.ResourceUtils2;

import java.util.ArrayList;
import java.util.List;

public class TaskTabsFragment extends BaseTabFragment {
    @Override
    public List<BaseFragment> createFragments() {

        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(new TaskFinishedListFragment());
        // This second position must match index 1, which TaskFinishedListFragment2 passes when it
        // retitles its tab.
        fragments.add(new TaskFinishedListFragment2());
        return fragments;
    }

    @Override
    public List<String> createTabTitles() {
        List<String> strings = new ArrayList<>();
        // This is called from BaseTabFragment.onCreate, so getContext() is already available here.
        strings.add(getContext().getResources().getString(R.string.task_tab_finished_not, ResourceUtils2.getString(R.string.empty_indicator_data)));
        strings.add(getContext().getResources().getString(R.string.task_tab_finished, ResourceUtils2.getString(R.string.empty_indicator_data)));
        return strings;
    }
}
