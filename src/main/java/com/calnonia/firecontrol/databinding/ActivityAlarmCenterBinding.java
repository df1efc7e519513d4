/*
 * Declares the typed handle for the alarm-center layout: nine non-null view references fixed at
 * construction, plus bindable adapter and view-model fields whose setters a subclass must supply.
 * Static inflate and bind methods create or attach a binding through ViewDataBinding and cast the
 * result to this type.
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
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.calnonia.firecontrol.R;
import com.calnonia.firecontrol.adapter.AlarmCenterAdapter;
import com.calnonia.firecontrol.viewmodel.AlarmCenterViewModel;
import com.calnonia.firecontrol.widget.DropdownCalendarView;
import com.calnonia.firecontrol.widget.DropdownSecondaryListView;
import com.calnonia.firecontrol.widget.DropdownSelectorView;
import com.calnonia.firecontrol.widget.FireTitleBar;

public abstract class ActivityAlarmCenterBinding extends ViewDataBinding {
  @NonNull
  public final DropdownCalendarView dcvTime;

  @NonNull
  public final DropdownSecondaryListView dslvType;

  @NonNull
  public final DropdownSelectorView dsvProject;

  @NonNull
  public final DropdownSelectorView dsvStatus;

  @NonNull
  public final LinearLayout llItems;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final FireTitleBar titlebar;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Protected so the implementing subclass can assign it; getAdapter returns whatever was last
   * stored, which is null until set.
   */
  @Bindable
  protected AlarmCenterAdapter mAdapter;

  @Bindable
  protected AlarmCenterViewModel mVm;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks, and the view arguments
   * arrive already looked up and cast by that subclass.
   */
  protected ActivityAlarmCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DropdownCalendarView dcvTime, DropdownSecondaryListView dslvType,
      DropdownSelectorView dsvProject, DropdownSelectorView dsvStatus, LinearLayout llItems,
      SmartRefreshLayout refresh, RecyclerView rvList, FireTitleBar titlebar, TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dcvTime = dcvTime;
    this.dslvType = dslvType;
    this.dsvProject = dsvProject;
    this.dsvStatus = dsvStatus;
    this.llItems = llItems;
    this.refresh = refresh;
    this.rvList = rvList;
    this.titlebar = titlebar;
    this.tvEmpty = tvEmpty;
  }

  /**
   * Each subclass decides whether setting the adapter marks a dirty bit and triggers a rebind.
   */
  public abstract void setAdapter(@Nullable AlarmCenterAdapter adapter);

  @Nullable
  public AlarmCenterAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setVm(@Nullable AlarmCenterViewModel vm);

  @Nullable
  public AlarmCenterViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityAlarmCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null unless one has been set
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlarmCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // returned unattached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_alarm_center, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAlarmCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlarmCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout parameters from a container and is not attached
    // anywhere.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_alarm_center, null, false, component);
  }

  public static ActivityAlarmCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAlarmCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_alarm_center layout, because the cast assumes bind
    // produced this class for it.
    return (ActivityAlarmCenterBinding)bind(component, view, R.layout.activity_alarm_center);
  }
}
