/*
 * Declares the view fields of the task-detail screen and the static entry points that create them.
 * The inflate overloads all end in inflateInternal with the activity_task_detail layout, and the
 * bind overloads wrap a view that already holds that layout. Overloads without a component
 * argument use DataBindingUtil's default component. A subclass supplies the concrete views through
 * the protected constructor, which stores each one unchanged.
 */
package com.aldevia.device_manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityTaskDetailBinding extends ViewDataBinding {
    @NonNull
    public final com.aldevia.device_manage.widgets.CommonEmptyView layoutEmptyView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView taskdetailRvTask;
    @NonNull
    public final com.aldevia.device_manage.widgets.stickyheader.StickyHeadContainer taskdetailShcHeader;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout taskdetailSrlRefresh;
    /**
     * The included title bar is held as its own binding, not as a plain view.
     */
    @NonNull
    public final com.aldevia.device_manage.databinding.LayoutTitleBarBinding titleBar;

  /**
   * _localFieldCount is the number of observed local fields the subclass tracks, and it is handed
   * straight to ViewDataBinding.
   */
  protected ActivityTaskDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.aldevia.device_manage.widgets.CommonEmptyView layoutEmptyView
      , androidx.recyclerview.widget.RecyclerView taskdetailRvTask
      , com.aldevia.device_manage.widgets.stickyheader.StickyHeadContainer taskdetailShcHeader
      , androidx.swiperefreshlayout.widget.SwipeRefreshLayout taskdetailSrlRefresh
      , com.aldevia.device_manage.databinding.LayoutTitleBarBinding titleBar
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutEmptyView = layoutEmptyView;
    this.taskdetailRvTask = taskdetailRvTask;
    this.taskdetailShcHeader = taskdetailShcHeader;
    this.taskdetailSrlRefresh = taskdetailSrlRefresh;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
      // Delegates to the component overload, which inflates with no parent and attachToRoot false,
      // so no parent layout parameters are applied to the root.
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTaskDetailBinding>inflateInternal(inflater, com.aldevia.device_manage.R.layout.activity_task_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityTaskDetailBinding>inflateInternal(inflater, com.aldevia.device_manage.R.layout.activity_task_detail, null, false, component);
  }

  public static ActivityTaskDetailBinding bind(@NonNull View view) {
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTaskDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type, so view must carry the
    // activity_task_detail layout.
    return (ActivityTaskDetailBinding)bind(component, view, com.aldevia.device_manage.R.layout.activity_task_detail);
  }
}
