/*
 * Loads one page-based list of orders for a single status and shows it in a pull-to-refresh list.
 * The parent passes the status as an argument. loadOrders posts a JSON query with the stored user
 * id and access token, then merges the reply into the adapter: it replaces the list on a
 * first-page load and appends to it on load-more. Tapping a row opens either a meal-package screen
 * or a web order-detail screen. The fragment reloads on EventBus event 101, and the status-4
 * instance reports its total as event 108 to the parent's badge.
 */
package com.galnodor.staff.client.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galnodor.common.oldarch.eventbus.ClientEvent;
import com.galnodor.staff.R;
import com.galnodor.staff.client.base.ClientBaseFragment;
import com.galnodor.staff.client.bean.MealModel;
import com.galnodor.staff.client.bean.OrderListModel;
import com.galnodor.staff.client.bean.OrderModel;
import com.galnodor.staff.client.order.OrderDetailWebActivity;
import com.galnodor.staff.client.task.Callback;
import com.galnodor.staff.client.task.HomeService;
import com.galnodor.staff.client.task.Task;
import com.galnodor.staff.client.user.MealInfoActivity;

import app.clientui.OrderAdapter;
import app.util.AppUtils;
import app.util.SpUtils;
import app.util.ToastUtils2;

import logging.Logger2;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description ：统一订单
 */
public class ClientOrderItemFragment extends ClientBaseFragment {
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private OrderAdapter adapter;
    /**
     * Stays -1 if no arguments were set; the value is sent as the request's "flag" and also passed
     * to OrderAdapter.
     */
    private int status = -1;
    //当前记录的分页的页数
    private int currentPage = 1;
    //每页加载的数据的数目，分页加载时使用
    private int pageSize = 10;
    //总页数
    private int totalPages = 1;

    @Override
    public View inflateContentView() {
        return View.inflate(mContext, R.layout.fragment_order_item, null);
    }

