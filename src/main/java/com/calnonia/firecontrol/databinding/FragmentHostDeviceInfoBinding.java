/*
 * Declares the typed handle for the fragment_host_device_info layout. It exposes the gateway-code
 * row as a final field and holds a click proxy and a view model as bindable variables whose
 * setters a subclass supplies. The static inflate and bind methods create or attach an instance
 * from a LayoutInflater or an existing view and cast the base-class result to this type; the
 * overloads without a component use DataBindingUtil's default.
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

public abstract class FragmentHostDeviceInfoBinding extends ViewDataBinding {
    /**
     * The only view exposed as a field; the other bound rows stay private to the subclass.
     */
    @NonNull
    public final com.calnonia.firecontrol.widget.ItemSimpleTextView gatewayCode;
    /**
     * Protected so the subclass setters can store into them; the getters return the last stored
     * value, null until set.
     */
    @Bindable
    protected com.calnonia.firecontrol.fragment.HostDeviceInfoFragment.ClickProxy mClick;
    @Bindable
    protected com.calnonia.firecontrol.viewmodel.DeviceDetailViewModel mVm;

    /**
     * The local field count passed here reserves the subclass's observable slots in the base
     * class.
     */
    protected FragmentHostDeviceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.calnonia.firecontrol.widget.ItemSimpleTextView gatewayCode
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gatewayCode = gatewayCode;
    }
    public abstract void setClick(@Nullable com.calnonia.firecontrol.fragment.HostDeviceInfoFragment.ClickProxy click);
    @Nullable
    public com.calnonia.firecontrol.fragment.HostDeviceInfoFragment.ClickProxy getClick() {
        return mClick;
    }
    public abstract void setVm(@Nullable com.calnonia.firecontrol.viewmodel.DeviceDetailViewModel vm);
    @Nullable
    public com.calnonia.firecontrol.viewmodel.DeviceDetailViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentHostDeviceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHostDeviceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentHostDeviceInfoBinding) ViewDataBinding.inflateInternal(inflater, com.calnonia.firecontrol.R.layout.fragment_host_device_info, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentHostDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHostDeviceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Without a parent, the root is inflated detached and must be attached by the caller.
        return (FragmentHostDeviceInfoBinding) ViewDataBinding.inflateInternal(inflater, com.calnonia.firecontrol.R.layout.fragment_host_device_info, null, false, component);
    }
    public static FragmentHostDeviceInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentHostDeviceInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must have been inflated from fragment_host_device_info for the cast to hold.
        return (FragmentHostDeviceInfoBinding)bind(component, view, com.calnonia.firecontrol.R.layout.fragment_host_device_info);
    }
}
