/*
 * Declares the typed view fields and the adapter variable for a fragment layout with three
 * dropdown widgets, a refresh container, a RecyclerView and an empty-state text, leaving
 * setAdapter to a concrete subclass. The static inflate and bind overloads all funnel into
 * ViewDataBinding.inflateInternal or bind with this layout's id. They use DataBindingUtil's
 * default component when none is passed.
 */
package com.calnonia.firecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.calnonia.firecontrol.R;
import com.calnonia.firecontrol.adapter.AlarmEventAdapter;
import com.calnonia.firecontrol.widget.DropdownCalendarView;
import com.calnonia.firecontrol.widget.DropdownSecondaryListView;
import com.calnonia.firecontrol.widget.DropdownSelectorView;

public abstract class FragmentAlarmEventBinding extends ViewDataBinding {
  @NonNull
  public final DropdownCalendarView dcvTime;

  @NonNull
  public final DropdownSecondaryListView dslvType;

  @NonNull
  public final DropdownSelectorView dsvStatus;

  @NonNull
  public final LinearLayout llItems;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Set through the abstract setAdapter and read back by getAdapter; it is null until a subclass's
   * setter stores a value.
   */
  protected AlarmEventAdapter mAdapter;

  /**
   * _localFieldCount is how many observable fields the subclass watches. The views arrive already
   * located in the inflated tree.
   */
  protected FragmentAlarmEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DropdownCalendarView dcvTime, DropdownSecondaryListView dslvType,
      DropdownSelectorView dsvStatus, LinearLayout llItems, SmartRefreshLayout refresh,
      RecyclerView rvList, TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dcvTime = dcvTime;
    this.dslvType = dslvType;
    this.dsvStatus = dsvStatus;
    this.llItems = llItems;
    this.refresh = refresh;
    this.rvList = rvList;
    this.tvEmpty = tvEmpty;
  }

  public abstract void setAdapter(@Nullable AlarmEventAdapter adapter);

  @Nullable
  public AlarmEventAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static FragmentAlarmEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot) {
    // Overloads without a component pass DataBindingUtil.getDefaultComponent(), so a component set
    // app-wide is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAlarmEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAlarmEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding for it. The deprecated overloads
    // let callers pass a component explicitly.
    return ViewDataBinding.<FragmentAlarmEventBinding>inflateInternal(inflater, R.layout.fragment_alarm_event, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAlarmEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAlarmEventBinding>inflateInternal(inflater, R.layout.fragment_alarm_event, null, false, component);
  }

  @NonNull
  public static FragmentAlarmEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAlarmEventBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_alarm_event, the layout id passed to
    // the lookup.
    return (FragmentAlarmEventBinding)bind(component, view, R.layout.fragment_alarm_event);
  }
}
