/*
 * Shows the client's unified order screen: a title bar, a tab strip, a pager of six order-list
 * pages and a count badge. initData builds one ClientOrderItemFragment per order status, passes
 * each its status through the "status" argument, and links the tabs to the pager. While its view
 * exists the fragment is subscribed to EventBus, and event 108, which the status-4 child posts
 * after loading, updates the badge with the pending-evaluation total.
 */
package com.galnodor.staff.client.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.galnodor.common.oldarch.eventbus.ClientEvent;
import com.galnodor.common.widget.TitleBarDj;
import com.galnodor.staff.R;
import com.galnodor.staff.client.base.ClientBaseFragment;

import hik.ebg.livepreview.videopreview.video.adpater.BaseFragmentAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import v2.ClickTracker;

/**
 * description ：统一订单
 */
public class ClientOrderFragment extends ClientBaseFragment {
    @BindView(R.id.title_bar)
    TitleBarDj titleBar;
    @BindView(R.id.orderTablayout)
    TabLayout orderTablayout;
    @BindView(R.id.orderPage)
    ViewPager orderPage;
    @BindView(R.id.tv_count)
    TextView tvCount;

    @Override
    public View inflateContentView() {
        return View.inflate(mContext, R.layout.fragment_order, null);
    }

    @Override
    public void initData() {
        super.initData();
        titleBar.setOnLeftMenuListener(this::onLeftMenuClick);
        List<Fragment> fragments = new ArrayList<>();
        // Status codes are paired by index with the titles below, so the fifth tab ("已完成") gets
        // status 5 and the sixth ("待评价") gets status 4; both lists must stay the same length and
        // order.
        List<Integer> status = Arrays.asList(0, 1, 2, 3, 5, 4);
        for (int i = 0; i < status.size(); i++) {
            Fragment orderItemFragment = new ClientOrderItemFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("status",status.get(i));
            orderItemFragment.setArguments(bundle);
            fragments.add(orderItemFragment);
        }
        List<String> titles = Arrays.asList("全部", "待支付", "待服务", "待验收", "已完成", "待评价");
        // Child fragments go through getChildFragmentManager so their lifecycle follows this
        // fragment rather than the host activity.
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getChildFragmentManager(), fragments, titles);
        orderPage.setAdapter(adapter);
        orderTablayout.setupWithViewPager(orderPage);
        // A limit of six, one per tab, asks the pager to keep every page alive while swiping, so
        // each list keeps its loaded data and its EventBus subscription.
        orderPage.setOffscreenPageLimit(titles.size());
    }

    private void onLeftMenuClick(View view) {
        ClickTracker.onClick(view);
        // The left title-bar button closes the whole host activity, not only this fragment.
        getActivity().finish();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registration here is paired with unregistration in onDestroyView; moving either call
        // breaks the pairing, and EventBus rejects registering the same subscriber twice.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it touches tvCount.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) public void onMessageEvent(ClientEvent event) {
        switch (event.event) {
            case 108://待评价数量改变
                tvCount.setText(event.position+"");
                // A count of 0 hides the badge with INVISIBLE, which keeps its layout space; for
                // example, event position 3 shows "3".
                tvCount.setVisibility(event.position == 0 ? View.INVISIBLE : View.VISIBLE);
                break;
        }
    }
}
