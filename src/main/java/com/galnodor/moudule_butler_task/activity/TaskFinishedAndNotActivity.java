/*
 * Hosts the tabbed finished/unfinished task lists under a fixed title and relays badge counts from
 * outside into that tab fragment.
 */
package com.galnodor.moudule_butler_task.activity;

import android.content.Intent;
import android.os.Bundle;

import com.galnodor.common.oldarch.activity.BaseWithTitleActivity;
import com.galnodor.moudule_butler_task.R;
import com.galnodor.moudule_butler_task.fragment.TaskTabsFragment;

import app.util.ResourceUtils2;

public class TaskFinishedAndNotActivity extends BaseWithTitleActivity {
    private TaskTabsFragment listFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMainLayout(R.layout.activity_task_finished_and_not);
        setTitle(ResourceUtils2.getString(R.string.task_finished_and_not_title));

        listFragment = new TaskTabsFragment();
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl, listFragment)
                .commitAllowingStateLoss();
    }

    /**
     * Only delegates to super and does not call setIntent, so getIntent keeps returning the intent
     * that first started the activity.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * listFragment is assigned only in onCreate, so this must not be called before onCreate has
     * run; type and count go unchanged to setTabBadge.
     */
    public void refreshTaskList(String type, int count) {
        listFragment.setTabBadge(type,count);

    }
}
