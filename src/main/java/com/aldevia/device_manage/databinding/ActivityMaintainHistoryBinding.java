/*
 * Declares the typed handle for the activity_maintain_history layout, exposing the empty view, the
 * swipe-refresh container, the history list and the included title bar's binding as public fields
 * set once in the constructor. The static inflate overloads create the layout, filling in
 * DataBindingUtil's default component when none is passed, and bind returns the binding for an
 * already inflated view of this layout.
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

import com.aldevia.device_manage.R;
import com.aldevia.device_manage.widgets.CommonEmptyView;

/**
 * Binding for the activity_maintain_history layout: the maintenance history list with its refresh
 * and empty views.
 */
public abstract class ActivityMaintainHistoryBinding extends ViewDataBinding {
  @NonNull
  public final CommonEmptyView layoutEmptyView;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvMaintainHistory;

  /**
   * Holds the included layout's binding rather than a view.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  protected ActivityMaintainHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonEmptyView layoutEmptyView, SwipeRefreshLayout refresh,
      RecyclerView rvMaintainHistory, LayoutTitleBarBinding titleBar) {
    // _localFieldCount comes from the Impl, which passes 1 for the watched title bar.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutEmptyView = layoutEmptyView;
    this.refresh = refresh;
    this.rvMaintainHistory = rvMaintainHistory;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityMaintainHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMaintainHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the new view is not added to root, which then only supplies layout
    // params.
    return ViewDataBinding.<ActivityMaintainHistoryBinding>inflateInternal(inflater, R.layout.activity_maintain_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMaintainHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMaintainHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root view gets no container layout params.
    return ViewDataBinding.<ActivityMaintainHistoryBinding>inflateInternal(inflater, R.layout.activity_maintain_history, null, false, component);
  }

  public static ActivityMaintainHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMaintainHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by the activity_maintain_history id and casts it to this type.
    return (ActivityMaintainHistoryBinding)bind(component, view, R.layout.activity_maintain_history);
  }
}
