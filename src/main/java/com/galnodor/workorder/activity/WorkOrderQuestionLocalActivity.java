/*
 * Shows question pages in two tabs, a search page and a category page, inside a ViewPager with a
 * TabLayout strip. onCreate sets the layout, then initView builds the header, the back toolbar,
 * the tab titles and both fragments, giving each fragment the same intent extras.
 * QuestionPagerAdapter serves the fragments list and takes its page titles from tabTitles, so the
 * two lists must line up index by index. Every key press is passed to the category page before
 * normal key handling.
 */
package com.galnodor.workorder.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.welronex.QuestionSearchFragment;
import app.welronex.QuestionTypeFragment;
import app.util.ResourceUtils2;
import v2.ClickTracker;

import com.google.android.material.tabs.TabLayout;
import com.galnodor.common.oldarch.activity.BaseWaterMarkActivity;
import com.galnodor.workorder.R;

import java.util.ArrayList;
import java.util.List;

public class WorkOrderQuestionLocalActivity extends BaseWaterMarkActivity {
    private ViewPager viewPager;
    private Toolbar toolbar;
    /**
     * Holds the two pages in tab order: index 0 is the search page and index 1 is the category
     * page. It stays null if initView fails before creating it, and onKeyDown checks for that.
     */
    ArrayList<Fragment> fragments;
    private void initView() {
        // initHeader runs before the try block, so an exception thrown there is not caught and
        // logged below.
        initHeader();
        try {

            toolbar = findViewById(R.id.toobarBack);
            toolbar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClickTracker.onClick(view);
                    finish();
                }
            });

            TabLayout tabLayout = findViewById(R.id.tabOrderContent);

            // Must be filled before setupWithViewPager runs, because the adapter's getPageTitle
            // reads this list by position.
            tabTitles = new ArrayList<>();
            tabTitles.add(getString(R.string.frequently_question));
            tabTitles.add(getString(R.string.question_category));
            // setupWithViewPager later rebuilds the tabs from the adapter's page titles, which are
            // the same two strings.
            tabLayout.addTab(tabLayout.newTab().setText(tabTitles.get(0)));
            tabLayout.addTab(tabLayout.newTab().setText(tabTitles.get(1)));

            tabLayout.setTabTextColors(getResources().getColor(R.color.pc_control_button_status_second),
                    getResources().getColor(R.color.pc_control_button_status_primary));
            viewPager = findViewById(R.id.vpContent);

            fragments = new ArrayList<>();

            // getExtras returns null when the intent carries no extras, and both fragments then
            // receive null.
            Bundle bundle = this.getIntent().getExtras();

            QuestionSearchFragment fragment0 = QuestionSearchFragment.newInstance(this, bundle);
            QuestionTypeFragment fragment1 = QuestionTypeFragment.newInstance(this, bundle);

            fragments.add(fragment0);
            fragments.add(fragment1);

            QuestionPagerAdapter pagerAdapter = new QuestionPagerAdapter(getSupportFragmentManager(), fragments);
            viewPager.setAdapter(pagerAdapter);
            viewPager.setCurrentItem(0);//设置当前显示标签页为第一页

            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            // Links tab taps to page changes and page swipes to the selected tab, using
            // getPageTitle for the tab labels.
            tabLayout.setupWithViewPager(viewPager);
        } catch (Exception e) {
            // Any exception in the block above is only logged, so the screen keeps whatever was
            // built before the failure.
            Log.e("initView", "initView", e);
        }

    }

    /**
     * Read by QuestionPagerAdapter.getPageTitle, and it is indexed the same way as fragments.
     */
    List<String> tabTitles;
    /**
     * Declared as an inner class so getPageTitle can read the activity's tabTitles. getCount and
     * getItem read the list passed in, which is the activity's own fragments list.
     */
    public class QuestionPagerAdapter extends FragmentPagerAdapter {

        ArrayList<Fragment> fragments;

        public QuestionPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount () {
            return fragments.size();
        }

        @Override
        public Fragment getItem (int position){
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle ( int position){
            return tabTitles.get(position);
        }
    }

    /**
     * 初始化头部布局
     */
    private void initHeader() {
        ((TextView) findViewById(R.id.txtHeader)).setText(ResourceUtils2.getString(R.string.choose_question_category));

        ((TextView) findViewById(R.id.txtDelete)).setVisibility(View.INVISIBLE);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMainLayout(R.layout.activity_workorder_question);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key event goes to the category page first when the list exists, and then on to the
        // default handling, whose result is returned.
        if(null != fragments  && !fragments.isEmpty()){
            ((QuestionTypeFragment) fragments.get(1)).onSearchKey(keyCode, event);
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }
}
