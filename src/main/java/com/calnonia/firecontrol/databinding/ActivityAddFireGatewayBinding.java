/*
 * Gives typed access to the views of the add-fire-gateway layout and to two binding variables. One
 * is a view model of the same type the add-fire-device screen uses; the other is this screen's own
 * click proxy. Static inflate and bind methods create the binding for that layout or attach it to
 * an existing view. A concrete subclass supplies setVm and setClick, and the final view fields are
 * set once by the constructor.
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

import com.calnonia.firecontrol.R;
import com.calnonia.firecontrol.activity.AddFireGatewayActivity;
import com.calnonia.firecontrol.viewmodel.AddFireDeviceViewModel;
import com.calnonia.firecontrol.widget.FireTitleBar;
import com.calnonia.firecontrol.widget.ItemWithInputView;
import com.calnonia.firecontrol.widget.ItemWithSelectView;

public abstract class ActivityAddFireGatewayBinding extends ViewDataBinding {
  @NonNull
  public final ItemWithInputView inputDeviceCode;

  @NonNull
  public final ItemWithInputView inputDeviceName;

  /**
   * Despite its prefix, this field is typed as ItemWithSelectView, like the other select rows.
   */
  @NonNull
  public final ItemWithSelectView inputInstallationLocation;

  @NonNull
  public final ItemWithSelectView selectDeviceType;

  @NonNull
  public final ItemWithSelectView selectLocation;

  @NonNull
  public final ItemWithSelectView selectManufacturer;

  @NonNull
  public final ItemWithSelectView selectMessageProtocol;

  @NonNull
  public final ItemWithSelectView selectTransmissionProtocol;

  @NonNull
  public final FireTitleBar titleBar;

  @NonNull
  public final TextView tvAdd;

  /**
   * Uses AddFireDeviceViewModel, the same view model class as the device screen, so both screens
   * read and write through that class.
   */
  @Bindable
  protected AddFireDeviceViewModel mVm;

  /**
   * Typed to AddFireGatewayActivity's proxy rather than the device activity's, so the two screens'
   * click handlers are separate types.
   */
  @Bindable
  protected AddFireGatewayActivity.ClickProxy mClick;

  /**
   * Takes the views in field order after the base arguments. _localFieldCount is how many
   * observable fields the subclass watches.
   */
  protected ActivityAddFireGatewayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ItemWithInputView inputDeviceCode, ItemWithInputView inputDeviceName,
      ItemWithSelectView inputInstallationLocation, ItemWithSelectView selectDeviceType,
      ItemWithSelectView selectLocation, ItemWithSelectView selectManufacturer,
      ItemWithSelectView selectMessageProtocol, ItemWithSelectView selectTransmissionProtocol,
      FireTitleBar titleBar, TextView tvAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputDeviceCode = inputDeviceCode;
    this.inputDeviceName = inputDeviceName;
    this.inputInstallationLocation = inputInstallationLocation;
    this.selectDeviceType = selectDeviceType;
    this.selectLocation = selectLocation;
    this.selectManufacturer = selectManufacturer;
    this.selectMessageProtocol = selectMessageProtocol;
    this.selectTransmissionProtocol = selectTransmissionProtocol;
    this.titleBar = titleBar;
    this.tvAdd = tvAdd;
  }

  public abstract void setVm(@Nullable AddFireDeviceViewModel vm);

  @Nullable
  public AddFireDeviceViewModel getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable AddFireGatewayActivity.ClickProxy click);

  @Nullable
  public AddFireGatewayActivity.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityAddFireGatewayBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component set through DataBindingUtil, or null when none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddFireGatewayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddFireGatewayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddFireGatewayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to place the root view.
    return (ActivityAddFireGatewayBinding)inflateInternal(inflater, R.layout.activity_add_fire_gateway, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAddFireGatewayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the view is added to root right away. Otherwise root only supplies
    // the layout parameters.
    return (ActivityAddFireGatewayBinding)inflateInternal(inflater, R.layout.activity_add_fire_gateway, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAddFireGatewayBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from activity_add_fire_gateway.
    return (ActivityAddFireGatewayBinding)bind(component, view, R.layout.activity_add_fire_gateway);
  }
}
