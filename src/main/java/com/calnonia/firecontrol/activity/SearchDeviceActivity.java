/*
 * Searches fire devices within a project by text and device-type tab, with paged results and a
 * stored search history. Each query goes through queryDeviceList, which resets or keeps the page
 * number, and the resultList observer either replaces or appends rows depending on whether the
 * request was a load-more. History and results share the screen: the history panel shows only
 * while the tabs and results are hidden, and clearing the search text switches back to it. Opening
 * a device and returning with RESULT_OK reruns the search from page one.
 */
package com.calnonia.firecontrol.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import v2.ClickTracker;

import com.google.android.material.tabs.TabLayout;
import com.calnonia.firecontrol.BR;
import com.calnonia.firecontrol.R;
import com.calnonia.firecontrol.adapter.SearchHistoryAdapter;
import com.calnonia.firecontrol.adapter.SearchResultAdapter;
import com.calnonia.firecontrol.api.SearchResultResponse;
import com.calnonia.firecontrol.base.FireBaseActivity;
import com.calnonia.firecontrol.databinding.ActivitySearchFireDeviceBinding;
import com.calnonia.firecontrol.viewmodel.SearchDeviceViewModel;
import com.calnonia.firecontrol.widget.ReminderDialog;
import com.galnodor.architecture.mvvm.binding.recyclerview.BaseDataBindingAdapter;
import com.galnodor.architecture.mvvm.view.DataBindingConfig;

import java.util.ArrayList;
import java.util.List;

public class SearchDeviceActivity extends FireBaseActivity<ActivitySearchFireDeviceBinding, SearchDeviceViewModel> {

    /**
     * Read from the launching intent and passed unchanged into every device query.
     */
    private String projectId;
    private SearchResultAdapter sAdapter;
    public static final String SEARCH_HISTORY = "search_history";
    /**
     * Next page to request; set to 1 for a fresh search and advanced by the observer only while
     * the server reports more pages.
     */
    private int startPage = 1;
    /**
     * Tag of the selected tab; "" for all types, "1" to "4" for the specific types.
     */
    private String deviceType = "";
    /**
     * Created on the first clear request and reused after that.
     */
    private ReminderDialog dialog;
    /**
     * Set by each query so the observer knows whether to append rows or replace them.
     */
    private boolean isLoadMore;
    private ActivityResultLauncher<Intent> startActivitylaunch;

    @Override
    protected boolean hasHeader() {
        return false;
    }

    @Override
    protected void doBusiness() {
        startActivitylaunch = registerForActivityResult(
                new StartActivityForResult(),
                result -> {
                    // Only a change reported by the detail page reloads the results; a plain back
                    // press leaves them as they are.
                    if (result.getResultCode() != RESULT_OK) {
                        return;
                    }
                    queryDeviceList(false);
                });
        projectId = getIntent().getStringExtra("projectId");
        // Loads saved history so the panel can show before any search.
        viewModel.getHistoryList();
        // Load-more keeps startPage as the observer left it, so it fetches the next page.
        binding.refresh.setOnLoadMoreListener(refreshLayout -> queryDeviceList(true));
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        SearchHistoryAdapter adapter = new SearchHistoryAdapter(this);
        // A history entry refills the search box and runs a fresh search with it.
        adapter.setOnItemClickListener((BaseDataBindingAdapter.OnItemClickListener<String>) (view1, s, position) -> {
            binding.searchView.setText(s);
            queryDeviceList(false);
        });
        sAdapter = new SearchResultAdapter(this);
        sAdapter.setOnItemClickListener((view1, response, position) -> {
            Intent intent = new Intent(this, DeviceDetailActivity.class);
            intent.putExtra("deviceInfo", response);
            // tabPage 0 asks the detail page to open on its first tab.
            intent.putExtra("tabPage", 0);
            startActivitylaunch.launch(intent);
        });
        return new DataBindingConfig(R.layout.activity_search_fire_device, BR.vm, viewModel)
                .addBindingParam(BR.adapter, adapter)
                .addBindingParam(BR.sAdapter, sAdapter)
                .addBindingParam(BR.click, new ClickProxy());
    }

