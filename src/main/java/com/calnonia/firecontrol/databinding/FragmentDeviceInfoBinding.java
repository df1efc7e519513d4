/*
 * Declares typed fields for a fragment layout's two ItemSimpleTextView rows, plus two binding
 * variables: a DeviceDetailViewModel and a click proxy, whose setters are abstract. The static
 * inflate and bind overloads resolve this layout's id, pass DataBindingUtil's default component
 * unless one is given, and then hand off to ViewDataBinding.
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
import com.calnonia.firecontrol.fragment.DeviceInfoFragment;
import com.calnonia.firecontrol.viewmodel.DeviceDetailViewModel;
import com.calnonia.firecontrol.widget.ItemSimpleTextView;

public abstract class FragmentDeviceInfoBinding extends ViewDataBinding {
  @NonNull
  public final ItemSimpleTextView gatewayCode;

  @NonNull
  public final ItemSimpleTextView hostCode;

  /**
   * Protected so a subclass's setClick can store it. getClick returns it as is, so it is null
   * until assigned.
   */
  protected DeviceInfoFragment.ClickProxy mClick;

  /**
   * Same pattern as mClick: written by a subclass's setVm and read back by getVm.
   */
  protected DeviceDetailViewModel mVm;

  /**
   * The two rows arrive already located in the inflated tree. _localFieldCount sizes the base
   * class's set of observed fields.
   */
  protected FragmentDeviceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemSimpleTextView gatewayCode, ItemSimpleTextView hostCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gatewayCode = gatewayCode;
    this.hostCode = hostCode;
  }

  @Nullable
  public DeviceInfoFragment.ClickProxy getClick() {
    return mClick;
  }

  public abstract void setClick(@Nullable DeviceInfoFragment.ClickProxy click);

  @Nullable
  public DeviceDetailViewModel getVm() {
    return mVm;
  }

  public abstract void setVm(@Nullable DeviceDetailViewModel vm);

  @NonNull
  public static FragmentDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the deprecated two-argument overload, which inflates with no parent and without
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceInfoBinding>inflateInternal(inflater, R.layout.fragment_device_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceInfoBinding>inflateInternal(inflater, R.layout.fragment_device_info, null, false, component);
  }

  @NonNull
  public static FragmentDeviceInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the lookup for fragment_device_info returning this binding type.
    return (FragmentDeviceInfoBinding)bind(component, view, R.layout.fragment_device_info);
  }
}
