/*
 * Declares the gateway picker screen's binding. It exposes four views by name and has static
 * factories that attach to or inflate the activity_select_gateway layout, with the default binding
 * component or a given one. It declares no variables, so callers only use the views.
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
import com.calnonia.firecontrol.widget.FireTitleBar;
import com.calnonia.firecontrol.widget.SearchContentView;

public abstract class ActivitySelectGatewayBinding extends ViewDataBinding {
    public final RecyclerView rvList;
    public final SearchContentView searchView;
    public final FireTitleBar titlebar;
    public final TextView tvEmpty;

    /**
     * The view arguments are stored as given. _localFieldCount tells the base class how many
     * observable slots to reserve.
     */
    protected ActivitySelectGatewayBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvList, SearchContentView searchView, FireTitleBar titlebar, TextView tvEmpty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvList = rvList;
        this.searchView = searchView;
        this.titlebar = titlebar;
        this.tvEmpty = tvEmpty;
    }

    public static ActivitySelectGatewayBinding bind(View view) {
        // The one-argument forms delegate with DataBindingUtil's default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySelectGatewayBinding inflate(LayoutInflater inflater, ViewGroup container, boolean root) {
        return inflate(inflater, container, root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySelectGatewayBinding bind(View view, Object component) {
        // The layout id passed here tells the library which binding to build for view.
        return (ActivitySelectGatewayBinding) ViewDataBinding.bind(component, view, R.layout.activity_select_gateway);
    }

    @Deprecated
    public static ActivitySelectGatewayBinding inflate(LayoutInflater inflater, ViewGroup container, boolean root, Object component) {
        return (ActivitySelectGatewayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_select_gateway, container, root, component);
    }

    public static ActivitySelectGatewayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySelectGatewayBinding inflate(LayoutInflater inflater, Object component) {
        // No parent and attach false, so the inflated root comes back detached.
        return (ActivitySelectGatewayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_select_gateway, null, false, component);
    }
}
