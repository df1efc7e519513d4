/*
 * Gives callers a typed way to inflate or attach to the item_screen_second_multiple_column layout
 * without knowing its implementation class. Each convenience overload fetches
 * DataBindingUtil.getDefaultComponent() and forwards to the matching deprecated overload. That
 * overload passes the layout id to ViewDataBinding, so the matching binding is created. bind does
 * the same for a view that already exists.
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
 * Binding for the item_screen_second_multiple_column layout.
 */
public abstract class ItemScreenSecondMultipleColumnBinding extends ViewDataBinding {
  protected ItemScreenSecondMultipleColumnBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemScreenSecondMultipleColumnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the new tree is added to root; either way the returned binding
    // refers to the inflated layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScreenSecondMultipleColumnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemScreenSecondMultipleColumnBinding>inflateInternal(inflater, R.layout.item_screen_second_multiple_column, root, attachToRoot, component);
  }

  @NonNull
  public static ItemScreenSecondMultipleColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScreenSecondMultipleColumnBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and no attach, the root view gets no container layout params until it is
    // added to one.
    return ViewDataBinding.<ItemScreenSecondMultipleColumnBinding>inflateInternal(inflater, R.layout.item_screen_second_multiple_column, null, false, component);
  }

  public static ItemScreenSecondMultipleColumnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemScreenSecondMultipleColumnBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which implementation to build for view; the cast then
    // narrows the result to this type.
    return (ItemScreenSecondMultipleColumnBinding)bind(component, view, R.layout.item_screen_second_multiple_column);
  }
}
