/*
 * Declares the binding for the layout_white_bg_button layout: it exposes the btnDealWork button
 * and the flContent frame as final fields set once in the constructor, plus static factories that
 * inflate the layout or bind an existing root. Each factory ends in
 * ViewDataBinding.inflateInternal or bind with the layout_white_bg_button id, and the overloads
 * without a component fall back to DataBindingUtil's default component.
 */
package com.aldevia.device_manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldevia.device_manage.R;

/**
 * Binding for the layout_white_bg_button layout: a button on a white frame, shown or hidden as a
 * whole through flContent.
 */
public abstract class LayoutWhiteBgButtonBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDealWork;

  @NonNull
  public final FrameLayout flContent;

  /**
   * The implementation supplies the two views from its bindings array in this argument order,
   * button first, then frame.
   */
  protected LayoutWhiteBgButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDealWork, FrameLayout flContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDealWork = btnDealWork;
    this.flContent = flContent;
  }

  @NonNull
  public static LayoutWhiteBgButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWhiteBgButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a parent and attachToRoot false, the parent only supplies layout parameters; with true
    // the root is added to it.
    return ViewDataBinding.<LayoutWhiteBgButtonBinding>inflateInternal(inflater, R.layout.layout_white_bg_button, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutWhiteBgButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWhiteBgButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root comes back unattached.
    return ViewDataBinding.<LayoutWhiteBgButtonBinding>inflateInternal(inflater, R.layout.layout_white_bg_button, null, false, component);
  }

  public static LayoutWhiteBgButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutWhiteBgButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout_white_bg_button layout for the cast to hold.
    return (LayoutWhiteBgButtonBinding)bind(component, view, R.layout.layout_white_bg_button);
  }
}
