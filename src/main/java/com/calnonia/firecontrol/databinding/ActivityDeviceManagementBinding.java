/*
 * Declares the binding for the device management screen. It holds seven view fields fixed at
 * construction: two dropdown selectors, a search view, a refresh layout, a list with its
 * empty-state text, and a title bar. It also has two bindable variables, a view model and a list
 * adapter, whose setters the implementing subclass supplies. The static inflate and bind overloads
 * resolve the activity_device_management layout through the data binding library, and the shorter
 * overloads fill in DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.calnonia.firecontrol.R;
import com.calnonia.firecontrol.adapter.DeviceManagementAdapter;
import com.calnonia.firecontrol.viewmodel.DeviceManagementViewmodel;
import com.calnonia.firecontrol.widget.DropdownSelectorView;
import com.calnonia.firecontrol.widget.FireTitleBar;
import com.calnonia.firecontrol.widget.SearchContentView;

public abstract class ActivityDeviceManagementBinding extends ViewDataBinding {
  @NonNull
  public final DropdownSelectorView dsvDevice;

  @NonNull
  public final DropdownSelectorView dsvProject;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SearchContentView searchView;

  @NonNull
  public final FireTitleBar titlebar;

  @NonNull
  public final TextView tvEmpty;

  /**
   * The getter returns whatever the last setVm stored, or null.
   */
  @Bindable
  protected DeviceManagementViewmodel mVm;

  /**
   * The adapter for rvList; once it is set, the implementation attaches it on the next rebind.
   */
  @Bindable
  protected DeviceManagementAdapter mAdapter;

  /**
   * _localFieldCount is the number of observable fields the binding may watch; the implementing
   * subclass passes 0.
   */
  protected ActivityDeviceManagementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DropdownSelectorView dsvDevice, DropdownSelectorView dsvProject,
      SmartRefreshLayout refresh, RecyclerView rvList, SearchContentView searchView,
      FireTitleBar titlebar, TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dsvDevice = dsvDevice;
    this.dsvProject = dsvProject;
    this.refresh = refresh;
    this.rvList = rvList;
    this.searchView = searchView;
    this.titlebar = titlebar;
    this.tvEmpty = tvEmpty;
  }

  public abstract void setVm(@Nullable DeviceManagementViewmodel vm);

  @Nullable
  public DeviceManagementViewmodel getVm() {
    return mVm;
  }

  public abstract void setAdapter(@Nullable DeviceManagementAdapter adapter);

  @Nullable
  public DeviceManagementAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static ActivityDeviceManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Lets a caller supply its own component in place of the default; the layout is added to root
    // when attachToRoot is true.
    return ViewDataBinding.<ActivityDeviceManagementBinding>inflateInternal(inflater, R.layout.activity_device_management, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceManagementBinding>inflateInternal(inflater, R.layout.activity_device_management, null, false, component);
  }

  /**
   * Binds to a view that is already inflated; that view is expected to be the root of
   * activity_device_management.
   */
  public static ActivityDeviceManagementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceManagementBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityDeviceManagementBinding)bind(component, view, R.layout.activity_device_management);
  }
}
