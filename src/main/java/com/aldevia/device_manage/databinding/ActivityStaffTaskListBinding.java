/*
 * Declares the typed view fields of the staff task list layout and the static factories that
 * inflate or attach a binding for it. The layout has no variables, so the class adds only fields
 * and factories. The overloads without a component supply the default DataBindingComponent and
 * delegate to deprecated variants that pass R.layout.activity_staff_task_list to ViewDataBinding.
 */
package com.aldevia.device_manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aldevia.device_manage.R;

public abstract class ActivityStaffTaskListBinding extends ViewDataBinding {

  public final ConstraintLayout clScreen;

  public final RecyclerView rvTask;

  /**
   * Binding of the included title bar layout, not a View; its views are reached through that
   * binding's own fields.
   */
  public final LayoutTitleBarBinding titleBar;

  public final TextView tvCheckFinishedTask;

  public final TextView tvProjectClassification;

  public final TextView tvTaskProfession;

  public final TextView tvTaskSpace;

  /**
   * The fields are final and assigned once here, from the slots a subclass mapped before calling.
   */
  protected ActivityStaffTaskListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clScreen, RecyclerView rvTask,
      LayoutTitleBarBinding titleBar, TextView tvCheckFinishedTask,
      TextView tvProjectClassification, TextView tvTaskProfession, TextView tvTaskSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clScreen = clScreen;
    this.rvTask = rvTask;
    this.titleBar = titleBar;
    this.tvCheckFinishedTask = tvCheckFinishedTask;
    this.tvProjectClassification = tvProjectClassification;
    this.tvTaskProfession = tvTaskProfession;
    this.tvTaskSpace = tvTaskSpace;
  }

  public static ActivityStaffTaskListBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the new root to root; the returned binding is the same either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStaffTaskListBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityStaffTaskListBinding>inflateInternal(inflater, R.layout.activity_staff_task_list, root, attachToRoot, component);
  }

  public static ActivityStaffTaskListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStaffTaskListBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivityStaffTaskListBinding>inflateInternal(inflater, R.layout.activity_staff_task_list, null, false, component);
  }

  public static ActivityStaffTaskListBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStaffTaskListBinding bind(View view, Object component) {
    // The cast assumes view is the root of an inflated activity_staff_task_list layout.
    return (ActivityStaffTaskListBinding)bind(component, view, R.layout.activity_staff_task_list);
  }
}
