/*
 * Declares the host picker screen's binding. It has four named views, a host adapter, a view
 * model, and static factories for activity_select_host. Subclasses implement the two setters. The
 * getters return whatever is in mAdapter and mVm, which is null until something stores a value.
 */
package com.calnonia.firecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonia.firecontrol.R;
import com.calnonia.firecontrol.adapter.HostAdapter;
import com.calnonia.firecontrol.viewmodel.SelectHostViewModel;
import com.calnonia.firecontrol.widget.FireTitleBar;
import com.calnonia.firecontrol.widget.SearchContentView;

public abstract class ActivitySelectHostBinding extends ViewDataBinding {
    /**
     * Read back unchanged by getAdapter. Null until a subclass setter stores an adapter.
     */
    protected HostAdapter mAdapter;
    protected SelectHostViewModel mVm;
    public final RecyclerView rvList;
    public final SearchContentView searchView;
    public final FireTitleBar titlebar;
    public final TextView tvEmpty;

    /**
     * Views are stored in parameter order. _localFieldCount goes to the base class as the number
     * of observable slots.
     */
    protected ActivitySelectHostBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvList, SearchContentView searchView, FireTitleBar titlebar, TextView tvEmpty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvList = rvList;
        this.searchView = searchView;
        this.titlebar = titlebar;
        this.tvEmpty = tvEmpty;
    }

    public static ActivitySelectHostBinding bind(View view) {
        // Delegates with the default component from DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySelectHostBinding inflate(LayoutInflater inflater, ViewGroup container, boolean root) {
        return inflate(inflater, container, root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySelectHostBinding bind(View view, Object component) {
        // The layout id passed along selects this screen's binding for view.
        return (ActivitySelectHostBinding) ViewDataBinding.bind(component, view, R.layout.activity_select_host);
    }

    @Deprecated
    public static ActivitySelectHostBinding inflate(LayoutInflater inflater, ViewGroup container, boolean root, Object component) {
        return (ActivitySelectHostBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_select_host, container, root, component);
    }

    public static ActivitySelectHostBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySelectHostBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and attach false, so the root is returned detached.
        return (ActivitySelectHostBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_select_host, null, false, component);
    }

    public abstract void setAdapter(HostAdapter paramHostAdapter);

    public abstract void setVm(SelectHostViewModel paramSelectHostViewModel);

    public HostAdapter getAdapter() {
        return this.mAdapter;
    }

    public SelectHostViewModel getVm() {
        return this.mVm;
    }
}
