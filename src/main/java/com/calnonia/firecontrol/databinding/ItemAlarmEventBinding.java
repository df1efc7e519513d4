/*
 * Declares the view fields of the item_alarm_event row layout, including a Guideline, and the
 * static entry points that create the binding. Each inflate overload leads to
 * ViewDataBinding.inflateInternal with R.layout.item_alarm_event, and each bind casts the binding
 * that ViewDataBinding returns for a view. The forms without a component argument use the default
 * component from DataBindingUtil. A subclass supplies the found views through the constructor.
 */
package com.calnonia.firecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnonia.firecontrol.R;

public abstract class ItemAlarmEventBinding extends ViewDataBinding {
  public final Guideline guideline;

  public final TextView tvCompleted;

  public final TextView tvLabel;

  public final TextView tvProcessingStatus;

  public final TextView tvTime;

  public final TextView tvTitle;

  /**
   * The view arguments arrive already found in the inflated layout; the field count goes straight
   * to ViewDataBinding.
   */
  protected ItemAlarmEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, TextView tvCompleted, TextView tvLabel, TextView tvProcessingStatus,
      TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.tvCompleted = tvCompleted;
    this.tvLabel = tvLabel;
    this.tvProcessingStatus = tvProcessingStatus;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  public static ItemAlarmEventBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component; attachToRoot decides whether the row is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAlarmEventBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemAlarmEventBinding>inflateInternal(inflater, R.layout.item_alarm_event, root, attachToRoot, component);
  }

  public static ItemAlarmEventBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAlarmEventBinding inflate(LayoutInflater inflater, Object component) {
    // Passes a null parent and false, so the row is neither given parent layout params nor
    // attached.
    return ViewDataBinding.<ItemAlarmEventBinding>inflateInternal(inflater, R.layout.item_alarm_event, null, false, component);
  }

  public static ItemAlarmEventBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAlarmEventBinding bind(View view, Object component) {
    // The cast assumes the view was inflated from item_alarm_event.
    return (ItemAlarmEventBinding)bind(component, view, R.layout.item_alarm_event);
  }
}
