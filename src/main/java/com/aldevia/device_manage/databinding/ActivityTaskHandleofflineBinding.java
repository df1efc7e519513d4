/*
 * Declares the offline task-handling screen's views: an empty view, a task list, a network-error
 * view and two included layouts, the next-step panel and the title bar, each held as its own
 * binding. The static inflate overloads all reach inflateInternal with the
 * activity_task_handleoffline layout, using DataBindingUtil's default component when none is
 * given. bind wraps a view that already holds that layout. The protected constructor stores each
 * value a subclass passes in unchanged.
 */
package com.aldevia.device_manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aldevia.device_manage.R;

public abstract class ActivityTaskHandleofflineBinding extends ViewDataBinding {
    @NonNull
    public final com.aldevia.device_manage.widgets.CommonEmptyView teskhandleofflineLayoutEmptyView;
    /**
     * An included layout, so its inner views are reached through this nested binding rather than
     * directly.
     */
    @NonNull
    public final com.aldevia.device_manage.databinding.LayoutTaskNextStepBinding teskhandleofflineLayoutNextStep;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView teskhandleofflineRvTask;
    @NonNull
    public final com.aldevia.device_manage.databinding.LayoutTitleBarBinding teskhandleofflineTitleBar;
    /**
     * Plain View type, so only View methods are available without a cast.
     */
    @NonNull
    public final View tvNetworkError;

  protected ActivityTaskHandleofflineBinding(Object _bindingComponent, View _root,
      int _localFieldCount, com.aldevia.device_manage.widgets.CommonEmptyView teskhandleofflineLayoutEmptyView,
      com.aldevia.device_manage.databinding.LayoutTaskNextStepBinding teskhandleofflineLayoutNextStep,
      androidx.recyclerview.widget.RecyclerView teskhandleofflineRvTask,
      com.aldevia.device_manage.databinding.LayoutTitleBarBinding teskhandleofflineTitleBar,
      View tvNetworkError) {
    // _localFieldCount is handed to ViewDataBinding as the number of observed local fields, and
    // the views are stored only after that call.
    super(_bindingComponent, _root, _localFieldCount);
    this.teskhandleofflineLayoutEmptyView = teskhandleofflineLayoutEmptyView;
    this.teskhandleofflineLayoutNextStep = teskhandleofflineLayoutNextStep;
    this.teskhandleofflineRvTask = teskhandleofflineRvTask;
    this.teskhandleofflineTitleBar = teskhandleofflineTitleBar;
    this.tvNetworkError = tvNetworkError;
  }

  @NonNull
  public static ActivityTaskHandleofflineBinding inflate(@NonNull LayoutInflater inflater) {
      // Delegates to the component overload, which inflates with no parent and attachToRoot false.
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTaskHandleofflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTaskHandleofflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTaskHandleofflineBinding>inflateInternal(inflater, R.layout.activity_task_handleoffline, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityTaskHandleofflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTaskHandleofflineBinding>inflateInternal(inflater, R.layout.activity_task_handleoffline, null, false, component);
  }

  public static ActivityTaskHandleofflineBinding bind(@NonNull View view) {
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTaskHandleofflineBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view holds the activity_task_handleoffline layout.
    return (ActivityTaskHandleofflineBinding)bind(component, view, R.layout.activity_task_handleoffline);
  }
}
