/*
 * Declares the binding for the item_task_item layout: it holds the bindable text value and the
 * static factories that inflate that layout or bind an existing root, while the implementation
 * writes setText's value into the view. Each factory ends in ViewDataBinding.inflateInternal or
 * bind with the item_task_item layout id, and the overloads without a component pass
 * DataBindingUtil's default component.
 */
package com.aldevia.device_manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldevia.device_manage.R;

/**
 * Binding for the item_task_item layout: one line of text.
 */
public abstract class ItemTaskItemBinding extends ViewDataBinding {
  @Bindable
  protected String mText;

  /**
   * _localFieldCount is the number of observable fields tracked; the implementation passes 0.
   */
  protected ItemTaskItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  @NonNull
  public static ItemTaskItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false the parent only supplies layout parameters for the root; with true
    // the root is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTaskItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated; the overloads without a component reach this one with the default
    // component.
    return ViewDataBinding.<ItemTaskItemBinding>inflateInternal(inflater, R.layout.item_task_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back unattached and its layout_* attributes have no
    // parent to resolve against.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTaskItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemTaskItemBinding>inflateInternal(inflater, R.layout.item_task_item, null, false, component);
  }

  public static ItemTaskItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTaskItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_task_item layout, since the cast assumes the binding
    // found for it is of this type.
    return (ItemTaskItemBinding)bind(component, view, R.layout.item_task_item);
  }
}
