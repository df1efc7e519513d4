/*
 * Lists the devices mounted under a host, one page at a time, in a pull-to-refresh list.
 * getHangingDeviceList records whether the call is a load-more and resets start to 1 on a refresh,
 * then asks the view model for that page. The observer on hangingDeviceList then appends the page
 * or replaces the list, moves start forward, and ends the refresh or load-more animation. The
 * isLoadMore and start fields are shared between the request and the observer, so each response is
 * handled as if it answers the latest request. Tapping an item opens the device detail screen, and
 * a RESULT_OK return reloads from page 1.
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
import com.calnonia.firecontrol.adapter.HangingDeviceAdapter;
import com.calnonia.firecontrol.api.SearchResultResponse;
import com.calnonia.firecontrol.base.BaseMVVMFragment;
import com.calnonia.firecontrol.databinding.FragmentHangingDeviceBinding;
import com.calnonia.firecontrol.utils.Utils;
import com.calnonia.firecontrol.viewmodel.DeviceDetailViewModel;
import com.galnodor.architecture.mvvm.view.DataBindingConfig;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * desc : 挂载设备tab
 */
public class HangingDeviceFragment extends BaseMVVMFragment<FragmentHangingDeviceBinding, DeviceDetailViewModel> {

    /**
     * Created in getDataBindingConfig. The observer reads its current list to keep existing rows
     * on load-more.
     */
    private HangingDeviceAdapter adapter;
    /**
     * Taken from the "id" argument in initParam and sent with every page request.
     */
    private String hostId;
    private String hostName;
    /**
     * Mode of the latest request; the observer uses it to choose between append and replace.
     */
    private boolean isLoadMore;
    /**
     * Page number, starting at 1, for the next request. Only the observer advances it.
     */
    private int start = 1;
    private ActivityResultLauncher<Intent> startActivitylaunch;

    /**
     * A refresh (false) always returns to page 1. A load-more uses start as the observer last left
     * it.
     */
    private void getHangingDeviceList(boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
        if (!isLoadMore) {
            start = 1;
        }
        viewModel.getHangingDeviceList(hostId, start);
    }

    @Override
    protected boolean hasHeader() {
        return false;
    }

    @Override
    protected void doBusiness() {
        // Loads the first page at once; after that, pull gestures drive refresh and load-more.
        getHangingDeviceList(false);
        binding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getHangingDeviceList(true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getHangingDeviceList(false);
            }
        });
    }

    @Override
    protected void initObserver() {
        super.initObserver();
        viewModel.hangingDeviceList.observe(getViewLifecycleOwner(), pageListEntity -> {
            // start advances only while the current page is below the total page count. For
            // example, current 2 of 3 pages sets start to 3, but current 3 of 3 leaves it at 3.
            if (pageListEntity.getCurrent() < pageListEntity.getPages()) {
                start++;
            }
            // Clears any earlier no-more-data state, because the end check below may set it again
            // for this page.
            binding.refresh.resetNoMoreData();
            List<SearchResultResponse> list = new ArrayList<>();
            // Load-more keeps the rows already shown and appends the new ones. A refresh starts
            // from an empty list, so the new first page replaces everything.
            if (isLoadMore) {
                list.addAll(adapter.getCurrentList());
                binding.refresh.finishLoadMore();
            } else { // 第一页数据，避免还有更多
                binding.refresh.finishRefresh();
            }
            list.addAll(pageListEntity.getRecords());
            adapter.submitList(list);
            // Paging ends on a short page or on the last page. With size 10, 7 records ends it,
            // and so does 10 records when current 3 equals pages 3.
            if (pageListEntity.getRecords().size() < pageListEntity.getSize() || pageListEntity.getCurrent() >= pageListEntity.getPages()) {
                binding.refresh.finishLoadMoreWithNoMoreData();
            }
            // 列表空数据提示
            binding.tvEmpty.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
        });
    }

    @Override
    protected void initParam() {
        if (getArguments() != null) {
            hostId = getArguments().getString("id");
            hostName = getArguments().getString("name");
        }
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        adapter = new HangingDeviceAdapter(getContext());
        adapter.setOnItemClickListener((position, item, itemViewType) -> {
            // Ignores a tap if isFastClick reports one too soon after the last.
            if (Utils.isFastClick()) {
                return;
            }
            Intent intent = new Intent(getContext(), DeviceDetailActivity.class);
            // Sets category 3 on the tapped item object itself, then sends it as deviceInfo with
            // tabPage 0.
            item.setDeviceCategory(3);
            intent.putExtra("deviceInfo", item);
            intent.putExtra("tabPage", 0);
            startActivitylaunch.launch(intent);
        });
        return new DataBindingConfig(R.layout.fragment_hanging_device, BR.vm, viewModel)
                .addBindingParam(BR.adapter, adapter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate, so the launcher exists before any item tap uses it.
        startActivitylaunch = registerForActivityResult(new StartActivityForResult(), result -> {
            if (result.getResultCode() != Activity.RESULT_OK) {
                return;
            }
            // Requests the first page again, so the observer replaces the list.
            getHangingDeviceList(false);
        });
    }
}
