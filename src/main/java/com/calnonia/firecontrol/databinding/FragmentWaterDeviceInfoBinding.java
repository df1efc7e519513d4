/*
 * Declares the typed handle for the fragment_water_device_info layout. It exposes no views as
 * fields and only holds a click proxy and a view model as bindable variables, whose setters a
 * subclass supplies. The static inflate and bind methods create or attach an instance from a
 * LayoutInflater or an existing view, cast the base-class result to this type, and use
 * DataBindingUtil's default component when none is given.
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

import com.calnonia.firecontrol.R;
import com.calnonia.firecontrol.fragment.WaterDeviceInfoFragment;
import com.calnonia.firecontrol.viewmodel.DeviceDetailViewModel;

public abstract class FragmentWaterDeviceInfoBinding extends ViewDataBinding {
    /**
     * Protected so a subclass setter can store into it; getClick and getVm return the last stored
     * value, null until set.
     */
    @Bindable
    protected WaterDeviceInfoFragment.ClickProxy mClick;
    @Bindable
    protected DeviceDetailViewModel mVm;

    /**
     * Takes no view arguments, since the class keeps no view fields; _localFieldCount reserves the
     * subclass's observable slots in the base class.
     */
    protected FragmentWaterDeviceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setClick(@Nullable WaterDeviceInfoFragment.ClickProxy click);
    @Nullable
    public WaterDeviceInfoFragment.ClickProxy getClick() {
        return mClick;
    }
    public abstract void setVm(@Nullable DeviceDetailViewModel vm);
    @Nullable
    public DeviceDetailViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentWaterDeviceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWaterDeviceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentWaterDeviceInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_water_device_info, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentWaterDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWaterDeviceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root comes back detached and the caller attaches it.
        return (FragmentWaterDeviceInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_water_device_info, null, false, component);
    }
    public static FragmentWaterDeviceInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentWaterDeviceInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from fragment_water_device_info for the cast to this type to hold.
        return (FragmentWaterDeviceInfoBinding)bind(component, view, R.layout.fragment_water_device_info);
    }
}
