/*
 * Holds the one view field of the activity_entrance layout, the list rvMain, set by the protected
 * constructor. Each static overload without a component passes DataBindingUtil's default component
 * to the component-taking overload, which either inflates R.layout.activity_entrance through
 * ViewDataBinding or wraps an already inflated root of it.
 */
package com.aldevia.device_manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aldevia.device_manage.R;

/**
 * Binding for the activity_entrance layout: the list of module entries.
 */
public abstract class ActivityEntranceBinding extends ViewDataBinding {
  /**
   * The list view with id rv_main, the only view this binding exposes.
   */
  @NonNull
  public final RecyclerView rvMain;

  /**
   * Subclasses pass in the list found in the inflated tree.
   */
  protected ActivityEntranceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvMain = rvMain;
  }

  @NonNull
  public static ActivityEntranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEntranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null; attaching happens only when attachToRoot is true.
    return ViewDataBinding.<ActivityEntranceBinding>inflateInternal(inflater, R.layout.activity_entrance, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEntranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent, so the root's XML layout params are not resolved against one.
    return ViewDataBinding.<ActivityEntranceBinding>inflateInternal(inflater, R.layout.activity_entrance, null, false, component);
  }

  public static ActivityEntranceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEntranceBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_entrance layout for the cast to hold.
    return (ActivityEntranceBinding)bind(component, view, R.layout.activity_entrance);
  }
}
