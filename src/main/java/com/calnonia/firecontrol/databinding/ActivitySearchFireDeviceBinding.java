/*
 * Declares the typed view holder for the activity_search_fire_device layout. It exposes the
 * layout's views as final fields, each set once by the constructor. It keeps four bound variables:
 * a history adapter, a result adapter, a click proxy and a view model, each stored through an
 * abstract setter that a subclass implements. The static inflate and bind methods pass the layout
 * id to ViewDataBinding, which builds the concrete binding.
 */
package com.calnonia.firecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.calnonia.firecontrol.R;
import com.calnonia.firecontrol.activity.SearchDeviceActivity;
import com.calnonia.firecontrol.adapter.SearchHistoryAdapter;
import com.calnonia.firecontrol.adapter.SearchResultAdapter;
import com.calnonia.firecontrol.viewmodel.SearchDeviceViewModel;
import com.calnonia.firecontrol.widget.FireTitleBar;
import com.calnonia.firecontrol.widget.SearchContentView;

public abstract class ActivitySearchFireDeviceBinding extends ViewDataBinding {
  /**
   * Kept apart from mSAdapter: setAdapter takes a SearchHistoryAdapter and setSAdapter takes a
   * SearchResultAdapter, and each getter returns only its own field.
   */
  protected SearchHistoryAdapter mAdapter;

  protected SearchDeviceActivity.ClickProxy mClick;

  protected SearchResultAdapter mSAdapter;

  /**
   * Null until setVm runs; getVm returns whatever was last stored.
   */
  protected SearchDeviceViewModel mVm;

  public final LinearLayout llSearchHistory;

  public final SmartRefreshLayout refresh;

  public final RecyclerView rvSearchRecord;

  public final RecyclerView rvSearchResult;

  public final SearchContentView searchView;

  public final TabLayout tablayout;

  public final FireTitleBar titlebar;

  public final TextView tvClear;

  public final TextView tvEmpty;

  /**
   * Stores the view references already resolved by the subclass; _localFieldCount tells the base
   * class how many observable fields the subclass will register.
   */
  protected ActivitySearchFireDeviceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llSearchHistory, SmartRefreshLayout refresh,
      RecyclerView rvSearchRecord, RecyclerView rvSearchResult, SearchContentView searchView,
      TabLayout tablayout, FireTitleBar titlebar, TextView tvClear, TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llSearchHistory = llSearchHistory;
    this.refresh = refresh;
    this.rvSearchRecord = rvSearchRecord;
    this.rvSearchResult = rvSearchResult;
    this.searchView = searchView;
    this.tablayout = tablayout;
    this.titlebar = titlebar;
    this.tvClear = tvClear;
    this.tvEmpty = tvEmpty;
  }

  public abstract void setAdapter(SearchHistoryAdapter adapter);

  public SearchHistoryAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setClick(SearchDeviceActivity.ClickProxy click);

  public SearchDeviceActivity.ClickProxy getClick() {
    return mClick;
  }

  /**
   * Abstract like the other setters, so the concrete binding can mark this variable dirty and
   * schedule a rebind.
   */
  public abstract void setSAdapter(SearchResultAdapter sAdapter);

  public SearchResultAdapter getSAdapter() {
    return mSAdapter;
  }

  public abstract void setVm(SearchDeviceViewModel vm);

  public SearchDeviceViewModel getVm() {
    return mVm;
  }

  /**
   * attachToRoot follows LayoutInflater: when true, the inflated layout is added to root, so root
   * must then be non-null.
   */
  public static ActivitySearchFireDeviceBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The public overloads end here or in the other deprecated inflate, both of which fix the layout
   * to R.layout.activity_search_fire_device.
   */
  @Deprecated
  public static ActivitySearchFireDeviceBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivitySearchFireDeviceBinding>inflateInternal(inflater, R.layout.activity_search_fire_device, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root view itself.
   */
  public static ActivitySearchFireDeviceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchFireDeviceBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivitySearchFireDeviceBinding>inflateInternal(inflater, R.layout.activity_search_fire_device, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_search_fire_device layout, since that layout
   * id drives the lookup.
   */
  public static ActivitySearchFireDeviceBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchFireDeviceBinding bind(View view, Object component) {
    return (ActivitySearchFireDeviceBinding)bind(component, view, R.layout.activity_search_fire_device);
  }
}
