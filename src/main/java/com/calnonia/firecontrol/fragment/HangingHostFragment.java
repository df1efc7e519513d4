/*
 * Lists the hosts mounted under a gateway, page by page, in a pull-to-refresh list.
 * getHangingHostList sets the load mode and the page, and the view model publishes each page to
 * hangingHostList. The observer then appends or replaces the list, advances start, and ends the
 * refresh or load-more state. The start and isLoadMore fields tie each response to the latest
 * request. Tapping a host opens the device detail screen, and a RESULT_OK return reloads from page
 * 1.
 */
package com.calnonia.firecontrol.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.Nullable;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.calnonia.firecontrol.BR;
import com.calnonia.firecontrol.R;
import com.calnonia.firecontrol.activity.DeviceDetailActivity;
import com.calnonia.firecontrol.adapter.HangingHostAdapter;
import com.calnonia.firecontrol.api.SearchResultResponse;
import com.calnonia.firecontrol.base.BaseMVVMFragment;
import com.calnonia.firecontrol.databinding.FragmentHangingHostBinding;
import com.calnonia.firecontrol.viewmodel.DeviceDetailViewModel;
import com.galnodor.architecture.mvvm.view.DataBindingConfig;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * desc : 挂载主机tab
 */
public class HangingHostFragment extends BaseMVVMFragment<FragmentHangingHostBinding, DeviceDetailViewModel> {
    /**
     * Built in getDataBindingConfig; on load-more the observer keeps its current list.
     */
    private HangingHostAdapter adapter;
    /**
     * Page number, starting at 1, for the next request.
     */
    private int start = 1;
    /**
     * Taken from the "id" argument in doBusiness, before the first request that needs it.
     */
    private String gatewayId;
    private String gatewayName;
    /**
     * Mode of the latest request, read by the observer.
     */
    private boolean isLoadMore;
    private ActivityResultLauncher<Intent> startActivitylaunch;

    private void getHangingHostList(boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
        // A refresh always asks for page 1 again, whatever page was reached.
        if (!isLoadMore) {
            start = 1;
        }
        viewModel.getHangingHostList(gatewayId, start);
    }

    @Override
    protected boolean hasHeader() {
        return false;
    }


    @Override
    protected void doBusiness() {
        if (getArguments() != null) {
            gatewayId = getArguments().getString("id");
            gatewayName = getArguments().getString("name");
        }
        // Runs after the arguments are read, so the first request already has gatewayId.
        getHangingHostList(false);
        binding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getHangingHostList(true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getHangingHostList(false);
            }
        });
    }

    @Override
    protected void initParam() {

    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        adapter = new HangingHostAdapter(getContext());
        adapter.setOnItemClickListener((position, item, itemViewType) -> {
            // Sets category 2 on the tapped host object itself before sending it as deviceInfo.
            Intent intent = new Intent(getContext(), DeviceDetailActivity.class);
            item.setDeviceCategory(2);
            intent.putExtra("deviceInfo", item);
            intent.putExtra("tabPage", 0);
            startActivitylaunch.launch(intent);
        });
        return new DataBindingConfig(R.layout.fragment_hanging_host, BR.vm, viewModel)
                .addBindingParam(BR.adapter, adapter);
    }

    @Override
    protected void initObserver() {
        super.initObserver();
        viewModel.hangingHostList.observe(getViewLifecycleOwner(), pageListEntity -> {
            // start moves only while pages remain. Current 1 of 4 gives start 2; current 4 of 4
            // keeps it.
            if (pageListEntity.getCurrent() < pageListEntity.getPages()) {
                start++;
            }
            // Resets the footer before this page is checked for the end.
            binding.refresh.resetNoMoreData();
            List<SearchResultResponse> list = new ArrayList<>();
            // Load-more appends to the rows shown; a refresh starts from an empty list so the
            // first page replaces them.
            if (isLoadMore) {
                list.addAll(adapter.getCurrentList());
                binding.refresh.finishLoadMore();
            } else { // 第一页数据，避免还有更多
                binding.refresh.finishRefresh();
            }
            list.addAll(pageListEntity.getRecords());
            adapter.submitList(list);
            // The list ends when the page holds fewer records than its size or the last page is
            // reached. For example, 4 records with size 10 ends it.
            if (pageListEntity.getRecords().size() < pageListEntity.getSize() || pageListEntity.getCurrent() >= pageListEntity.getPages()) {
                binding.refresh.finishLoadMoreWithNoMoreData();
            }
            // 列表空数据提示
            binding.tvEmpty.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate, ahead of any item tap. A result other than RESULT_OK keeps the
        // current list.
        startActivitylaunch = registerForActivityResult(new StartActivityForResult(), result -> {
            if (result.getResultCode() != Activity.RESULT_OK) {
                return;
            }
            getHangingHostList(false);
        });
    }
}
