/*
 * Declares the binding for the layout_task_next_step layout: it exposes the btnNextStep button as
 * a final field filled once in the constructor, and offers static factories that inflate the
 * layout or bind an existing root view. Each factory ends in ViewDataBinding.inflateInternal or
 * bind with that layout id, and the overloads without a component use DataBindingUtil's default
 * component.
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

import com.aldevia.device_manage.R;

/**
 * Binding for the layout_task_next_step layout: the next-step button at the foot of a task screen.
 */
public abstract class LayoutTaskNextStepBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNextStep;

  /**
   * The button reference is stored in a final field, so it stays the same view for the life of the
   * binding.
   */
  protected LayoutTaskNextStepBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNextStep) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNextStep = btnNextStep;
  }

  @NonNull
  public static LayoutTaskNextStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTaskNextStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated root to the parent straight away; false only borrows its
    // layout parameters.
    return ViewDataBinding.<LayoutTaskNextStepBinding>inflateInternal(inflater, R.layout.layout_task_next_step, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTaskNextStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTaskNextStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the root comes back unattached for the caller to place.
    return ViewDataBinding.<LayoutTaskNextStepBinding>inflateInternal(inflater, R.layout.layout_task_next_step, null, false, component);
  }

  public static LayoutTaskNextStepBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTaskNextStepBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for the view; the view must be the root of a layout_task_next_step
    // layout.
    return (LayoutTaskNextStepBinding)bind(component, view, R.layout.layout_task_next_step);
  }
}
