package com.galnodor.staff.plan.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.todo.fragment.TodoListFragment;

import com.google.android.material.tabs.TabLayout;
import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.staff.R;
import com.galnodor.staff.plan.base.BasePlanActivity;

import common.TodoPagerAdapter;

import java.util.ArrayList;

import v2.ClickTracker;

public class TodoActivity extends BasePlanActivity {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    ArrayList<Fragment> fragments;
    TextView titleView;
    Toolbar toolbar;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The node detail screen sets RESULT_OK after a successful save, submit, agree or reject.
        // When such a result comes back under request code 1, this screen closes too.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    private void setupTabs() {
        // Each tab gets its own Bundle, so the two fragments do not share handleStatus or TITLE
        // values.
        Bundle args = new Bundle();
        args.putString("handleStatus", "0");
        args.putString("TITLE", getResources().getString(R.string.dai_chu_li));
        fragments = new ArrayList<>();
        fragments.add(TodoListFragment.newInstance(this, args));

        args = new Bundle();
        args.putString("handleStatus", "1");
        args.putString("TITLE", getResources().getString(R.string.quan_bu));
        fragments.add(TodoListFragment.newInstance(this, args));

        TodoPagerAdapter adapter = new TodoPagerAdapter(getSupportFragmentManager(), fragments);
        adapter.setFragments(fragments);
        viewPager.setAdapter(adapter);
        // The tab labels come from the pager adapter.
        tabLayout.setupWithViewPager(viewPager);
    }

    private void init() {
        tabLayout = findViewById(R.id.tl_main);
        viewPager = findViewById(R.id.vp_main);
        toolbar = findViewById(R.id.tlb_main);
        titleView = findViewById(R.id.tv_title);
        titleView.setText("运营计划");
        toolbar.setNavigationOnClickListener(v -> {
            ClickTracker.onClick(v);
            finish();
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setMainLayout(R.layout.pennding_activity);
        init();
        // setupTabs needs viewPager and tabLayout, which init finds, so it runs after init.
        setupTabs();
    }

    @Override
    public BasePresenter getBasePresenter() {
        // This screen uses no presenter, so the base class receives null.
        return null;
    }
}
