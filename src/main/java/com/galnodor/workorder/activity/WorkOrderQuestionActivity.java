/*
 * Lets the user pick a question classification from two tabs, a QuestionFavouriteListFragment page
 * and a QuestionSearchFragment2 page. The launching intent's extras, such as the classification
 * name, project code, book source and the "path" key sent by the follow-up screen, are handed
 * unchanged to both fragments. While the soft keyboard is shown, key presses other than back are
 * also forwarded to the search fragment, so that fragment must stay at index 1. Tab titles reach
 * the tabs through the adapter from the titles list.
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

import com.google.android.material.tabs.TabLayout;
import com.galnodor.common.oldarch.activity.BaseWaterMarkActivity;
import com.galnodor.workorder.R;

import app.util.DisplayUtils2;
import app.util.ResourceUtils2;

import app.welronex.QuestionFavouriteListFragment;
import app.welronex.QuestionSearchFragment2;

import v2.ClickTracker;

import java.util.ArrayList;
import java.util.List;

public class WorkOrderQuestionActivity extends BaseWaterMarkActivity {

    private ViewPager viewPager;
    private Toolbar toolbar;
    ArrayList<Fragment> fragments;
    List<String> titles;

    private void initView() {
        // The header is set outside the try block, so a failure there is not caught by it.
        initHeader();
        // Failures while building the tabs and pages are only logged; the screen stays open.
        try {
            toolbar = (Toolbar)findViewById(R.id.toobarBack);
            toolbar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.onClick(v);
                    finish();
                }
            });

            TabLayout tabOrderContent = (TabLayout)findViewById(R.id.tabOrderContent);
            titles = new ArrayList<>();
            titles.add(getString(R.string.frequently_question));
            titles.add(getString(R.string.question_category));
            tabOrderContent.addTab(tabOrderContent.newTab().setText(titles.get(0)));
            tabOrderContent.addTab(tabOrderContent.newTab().setText(titles.get(1)));
            tabOrderContent.setTabTextColors(getResources().getColor(R.color.pc_control_button_status_second),
                    getResources().getColor(R.color.pc_control_button_status_primary));

            viewPager = (ViewPager) findViewById(R.id.vpContent);
            fragments = new ArrayList<>();

            // The same extras bundle is given to both fragments; it is null if the activity was
            // started without extras.
            Bundle bundle = this.getIntent().getExtras();

            QuestionFavouriteListFragment questionFavouriteListFragment = QuestionFavouriteListFragment.newInstance(this, bundle);
            QuestionSearchFragment2 questionSearchFragment = QuestionSearchFragment2.newInstance(this, bundle);

            fragments.add(questionFavouriteListFragment);
            fragments.add(questionSearchFragment);

            QuestionPagerAdapter adapter = new QuestionPagerAdapter(getSupportFragmentManager(), fragments);
            viewPager.setAdapter(adapter);
            viewPager.setCurrentItem(0);//初始化显示第一个页面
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
            // Replaces the manually added tabs with ones built from the adapter's page titles.
            tabOrderContent.setupWithViewPager(viewPager);
        } catch (Exception e) {
            Log.e("initView", "initView", e);
        }
    }

    /**
     * The delete view in the shared header is made INVISIBLE, so it still keeps its space in the
     * layout.
     */
    private void initHeader() {
        TextView headerView = (TextView) (findViewById(R.id.txtHeader));
        headerView.setText(ResourceUtils2.getString(R.string.choose_question_category));
        TextView deleteView = (TextView) (findViewById(R.id.txtDelete));
        deleteView.setVisibility(View.INVISIBLE);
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
        if (fragments != null && !fragments.isEmpty() && keyCode != KeyEvent.KEYCODE_BACK) {
            // The cast depends on QuestionSearchFragment2 being the second entry in fragments;
            // back presses skip this and go only to the default handling.
            if (DisplayUtils2.isKeyboardShown(this)) {
                ((QuestionSearchFragment2)fragments.get(1)).onSearchEnter(keyCode, event);
            }
        }
        // The key is passed to the default handling as well, whether or not it was forwarded.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only calls super; getIntent keeps returning the first intent, so the fragments keep the
        // original extras.
        super.onNewIntent(intent);
    }

    /**
     * Serves the given fragments by position and reads titles from the outer list, so both lists
     * must line up index by index.
     */
    public class QuestionPagerAdapter extends FragmentPagerAdapter {
        /**
         * fragment列表
         */
        ArrayList<Fragment> fragments;

        public QuestionPagerAdapter(FragmentManager fm, ArrayList<Fragment> fs) {
            super(fm);
            fragments = fs;
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        public Fragment getItem(int position)
        {
            return this.fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
