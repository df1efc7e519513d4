/*
 * Gives typed access to the views of the activity_power_collection layout: the empty-state widget,
 * the network-error view, the pull-to-refresh container, the task list, the tab bar, and the
 * binding of the included title bar. The static inflate overloads all end in
 * ViewDataBinding.inflateInternal with this layout id, and fill in DataBindingUtil's default
 * component when the caller gives none. The bind overloads attach to a view that is already
 * inflated. The concrete subclass finds the views and passes them to the protected constructor, so
 * each final field is set once, at construction.
 */
package com.aldevia.device_manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.aldevia.device_manage.R;
import com.aldevia.device_manage.widgets.CommonEmptyView;

public abstract class ActivityPowerCollectionBinding extends ViewDataBinding {
  @NonNull
  public final CommonEmptyView layoutEmptyView;

  @NonNull
  public final View networkError;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvTask;

  @NonNull
  public final TabLayout tbPickTitle;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  /**
   * _localFieldCount goes to ViewDataBinding, which uses it to size its table of observed fields;
   * the subclass passes the count it tracks.
   */
  protected ActivityPowerCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonEmptyView layoutEmptyView, View networkError, SwipeRefreshLayout refresh,
      RecyclerView rvTask, TabLayout tbPickTitle, LayoutTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutEmptyView = layoutEmptyView;
    this.networkError = networkError;
    this.refresh = refresh;
    this.rvTask = rvTask;
    this.tbPickTitle = tbPickTitle;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityPowerCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so that both public inflate paths reach the same four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPowerCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPowerCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; otherwise root only supplies
    // layout parameters, and it may be null.
    return ViewDataBinding.<ActivityPowerCollectionBinding>inflateInternal(inflater, R.layout.activity_power_collection, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPowerCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root view is detached and
    // has no parent layout parameters.
    return ViewDataBinding.<ActivityPowerCollectionBinding>inflateInternal(inflater, R.layout.activity_power_collection, null, false, component);
  }

  public static ActivityPowerCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPowerCollectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated activity_power_collection layout; the
    // result of the base bind is cast to this type.
    return (ActivityPowerCollectionBinding)bind(component, view, R.layout.activity_power_collection);
  }
}
