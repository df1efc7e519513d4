/*
 * Exposes the views of the alert-detail layout as public final fields and offers static factories
 * that inflate or bind that layout. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.activity_alert_detail, and every bind overload ends in the base bind. The
 * overloads without a component parameter pass DataBindingUtil's default component. The abstract
 * constructor only stores the views it is handed, so a subclass decides which inflated view fills
 * each field.
 */
package com.aldevia.device_manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldevia.device_manage.R;

public abstract class ActivityAlertDetailBinding extends ViewDataBinding {
  public final View itemAlert;

  public final View itemDealDesc;

  public final View itemDealPeople;

  public final View itemDealTime;

  public final View itemDeviceName;

  public final View itemDeviceNumber;

  public final View itemDeviceStatus;

  public final View itemProject;

  public final View itemSpace;

  public final View panelBase;

  public final View panelRealTime;

  /**
   * The included title bar is held as its own binding, not as a View, so its views are reached
   * through it.
   */
  public final LayoutTitleBarBinding titleBar;

  public final View topLine;

  public final TextView tvAlertTitle;

  public final TextView tvDealDesc;

  public final TextView tvTitle;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will watch; the
   * views are stored as given, without checks.
   */
  protected ActivityAlertDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View itemAlert, View itemDealDesc, View itemDealPeople, View itemDealTime, View itemDeviceName,
      View itemDeviceNumber, View itemDeviceStatus, View itemProject, View itemSpace,
      View panelBase, View panelRealTime, LayoutTitleBarBinding titleBar, View topLine,
      TextView tvAlertTitle, TextView tvDealDesc, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemAlert = itemAlert;
    this.itemDealDesc = itemDealDesc;
    this.itemDealPeople = itemDealPeople;
    this.itemDealTime = itemDealTime;
    this.itemDeviceName = itemDeviceName;
    this.itemDeviceNumber = itemDeviceNumber;
    this.itemDeviceStatus = itemDeviceStatus;
    this.itemProject = itemProject;
    this.itemSpace = itemSpace;
    this.panelBase = panelBase;
    this.panelRealTime = panelRealTime;
    this.titleBar = titleBar;
    this.topLine = topLine;
    this.tvAlertTitle = tvAlertTitle;
    this.tvDealDesc = tvDealDesc;
    this.tvTitle = tvTitle;
  }

  public static ActivityAlertDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root to a container.
   */
  public static ActivityAlertDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAlertDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true and a non-null root, the inflated layout is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_alert_detail, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityAlertDetailBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_alert_detail, null, false, component);
  }

  public static ActivityAlertDetailBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAlertDetailBinding bind(View view, Object component) {
    // The cast assumes view is the root of an activity_alert_detail layout.
    return (ActivityAlertDetailBinding)bind(component, view, R.layout.activity_alert_detail);
  }
}
