/*
 * Shows the same list screen as the array variant, but it is driven by a TaskListPresenter such as
 * ListDataPresenter, whose callbacks land here. onCreate creates the presenter and the adapter
 * over one shared list, onCreateView binds them, and loadData sends createRequestParams through
 * the presenter. A non-empty result refills the shared list in place, while a null or empty result
 * only shows the empty view and leaves the previous rows.
 */
package com.galnodor.moudule_butler_task.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.galnodor.common.oldarch.fragment.BaseRequestFragment;
import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.moudule_butler_task.R;

import app.talnerix.contract.TaskListPresenter;
import app.talnerix.contract.TaskListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description 用于显示列表的Fragment
 */
public abstract class BaseObjectListFragment<T> extends BaseRequestFragment<List<T>> implements TaskListView<T> {

    protected TaskListPresenter presenter;
    private IRecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    private LinearLayout emptyView;
    /**
     * Shared with the adapter from onCreate onward, so it is cleared and refilled rather than
     * replaced.
     */
    private List<T> dataList = new ArrayList<>();

    /**
     * 提供每个Item的适配器
     */
    public abstract RecyclerView.Adapter createAdapter(List<T> dataList);

    /**
     * 提供网络请求的presenter
     */
    public abstract TaskListPresenter createPresenter();

    @Override
    public void onRequestSuccess(List<T> data) {
        // Gives the base request fragment the result before this list is touched.
        super.onRequestSuccess(data);
        // Example: ListDataPresenter passes a new empty list before each request, so this branch
        // shows the empty view without clearing the old rows. A later non-empty result hides the
        // empty view and replaces the rows.
        if (data != null && data.size() > 0) {
            if (dataList != null) {
                //刷新数据
                emptyView.setVisibility(View.GONE);
                dataList.clear();
                dataList.addAll(data);
                adapter.notifyDataSetChanged();
            } else {
                //数据为空
                emptyView.setVisibility(View.VISIBLE);
            }
        } else {
            //数据为空
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public BasePresenter getBasePresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        // Created in onCreate so the adapter exists before onCreateView binds it.
        adapter = createAdapter(dataList);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_base_list,
                container, false);
        recyclerView = view.findViewById(R.id.rv);
        emptyView = view.findViewById(R.id.fragmentbaselist_lin_empty);
        recyclerView.setLayoutManager(createLayoutManager());
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // With ListDataPresenter this cancels the observer it stored for the latest request.
            presenter.cancelRequest();
        }
    }

    /**
     * Left empty here, so the list is updated only through onRequestSuccess.
     */
    @Override
    public void showTaskList(ResponseObjectEntity<List<T>> entity) {

    }

    @Override
    public void onRequestDataEmpty() {
        emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * 自定义的LayoutManager ，不设置的话，默认为线性排列
     */
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    /**
     * @description 创建请求参数
     */
    protected Map<String, Object> createRequestParams() {
        return new HashMap<>();
    }

    /**
     * 默认的网络请求方法
     */
    protected void loadData() {
        if (presenter != null) {
            // Marks the inherited hasRequest flag, then sends the parameters. With a null
            // presenter neither step happens.
            hasRequest = true;
            presenter.getDataList(createRequestParams());
        }
    }
}
