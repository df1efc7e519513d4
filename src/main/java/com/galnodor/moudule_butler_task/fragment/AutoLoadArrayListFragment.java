/*
 * Sends the list request each time the view is created, rather than waiting for the page to become
 * visible.
 */
package com.galnodor.moudule_butler_task.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * @description 每次创建时都立即发送网络请求
 */
public abstract class AutoLoadArrayListFragment<T> extends BaseListFragment<T> {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Runs after the parent has bound the adapter and the empty view, which the result
        // callbacks use.
        loadData();
        return view;
    }

}
