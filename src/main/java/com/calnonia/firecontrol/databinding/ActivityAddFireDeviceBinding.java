/*
 * Gives typed access to the views of the add-fire-device layout and to its two binding variables,
 * a view model and a click proxy. The static inflate and bind methods create the binding for that
 * layout or attach it to an existing view. The setters for the two variables are abstract, so a
 * concrete subclass decides what each change triggers. The view fields are final and set once in
 * the constructor, so they stay fixed for the life of the binding.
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

import com.calnonia.firecontrol.R;
import com.calnonia.firecontrol.activity.AddFireDeviceActivity;
import com.calnonia.firecontrol.viewmodel.AddFireDeviceViewModel;
import com.calnonia.firecontrol.widget.FireTitleBar;
import com.calnonia.firecontrol.widget.ItemWithInputView;
import com.calnonia.firecontrol.widget.ItemWithSelectView;

/**
 * Callers use this abstract type. inflateInternal and bind return a concrete subclass, and the
 * casts below narrow it to this type.
 */
public abstract class ActivityAddFireDeviceBinding extends ViewDataBinding {
  @NonNull
  public final ItemWithInputView inputDeviceCode;

  @NonNull
  public final ItemWithInputView inputDeviceName;

  @NonNull
  public final ItemWithInputView inputLocationDesc;

  @NonNull
  public final ItemWithInputView inputReturnAddress;

  @NonNull
  public final LinearLayout llHostInfo;

  @NonNull
  public final ItemWithSelectView selectDeviceType;

  @NonNull
  public final ItemWithSelectView selectHost;

  @NonNull
  public final ItemWithSelectView selectLocation;

  @NonNull
  public final ItemWithSelectView selectManufacturer;

  @NonNull
  public final FireTitleBar titleBar;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvHostName;

  /**
   * Bindable view model read through getVm. Assigning it goes through the subclass's setVm.
   */
  @Bindable
  protected AddFireDeviceViewModel mVm;

  /**
   * Holds the click handlers for the select rows and the add button. The subclass forwards view
   * clicks to this proxy.
   */
  @Bindable
  protected AddFireDeviceActivity.ClickProxy mClick;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the subclass passes
   * zero.
   */
  protected ActivityAddFireDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemWithInputView inputDeviceCode, ItemWithInputView inputDeviceName,
      ItemWithInputView inputLocationDesc, ItemWithInputView inputReturnAddress,
      LinearLayout llHostInfo, ItemWithSelectView selectDeviceType, ItemWithSelectView selectHost,
      ItemWithSelectView selectLocation, ItemWithSelectView selectManufacturer,
      FireTitleBar titleBar, TextView tvAdd, TextView tvHostName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputDeviceCode = inputDeviceCode;
    this.inputDeviceName = inputDeviceName;
    this.inputLocationDesc = inputLocationDesc;
    this.inputReturnAddress = inputReturnAddress;
    this.llHostInfo = llHostInfo;
    this.selectDeviceType = selectDeviceType;
    this.selectHost = selectHost;
    this.selectLocation = selectLocation;
    this.selectManufacturer = selectManufacturer;
    this.titleBar = titleBar;
    this.tvAdd = tvAdd;
    this.tvHostName = tvHostName;
  }

  public abstract void setVm(@Nullable AddFireDeviceViewModel vm);

  @Nullable
  public AddFireDeviceViewModel getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable AddFireDeviceActivity.ClickProxy click);

  @Nullable
  public AddFireDeviceActivity.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityAddFireDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component set through DataBindingUtil, or null when none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddFireDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddFireDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddFireDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the root view, for
    // instance as an activity's content.
    return (ActivityAddFireDeviceBinding)inflateInternal(inflater, R.layout.activity_add_fire_device, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAddFireDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root at once. Otherwise root only
    // supplies the layout parameters.
    return (ActivityAddFireDeviceBinding)inflateInternal(inflater, R.layout.activity_add_fire_device, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAddFireDeviceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to a view that is already inflated. The cast holds only if the view came from
    // activity_add_fire_device.
    return (ActivityAddFireDeviceBinding)bind(component, view, R.layout.activity_add_fire_device);
  }
}
