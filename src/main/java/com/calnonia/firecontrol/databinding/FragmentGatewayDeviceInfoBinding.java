/*
 * Declares the binding contract for the fragment_gateway_device_info layout. It holds a nullable
 * view model and click proxy in protected fields that subclass setters assign, and it offers
 * static inflate and bind helpers that produce the binding for that layout.
 */
package com.calnonia.firecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnonia.firecontrol.R;
import com.calnonia.firecontrol.fragment.GatewayDeviceInfoFragment;
import com.calnonia.firecontrol.viewmodel.DeviceDetailViewModel;

public abstract class FragmentGatewayDeviceInfoBinding extends ViewDataBinding {

    /**
     * _localFieldCount is how many observable fields the subclass tracks, and
     * FragmentGatewayDeviceInfoBindingImpl passes 1. No view references are passed here, so every
     * view stays private to the subclass.
     */
    protected FragmentGatewayDeviceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * FragmentGatewayDeviceInfoBindingImpl stores the value in mVm, marks it dirty and requests a
     * rebind.
     */
    public abstract void setVm(@Nullable com.calnonia.firecontrol.viewmodel.DeviceDetailViewModel Vm);

    public abstract void setClick(@Nullable GatewayDeviceInfoFragment.ClickProxy Click);

    @Nullable
    public com.calnonia.firecontrol.viewmodel.DeviceDetailViewModel getVm() {
        return mVm;
    }

    @Nullable
    public GatewayDeviceInfoFragment.ClickProxy getClick() {
        return mClick;
    }

    /**
     * Written only by subclass setters, so each getter returns whatever was last set, possibly
     * null.
     */
    protected DeviceDetailViewModel mVm;
    protected GatewayDeviceInfoFragment.ClickProxy mClick;

    @NonNull
    public static FragmentGatewayDeviceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // These overloads only supply the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentGatewayDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentGatewayDeviceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and casts the binding created for it; the cast holds only if that
        // layout maps to a subclass of this type.
        return (FragmentGatewayDeviceInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_gateway_device_info, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static FragmentGatewayDeviceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentGatewayDeviceInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_gateway_device_info, null, false, component);
    }
    public static FragmentGatewayDeviceInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentGatewayDeviceInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return (FragmentGatewayDeviceInfoBinding)bind(component, view, R.layout.fragment_gateway_device_info);
    }
}
