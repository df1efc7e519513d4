/*
 * Declares the typed handle for the fragment_hanging_host layout. Its final fields expose the
 * RecyclerView, the refresh layout and the empty-state text view, and it holds an adapter and a
 * view model as bindable variables whose setters a subclass supplies. The static inflate and bind
 * methods create or attach an instance, either from a LayoutInflater or from a view already
 * inflated from that layout, and cast the base-class result to this type.
 */
package com.calnonia.firecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentHangingHostBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refresh;
    @NonNull
    public final android.widget.TextView tvEmpty;
    /**
     * Protected so the subclass's setters can write them; the getters return whatever was last
     * stored, which is null until set.
     */
    @Bindable
    protected com.calnonia.firecontrol.adapter.HangingHostAdapter mAdapter;
    @Bindable
    protected com.calnonia.firecontrol.viewmodel.DeviceDetailViewModel mVm;

    /**
     * _localFieldCount tells the base class how many observable slots to reserve for the subclass.
     */
    protected FragmentHangingHostBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refresh
        , androidx.recyclerview.widget.RecyclerView rvList
        , android.widget.TextView tvEmpty
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvList = rvList;
        this.refresh = refresh;
        this.tvEmpty = tvEmpty;
    }
    public abstract void setAdapter(@Nullable com.calnonia.firecontrol.adapter.HangingHostAdapter adapter);
    @Nullable
    public com.calnonia.firecontrol.adapter.HangingHostAdapter getAdapter() {
        return mAdapter;
    }
    public abstract void setVm(@Nullable com.calnonia.firecontrol.viewmodel.DeviceDetailViewModel vm);
    @Nullable
    public com.calnonia.firecontrol.viewmodel.DeviceDetailViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentHangingHostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The overloads without a component fall back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHangingHostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentHangingHostBinding) ViewDataBinding.inflateInternal(inflater, com.calnonia.firecontrol.R.layout.fragment_hanging_host, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentHangingHostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHangingHostBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent given, the layout is inflated detached, so the caller must add the root
        // view itself.
        return (FragmentHangingHostBinding) ViewDataBinding.inflateInternal(inflater, com.calnonia.firecontrol.R.layout.fragment_hanging_host, null, false, component);
    }
    public static FragmentHangingHostBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentHangingHostBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to an existing view, which must come from fragment_hanging_host for the cast to
        // hold.
        return (FragmentHangingHostBinding)bind(component, view, com.calnonia.firecontrol.R.layout.fragment_hanging_host);
    }
}
