/*
 * Lets the user pick one host of a project and returns its id, name and gateway id to the calling
 * screen. The adapter is built with the binding config and handed to the layout, so the layout
 * shows whatever list the activity submits. doBusiness reads the project id and starts the load.
 * The observer keeps the full result in dataList, which search filters in memory by name, code or
 * location, and clear restores.
 */
package com.calnonia.firecontrol.activity;

import android.content.Intent;
import android.view.View;

import com.calnonia.firecontrol.BR;
import com.calnonia.firecontrol.R;
import com.calnonia.firecontrol.adapter.HostAdapter;
import com.calnonia.firecontrol.api.HostListResponse;
import com.calnonia.firecontrol.base.FireBaseActivity;
import com.calnonia.firecontrol.databinding.ActivitySelectHostBinding;
import com.calnonia.firecontrol.viewmodel.SelectHostViewModel;
import com.galnodor.architecture.mvvm.view.DataBindingConfig;

import java.util.ArrayList;
import java.util.List;

import v2.ClickTracker;

public class SelectHostActivity extends FireBaseActivity<ActivitySelectHostBinding, SelectHostViewModel> {
    private HostAdapter adapter;
    private String projectId;
    private final List<HostListResponse> dataList = new ArrayList<>();

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        // Built here rather than in doBusiness because the layout receives it through
        // addBindingParam, so it must exist before the config is returned.
        adapter = new HostAdapter(this);
        // A tap returns the host straight away, without marking the row as selected.
        adapter.setOnItemClickListener((position, item, tag) -> {
            Intent intent = new Intent();
            intent.putExtra("hostId", item.getId());
            intent.putExtra("hostName", item.getName());
            // The host's gateway id is returned too, so the caller gets both without a second
            // lookup.
            intent.putExtra("gatewayId", item.getGatewayId());
            setResult(RESULT_OK, intent);
            finish();
        });
        return new DataBindingConfig(R.layout.activity_select_host, BR.vm, viewModel)
                .addBindingParam(BR.adapter, adapter);
    }

    @Override
    protected void doBusiness() {
        binding.titlebar.setOnBackClickListener(v -> {
            ClickTracker.onClick(v);
            finish();
        });
        // Read before getHostList, which sends it with the request.
        projectId = getIntent().getStringExtra("projectId");
        getHostList();
        binding.searchView.setHintText("搜索主机名称、编号、位置");
        binding.searchView.setOnSearchListener(key -> {
            // Case-sensitive substring match on name, code or location; a non-empty key with no
            // match shows the empty text.
            if (key.length() > 0) {
                List<HostListResponse> list = new ArrayList<>();
                for (int i = 0; i < dataList.size(); i++) {
                    if (dataList.get(i).getName().contains(key)
                            || dataList.get(i).getCode().contains(key)
                            || dataList.get(i).getLocation().contains(key)) {
                        list.add(dataList.get(i));
                    }
                }
                adapter.setKeyword(key);
                // A new list is submitted for every search, so dataList itself is never reduced by
                // filtering.
                adapter.submitList(list);
                binding.tvEmpty.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
            } else {
                adapter.setKeyword("");
                adapter.submitList(dataList);
                binding.tvEmpty.setVisibility(dataList.size() > 0 ? View.GONE : View.VISIBLE);
            }
        });
        binding.searchView.setOnClearListener(() -> {
            adapter.setKeyword("");
            adapter.submitList(dataList);
            binding.tvEmpty.setVisibility(dataList.size() > 0 ? View.GONE : View.VISIBLE);
        });
    }

    private void getHostList() {
        viewModel.getHostList(projectId);
    }

    @Override
    protected void initObserver() {
        viewModel.hostList.observe(this, list -> {
            // A null value keeps the rows already shown.
            if (list == null) {
                return;
            }
            // Refilled in place so the same list object serves both the observer and the search
            // and clear listeners.
            dataList.clear();
            dataList.addAll(list);
            adapter.submitList(dataList);
            binding.tvEmpty.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
        });
    }

    @Override
    protected boolean hasHeader() {
        return false;
    }
}
