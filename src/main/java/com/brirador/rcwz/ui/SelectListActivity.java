/*
 * Shows a searchable single-choice list of warehouses, material-use dictionary entries or
 * organizations, chosen by the select-type extra, and returns the tapped item to the caller as an
 * activity result. initData asks SelectListPresenter for the chosen kind. Its success callback
 * replaces mCacheList, and updateList then rebuilds mList from that cache through the search
 * keyword before the adapter is notified. mList is one list instance shared with the adapter, so
 * it is only cleared and refilled in place. Rows are cast by mSelectType, so every cached item
 * must be of the type that matches it.
 */
package com.brirador.rcwz.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.brirador.rcwz.R;
import com.brirador.rcwz.adapter.recycler.MultiRecyclerAdapter;
import com.brirador.rcwz.adapter.recycler.SimpleRecyclerAdapter;
import com.brirador.rcwz.adapter.recycler.ViewHolder;
import com.brirador.rcwz.base.BaseActivity;
import com.brirador.rcwz.bean.DataDictionaryBean;
import com.brirador.rcwz.bean.OrganizationBean;
import com.brirador.rcwz.bean.WarehouseBean;
import com.brirador.rcwz.global.AppManager;
import com.brirador.rcwz.mvp.annotation.InjectPresenter;
import com.brirador.rcwz.utils.ToastUtil;
import com.brirador.rcwz.utils.UIUtil;
import com.brirador.rcwz.widget.CommonTitleView;
import com.brirador.rcwz.widget.RecycleViewDivider;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectListActivity extends BaseActivity implements SelectListContract.View {

    @BindView(R.id.title_view)
    CommonTitleView titleView;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;

    /**
     * Backed by mList; its convert and click handlers both switch on mSelectType to cast items.
     */
    private SimpleRecyclerAdapter<Object> mAdapter;
    /**
     * The visible, filtered rows. It is created in updateList before the adapter is built and
     * afterwards only mutated, because the adapter keeps this same reference.
     */
    private List<Object> mList;
    /**
     * The full, unfiltered result of the last load. Search filters read from here, so clearing the
     * keyword restores every row without a new request.
     */
    private List<Object> mCacheList;
    public static final String EXTRA_RESULT_TYPE = "result_type";
    public static final String EXTRA_RESULT = "result";
    public static final String EXTRA_PAGE_NAME = "extra_page_name";
    public static final String EXTRA_DEFAULT_ID = "EXTRA_DEFAULT_ID";
    public static final String EXTRA_SELECT_TYPE = "extra_select_type";
    /**
     * 1 is warehouse, 2 is material use and 3 is organization. It is read from EXTRA_SELECT_TYPE
     * with 0 when the extra is absent, and 0 matches none of the switches.
     */
    private int mSelectType;
    /**
     * Read from EXTRA_DEFAULT_ID, and -1 when the caller gives none.
     */
    private long mDefaultId = -1;
    /**
     * Replaced in initView by the "extra_store_house_type" extra, which is null when that extra is
     * absent, and passed to the warehouse request.
     */
    private String mStoreHouseType  = "";

    @InjectPresenter
    private SelectListPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.wz_activity_select_list;
    }

    @Override
    protected void initView() {
        mSelectType = getIntent().getIntExtra(EXTRA_SELECT_TYPE, 0);
        mDefaultId = getIntent().getLongExtra(EXTRA_DEFAULT_ID, -1);
        mStoreHouseType = getIntent().getStringExtra("extra_store_house_type");
        titleView
                .setTitle(getIntent().getStringExtra(EXTRA_PAGE_NAME))
                .setTitleColor(R.color.wz_color_66645D)
                .setTitleSize(15);
        // The recycler must be configured before the adapter is attached to it. initAdapter also
        // creates mCacheList, which updateList reads, and the adapter must exist before the search
        // listeners can notify it.
        initRecycler();
        initAdapter();
        initSearch();
    }

    @Override
    protected void initData() {
        // The presenter closes this loading indicator in both its success and failure paths.
        showLoading();
        switch (mSelectType) {
            case 1:
                mPresenter.loadWarehouseList(mStoreHouseType);
                break;
            case 2:
                mPresenter.loadMaterialUse();
                break;
            case 3:
                // The organization lookup always uses this fixed project code.
                mPresenter.loadOrganization("6000116");
                break;
        }
    }

    private void initAdapter() {
        mCacheList = new ArrayList<>();
        // Creates mList, which is empty here because the cache is still empty, so the adapter
        // below receives the instance that later updates refill.
        updateList();
        mAdapter = new SimpleRecyclerAdapter<Object>(mContext, mList, R.layout.wz_adapter_select_list) {
            @Override
            protected void convert(ViewHolder holder, Object o, int position) {
                switch (mSelectType) {
                    case 1:
                        WarehouseBean warehouseBean = (WarehouseBean) o;
                        holder.setText(R.id.tv_name, warehouseBean.StoreHouseName);
                        break;
                    case 2:
                        DataDictionaryBean dataDictionaryBean = (DataDictionaryBean) o;
                        holder.setText(R.id.tv_name, dataDictionaryBean.ParamValueName);
                        break;
                    case 3:
                        OrganizationBean organizationBean = (OrganizationBean) o;
                        holder.setText(R.id.tv_name, organizationBean.ProjectName);
                        break;
                }

            }
        };
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new MultiRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, RecyclerView.ViewHolder holder, int position) {
                // Material-use entries with Status 0 or ParamFlag 1 are refused with a toast
                // naming the entry, and no result is set.
                if (mSelectType == 2) {
                    DataDictionaryBean dataDictionaryBean = (DataDictionaryBean) mList.get(position - 1);
                    if (dataDictionaryBean.Status == 0) {
                        ToastUtil.show(dataDictionaryBean.ParamValueName + "已禁用");
                        return;
                    } else if (dataDictionaryBean.ParamFlag == 1) {
                        ToastUtil.show(dataDictionaryBean.ParamValueName + "，专业公司用途不可选");
                        return;
                    }
                }

                // The result carries the select type under EXTRA_RESULT_TYPE and the item itself
                // under EXTRA_RESULT. The cast to Serializable requires each bean class to
                // implement that interface.
                Intent intent = new Intent();
                intent.putExtra(EXTRA_RESULT_TYPE, mSelectType);
                Bundle bundle = new Bundle();
                bundle.putSerializable(EXTRA_RESULT, (Serializable) mList.get(position - 1));
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                ToastUtil.show("选择成功");
                // After RESULT_OK is set, the screen is left through AppManager rather than
                // through a direct finish() call.
                AppManager.getInstance().detachLastActivity();
            }
        });
    }

    private void initRecycler() {
        GridLayoutManager manager = new GridLayoutManager(mContext, 1);
        recyclerView.setLayoutManager(manager);
        recyclerView.setRefreshProgressStyle(25);
        recyclerView.addItemDecoration(
                new RecycleViewDivider(mContext, 1,
                        2,
                        UIUtil.getColor(R.color.wz_background_color))
        );
        recyclerView.setLoadingMoreProgressStyle(25);
        recyclerView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        // Results arrive as one full list, so paging is off. Pulling to refresh reruns initData
        // for the current type.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                initData();
            }

            @Override
            public void onLoadMore() {

            }
        });

    }

    private void initSearch() {
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Filtering runs only when Enter is released. Returning false lets the key event
                // continue to its default handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    updateList();
                    mAdapter.notifyDataSetChanged();
                }
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field restores the full cached list at once. Typing text alone does
                // not filter until Enter is pressed.
                if (TextUtils.isEmpty(s)) {
                    updateList();
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Rebuilds mList from mCacheList. An empty or blank keyword copies every item; otherwise an
     * item is kept when its display name for the current type contains the trimmed keyword as a
     * case-sensitive substring. For example, " hub " becomes "hub", which keeps "North hub" but
     * not "North Hub". With a keyword set, an mSelectType outside 1 to 3 leaves mList empty.
     */
    private void updateList() {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mList.clear();
        // 搜索
        String keyword = etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            mList.addAll(mCacheList);
        } else {
            for (Object o : mCacheList) {
                switch (mSelectType) {
                    case 1:
                        WarehouseBean warehouseBean = (WarehouseBean) o;
                        if (warehouseBean.StoreHouseName.contains(keyword)) {
                            mList.add(warehouseBean);
                        }
                        break;
                    case 2:
                        DataDictionaryBean dataDictionaryBean = (DataDictionaryBean) o;
                        if (dataDictionaryBean.ParamValueName.contains(keyword)) {
                            mList.add(dataDictionaryBean);
                        }
                        break;
                    case 3:
                        OrganizationBean organizationBean = (OrganizationBean) o;
                        if (organizationBean.ProjectName.contains(keyword)) {
                            mList.add(organizationBean);
                        }
                        break;
                }
            }
        }
    }

    /**
     * Stops both the pull-refresh and load-more indicators after data arrives.
     */
    private void resetRecycler() {
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
    }

    /************************************* 网络回调 ********************************************/

    @Override
    public void onGetWarehouseListSuccess(List<WarehouseBean> list) {
        // Each success callback follows the same order: replace the cache, refilter, notify the
        // adapter, then stop the indicators. Refiltering keeps any keyword the user typed during
        // the reload.
        mCacheList.clear();
        mCacheList.addAll(list);
        updateList();
        mAdapter.notifyDataSetChanged();
        resetRecycler();
    }

    @Override
    public void onGetMaterialUseSuccess(List<DataDictionaryBean> list) {
        mCacheList.clear();
        mCacheList.addAll(list);
        updateList();
        mAdapter.notifyDataSetChanged();
        resetRecycler();
    }

    @Override
    public void onGetOrganizationSuccess(List<OrganizationBean> list) {
        mCacheList.clear();
        mCacheList.addAll(list);
        updateList();
        mAdapter.notifyDataSetChanged();
        resetRecycler();
    }
}
