/*
 * Exposes the approval-list layout's empty view, pull-to-refresh container, list and included
 * title bar as public final fields, with static factories that inflate or bind
 * R.layout.activity_approval_list. Overloads without a component parameter pass DataBindingUtil's
 * default component; the others go straight to ViewDataBinding.
 */
package com.aldevia.device_manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.aldevia.device_manage.R;
import com.aldevia.device_manage.widgets.CommonEmptyView;

public abstract class ActivityApprovalListBinding extends ViewDataBinding {
  public final CommonEmptyView layoutEmptyView;

  public final SwipeRefreshLayout refresh;

  public final RecyclerView rvApproval;

  public final LayoutTitleBarBinding titleBar;

  /**
   * Only stores the four references it is given; which inflated view fills each one is left to the
   * subclass.
   */
  protected ActivityApprovalListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonEmptyView layoutEmptyView, SwipeRefreshLayout refresh, RecyclerView rvApproval,
      LayoutTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutEmptyView = layoutEmptyView;
    this.refresh = refresh;
    this.rvApproval = rvApproval;
    this.titleBar = titleBar;
  }

  public static ActivityApprovalListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityApprovalListBinding inflate(LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller adds the root where it is needed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityApprovalListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_approval_list, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityApprovalListBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_approval_list, null, false, component);
  }

  public static ActivityApprovalListBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityApprovalListBinding bind(View view, Object component) {
    // The cast assumes view is the root of an approval-list layout.
    return (ActivityApprovalListBinding)bind(component, view, R.layout.activity_approval_list);
  }
}
