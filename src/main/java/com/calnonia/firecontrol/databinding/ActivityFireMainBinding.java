/*
 * Declares the typed view holder for the activity_fire_main layout. It exposes the layout's views
 * as final fields, each filled once by the constructor. It also keeps three bound variables
 * (adapter, click proxy and view model), which a subclass stores through the abstract setters. The
 * static inflate and bind methods pass the layout id to ViewDataBinding, which builds the concrete
 * binding. The overloads without a component forward to the deprecated ones with DataBindingUtil's
 * default component.
 */
package com.calnonia.firecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.calnonia.firecontrol.R;
import com.calnonia.firecontrol.activity.FireMainActivity;
import com.calnonia.firecontrol.adapter.AlarmCenterAdapter;
import com.calnonia.firecontrol.viewmodel.FireMainViewModel;
import com.calnonia.firecontrol.widget.FireTitleBar;

public abstract class ActivityFireMainBinding extends ViewDataBinding {
  /**
   * Holds the last value given to setAdapter and is null until then; getAdapter returns it as is.
   */
  protected AlarmCenterAdapter mAdapter;

  protected FireMainActivity.ClickProxy mClick;

  protected FireMainViewModel mVm;

  public final SmartRefreshLayout refresh;

  public final RecyclerView rvList;

  public final FireTitleBar titleBar;

  public final TextView tvAlarmCenter;

  public final TextView tvCenter;

  public final TextView tvDeviceManagement;

  public final TextView tvDeviceTotal;

  public final TextView tvEmpty;

  public final TextView tvFaultyDevice;

  public final TextView tvHelpCenter;

  public final TextView tvOfflineDevice;

  public final TextView tvShieldingDevice;

  public final TextView tvTitleOverview;

  /**
   * Stores the view references resolved by the subclass; _localFieldCount tells the base class how
   * many observable fields the subclass will register.
   */
  protected ActivityFireMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refresh, RecyclerView rvList, FireTitleBar titleBar,
      TextView tvAlarmCenter, TextView tvCenter, TextView tvDeviceManagement,
      TextView tvDeviceTotal, TextView tvEmpty, TextView tvFaultyDevice, TextView tvHelpCenter,
      TextView tvOfflineDevice, TextView tvShieldingDevice, TextView tvTitleOverview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refresh = refresh;
    this.rvList = rvList;
    this.titleBar = titleBar;
    this.tvAlarmCenter = tvAlarmCenter;
    this.tvCenter = tvCenter;
    this.tvDeviceManagement = tvDeviceManagement;
    this.tvDeviceTotal = tvDeviceTotal;
    this.tvEmpty = tvEmpty;
    this.tvFaultyDevice = tvFaultyDevice;
    this.tvHelpCenter = tvHelpCenter;
    this.tvOfflineDevice = tvOfflineDevice;
    this.tvShieldingDevice = tvShieldingDevice;
    this.tvTitleOverview = tvTitleOverview;
  }

  /**
   * Abstract so the concrete binding can flag this variable dirty and request a rebind, not just
   * store it.
   */
  public abstract void setAdapter(AlarmCenterAdapter adapter);

  public AlarmCenterAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setClick(FireMainActivity.ClickProxy click);

  public FireMainActivity.ClickProxy getClick() {
    return mClick;
  }

  public abstract void setVm(FireMainViewModel vm);

  public FireMainViewModel getVm() {
    return mVm;
  }

  /**
   * attachToRoot follows LayoutInflater: when true, the inflated layout is added to root, so root
   * must then be non-null.
   */
  public static ActivityFireMainBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every public entry point ends here or in the other deprecated overloads, which name
   * R.layout.activity_fire_main as the layout.
   */
  @Deprecated
  public static ActivityFireMainBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityFireMainBinding>inflateInternal(inflater, R.layout.activity_fire_main, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root view itself.
   */
  public static ActivityFireMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFireMainBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivityFireMainBinding>inflateInternal(inflater, R.layout.activity_fire_main, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_fire_main layout, since that layout id
   * drives the lookup.
   */
  public static ActivityFireMainBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFireMainBinding bind(View view, Object component) {
    return (ActivityFireMainBinding)bind(component, view, R.layout.activity_fire_main);
  }
}
