/*
 * Declares the binding for the fragment_hanging_device layout. It exposes a refresh container, a
 * RecyclerView and an empty-state text view as public final fields fixed in the constructor. It
 * holds a nullable adapter and view model for subclass setters to assign, and it provides static
 * inflate and bind helpers for that layout.
 */
package com.calnonia.firecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.calnonia.firecontrol.R;
import com.calnonia.firecontrol.adapter.HangingDeviceAdapter;
import com.calnonia.firecontrol.viewmodel.DeviceDetailViewModel;

public abstract class FragmentHangingDeviceBinding extends ViewDataBinding {

    /**
     * The subclass passes the three views from its mapped view array, and they are never
     * reassigned.
     */
    protected FragmentHangingDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, SmartRefreshLayout refresh, RecyclerView rvList, TextView tvEmpty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refresh = refresh;
        this.rvList = rvList;
        this.tvEmpty = tvEmpty;
    }
    /**
     * getAdapter returns mAdapter, so an implementation must assign that field for the getter to
     * see the value.
     */
    public abstract void setAdapter(@Nullable HangingDeviceAdapter Adapter);

    /**
     * Likewise, getVm only reflects what an implementation stores in mVm.
     */
    public abstract void setVm(@Nullable com.calnonia.firecontrol.viewmodel.DeviceDetailViewModel Vm);

    @Nullable
    public HangingDeviceAdapter getAdapter() {
        return mAdapter;
    }

    @Nullable
    public com.calnonia.firecontrol.viewmodel.DeviceDetailViewModel getVm() {
        return mVm;
    }

    /**
     * Protected so subclass setters can assign them; both may be null.
     */
    protected HangingDeviceAdapter mAdapter;
    protected DeviceDetailViewModel mVm;

    /**
     * Non-null references fixed at construction, so callers can use these views directly without
     * going through binding variables.
     */
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refresh;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;
    @NonNull
    public final TextView tvEmpty;
    @NonNull
    public static FragmentHangingDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHangingDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHangingDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_hanging_device and casts the binding created for it; root and
        // attachToRoot follow the usual LayoutInflater rules.
        return (FragmentHangingDeviceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_hanging_device, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static FragmentHangingDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so no container layout params are applied
        // to the root view.
        return (FragmentHangingDeviceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_hanging_device, null, false, component);
    }
    public static FragmentHangingDeviceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentHangingDeviceBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return (FragmentHangingDeviceBinding)bind(component, view, R.layout.fragment_hanging_device);
    }
}
