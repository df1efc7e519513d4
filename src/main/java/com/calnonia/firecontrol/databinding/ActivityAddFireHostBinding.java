/*
 * Declares the views and bindable variables of the add-host layout, filled once by a constructor
 * that receives views already located. setVm and setClick are left abstract so the implementation
 * can record dirty state along with the value, while the getters only read the protected fields.
 * The static inflate and bind overloads create or attach a binding for
 * R.layout.activity_add_fire_host. The shorter forms supply DataBindingUtil's default component
 * and delegate to the longer ones, which cast the library's result to this type.
 */
package com.calnonia.firecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAddFireHostBinding extends ViewDataBinding {
    /**
     * Every view field is final and set once in the constructor, so it refers to the same view for
     * the life of the binding.
     */
    @NonNull
    public final com.calnonia.firecontrol.widget.ItemWithInputView inputDeviceCode;
    @NonNull
    public final com.calnonia.firecontrol.widget.ItemWithInputView inputDeviceName;
    @NonNull
    public final LinearLayout llGatewayInfo;
    @NonNull
    public final com.calnonia.firecontrol.widget.ItemWithSelectView selectDeviceType;
    @NonNull
    public final com.calnonia.firecontrol.widget.ItemWithSelectView selectGateway;
    @NonNull
    public final com.calnonia.firecontrol.widget.ItemWithSelectView selectHostType;
    @NonNull
    public final com.calnonia.firecontrol.widget.ItemWithSelectView selectLocation;
    @NonNull
    public final com.calnonia.firecontrol.widget.ItemWithSelectView selectManufacturer;
    @NonNull
    public final com.calnonia.firecontrol.widget.FireTitleBar titleBar;
    @NonNull
    public final TextView tvAdd;
    @NonNull
    public final TextView tvGatewayName;
    /**
     * Both variables are protected so the subclass setters can write them directly; either one
     * stays null until it is set.
     */
    @Bindable
    protected com.calnonia.firecontrol.viewmodel.AddFireDeviceViewModel mVm;
    @Bindable
    protected com.calnonia.firecontrol.activity.AddFireHostActivity.ClickProxy mClick;

    protected ActivityAddFireHostBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.calnonia.firecontrol.widget.ItemWithInputView inputDeviceCode
        , com.calnonia.firecontrol.widget.ItemWithInputView inputDeviceName
        , LinearLayout llGatewayInfo
        , com.calnonia.firecontrol.widget.ItemWithSelectView selectDeviceType
        , com.calnonia.firecontrol.widget.ItemWithSelectView selectGateway
        , com.calnonia.firecontrol.widget.ItemWithSelectView selectHostType
        , com.calnonia.firecontrol.widget.ItemWithSelectView selectLocation
        , com.calnonia.firecontrol.widget.ItemWithSelectView selectManufacturer
        , com.calnonia.firecontrol.widget.FireTitleBar titleBar
        , TextView tvAdd
        , TextView tvGatewayName
    ) {
        // _localFieldCount tells the library how many observable fields the subclass tracks;
        // ActivityAddFireHostBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.inputDeviceCode = inputDeviceCode;
        this.inputDeviceName = inputDeviceName;
        this.llGatewayInfo = llGatewayInfo;
        this.selectDeviceType = selectDeviceType;
        this.selectGateway = selectGateway;
        this.selectHostType = selectHostType;
        this.selectLocation = selectLocation;
        this.selectManufacturer = selectManufacturer;
        this.titleBar = titleBar;
        this.tvAdd = tvAdd;
        this.tvGatewayName = tvGatewayName;
    }
    public abstract void setVm(@Nullable com.calnonia.firecontrol.viewmodel.AddFireDeviceViewModel Vm);
    /**
     * Returns whatever setVm last stored, or null if it was never called.
     */
    @Nullable
    public com.calnonia.firecontrol.viewmodel.AddFireDeviceViewModel getVm() {
        return mVm;
    }
    public abstract void setClick(@Nullable com.calnonia.firecontrol.activity.AddFireHostActivity.ClickProxy Click);
    @Nullable
    public com.calnonia.firecontrol.activity.AddFireHostActivity.ClickProxy getClick() {
        return mClick;
    }

    /**
     * With attachToRoot true the inflated layout is added to root; with false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static ActivityAddFireHostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddFireHostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAddFireHostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The library picks the binding class for this layout id, and the cast narrows its result
        // to this abstract type.
        return (ActivityAddFireHostBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.calnonia.firecontrol.R.layout.activity_add_fire_host, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ActivityAddFireHostBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityAddFireHostBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.calnonia.firecontrol.R.layout.activity_add_fire_host, null, false, bindingComponent);
    }
    /**
     * Attaches a binding to a view already inflated from this layout instead of inflating a new
     * one.
     */
    public static ActivityAddFireHostBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAddFireHostBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityAddFireHostBinding)bind(bindingComponent, view, com.calnonia.firecontrol.R.layout.activity_add_fire_host);
    }
}
