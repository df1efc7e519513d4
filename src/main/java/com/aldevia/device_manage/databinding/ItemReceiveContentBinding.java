/*
 * Abstract binding for the item_receive_content row. It exposes fourteen public final view
 * references (one CheckBox, three LinearLayouts, one plain View and nine TextViews) and a bindable
 * DeviceInfo. Callers fill the views directly through these fields, and the concrete subclass
 * decides what setDeviceInfo does. The inflate overloads end in ViewDataBinding.inflateInternal
 * with the item_receive_content layout, and bind wraps a view already inflated from it.
 */
package com.aldevia.device_manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldevia.device_manage.R;
import com.aldevia.device_manage.ui.ledger.model.DeviceInfo;

public abstract class ItemReceiveContentBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned once by the constructor from the views the subclass
   * finds in the layout.
   */
  @NonNull
  public final CheckBox receiveitemCbChoose;

  @NonNull
  public final LinearLayout receiveitemLinState;

  /**
   * This is the layout's root view: the subclass passes bindings[0] for it.
   */
  @NonNull
  public final LinearLayout receiveitemLineBase;

  @NonNull
  public final LinearLayout receiveitemLineTaskno;

  @NonNull
  public final View receiveitemTvDevide;

  @NonNull
  public final TextView receiveitemTvEnd;

  @NonNull
  public final TextView receiveitemTvLocal;

  @NonNull
  public final TextView receiveitemTvName;

  @NonNull
  public final TextView receiveitemTvTaskno;

  @NonNull
  public final TextView receiveitemTvTime;

  @NonNull
  public final TextView receiveitemTvTimeend;

  @NonNull
  public final TextView receiveitemTvTimeleft;

  @NonNull
  public final TextView receiveitemTvTitle;

  @NonNull
  public final TextView receiveitemTvType;

  /**
   * Holds whatever setDeviceInfo stores; getDeviceInfo returns it as is and gives null until a
   * value is set.
   */
  @Bindable
  protected DeviceInfo mDeviceInfo;

  /**
   * Parameter order must match the subclass call, which passes views by mapped slot index.
   * Swapping two TextView parameters would still compile but would bind the wrong views to the
   * fields.
   */
  protected ItemReceiveContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox receiveitemCbChoose, LinearLayout receiveitemLinState,
      LinearLayout receiveitemLineBase, LinearLayout receiveitemLineTaskno,
      View receiveitemTvDevide, TextView receiveitemTvEnd, TextView receiveitemTvLocal,
      TextView receiveitemTvName, TextView receiveitemTvTaskno, TextView receiveitemTvTime,
      TextView receiveitemTvTimeend, TextView receiveitemTvTimeleft, TextView receiveitemTvTitle,
      TextView receiveitemTvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.receiveitemCbChoose = receiveitemCbChoose;
    this.receiveitemLinState = receiveitemLinState;
    this.receiveitemLineBase = receiveitemLineBase;
    this.receiveitemLineTaskno = receiveitemLineTaskno;
    this.receiveitemTvDevide = receiveitemTvDevide;
    this.receiveitemTvEnd = receiveitemTvEnd;
    this.receiveitemTvLocal = receiveitemTvLocal;
    this.receiveitemTvName = receiveitemTvName;
    this.receiveitemTvTaskno = receiveitemTvTaskno;
    this.receiveitemTvTime = receiveitemTvTime;
    this.receiveitemTvTimeend = receiveitemTvTimeend;
    this.receiveitemTvTimeleft = receiveitemTvTimeleft;
    this.receiveitemTvTitle = receiveitemTvTitle;
    this.receiveitemTvType = receiveitemTvType;
  }

  public abstract void setDeviceInfo(@Nullable DeviceInfo deviceInfo);

  @Nullable
  public DeviceInfo getDeviceInfo() {
    return mDeviceInfo;
  }

  @NonNull
  public static ItemReceiveContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil.getDefaultComponent() so callers need not pass a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemReceiveContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemReceiveContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemReceiveContentBinding>inflateInternal(inflater, R.layout.item_receive_content, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemReceiveContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the root unattached; the caller adds it to a
    // parent.
    return ViewDataBinding.<ItemReceiveContentBinding>inflateInternal(inflater, R.layout.item_receive_content, null, false, component);
  }

  public static ItemReceiveContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReceiveContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_receive_content.
    return (ItemReceiveContentBinding)bind(component, view, R.layout.item_receive_content);
  }
}
