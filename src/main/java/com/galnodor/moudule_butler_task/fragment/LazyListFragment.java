/*
 * Sends the list request once, the first time the page is reported visible, and waits for the view
 * if it does not exist yet.
 */
package com.galnodor.moudule_butler_task.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * @description 当Fragment界面可见时才会发送网络请求的列表界面
 */
public abstract class LazyListFragment<T> extends BaseListFragment<T>{
    /**
     * 是否需要加载
     */
    private boolean pendingFirstLoad = true;
    /**
     * 视图是否已创建
     */
    private boolean viewCreated = false;
    /**
     * 是否等待加载
     */
    private boolean loadPending = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        viewCreated = true;
        if(loadPending){
            loadPending = false;
            loadData();
        }
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // If the page becomes visible after the view exists, the load runs now. If it becomes
        // visible before, the next check defers the load to onCreateView. Either way the
        // first-load flag is cleared, so later visibility changes never reload.
        if(pendingFirstLoad && viewCreated && isVisibleToUser){
            pendingFirstLoad = false;
            loadData();
        }
        if(pendingFirstLoad && isVisibleToUser){
            loadPending = true;
            pendingFirstLoad = false;
        }
    }
}
