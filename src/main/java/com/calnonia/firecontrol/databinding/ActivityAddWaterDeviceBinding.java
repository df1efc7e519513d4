/*
 * Declares the eleven views and two bindable variables of the add-water-device layout. The
 * constructor stores views that a subclass has already located, and the fields never change
 * afterwards. setVm and setClick are abstract, so a subclass decides how a new value is recorded
 * and whether it schedules a rebind, while getVm and getClick only return the protected fields.
 * The inflate and bind overloads produce a binding for R.layout.activity_add_water_device. The
 * short forms pass DataBindingUtil's default component to the long ones, which cast the library's
 * result to this type.
 */
package com.calnonia.firecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAddWaterDeviceBinding extends ViewDataBinding {
    /**
     * The input and select rows are public and final, so callers can read them directly but cannot
     * replace them.
     */
    @NonNull
    public final com.calnonia.firecontrol.widget.ItemWithInputView inputDeviceCode;
    @NonNull
    public final com.calnonia.firecontrol.widget.ItemWithInputView inputDeviceName;
    @NonNull
    public final com.calnonia.firecontrol.widget.ItemWithInputView inputImei;
    @NonNull
    public final com.calnonia.firecontrol.widget.ItemWithInputView inputImsi;
    @NonNull
    public final com.calnonia.firecontrol.widget.ItemWithSelectView selectDeviceModel;
    @NonNull
    public final com.calnonia.firecontrol.widget.ItemWithSelectView selectDeviceType;
    @NonNull
    public final com.calnonia.firecontrol.widget.ItemWithSelectView selectLocation;
    @NonNull
    public final com.calnonia.firecontrol.widget.ItemWithSelectView selectManufacturer;
    @NonNull
    public final com.calnonia.firecontrol.widget.ItemWithSelectView selectNetType;
    @NonNull
    public final com.calnonia.firecontrol.widget.FireTitleBar titleBar;
    @NonNull
    public final TextView tvAdd;
    /**
     * The view model type is the same one the add-gateway and add-host bindings use; the click
     * proxy type belongs to AddWaterDeviceActivity.
     */
    @Bindable
    protected com.calnonia.firecontrol.viewmodel.AddFireDeviceViewModel mVm;
    @Bindable
    protected com.calnonia.firecontrol.activity.AddWaterDeviceActivity.ClickProxy mClick;

    protected ActivityAddWaterDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.calnonia.firecontrol.widget.ItemWithInputView inputDeviceCode
        , com.calnonia.firecontrol.widget.ItemWithInputView inputDeviceName
        , com.calnonia.firecontrol.widget.ItemWithInputView inputImei
        , com.calnonia.firecontrol.widget.ItemWithInputView inputImsi
        , com.calnonia.firecontrol.widget.ItemWithSelectView selectDeviceModel
        , com.calnonia.firecontrol.widget.ItemWithSelectView selectDeviceType
        , com.calnonia.firecontrol.widget.ItemWithSelectView selectLocation
        , com.calnonia.firecontrol.widget.ItemWithSelectView selectManufacturer
        , com.calnonia.firecontrol.widget.ItemWithSelectView selectNetType
        , com.calnonia.firecontrol.widget.FireTitleBar titleBar
        , TextView tvAdd
    ) {
        // _localFieldCount is the number of observable fields the subclass will track; this class
        // only forwards it.
        super(_bindingComponent, _root, _localFieldCount);
        this.inputDeviceCode = inputDeviceCode;
        this.inputDeviceName = inputDeviceName;
        this.inputImei = inputImei;
        this.inputImsi = inputImsi;
        this.selectDeviceModel = selectDeviceModel;
        this.selectDeviceType = selectDeviceType;
        this.selectLocation = selectLocation;
        this.selectManufacturer = selectManufacturer;
        this.selectNetType = selectNetType;
        this.titleBar = titleBar;
        this.tvAdd = tvAdd;
    }
    public abstract void setVm(@Nullable com.calnonia.firecontrol.viewmodel.AddFireDeviceViewModel Vm);
    /**
     * Null until setVm is called with a model.
     */
    @Nullable
    public com.calnonia.firecontrol.viewmodel.AddFireDeviceViewModel getVm() {
        return mVm;
    }
    public abstract void setClick(@Nullable com.calnonia.firecontrol.activity.AddWaterDeviceActivity.ClickProxy Click);
    @Nullable
    public com.calnonia.firecontrol.activity.AddWaterDeviceActivity.ClickProxy getClick() {
        return mClick;
    }

    /**
     * With attachToRoot true the inflated layout is added to root; with false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static ActivityAddWaterDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddWaterDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAddWaterDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The library chooses the binding class for this layout id, and the cast gives callers the
        // abstract type.
        return (ActivityAddWaterDeviceBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.calnonia.firecontrol.R.layout.activity_add_water_device, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ActivityAddWaterDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityAddWaterDeviceBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.calnonia.firecontrol.R.layout.activity_add_water_device, null, false, bindingComponent);
    }
    /**
     * Binds a view already inflated from activity_add_water_device instead of inflating a new one.
     */
    public static ActivityAddWaterDeviceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAddWaterDeviceBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // bindingComponent may be null; it is passed to the library unchanged.
        return (ActivityAddWaterDeviceBinding)bind(bindingComponent, view, com.calnonia.firecontrol.R.layout.activity_add_water_device);
    }
}
