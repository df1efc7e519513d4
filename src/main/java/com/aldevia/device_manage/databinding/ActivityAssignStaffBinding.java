/*
 * Holds typed references to the views of the activity_assign_staff layout and offers static
 * factories that either inflate that layout or wrap a view already inflated from it. Each overload
 * without a component forwards to its component-taking twin, passing DataBindingUtil's default
 * component; the twin then hands R.layout.activity_assign_staff to ViewDataBinding. The fields are
 * final and set once by the protected constructor, so a subclass must find every view before
 * calling it.
 */
package com.aldevia.device_manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.aldevia.device_manage.R;
import com.aldevia.device_manage.widgets.ClearEditText;
import com.aldevia.device_manage.widgets.CommonEmptyView;

/**
 * Binding for the activity_assign_staff layout: staff search, the staff list with its refresh and
 * empty views, and the assign button.
 */
public abstract class ActivityAssignStaffBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAssign;

  @NonNull
  public final ClearEditText etSearch;

  @NonNull
  public final CommonEmptyView layoutEmptyView;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvStaff;

  /**
   * A binding for the included title bar layout, not a plain view; the title bar's own views are
   * reached through it.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  /**
   * Subclasses pass in views already found in the inflated tree; _localFieldCount tells the base
   * class how many observed slots to reserve.
   */
  protected ActivityAssignStaffBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAssign, ClearEditText etSearch, CommonEmptyView layoutEmptyView,
      SwipeRefreshLayout refresh, RecyclerView rvStaff, LayoutTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAssign = btnAssign;
    this.etSearch = etSearch;
    this.layoutEmptyView = layoutEmptyView;
    this.refresh = refresh;
    this.rvStaff = rvStaff;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityAssignStaffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The layout is attached to root only when attachToRoot is true; root may be null, and then
    // the XML layout params are not resolved against a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAssignStaffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAssignStaffBinding>inflateInternal(inflater, R.layout.activity_assign_staff, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAssignStaffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAssignStaffBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityAssignStaffBinding>inflateInternal(inflater, R.layout.activity_assign_staff, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_assign_staff layout for the cast in the
   * two-argument overload to hold.
   */
  public static ActivityAssignStaffBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAssignStaffBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAssignStaffBinding)bind(component, view, R.layout.activity_assign_staff);
  }
}
