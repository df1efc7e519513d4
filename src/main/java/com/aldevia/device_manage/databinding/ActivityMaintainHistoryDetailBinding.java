/*
 * Gives typed access to the maintenance-history detail screen's RecyclerView and to the binding of
 * its included title bar. All the static inflate overloads end in inflateInternal with
 * R.layout.activity_maintain_history_detail. The bind overloads wrap a view already inflated from
 * that layout. The concrete subclass fills the final fields through the protected constructor.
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

import com.aldevia.device_manage.R;

/**
 * Binding for the activity_maintain_history_detail layout: the detail list of one maintenance
 * record.
 */
public abstract class ActivityMaintainHistoryDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvHistoryDetail;

  /**
   * This is a binding for the included title bar layout, not a View; its own views are reached
   * through it.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  protected ActivityMaintainHistoryDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvHistoryDetail, LayoutTitleBarBinding titleBar) {
    // The subclass passes 1 here, and the one observed field is the included title bar.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvHistoryDetail = rvHistoryDetail;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityMaintainHistoryDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMaintainHistoryDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMaintainHistoryDetailBinding>inflateInternal(inflater, R.layout.activity_maintain_history_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMaintainHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMaintainHistoryDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent and attachToRoot is false, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<ActivityMaintainHistoryDetailBinding>inflateInternal(inflater, R.layout.activity_maintain_history_detail, null, false, component);
  }

  public static ActivityMaintainHistoryDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMaintainHistoryDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a tree inflated from this layout.
    return (ActivityMaintainHistoryDetailBinding)bind(component, view, R.layout.activity_maintain_history_detail);
  }
}
