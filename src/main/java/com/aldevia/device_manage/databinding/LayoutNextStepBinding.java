/*
 * Declares the binding for the layout_next_step layout, which exposes no views and no variables,
 * only the static factories that inflate the layout or bind an existing root view. Each path ends
 * in ViewDataBinding.inflateInternal or bind with that layout id, and the shorter overloads fill
 * in DataBindingUtil's default component.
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
 * Binding for the layout_next_step layout.
 */
public abstract class LayoutNextStepBinding extends ViewDataBinding {
  /**
   * The implementation passes 0 local fields, as the layout observes nothing.
   */
  protected LayoutNextStepBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutNextStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNextStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a parent and attachToRoot false, the parent's layout parameters are applied to the root
    // without adding it.
    return ViewDataBinding.<LayoutNextStepBinding>inflateInternal(inflater, R.layout.layout_next_step, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNextStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNextStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent, so the caller must add the root to a view hierarchy itself.
    return ViewDataBinding.<LayoutNextStepBinding>inflateInternal(inflater, R.layout.layout_next_step, null, false, component);
  }

  public static LayoutNextStepBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNextStepBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in has to be the root of a layout_next_step layout for this cast to hold.
    return (LayoutNextStepBinding)bind(component, view, R.layout.layout_next_step);
  }
}
