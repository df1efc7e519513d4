/*
 * Declares the binding for the device detail screen. It holds fourteen view fields, filled once by
 * the constructor, and two bindable variables, a click proxy and a view model, whose setters are
 * abstract so the implementing subclass can store the value, mark it dirty and request a rebind.
 * Every static inflate and bind overload ends in the data binding library's inflateInternal or
 * bind for the activity_device_detail layout, and the shorter overloads supply DataBindingUtil's
 * default component.
 */
package com.calnonia.firecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.calnonia.firecontrol.R;
import com.calnonia.firecontrol.activity.DeviceDetailActivity;
import com.calnonia.firecontrol.viewmodel.DeviceDetailViewModel;
import com.calnonia.firecontrol.widget.FireTitleBar;

public abstract class ActivityDeviceDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flAdd;

  @NonNull
  public final ImageView ivSignal;

  @NonNull
  public final LinearLayout llWaterDeviceInfo;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final FireTitleBar titleBar;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvPower;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitleCurrent;

  @NonNull
  public final TextView tvTitlePower;

  @NonNull
  public final TextView tvTitleSignal;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Read when the add button is tapped rather than when views are bound, so a later proxy takes
   * effect on the next tap.
   */
  @Bindable
  protected DeviceDetailActivity.ClickProxy mClick;

  /**
   * Supplies the observed allTypeDeviceDetail LiveData, whose value fills the device name and the
   * status label.
   */
  @Bindable
  protected DeviceDetailViewModel mVm;

  /**
   * _localFieldCount tells the base class how many observable fields this binding may watch, and
   * the view arguments arrive already resolved from the inflated layout.
   */
  protected ActivityDeviceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flAdd, ImageView ivSignal, LinearLayout llWaterDeviceInfo, TabLayout tablayout,
      FireTitleBar titleBar, TextView tvAdd, TextView tvCurrent, TextView tvDeviceName,
      TextView tvPower, TextView tvStatus, TextView tvTitleCurrent, TextView tvTitlePower,
      TextView tvTitleSignal, ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flAdd = flAdd;
    this.ivSignal = ivSignal;
    this.llWaterDeviceInfo = llWaterDeviceInfo;
    this.tablayout = tablayout;
    this.titleBar = titleBar;
    this.tvAdd = tvAdd;
    this.tvCurrent = tvCurrent;
    this.tvDeviceName = tvDeviceName;
    this.tvPower = tvPower;
    this.tvStatus = tvStatus;
    this.tvTitleCurrent = tvTitleCurrent;
    this.tvTitlePower = tvTitlePower;
    this.tvTitleSignal = tvTitleSignal;
    this.viewpager = viewpager;
  }

  /**
   * Implementations record the proxy and schedule a rebind; the getter below only returns what was
   * last stored, or null.
   */
  public abstract void setClick(@Nullable DeviceDetailActivity.ClickProxy click);

  @Nullable
  public DeviceDetailActivity.ClickProxy getClick() {
    return mClick;
  }

  public abstract void setVm(@Nullable DeviceDetailViewModel vm);

  @Nullable
  public DeviceDetailViewModel getVm() {
    return mVm;
  }

  /**
   * Delegates with the default component, so binding adapters come from whatever component is set
   * globally through DataBindingUtil.
   */
  @NonNull
  public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Lets a caller supply its own component in place of the default; the layout is inflated under
    // root and attached to it when attachToRoot is true.
    return ViewDataBinding.<ActivityDeviceDetailBinding>inflateInternal(inflater, R.layout.activity_device_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceDetailBinding>inflateInternal(inflater, R.layout.activity_device_detail, null, false, component);
  }

  /**
   * Binds to a view that is already inflated; that view is expected to be the root of an
   * activity_device_detail layout.
   */
  public static ActivityDeviceDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDeviceDetailBinding)bind(component, view, R.layout.activity_device_detail);
  }
}