    @Override
    public void initData() {
        super.initData();
        // Must be read before initAdapter and loadOrders, since both use status.
        status = getArguments() != null ? getArguments().getInt("status") : -1;
        initAdapter();
        bindRefreshListeners();
        loadOrders(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN) public void onMessageEvent(ClientEvent event) {
        switch (event.event) {
            case 101:
                loadOrders(false);
                break;
        }
    }

    private void initAdapter() {
        adapter = new OrderAdapter(status);
        rvOrder.setAdapter(adapter);
        rvOrder.setLayoutManager(new LinearLayoutManager(mContext));
        adapter.setOnItemClickListener(this::onOrderItemClick);
        // Shown by the adapter whenever its data list is empty, including after a refresh that
        // returns no records.
        View emptyView = View.inflate(mContext, R.layout.empty_view, null);
        TextView emptyTv = emptyView.findViewById(R.id.tv_empty);
        emptyTv.setText("暂无订单");
        adapter.setEmptyView(emptyView);
    }

    private void onOrderItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Ignores taps that come too fast after the previous one, so a double tap does not open
        // two activities.
        if (AppUtils.isFastClick()) return;

        int serviceValue = 0;
        OrderModel orderModel = this.adapter.getData().get(position);
        try {
            // A serviceValue that is missing or not a number leaves the value at 0, which always
            // sends the tap to the order-detail branch.
            serviceValue = Integer.parseInt(orderModel.getServiceValue());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Only the "all" tab (status 0) opens the meal screen, and only for orders whose
        // serviceValue is above 1, such as "3"; a value of "1" or any other tab goes to the order
        // detail.
        if (status == 0 && serviceValue > 1) {
            MealModel model = new MealModel();
            model.setId(orderModel.getId());
            model.setSurplusNum(orderModel.getSurplusNum());
            model.setProductClassName(orderModel.getProductName());
            model.setTotalNum(orderModel.getServiceValue());
            model.setOrderStatus("" + orderModel.getOrderStatus());

            Intent intent =new Intent(mContext, MealInfoActivity.class);
            intent.putExtra("mealModel", model);
            intent.putExtra("isPay",orderModel.getIsPay());
            mContext.startActivity(intent);
        } else {//跳订单详情
            Intent intent = new Intent(mContext, OrderDetailWebActivity.class);
            // On the "all" tab, a paid order (isPay 1) gets an empty idForH5; every other case
            // passes the order id.
            intent.putExtra("idForH5", status == 0 && this.adapter.getData().get(position).getIsPay() == 1 ? "" : this.adapter.getData().get(position).getId());
            intent.putExtra("id",this.adapter.getData().get(position).getId());
            intent.putExtra("orderNo",this.adapter.getData().get(position).getOrderNo());
            intent.putExtra("flag",this.adapter.getData().get(position).getFlag());
            intent.putExtra("isPay",this.adapter.getData().get(position).getIsPay() + "");
            mContext.startActivity(intent);
        }
    }

    private void bindRefreshListeners() {
        refresh.setOnRefreshListener(this::onRefresh);
        //上拉加载更多
        refresh.setOnLoadMoreListener(this::onLoadMore);
    }

    /**
     * When isLoadMore is false the page counter is reset to 1. When it is true the request uses
     * whatever currentPage holds when this method runs, and onLoadMore raises it first.
     */
    private void loadOrders(final boolean isLoadMore) {
        showLoadingDialog();
        if (!isLoadMore) {
            currentPage = 1;
        }
        JsonObject json = new JsonObject();
        json.addProperty("ownerId", SpUtils.getString("userId"));
        json.addProperty("current", currentPage);
        json.addProperty("size", pageSize);
        json.addProperty("flag", status);
        // orderType is always 2; only flag changes between the tabs.
        json.addProperty("orderType", 2);
        String jsonStr = json.toString();
        String accessToken = SpUtils.getString("accessToken");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        Task.create(HomeService.class, accessToken)
                .getAllOrderList(body)
                .enqueue(new Callback<String>() {

                    @Override
                    public void onSuccess(String s) {
                        finishRefreshing();
                        // The loading dialog and refresh spinners are already closed at this
                        // point, so a null body leaves the list unchanged.
                        if (s == null) return;
                        Logger2.log("@@@@@@@", s);
                        OrderListModel model = new Gson().fromJson(s, OrderListModel.class);
                        // Load-more advances the page counter only here, after a reply arrives; a
                        // first-page load instead clears the old rows before the new ones are
                        // added.
                        if (isLoadMore) {
                            currentPage++;
                        } else {
                            adapter.getData().clear();
                        }
                        // pages and the load-more switch are updated only when records are
                        // present; an empty page leaves both as they were.
                        if (model != null && model.getRecords() != null && model.getRecords().size() > 0) {
                            adapter.addData(model.getRecords());
                            totalPages = model.getPages();
                            // With 3 pages, load-more stays enabled at page 1 and 2 and turns off
                            // once currentPage reaches 3; the status-2 tab never enables it.
                            if (refresh != null) refresh.setEnableLoadMore(status != 2 && totalPages > 1 && totalPages != currentPage);
                        }
                        // Sends the server total for the status-4 list even when it is 0, so the
                        // parent can hide its badge.
                        if (model != null && status == 4) {
                            EventBus.getDefault().post(new ClientEvent(108, model.getTotal()));
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(String error) {
                        ToastUtils2.showShortToast(error);
                        finishRefreshing();
                    }
                });
    }

    /**
     * Pull-to-refresh always restarts from page 1.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        loadOrders(false);
    }

    /**
     * The raised page is put into the request body while loadOrders runs; the counter is then
     * restored, so it stays unchanged until onSuccess advances it.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        currentPage++;
        loadOrders(true);
        currentPage--;
    }

    /**
     * Closes the loading dialog and stops both the refresh and the load-more spinner, whichever
     * one started the request; refresh is checked because it may have been cleared on unbind.
     */
    private void finishRefreshing() {
        dismissLoadingDialog();
        if (refresh != null) {
            refresh.finishRefresh();
            refresh.finishLoadMore();
        }
    }
}
