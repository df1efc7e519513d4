/*
 * Declares the typed view holder for the scrap-device list layout
 * R.layout.activity_scrap_device_list. It holds a search field, a tab strip inside a linear
 * layout, a RecyclerView, an empty-state view and the included title bar's binding. It binds no
 * variables, so it keeps no state beyond these view references. The static inflate and bind
 * methods pass the fixed layout id to the data binding library, which creates the concrete
 * subclass and fills the fields through the protected constructor.
 */
package com.aldevia.device_manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.aldevia.device_manage.R;
import com.aldevia.device_manage.widgets.CommonEmptyView;

public abstract class ActivityScrapDeviceListBinding extends ViewDataBinding {
  public final EditText etSearch;

  public final CommonEmptyView layoutEmptyView;

  public final LinearLayout llPickTitle;

  public final RecyclerView rvScrapDevice;

  public final TabLayout tbPickTitle;

  /**
   * Binding of the included title bar layout rather than a view.
   */
  public final LayoutTitleBarBinding titleBar;

  protected ActivityScrapDeviceListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etSearch, CommonEmptyView layoutEmptyView,
      LinearLayout llPickTitle, RecyclerView rvScrapDevice, TabLayout tbPickTitle,
      LayoutTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.layoutEmptyView = layoutEmptyView;
    this.llPickTitle = llPickTitle;
    this.rvScrapDevice = rvScrapDevice;
    this.tbPickTitle = tbPickTitle;
    this.titleBar = titleBar;
  }

  /**
   * Uses the default binding component; with attachToRoot false, root only supplies layout
   * parameters.
   */
  public static ActivityScrapDeviceListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, leaving the caller to attach binding.getRoot().
   */
  public static ActivityScrapDeviceListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScrapDeviceListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ActivityScrapDeviceListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_scrap_device_list, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityScrapDeviceListBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ActivityScrapDeviceListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_scrap_device_list, null, false, component);
  }

  public static ActivityScrapDeviceListBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Builds the binding for an existing view of this layout and casts it to this type.
   */
  @Deprecated
  public static ActivityScrapDeviceListBinding bind(View view,
      Object component) {
    return (ActivityScrapDeviceListBinding)bind(component, view, R.layout.activity_scrap_device_list);
  }
}
