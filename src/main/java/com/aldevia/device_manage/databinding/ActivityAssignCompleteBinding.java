/*
 * Gives the inflate and bind entry points for the activity_assign_complete layout. Each overload
 * without a component fills in DataBindingUtil's default component and calls its sibling. inflate
 * builds the views from the layout, optionally attaching them to root, and bind wraps a view that
 * already holds that layout.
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
 * Binding for the activity_assign_complete layout.
 */
public abstract class ActivityAssignCompleteBinding extends ViewDataBinding {
  protected ActivityAssignCompleteBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // The local field count tells the base class how many observed fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityAssignCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAssignCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_assign_complete and returns the binding made for
    // it.
    return ViewDataBinding.<ActivityAssignCompleteBinding>inflateInternal(inflater, R.layout.activity_assign_complete, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAssignCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAssignCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // This form never attaches: root is null and attachToRoot is false, so no parent supplies
    // layout params for the inflated root.
    return ViewDataBinding.<ActivityAssignCompleteBinding>inflateInternal(inflater, R.layout.activity_assign_complete, null, false, component);
  }

  public static ActivityAssignCompleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAssignCompleteBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by layout id, so the view must come from the activity_assign_complete
    // layout.
    return (ActivityAssignCompleteBinding)bind(component, view, R.layout.activity_assign_complete);
  }
}
