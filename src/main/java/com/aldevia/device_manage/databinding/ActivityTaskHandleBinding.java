/*
 * Declares the task-handling screen's views and the static factories for the activity_task_handle
 * layout. The views run from the task list and empty view to a next-step button with its frame, a
 * guide panel with a close button, the included title bar and a network-error view. Every inflate
 * overload reaches inflateInternal, using DataBindingUtil's default component where none is given,
 * and bind wraps a view that already holds the layout. A subclass passes the concrete views to the
 * protected constructor, which stores them unchanged in public final fields.
 */
package com.aldevia.device_manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aldevia.device_manage.R;

public abstract class ActivityTaskHandleBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnNextStep;
    @NonNull
    public final android.widget.FrameLayout flNextStep;
    @NonNull
    public final com.aldevia.device_manage.widgets.CommonEmptyView layoutEmptyView;
    @NonNull
    public final android.widget.Button taskhandleBtClose;
    @NonNull
    public final android.widget.LinearLayout taskhandleLinGuide;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView taskhandleRvTask;
    @NonNull
    public final com.aldevia.device_manage.databinding.LayoutTitleBarBinding titleBar;
    /**
     * Typed as a plain View, so callers can use only View methods on it without a cast.
     */
    @NonNull
    public final View tvNetworkError;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observed local fields.
   */
  protected ActivityTaskHandleBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.Button btnNextStep
      , android.widget.FrameLayout flNextStep
      , com.aldevia.device_manage.widgets.CommonEmptyView layoutEmptyView
      , android.widget.Button taskhandleBtClose
      , android.widget.LinearLayout taskhandleLinGuide
      , androidx.recyclerview.widget.RecyclerView taskhandleRvTask
      , com.aldevia.device_manage.databinding.LayoutTitleBarBinding titleBar
      , View tvNetworkError
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNextStep = btnNextStep;
    this.flNextStep = flNextStep;
    this.layoutEmptyView = layoutEmptyView;
    this.taskhandleBtClose = taskhandleBtClose;
    this.taskhandleLinGuide = taskhandleLinGuide;
    this.taskhandleRvTask = taskhandleRvTask;
    this.titleBar = titleBar;
    this.tvNetworkError = tvNetworkError;
  }

  @NonNull
  public static ActivityTaskHandleBinding inflate(@NonNull LayoutInflater inflater) {
      // Reaches the component overload below, which inflates with no parent and attachToRoot
      // false.
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTaskHandleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
      // root only supplies layout parameters unless attachToRoot is true, in which case the
      // inflated tree is added to it.
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTaskHandleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTaskHandleBinding>inflateInternal(inflater, R.layout.activity_task_handle, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityTaskHandleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityTaskHandleBinding>inflateInternal(inflater, R.layout.activity_task_handle, null, false, component);
  }

  public static ActivityTaskHandleBinding bind(@NonNull View view) {
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTaskHandleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from activity_task_handle.
    return (ActivityTaskHandleBinding)bind(component, view, R.layout.activity_task_handle);
  }
}
