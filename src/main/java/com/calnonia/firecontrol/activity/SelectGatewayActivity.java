/*
 * Lets the user pick one gateway of a project and hands its id and name back to the calling
 * screen. doBusiness reads the project id from the launching intent, builds the list and asks the
 * view model to load gateways. The observer copies each non-null result into dataList. The search
 * listener filters that copy in memory and the clear listener restores it. Tapping a row marks it
 * selected, returns gatewayId and gatewayName with RESULT_OK and closes the screen.
 */
package com.calnonia.firecontrol.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.calnonia.firecontrol.BR;
import com.calnonia.firecontrol.R;
import com.calnonia.firecontrol.adapter.GatewayAdapter;
import com.calnonia.firecontrol.api.GatewayListResponse;
import com.calnonia.firecontrol.base.FireBaseActivity;
import com.calnonia.firecontrol.databinding.ActivitySelectGatewayBinding;
import com.calnonia.firecontrol.viewmodel.SelectGatewayViewModel;
import com.galnodor.architecture.mvvm.view.DataBindingConfig;

import java.util.ArrayList;
import java.util.List;

import v2.ClickTracker;

public class SelectGatewayActivity extends FireBaseActivity<ActivitySelectGatewayBinding, SelectGatewayViewModel> {
    private GatewayAdapter adapter;
    private String projectId;
    /**
     * Full result of the last load; searches build new lists from it, so clearing the search can
     * show every row again.
     */
    private final List<GatewayListResponse> dataList = new ArrayList<>();

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_select_gateway, BR.vm, viewModel);
    }

    @Override
    protected void doBusiness() {
        binding.titlebar.setOnBackClickListener(v -> {
            ClickTracker.onClick(v);
            finish();
        });
        binding.searchView.setHintText("搜索网关名称、编号、位置");
        // Must be set before getGatewayList, which sends it with the request; getStringExtra gives
        // null when the caller passed no projectId.
        projectId = getIntent().getStringExtra("projectId");
        // The adapter is created here, before the search and clear listeners that use it are
        // attached.
        initAdapter();
        getGatewayList();
        binding.searchView.setOnSearchListener(key -> {
            // Matching is a case-sensitive substring test on name, code or location: key "A1"
            // keeps a gateway coded "GW-A12" even if its name and location lack "A1".
            if (key.length() > 0) {
                List<GatewayListResponse> list = new ArrayList<>();
                for (int i = 0; i < dataList.size(); i++) {
                    if (dataList.get(i).getName().contains(key)
                            || dataList.get(i).getCode().contains(key)
                            || dataList.get(i).getLocation().contains(key)) {
                        list.add(dataList.get(i));
                    }
                }
                // The keyword goes to the adapter together with the filtered rows.
                adapter.setKeyword(key);
                adapter.setNewData(list);
                binding.tvEmpty.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
            } else {
                adapter.setKeyword("");
                adapter.setNewData(dataList);
                binding.tvEmpty.setVisibility(dataList.size() > 0 ? View.GONE : View.VISIBLE);
            }
        });
        binding.searchView.setOnClearListener(() -> {
            adapter.setKeyword("");
            adapter.setNewData(dataList);
            binding.tvEmpty.setVisibility(dataList.size() > 0 ? View.GONE : View.VISIBLE);
        });
    }

    private void getGatewayList() {
        viewModel.getGatewayList(projectId);
    }

    @Override
    protected void initObserver() {
        viewModel.gatewayList.observe(this, list -> {
            // A null value leaves the rows already shown untouched.
            if (list == null) {
                return;
            }
            // Cleared and refilled in place, so the list the adapter and both search listeners
            // hold stays the same object.
            dataList.clear();
            dataList.addAll(list);
            adapter.setNewData(dataList);
            binding.tvEmpty.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
        });
    }

    private void initAdapter() {
        adapter = new GatewayAdapter();
        binding.rvList.setAdapter(adapter);
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvList.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Unselects the first selected row found; since every tap selects exactly one row
            // after clearing the previous, at most one is selected at a time.
            for (int i = 0; i < this.adapter.getItemCount(); i++) {
                if (this.adapter.getItem(i).isSelect()) {
                    this.adapter.getItem(i).setSelect(false);
                    this.adapter.notifyItemChanged(i);
                    break;
                }
            }
            this.adapter.getItem(position).setSelect(true);
            this.adapter.notifyItemChanged(position);
            // The caller reads the chosen gateway from the gatewayId and gatewayName extras when
            // the result is RESULT_OK.
            Intent intent = new Intent();
            intent.putExtra("gatewayId", this.adapter.getItem(position).getId());
            intent.putExtra("gatewayName", this.adapter.getItem(position).getName());
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    @Override
    protected boolean hasHeader() {
        return false;
    }
}
