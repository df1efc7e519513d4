/*
 * Base binding for the activity_ensure_task_info layout, with no view fields; its views are
 * reached through getRoot(). The overloads without a component fill in DataBindingUtil's default
 * component and defer to the ones that pass R.layout.activity_ensure_task_info to ViewDataBinding
 * to inflate or wrap.
 */
package com.aldevia.device_manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldevia.device_manage.R;

/**
 * Binding for the activity_ensure_task_info layout.
 */
public abstract class ActivityEnsureTaskInfoBinding extends ViewDataBinding {
  /**
   * Receives no view references, only what the base class needs.
   */
  protected ActivityEnsureTaskInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityEnsureTaskInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEnsureTaskInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A null root is allowed; the tree is attached to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityEnsureTaskInfoBinding>inflateInternal(inflater, R.layout.activity_ensure_task_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEnsureTaskInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEnsureTaskInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root's XML layout params are not resolved against one.
    return ViewDataBinding.<ActivityEnsureTaskInfoBinding>inflateInternal(inflater, R.layout.activity_ensure_task_info, null, false, component);
  }

  public static ActivityEnsureTaskInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEnsureTaskInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast to this type; view must be the root of an inflated activity_ensure_task_info layout.
    return (ActivityEnsureTaskInfoBinding)bind(component, view, R.layout.activity_ensure_task_info);
  }
}
