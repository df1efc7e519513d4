/*
 * Declares the binding type for the fragment_filter_no_title layout, with its one view field vTop,
 * and the static factories callers use to obtain it. Each inflate overload that has no component
 * reads DataBindingUtil.getDefaultComponent() and forwards to the overload that takes one, which
 * inflates R.layout.fragment_filter_no_title through inflateInternal. bind wraps a view that is
 * already inflated. The concrete subclass passes the view it found in the tree to the protected
 * constructor.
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
 * Binding for the fragment_filter_no_title layout: a filter panel under the top spacer vTop.
 */
public abstract class FragmentFilterNoTitleBinding extends ViewDataBinding {
  @NonNull
  public final View vTop;

  protected FragmentFilterNoTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View vTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vTop = vTop;
  }

  @NonNull
  public static FragmentFilterNoTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilterNoTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFilterNoTitleBinding>inflateInternal(inflater, R.layout.fragment_filter_no_title, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFilterNoTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilterNoTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add binding.getRoot() to a
    // view tree itself.
    return ViewDataBinding.<FragmentFilterNoTitleBinding>inflateInternal(inflater, R.layout.fragment_filter_no_title, null, false, component);
  }

  public static FragmentFilterNoTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFilterNoTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_filter_no_title inflation, because the cast expects
    // that layout's binding back.
    return (FragmentFilterNoTitleBinding)bind(component, view, R.layout.fragment_filter_no_title);
  }
}
