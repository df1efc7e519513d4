/*
 * Declares the binding for the layout_upload_show layout, which exposes no views and no variables,
 * only the static factories that inflate it or bind an existing root. Each path ends in
 * ViewDataBinding.inflateInternal or bind with the layout_upload_show id, and overloads without a
 * component pass DataBindingUtil's default component.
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
 * Binding for the layout_upload_show layout.
 */
public abstract class LayoutUploadShowBinding extends ViewDataBinding {
  /**
   * The implementation passes 0, as nothing in the layout is observed.
   */
  protected LayoutUploadShowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutUploadShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil's default component; attachToRoot decides whether the root is added
    // to the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutUploadShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated; the component-free overloads reach this one with the default component.
    return ViewDataBinding.<LayoutUploadShowBinding>inflateInternal(inflater, R.layout.layout_upload_show, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutUploadShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutUploadShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach: the root comes back detached.
    return ViewDataBinding.<LayoutUploadShowBinding>inflateInternal(inflater, R.layout.layout_upload_show, null, false, component);
  }

  public static LayoutUploadShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutUploadShowBinding bind(@NonNull View view, @Nullable Object component) {
    // Only valid for the root of a layout_upload_show layout; the cast takes whatever binding is
    // found for that view.
    return (LayoutUploadShowBinding)bind(component, view, R.layout.layout_upload_show);
  }
}
