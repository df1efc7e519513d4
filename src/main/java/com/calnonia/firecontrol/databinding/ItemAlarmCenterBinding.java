/*
 * Declares the view fields of the item_alarm_center row layout and the static entry points that
 * create the binding. Each inflate overload leads to ViewDataBinding.inflateInternal with
 * R.layout.item_alarm_center, and each bind casts the binding that ViewDataBinding returns for a
 * view. The forms without a component argument fill in the default component from DataBindingUtil.
 * A subclass supplies the found views through the constructor.
 */
package com.calnonia.firecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnonia.firecontrol.R;

public abstract class ItemAlarmCenterBinding extends ViewDataBinding {
  public final View labelBg;

  public final TextView tvCompleted;

  public final TextView tvLabel;

  public final TextView tvLocation;

  public final TextView tvProcessingStatus;

  public final TextView tvTime;

  public final TextView tvTitle;

  /**
   * The view arguments arrive already found in the inflated layout; the field count goes straight
   * to ViewDataBinding.
   */
  protected ItemAlarmCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View labelBg, TextView tvCompleted, TextView tvLabel, TextView tvLocation,
      TextView tvProcessingStatus, TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelBg = labelBg;
    this.tvCompleted = tvCompleted;
    this.tvLabel = tvLabel;
    this.tvLocation = tvLocation;
    this.tvProcessingStatus = tvProcessingStatus;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  public static ItemAlarmCenterBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component; attachToRoot decides whether the row is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAlarmCenterBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemAlarmCenterBinding>inflateInternal(inflater, R.layout.item_alarm_center, root, attachToRoot, component);
  }

  public static ItemAlarmCenterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAlarmCenterBinding inflate(LayoutInflater inflater, Object component) {
    // Passes a null parent and false, so the row gets no layout params from a parent and is not
    // attached anywhere.
    return ViewDataBinding.<ItemAlarmCenterBinding>inflateInternal(inflater, R.layout.item_alarm_center, null, false, component);
  }

  public static ItemAlarmCenterBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAlarmCenterBinding bind(View view, Object component) {
    // The cast assumes the view was inflated from item_alarm_center.
    return (ItemAlarmCenterBinding)bind(component, view, R.layout.item_alarm_center);
  }
}
