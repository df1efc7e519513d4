/*
 * Exposes the fragment_dialog_activity layout as a binding with no view fields, only the static
 * ways to inflate it or wrap an existing view. The overloads without a component pass
 * DataBindingUtil's default component and delegate to the ones that take it;
 * FragmentDialogActivityBindingImpl supplies the concrete instance.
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
 * Binding for the fragment_dialog_activity layout.
 */
public abstract class FragmentDialogActivityBinding extends ViewDataBinding {
  /**
   * Only forwards to the base class; the subclass passes 0 observed fields.
   */
  protected FragmentDialogActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentDialogActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides, as with LayoutInflater, whether
    // the hierarchy is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogActivityBinding>inflateInternal(inflater, R.layout.fragment_dialog_activity, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller adds the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogActivityBinding>inflateInternal(inflater, R.layout.fragment_dialog_activity, null, false, component);
  }

  /**
   * Wraps a view that already holds this layout instead of inflating a new one.
   */
  public static FragmentDialogActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding class to create; the result is cast to this
    // type.
    return (FragmentDialogActivityBinding)bind(component, view, R.layout.fragment_dialog_activity);
  }
}
