/*
 * Builds the same two-tab question screen as WorkOrderQuestionActivity, from the same layout and
 * strings, but the pages are PrimaryLocalQuestionFragment and SecondaryLocalQuestionFragment.
 * onCreate adds the layout, and initView wires the top bar, titles, fragments, adapter and tabs in
 * that order. The titles and fragments fields are shared by initView, the inner adapter and
 * onKeyDown. Key presses are passed to the second page, and the toolbar closes the screen.
 */
package com.galnodor.staff.workorder.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.q_2;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.galnodor.staff.R;
import com.galnodor.staff.base.activity.BaseWaterMarkActivity;

import question.PrimaryLocalQuestionFragment;
import question.SecondaryLocalQuestionFragment;

import java.util.ArrayList;
import java.util.List;

import v2.ClickTracker;
import util.ResourceUtils;

@NBSInstrumented
public class WorkOrderQuestionLocalActivity extends BaseWaterMarkActivity {

    private Toolbar toolbar;
    private ViewPager viewPager;
    /**
     * Filled in initView and read by the adapter, so it must hold one title per fragment, in page
     * order.
     */
    List<String> titles;

    /**
     * Inner class that reads the enclosing activity's titles; its fragments field is the same list
     * the activity keeps.
     */
    public class QuestionPagerAdapter extends q_2 {

        ArrayList<Fragment> fragments;

        public QuestionPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Positions 0 and 1 map to the primary and secondary local fragments, in the order
            // initView added them.
            return this.fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

    }

    private void initView() {

        // Sits outside the try, so a missing top-bar view here is not caught by the logging below.
        initTopBar();
        try {
            toolbar = (Toolbar) findViewById(R.id.tool_bar);
            // Any tap on the toolbar ends the activity, with the click reported to the
            // instrumentation and ClickTracker first.
            toolbar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    ClickTracker.onClick(v);
                    finish();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

            TabLayout modlue_ui = (TabLayout) findViewById(R.id.tablayout);
            titles = new ArrayList<>();
            titles.add(getString(R.string.work_order_question_module_info));
            titles.add(getString(R.string.work_order_question_type_info));
            modlue_ui.addTab(modlue_ui.newTab().setText(titles.get(0)));
            modlue_ui.addTab(modlue_ui.newTab().setText(titles.get(1)));
            // Unselected tabs use color_h3 and the selected tab uses color_h2.
            modlue_ui.setTabTextColors(getResources().getColor(R.color.color_h3),
                    getResources().getColor(R.color.color_h2));
            viewPager = (ViewPager) findViewById(R.id.vp_view);
            fragments = new ArrayList<>();
            // Possibly null if the intent was started without extras; each fragment is given this
            // same Bundle.
            Bundle bundle = getIntent().getExtras();
            PrimaryLocalQuestionFragment moduleFragment = PrimaryLocalQuestionFragment.newInstance(this, bundle);
            SecondaryLocalQuestionFragment problemFragment = SecondaryLocalQuestionFragment.newInstance(this, bundle);
            // onKeyDown expects the secondary local fragment at index 1, so these two adds must
            // stay in this order.
            fragments.add(moduleFragment);
            fragments.add(problemFragment);
            QuestionPagerAdapter adapter = new QuestionPagerAdapter(getSupportFragmentManager(), fragments);
            viewPager.setAdapter(adapter);
            viewPager.setCurrentItem(0);
            // Apart from the instrumentation calls in onPageSelected, the listener does nothing on
            // scroll or page change.
            viewPager.addOnPageChangeListener(new ViewPager.j_2() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    NBSActionInstrumentation.onPageSelectedEnter(position, this);
                    NBSActionInstrumentation.onPageSelectedExit();
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // Syncs the tabs with the pager; the tab labels are then taken from the adapter's page
            // titles.
            modlue_ui.setupWithViewPager(viewPager);
        } catch (Exception e) {
            Log.e("initView", "initView", e);
        }
    }

    private void initTopBar() {
        ((TextView) findViewById(R.id.tv_top_bar_title)).setText(ResourceUtils.getString(R.string.work_order_question_select));
        TextView tv = (TextView) findViewById(R.id.tv_top_bar_right);
        tv.setVisibility(View.INVISIBLE);
    }

    /**
     * Stays null if initView fails before assigning it, which the null check in onKeyDown covers.
     */
    ArrayList<Fragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        // Must come before initView, which looks up its views in this layout.
        addChildView(R.layout.work_order_question_activity);
        initView();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The intent is not replaced, so getIntent still returns the one whose extras the
        // fragments were built from.
        super.onNewIntent(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
        // Forward key events to the fragment of the second tab
        if (fragments != null && !(fragments.isEmpty())) {
            // The cast holds only while index 1 is the SecondaryLocalQuestionFragment added in
            // initView.
            SecondaryLocalQuestionFragment secondaryLocalQuestionFragment = (SecondaryLocalQuestionFragment) fragments.get(1);
            secondaryLocalQuestionFragment.onKeyDown(keyCode, event);
        }
        // Whatever the fragment does with the key, the activity returns the base class's answer.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onStart() {
        // Reports the start before calling super and the end marker after it.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStop() {
        // Reports the stop before super.onStop, the same order onStart uses.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