    @Override
    protected void initView() {
        binding.titlebar.setOnBackClickListener(v -> {
            ClickTracker.onClick(v);
            finish();
        });
        binding.searchView.setHintText("搜索设备编号、名称、安装位置");
        binding.searchView.openKeyboard();

        TabLayout tablayout = binding.tablayout;
        // Each tab's tag is its device-type filter, copied into deviceType on selection.
        tablayout.addTab(tablayout.newTab().setText("全部").setTag(""));
        tablayout.addTab(tablayout.newTab().setText("消防网关").setTag("1"));
        tablayout.addTab(tablayout.newTab().setText("消防主机").setTag("2"));
        tablayout.addTab(tablayout.newTab().setText("消防器件").setTag("3"));
        tablayout.addTab(tablayout.newTab().setText("水压传感").setTag("4"));

        // The listener is added after the tabs, so the automatic selection of the first tab fires
        // no query.
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab != null && tab.getText() != null) {
                    deviceType = (String) tab.getTag();
                    queryDeviceList(false);
                    String text = tab.getText().toString().trim();
                    SpannableString span = new SpannableString(text);
                    // The selected tab is drawn bold and reset to normal on unselect, since tab
                    // text style is set here rather than by the layout.
                    span.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(),
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tab.setText(span);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab != null && tab.getText() != null) {
                    String text = tab.getText().toString().trim();
                    SpannableString span = new SpannableString(text);
                    span.setSpan(new StyleSpan(Typeface.NORMAL), 0, text.length(),
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tab.setText(span);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Empty submissions are ignored; only non-empty text is searched and saved.
        binding.searchView.setOnSearchListener(text -> {
            if (text.length() > 0) {
                queryDeviceList(false);
                viewModel.addHistory(text);
            }
        });

        binding.searchView.setAfterTextChangedListener(text -> {
            // Clearing the text hides tabs and results and brings back the history only if some
            // exists.
            if (text.length() == 0) {
                binding.tablayout.setVisibility(View.GONE);
                binding.rvSearchResult.setVisibility(View.GONE);
                if (viewModel.historyList.getValue() != null && viewModel.historyList.getValue().size() > 0) {
                    binding.llSearchHistory.setVisibility(View.VISIBLE);
                    binding.rvSearchRecord.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void initObserver() {
        viewModel.resultList.observe(this, deviceList -> {
            // A null result leaves the current list and refresh state untouched.
            if (deviceList == null) {
                return;
            }
            if (deviceList.getCurrent() < deviceList.getPages()) {
                startPage++;
            }
            List<SearchResultResponse> tempList = new ArrayList();
            // Load-more appends the new page to the rows already shown; a fresh search replaces
            // them.
            if (isLoadMore) {
                tempList.addAll(sAdapter.getCurrentList());
                binding.refresh.finishLoadMore();
            } else {
                binding.refresh.finishRefresh();
            }
            tempList.addAll(deviceList.getRecords());
            sAdapter.submitList(tempList);
            sAdapter.setKeyword(deviceList.getKeyword());
            // With a page size of 10, a page of 7 records or the last page stops further
            // load-more.
            if (deviceList.getRecords().size() < deviceList.getSize() || deviceList.getCurrent() >= deviceList.getPages()) {
                binding.refresh.finishLoadMoreWithNoMoreData();
            }
            binding.tvEmpty.setVisibility(tempList.size() > 0 ? View.GONE : View.VISIBLE);
            // Any result, even an empty one, swaps the history panel for the tabs and results.
            binding.tablayout.setVisibility(View.VISIBLE);
            binding.rvSearchResult.setVisibility(View.VISIBLE);
            //隐藏搜索历史
            binding.llSearchHistory.setVisibility(View.GONE);
            binding.rvSearchRecord.setVisibility(View.GONE);
        });

        viewModel.historyList.observe(this, list -> {
            // Tab visibility marks whether results are on screen, so new history only shows while
            // they are hidden.
            if (list.size() > 0 && binding.tablayout.getVisibility() == View.GONE) {
                binding.llSearchHistory.setVisibility(View.VISIBLE);
            } else {
                binding.llSearchHistory.setVisibility(View.GONE);
            }
        });
    }

    private void queryDeviceList(boolean loadMore) {
        isLoadMore = loadMore;
        if (!loadMore) {
            // A fresh search always restarts at page one.
            startPage = 1;
        }
        viewModel.queryDeviceList(projectId,
                binding.searchView.getText(),
                deviceType,
                startPage);
    }

    public class ClickProxy {
        public void clearHistory() {
            if (dialog == null) {
                dialog = new ReminderDialog(SearchDeviceActivity.this);
                dialog.setMessage("确定清空搜索历史吗？");
                dialog.setThemeRed(true);
                dialog.setOnNoClickListener("取消", v -> {
                    ClickTracker.onClick(v);
                    dialog.dismiss();
                });
                dialog.setOnYesClickListener("确定", v -> {
                    ClickTracker.onClick(v);
                    viewModel.clearHistory();
                    dialog.dismiss();
                });
            }
            dialog.show();
        }
    }
}
