/*
 * Gives typed, final references to the views of activity_add_staff: a ClearEditText search field,
 * an empty-state view, a SwipeRefreshLayout wrapping the staff RecyclerView, and the included
 * title bar binding. The static inflate and bind factories pass that layout id to ViewDataBinding,
 * which builds the concrete binding. The constructor only stores the references it is handed, so
 * they stay fixed for the life of the binding.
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
import com.aldevia.device_manage.widgets.ClearEditText;
import com.aldevia.device_manage.widgets.CommonEmptyView;

public abstract class ActivityAddStaffBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText etSearch;

  @NonNull
  public final CommonEmptyView layoutEmptyView;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvStaff;

  /**
   * This is a nested binding rather than a raw view, so the title bar's own views are reached
   * through it.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  /**
   * The view arguments are stored in the order given, so a subclass must pass them in this
   * parameter order.
   */
  protected ActivityAddStaffBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearEditText etSearch, CommonEmptyView layoutEmptyView, SwipeRefreshLayout refresh,
      RecyclerView rvStaff, LayoutTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.layoutEmptyView = layoutEmptyView;
    this.refresh = refresh;
    this.rvStaff = rvStaff;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityAddStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component, so the non-deprecated factories share
    // whatever component was set there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root. With false, root only supplies layout
    // parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_staff, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddStaffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view starts detached and its root element's layout parameters are
    // not applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_staff, null, false, component);
  }

  public static ActivityAddStaffBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddStaffBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view passed in must come from activity_add_staff.
    return (ActivityAddStaffBinding)ViewDataBinding.bind(component, view, R.layout.activity_add_staff);
  }
}
