/*
 * Hosts the client home screen, where a grid of three nav tabs drives one ClientMainFragment and
 * tab changes go out on the default EventBus. onCreate builds the tab entities, attaches
 * NavAdapter, installs the fragment and wires the click listener. That listener keeps exactly one
 * entity selected and posts a ClientEvent only when the position differs from oldPosition. It then
 * tells the fragment which tab to show. The activity also subscribes to ClientEvent, so other code
 * can simulate a tap on the second tab or send the user to MainActivity; it registers in onCreate
 * and unregisters in onDestroy.
 */
package com.galnodor.staff.client.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.common.oldarch.activity.BaseWaterMarkActivity;
import com.galnodor.common.oldarch.eventbus.ClientEvent;
import com.galnodor.staff.R;
import com.galnodor.staff.client.bean.ClientHomeNavEntity;
import com.galnodor.staff.client.fragment.ClientMainFragment;
import com.galnodor.staff.home.activity.MainActivity;

import app.util.ResourceUtils2;

import java.util.ArrayList;
import java.util.List;

import client.home.NavAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class ClientMainActivity extends BaseWaterMarkActivity {

    private List<ClientHomeNavEntity> navEntityList;
    private NavAdapter navAdapter;
    /**
     * Index of the last tab tapped. It starts at 0 to match the first entity, which is created
     * already selected, so a first tap on tab 0 posts no event.
     */
    private int oldPosition = 0;
    private RecyclerView rvNav;
    private ClientMainFragment homeFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMainLayout(R.layout.activity_client_main);
        EventBus.getDefault().register(this);
        navEntityList = new ArrayList<>();
        navEntityList.add(new ClientHomeNavEntity(R.mipmap.client_square_selected, R.mipmap.client_square_normal, true, ResourceUtils2.getString(R.string.tab_title_home),ResourceUtils2.getString(R.string.title_homepage)));
        navEntityList.add(new ClientHomeNavEntity(R.mipmap.client_class_selected, R.mipmap.client_class_normal, false,
                ResourceUtils2.getString(R.string.tab_title_class),ResourceUtils2.getString(R.string.title_class)));
        navEntityList.add(new ClientHomeNavEntity(R.mipmap.client_order_selected, R.mipmap.client_order_normal, false,
                ResourceUtils2.getString(R.string.title_order),ResourceUtils2.getString(R.string.title_order)));
        rvNav = findViewById(R.id.rv_nav);
        // The span count equals the number of entities, so all three tabs share a single row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, navEntityList.size());
        rvNav.setLayoutManager(gridLayoutManager);
        navAdapter = new NavAdapter(this, navEntityList);
        rvNav.setAdapter(navAdapter);
        homeFragment = new ClientMainFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_main, homeFragment).commit();
        navAdapter.setClickListener((entity, position) -> {
            // Every flag is cleared before one is set, so exactly one tab stays highlighted; the
            // full notifyDataSetChanged redraws both the old item and the new one.
            for (ClientHomeNavEntity entity1 : navEntityList) {
                entity1.setIsSelect(false);
            }
            navEntityList.get(position).setIsSelect(true);
            navAdapter.notifyDataSetChanged();
            // 标签切换时发送事件 107，携带新的位置
            if (oldPosition != position) {
                EventBus.getDefault().post(new ClientEvent(107, position));
            }
            oldPosition = position;
            // The fragment is told the tab even when it did not change, so tapping the current tab
            // again still calls selectTab.
            homeFragment.selectTab(position);
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final ClientEvent event) {
        // 103：点击第二个标签；106：回到 MainActivity
        if (event.event == 103) {
            // performClick triggers whatever click handling is attached to the second item view,
            // rather than calling selectTab directly.
            rvNav.getChildAt(1).performClick();
        } else if (event.event == 106) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the launching intent carries isJiaxiu as true, the fragment is forced to tab index
        // 2 and the nav bar is hidden. This check runs on every resume, not only the first.
        if (getIntent().getBooleanExtra("isJiaxiu", false)) {
            homeFragment.selectTab(2);
            rvNav.setVisibility(View.GONE);
        }
    }
}
